package ag.app.android.view.Profile;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.io.File;

/**
 * The profile tab: reloads the signed-in user and changes the profile picture.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {
    public final String TAG = "ProfilePresenter";
    public Preferences preferences;
    public V2UserApi v2UserApi;
    public AGLogger logger;
    public OneSignalManager oneSignalManager;
    public Context context;
    public User user;

    /** Reloads the signed-in user; the stored user is replaced and the screen rebuilt from it. */
    public void fetchUser() {
        v2UserApi.getUser(preferences.getCurrentUser().getPhoneNumber()).enqueue(new ApiCallback<User>() {
            @Override
            public void onSuccess(User fetched) {
                if (fetched == null) return;
                preferences.setCurrentUser(fetched);
                user = fetched;
                if (isViewAttached()) getView().initView(fetched);
            }

            @Override
            public void onError(ApiError apiError) {
                logger.logE("Could not load the profile: " + apiError.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                logger.logE("Could not load the profile: " + serverErrorResponse.getDescription());
            }
        });
    }

    /** Uploads a picked picture as the profile picture; the screen shows it at once. */
    public void patchImage(File file) {
        new ProfilePresenter$$ExternalSyntheticLambda0(this, file).run();
    }
}
