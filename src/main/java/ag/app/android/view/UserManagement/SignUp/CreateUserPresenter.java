/*
 * createUser packs its eleven arguments into one CreateUserRequest and posts it. On success the
 * user is saved and flagged as logged in, then registered with the notification manager, and only
 * then is the view told. The preferences and registration are done even when no view is attached,
 * so an account made while the screen is gone still leaves the user signed in. Failures are logged
 * and shown with the error's message.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Model.User.CreateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

/**
 * Creates the account of a confirmed phone number: the user the server makes becomes the current user, is
 * registered for notifications, and the screen goes on as signed in.
 */
public class CreateUserPresenter extends BasePresenter<CreateUserView> {
    public V2UserApi v2UserApi;
    public V2VerifyUserApi v2VGUserApi;
    public V2SecurityApi v2SecurityApi;
    public Preferences preferences;
    public AGLogger logger;
    public Context context;
    public OneSignalManager oneSignalManager;

    public void createUser(String phoneNumber, String password, String firstName, String lastName, String email, String countryCode,
                           float privacyPolicyVersion, float termsVersion, String imageUrl, String linkedInId, String facebookId) {
        // The view is checked each time because the request's answer can arrive after it has
        // detached.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Argument order must match the request's constructor exactly; the two floats are the
        // accepted privacy policy and terms versions.
        CreateUserRequest request = new CreateUserRequest(phoneNumber, password, firstName, lastName, email, countryCode,
                privacyPolicyVersion, termsVersion, imageUrl, linkedInId, facebookId);
        v2UserApi.createUser(request).enqueue(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                preferences.setCurrentUser(user);
                preferences.recordLoggedIn(true);
                oneSignalManager.registerPlayer(user);
                // Loading is hidden before the view moves on to its next step.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().userLoggedIn();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                logger.logE("Creating the user failed: " + apiError.getMessage());
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(apiError.getMessage());
                }
            }
        });
    }
}
