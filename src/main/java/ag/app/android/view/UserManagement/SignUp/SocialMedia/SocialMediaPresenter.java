/*
 * Signs a user in through a third-party provider and routes the view by the result.
 * signUpThirdParty caches the profile fields and the provider id, then posts a login request. A
 * response without a token sends the view to finish the account. When a token comes back, it is
 * saved and used to fetch the user by the returned identifier, and that user is stored before the
 * trips list is shown. Failures at either step are only logged, so the view is not told about
 * them.
 */
package ag.app.android.view.UserManagement.SignUp.SocialMedia;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Login.ThirdPartyLoginRequest;
import ag.app.android.Model.Login.ThirdPartyLoginResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

public final class SocialMediaPresenter extends BasePresenter<SocialMediaView> {

    @Inject public V2SecurityApi v2SecurityApi;
    @Inject public V2UserApi userApi;
    @Inject public Preferences preferences;
    @Inject public AGLogger logger;

    /**
     * Cached from the latest signUpThirdParty call and readable from outside.
     */
    public String socialMediaFirstName;
    public String socialMediaLastName;
    public String socialMediaEmail;
    public String facebookId;
    public String linkedInId;
    public String socialMediaImageUrl;

    @Inject
    public SocialMediaPresenter() {}

    /**
     * thirdPartyType must match an enum constant name exactly, e.g. "LinkedIn", and a null type
     * throws at equals; for Apple or an unknown name neither id field changes, yet the login
     * request is still sent.
     */
    public void signUpThirdParty(String thirdPartyType, String token, String clientId, String socialMediaFirstName,
                                 String socialMediaLastName, String socialMediaEmail) {
        this.socialMediaFirstName = socialMediaFirstName;
        this.socialMediaLastName = socialMediaLastName;
        this.socialMediaEmail = socialMediaEmail;

        if (thirdPartyType.equals(ThirdPartyType.Facebook.name())) {
            facebookId = clientId;

        } else if (thirdPartyType.equals(ThirdPartyType.LinkedIn.name())) {
            linkedInId = clientId;
        }

        // The request carries two endpoint ids and the device id from preferences, plus the type,
        // token and clientId.
        v2SecurityApi.loginThirdPartySession(new ThirdPartyLoginRequest(preferences.getDormaKabaEndpointId(),
                preferences.getEndpointId(), thirdPartyType, preferences.getDevId(), token, clientId))
                .enqueue(new ApiCallback<ThirdPartyLoginResponse>() {
                    @Override
                    public void onSuccess(ThirdPartyLoginResponse result) {
                        // If the view has detached by the time the response arrives, nothing is
                        // done, and the token is not saved either.
                        if (isViewAttached()) {
                            if (result.getToken() == null) {
                                getView().showFinishAccount();
                            } else {
                                // Saved before getUser is queued, so the new token is already in
                                // preferences when that request is made.
                                preferences.setToken(result.getToken());
                                String userName = result.getIdentifier();
                                userApi.getUser(userName).enqueue(new ApiCallback<User>() {
                                    @Override
                                    public void onSuccess(User user) {
                                        // The user is stored even when the view has gone; only the
                                        // navigation needs the view attached.
                                        preferences.setCurrentUser(user);
                                        if (isViewAttached()) getView().showTripsList();
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        logger.logE("Failed to get user: " + error.getMessage());
                                    }

                                    @Override
                                    public void onCustomServerError(ServerErrorResponse error) {
                                        logger.logE("Failed to get user: " + error.getMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Login failures are only logged, and the view gets no callback.
                        logger.logE("Failed to sign up with third party: " + error.getMessage());
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse error) {
                        logger.logE("Failed to sign up with third party: " + error.getMessage());
                    }
                });
    }

    /**
     * Constant names are the strings compared in signUpThirdParty, so renaming a constant changes
     * which type matches.
     */
    public enum ThirdPartyType {
        Apple,
        Facebook,
        LinkedIn,
    }
}
