/*
 * Acts as the Seos mobile-keys SDK callback and turns each finished or failed SDK transaction into
 * permit releases, log lines and event-bus posts. The one-permit semaphore is handed out through
 * getAsyncControl, and releaseSemaphore gives a permit back on completion and on most failures. On
 * failure the current user is loaded first. The error code then picks one of three actions: replay
 * a stored websocket message as an endpoint-setup event, send a keychain delete, or post a
 * connection-error event.
 */
package ag.app.android.Model.Key.SeosMobileKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.EndpointNotSetupMessage;
import ag.app.android.Event.SeosConnectionErrorEvent;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.KeyChain.Invitation;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Model.WebSocket.SeosMessage;
import ag.app.android.Model.WebSocket.SeosWebsocketMessage;
import ag.app.android.Service.Key.AssaAbloy.IAsyncControlledRunner;

import android.content.Context;
import android.util.Log;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CallbackMobileKeys implements MobileKeysCallback {
    private final String TAG = this.getClass().getSimpleName();

    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public Context context;

    /**
     * Starts with one permit. Semaphore.release adds a permit on each call, whether or not one was
     * acquired.
     */
    private final Semaphore asyncControl = new Semaphore(1);
    /**
     * Lets only one keychain delete be in flight. onError, onSuccess and onCustomServerError
     * reset it to true.
     */
    private boolean canCallDelete = true;
    /**
     * Set from preferences at the start of handleMobileKeysTransactionFailed and read by
     * setupEndpoint, so it stays null until the first failure.
     */
    private User user;
    /** The SDK's keys this callback reports for, and the runner of its tasks, as the key service links them. */
    private MobileKeys mobileKeys;
    private IAsyncControlledRunner asyncControlledRunner;

    public CallbackMobileKeys(Context activity) {
        Log.i("wstest", "CallbackMobileKeys context: " + activity.getApplicationContext());
        AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) activity.getApplicationContext();
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = aeroGuestApplication.component;
        CallbackMobileKeys_MembersInjector.injectPreferences(this, component.preferences());
        CallbackMobileKeys_MembersInjector.injectLogger(this, component.providesLoggerProvider.get());
        CallbackMobileKeys_MembersInjector.injectKeychainApi(this, component.providesKeychainApiProvider.get());
        CallbackMobileKeys_MembersInjector.injectContext(this, component.providesContextProvider.get());
    }

    /**
     * Gives the permit back first, then rebuilds an Invitation from the stored message's endpoint
     * id, invitation code and status for setupEndpoint.
     */
    private void handleEndpointNotSetup(SeosWebsocketMessage message) {
        releaseSemaphore();

        SeosMessage seosMessage = message.getMessage();
        Invitation invitation = new Invitation(seosMessage.getEndpointId(), seosMessage.getInvitationCode(), seosMessage.getStatus());

        setupEndpoint(invitation);
    }

    /**
     * Branches on the string form of the SDK error code. ENDPOINT_NOT_SETUP returns early and
     * releases only through handleEndpointNotSetup. SDK_BUSY returns without releasing. Every
     * other code, listed or not, reaches the single release at the end.
     */
    private void handleMobileKeysFailure(final MobileKeysException mobileKeysException) {
        switch (mobileKeysException.getErrorCode().toString()) {
            case "ENDPOINT_NOT_SETUP":
                // If no message is stored under "WebSocketResponse" this gives null, and Gson's
                // fromJson returns null for a null string.
                String wsResponseJson = preferences.sharedPreferences.getString("WebSocketResponse", null);
                Type wsResponseType = new TypeToken<SeosWebsocketMessage>() {}.getType();
                SeosWebsocketMessage wsResponse = preferences.gson.fromJson(wsResponseJson, wsResponseType);

                // Without a stored websocket response the semaphore is left held
                if (wsResponse == null)
                    return;

                handleEndpointNotSetup(wsResponse);

                return;
            case "DEVICE_SETUP_FAILED":
            case "INVALID_INVITATION_CODE":
                // Sends the delete only when none is in flight; a repeat failure in the meantime
                // goes straight to the release below.
                if (canCallDelete) {
                    canCallDelete = false;
                    logger.logW("SEOS SDK error: Updating keychain");
                    updateKeyChain(preferences.getCurrentUser().getUserId());
                }
                break;
            case "SDK_BUSY":
                return;
            case "DEVICE_NOT_ELIGIBLE":
            case "SDK_INCOMPATIBLE":
                logger.logE("SEOS SDK error: Device does not work with SEOS SDK");
                break;
            case "INTERNAL_ERROR":
                logger.logW("SEOS SDK error: User has to restart");
                break;
            case "SERVER_UNREACHABLE":
                logger.logW("SEOS SDK error: SEOS servers are unreachable");
                // The permit is still released after the post.
                EventBus.getDefault().post(new SeosConnectionErrorEvent());
                break;
            default:
                break;
        }
        releaseSemaphore();
    }

    /**
     * Relies on the user field set in handleMobileKeysTransactionFailed; if user is still null,
     * getUserId throws NullPointerException.
     */
    private void setupEndpoint(Invitation invitation) {
        EndpointNotSetupMessage endpointMessage = new EndpointNotSetupMessage();
        endpointMessage.UserId = this.user.getUserId();
        endpointMessage.EndpointId = invitation.getEndpointId();
        endpointMessage.InvitationCode = invitation.getInvitationCode();
        endpointMessage.Status = invitation.getStatus();
        EventBus.getDefault().post(endpointMessage);
    }

    @Override
    public void handleMobileKeysTransactionCompleted() {
        Log.d("wstest", "transaction completed");
        releaseSemaphore();
    }

    @Override
    public void handleMobileKeysTransactionFailed(MobileKeysException mobileKeysException) {
        Log.e("wstest", "Application startup exception thrown: "
                + mobileKeysException.getErrorCode() + "  " + mobileKeysException.getErrorStatus());
        // Must come before handleMobileKeysFailure, because setupEndpoint reads this field.
        user = preferences.getCurrentUser();
        handleMobileKeysFailure(mobileKeysException);
    }

    public void releaseSemaphore() {
        Log.d("wstest", "releaseSemaphore");
        asyncControl.release();
    }

    /**
     * Sends an asynchronous delete through enqueue for the user, the fixed "AG.User" value and
     * this device's id. Each of the three outcome callbacks clears the guard, so a later failure
     * can send another delete.
     */
    private void updateKeyChain(String userId) {
        keychainApi.deleteKeychain(userId, "AG.User", preferences.getDevId())
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onError(ApiError error) {
                        canCallDelete = true;
                        Log.e(TAG, "onError: ", error);
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        canCallDelete = true;
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        canCallDelete = true;
                        Log.e(TAG, "onError: ", serverErrorResponse);
                    }
                });
    }

    /**
     * Returns the same Semaphore instance, so callers acquire the permit that the SDK callbacks
     * later release.
     */
    public Semaphore getAsyncControl() {
        return asyncControl;
    }

    public void setMobileKeys(MobileKeys mobileKeys) {
        this.mobileKeys = mobileKeys;
    }

    public void setAsyncControlledRunner(IAsyncControlledRunner asyncControlledRunner) {
        this.asyncControlledRunner = asyncControlledRunner;
    }
}
