/*
 * logOut reads the signed-in user before anything is cleared, signs out of push and the two lock
 * libraries on the device, and then asks the server to end the session if there is a user. Every
 * path, with or without a user and whatever the server answers, goes through endSession.
 * endSession clears the stored session and only then runs the caller's callback.
 */
package ag.app.android.Control.NavigationDrawer;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragmentListener;

import com.brivono.fs.trframework.TRFramework;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.TESALockLib;

import okhttp3.ResponseBody;

/**
 * Signs the user out of everything the app signed in to: push, the server session, the Onity
 * lock keys on this device, and the TESA lock library. The local session ends whether or not the
 * server answers.
 */
public class NavigationDrawerController {
    public final AGLogger logger;
    public final Preferences preferences;
    public final OneSignalManager oneSignalManager;
    public final V2SecurityApi v2SecurityApi;

    public NavigationDrawerController(AGLogger logger, Preferences preferences, OneSignalManager oneSignalManager, V2SecurityApi v2SecurityApi) {
        this.logger = logger;
        this.preferences = preferences;
        this.oneSignalManager = oneSignalManager;
        this.v2SecurityApi = v2SecurityApi;
    }

    public void logOut(Runnable done) {
        // The user must be read first, because endSession wipes the stored user and the server
        // call needs its phone number.
        User user = preferences.getCurrentUser();
        oneSignalManager.logoutUser();
        // Without a shared instance there are no authorizations to remove, so this step is
        // skipped.
        if (TRFramework.sharedInstance != null) {
            TRFramework.sharedInstance.removeAuthorizations(NoOpErrorDelegate.INSTANCE);
        }
        if (FireBaseMessagingService.a(logger.context)) {
            TESALockLib.logout(logger.context, new MinibarFragmentListener(this));
        }
        // With no user there is no phone number to send, so the session ends at once and done runs
        // before logOut returns.
        if (user == null) {
            endSession(done);
            return;
        }
        v2SecurityApi.logoutUser(user.getPhoneNumber(), preferences.getDevId()).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                logger.logI("Logged out");
                endSession(done);
            }

            @Override
            public void onError(ApiError apiError) {
                // A failed server logout, whether an error here or a server error below, still
                // ends the local session.
                logger.logE("Logout failed: " + apiError.getMessage());
                endSession(done);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                logger.logE("Logout failed: " + serverErrorResponse.getMessage());
                endSession(done);
            }
        });
    }

    /**
     * The token becomes an empty string, not null. recordLoggedIn(false) leaves the old session id
     * in place, because only a sign-in writes a new one. done runs last, so it sees the state
     * already cleared.
     */
    private void endSession(Runnable done) {
        preferences.setToken("");
        preferences.setCurrentUser(null);
        preferences.recordLoggedIn(false);
        done.run();
    }
}
