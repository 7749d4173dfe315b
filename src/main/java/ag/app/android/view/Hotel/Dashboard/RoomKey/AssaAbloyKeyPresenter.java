/*
 * Runs the room-key flow by fetching keychain endpoint health from the API and acting on its
 * status: posting setup, update and activate messages on the EventBus, showing progress on the
 * view, and scheduling the next fetch. initKeychainSetup reads the user, device id, hotel key site
 * and guest for the current booking. It acts at once on a cached health that already has an issued
 * credential, then fetches fresh health and passes it to handleEndpointHealth, which reschedules
 * itself through ReFetchKeyHealth. If the cached health was ready but the fresh one is not,
 * performKeyRecovery takes over, and its loop runs through UpdateHealthTask and
 * updateHealthInBackground. The three task fields, the issuing flag and the booking are shared by
 * both loops, and cancelAsyncTask at the start of each fetch stops pending delayed tasks.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.KeyChain.SeosKeyIntegration;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.ActivateKeyMessage;
import ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.KeyChain.LockServiceCode;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter whose public methods are called from the view and from its own delayed tasks and API
 * callbacks; every view call is guarded by isViewAttached, so work that finishes after detach only
 * touches the cache, preferences and the EventBus.
 */
public final class AssaAbloyKeyPresenter extends BasePresenter<RoomKeyView> {

    @Inject
    public Preferences preferences;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public SeosKeyIntegration seosKeyIntegration;
    @Inject
    public HotelDb db;
    @Inject
    public KeyDb keyDb;
    @Inject
    public AGLogger logger;
    @Inject
    public Gson gson;

    /**
     * Tag for the Log.e calls in the lock service code and keychain reset callbacks.
     */
    public final String TAG = "AssaAbloyKeyPresenter";
    /**
     * Single-permit semaphore, released at the end of handleEndpointHealth, performKeyRecovery and
     * activateKey.
     */
    public final Semaphore semaphore = new Semaphore(1);
    /**
     * Must be set before initKeychainSetup; when null that method only reports an error.
     * startUnlockingProcess also reads its hotel id when the site has no lock code.
     */
    public ReservationModel booking;
    /**
     * Handles to the pending delayed tasks, kept so cancelAsyncTask can cancel them. Each start
     * overwrites the field with the new task, so only the latest task of each kind can be
     * cancelled.
     */
    public UpdateEndpointTask updateEndpointTask = null;
    public UpdateHealthTask updateHealthTask = null;
    public ReFetchKeyHealth reFetchKeyHealth = null;

    /**
     * Set to true by statuses where keys are still being set up. When an issued credential then
     * arrives, true makes the unlock wait 3 seconds, and the flag is cleared.
     */
    public boolean issuing;

    /**
     * Empty constructor so the injector can create the presenter.
     */
    @Inject
    public AssaAbloyKeyPresenter() {
    }

    /**
     * Calls made while no view is attached are dropped.
     */
    public final void postDoorUnlockSession(String action) {
        if (isViewAttached()) {
            getView().postDoorUnlockSession(action);
        }
    }

    // isCachedEndpointReadyWithKeys: when true, no backup health fetch is scheduled
    public final void handleEndpointHealth(EndpointHealth endpointHealth, User user, Site site, boolean isCachedEndpointReadyWithKeys) {
        // Another health fetch runs sleepTime seconds after this one unless the key was handed
        // over in the ActiveKeychainWithIssuedCredential branch. sleepTime is 5 by default, or the
        // server's request delay on TimedOutEndpoint. A null status is switched on as "null" and
        // falls to the default case.
        boolean backUpThread = true;
        Log.d("TAGGING", "handleEndpointHealth: " + endpointHealth.getEndpointPercentage());
        int sleepTime = 5;

        switch (String.valueOf(endpointHealth.getEndpointStatus())) {
            // Hands the invitation code to the subscriber of SetupEndpointMessage, and marks
            // issuing so the later issued credential gets the 3-second delay.
            case "ReceivedEndpoint": {
                String invitationCode = endpointHealth.getInvitationCode();
                SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
                setupEndpointMessage.InvitationCode = invitationCode;
                EventBus.getDefault().post(setupEndpointMessage);
                issuing = true;
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                postDoorUnlockSession("SetupEndpoint");
                break;
            }
            // The server cannot find the endpoint, so an update is requested and the flow counts
            // as issuing.
            case "UnableToFindEndpoint": {
                updateEndpoint();
                issuing = true;
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                postDoorUnlockSession("UpdateEndpoint");
                break;
            }
            // The key is ready. updateEndpoint is posted even here. A blank description exits
            // through break without cancelling tasks, so backUpThread stays true and another fetch
            // is scheduled.
            case "ActiveKeychainWithIssuedCredential": {
                updateEndpoint();
                Log.d("testest", "issuing: " + issuing);
                if (issuing) {
                    setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                    if (!TextUtils.isBlank(endpointHealth.getDescription())) {
                        String serviceCode = endpointHealth.getLabel();
                        String uuid = endpointHealth.getDescription();
                        // The label is used as the service UUID and the description as the lock
                        // tag. The Handler uses the calling thread's looper, and issuing is
                        // cleared below before this delayed start runs.
                        new Handler().postDelayed(() -> startUnlockingProcess(site, serviceCode, uuid), 3000);
                    } else {
                        logger.logE("Description was null");
                        break;
                    }
                    issuing = false;
                } else {

                    if (TextUtils.isBlank(endpointHealth.getDescription())) {
                        logger.logE("Description was null");
                        break;
                    }
                    Log.d("testest", "StartUnlockProcess: ");
                    startUnlockingProcess(site, endpointHealth.getLabel(), endpointHealth.getDescription());
                }

                // Stops pending delayed fetches, so nothing calls initKeychainSetup again after
                // the key has been handed over.
                cancelAsyncTask();
                Log.d("TAGGING", "call cancelAsyncTask");
                postDoorUnlockSession("UpdateEndpoint");
                backUpThread = false;
                break;
            }

            // Only shows progress and marks issuing; no update message is posted, and the backup
            // fetch is still scheduled.
            case "ActiveKeychainMissingCredentials": {
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                issuing = true;
                break;
            }

            // Credentials are being issued or the keychain is active without keys; both are
            // handled the same way.
            case "ActiveKeychainWithIssuingCredential":
            case "ActiveKeychain": {
                updateEndpoint();
                issuing = true;
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                postDoorUnlockSession("UpdateEndpoint");
                break;
            }

            // Only changes the delay. For example, a request delay of 30 schedules the next fetch
            // in 30 seconds instead of 5.
            case "TimedOutEndpoint": {
                sleepTime = endpointHealth.getRequestDelay();
                break;
            }

            // Requests an update without changing issuing.
            case "AcknowledgedEndpoint": {
                updateEndpoint();
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                break;
            }

            // resetKeychain reruns setup 12 seconds after the server accepts it, and the 5-second
            // backup fetch below is also scheduled. Whichever runs first cancels the pending
            // tasks.
            case "TerminatedEndpoint": {
                resetKeychain(user, site);
                setEndpointLoadingStatus(endpointHealth.getEndpointPercentage());
                postDoorUnlockSession("ResetEndpoint");
                break;
            }
            default:
                break;
        }
        // Reached after every case, the default one included.
        semaphore.release();
        // When the cached health was ready, the caller's fresh fetch decides what happens next, so
        // no backup fetch is added.
        if (backUpThread && !isCachedEndpointReadyWithKeys) {
            Log.i("TAGGING", "backup thread to fetch health");
            startKeyHealthService(sleepTime);
        }
    }

    /**
     * Starts or repeats a health check for the current booking. It first uses the cached health
     * for this guest, then the server's answer.
     */
    public final void initKeychainSetup() {
        Log.d("TAGGING", "Started initiation");

        // Cancels delayed tasks from earlier calls, so overlapping fetch chains do not multiply.
        cancelAsyncTask();

        User user = preferences.getCurrentUser();
        String deviceId = preferences.getDevId();
        Site site = null;

        if (booking != null) {
            // The key site comes from the hotel table by the booking's hotel id and may be null.
            site = db.getHotelKeySite(booking.getHotelId());
        }

        GuestModel guest = null;
        if (booking != null && user != null) {
            // The guest is looked up only when both the booking and the user exist.
            guest = booking.getGuestByUserId(user.getUserId());
        }

        Log.d("TAGGING", "booking: " + gson.toJson(booking) + " - site: " + gson.toJson(site) + " - guest: " + gson.toJson(guest));

        // Booking, guest, non-blank guest id and site are all required; otherwise the else branch
        // reports which were missing.
        if (booking != null && guest != null && !TextUtils.isBlank(guest.Id) && site != null) {

            // The cache is stored per user, and MapEndpointHealth picks this guest's entry from
            // it.
            EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(user.getUserId());

            EndpointHealth endpointHealth = EndpointHealth.MapEndpointHealth(endpointHealthCache, guest.Id);
            boolean isCachedEndpointEndpointReadyWithKeys = isEndpointReadyWithKeys(endpointHealth, guest.Id);

            // A cached issued credential lets unlocking begin before the network answers. Passing
            // true stops handleEndpointHealth from scheduling a backup fetch.
            if (isCachedEndpointEndpointReadyWithKeys) {
                handleEndpointHealth(endpointHealth, user, site, true);
                Log.d("TAGGING", "CachedEndpointReadyWithKeys: " + endpointHealth.getEndpointStatus());
            }

            Site finalSite = site;
            GuestModel finalGuest = guest;

            keychainApi.getKeyChainHealth(user.getUserId(), "AG.User", deviceId, guest.Id, booking.getHotelId()).enqueue(new ApiCallbackWithRetry<EndpointHealth>() {
                @Override
                public void onSuccess(EndpointHealth keychainHealth) {

                    // A reply that arrives after the view detached is discarded without updating
                    // the cache.
                    if (!isViewAttached()) {
                        return;
                    }

                    // A timeout only reschedules the fetch with the server's delay; the cache and
                    // preferences are left as they were.
                    if (keychainHealth != null && keychainHealth.getEndpointStatus() != null && keychainHealth.getEndpointStatus().equals("TimedOutEndpoint")) {
                        startKeyHealthService(keychainHealth.getRequestDelay());
                        return;
                    }

                    // A null response makes isEndpointReadyWithKeys fall back to the cached entry,
                    // but the null check below then skips all handling.
                    boolean isEndpointEndpointReadyWithKeys = isEndpointReadyWithKeys(keychainHealth, finalGuest.Id);

                    // Cached not ready: fresh health is handled normally. Cached ready and fresh
                    // ready: nothing more, since the cached status was already handled. Cached
                    // ready and fresh not ready: recovery is started.
                    if (keychainHealth != null) {
                        if (!isEndpointEndpointReadyWithKeys) {
                            if (!isCachedEndpointEndpointReadyWithKeys) {
                                handleEndpointHealth(keychainHealth, user, finalSite, false);
                            } else {
                                logger.logI("key for " + user.getUserId() + " returned: " + keychainHealth.getEndpointStatus() + " attempting to recover");
                                performKeyRecovery(user, keychainHealth, finalSite);
                            }
                        } else if (!isCachedEndpointEndpointReadyWithKeys) {
                            handleEndpointHealth(keychainHealth, user, finalSite, false);
                        }

                        // Merges the fresh health into the cache under this guest's id and saves
                        // it for the next call.
                        EndpointHealthCache cache = EndpointHealthCache.AddToEndpointHealthCache(keychainHealth, endpointHealthCache, finalGuest.Id);
                        keyDb.storeEndpointHealthCache(user.getUserId(), cache);

                        if (keychainHealth.getEndpointId() != null) {
                            // An endpoint id equal to the nil UUID from new UUID(0, 0) is not
                            // saved, so the earlier stored id stays.
                            if (!keychainHealth.getEndpointId().equals(new UUID(0, 0).toString())) {
                                preferences.setEndpointId(keychainHealth.getEndpointId());
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    // The same check is redone on the cached health captured above. "No keys" is
                    // shown only if that cache had not already supplied a key. This method
                    // schedules no further fetch.
                    boolean isCachedEndpointEndpointReadyWithKeys = isEndpointReadyWithKeys(endpointHealth, finalGuest.Id);
                    if (!isCachedEndpointEndpointReadyWithKeys) {
                        if (isViewAttached()) {
                            getView().showNoKeysFound();
                        }
                    }
                }
            });
        } else {
            if (isViewAttached()) {
                String error = "error fetching AssaAbloy health: ";
                if (booking == null) {
                    error = error + "booking was null, ";
                }
                if (guest == null) {
                    error = error + "guest was null, ";
                } else if (TextUtils.isBlank(guest.Id)) {
                    error = error + "guestId was null, ";
                }
                if (site == null) {
                    error = error + "site was null";
                }
                logger.logE(error);
                getView().showError(error);
            }
        }
    }

    /**
     * Fetch step of the recovery loop. Its checks match initKeychainSetup, but a missing booking,
     * guest or site silently does nothing.
     */
    private void updateHealthInBackground() {
        Log.d("TAGGING", "Started recovery");

        cancelAsyncTask();

        User user = preferences.getCurrentUser();
        String deviceId = preferences.getDevId();
        Site site = null;

        if (booking != null) {
            site = db.getHotelKeySite(booking.getHotelId());
        }

        GuestModel guest = null;
        if (booking != null && user != null) {
            guest = booking.getGuestByUserId(user.getUserId());
        }

        if (booking != null && guest != null && !TextUtils.isBlank(guest.Id) && site != null) {

            EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(user.getUserId());

            Site finalSite = site;
            GuestModel finalGuest = guest;

            keychainApi.getKeyChainHealth(user.getUserId(), "AG.User", deviceId, guest.Id, booking.getHotelId()).enqueue(new ApiCallbackWithRetry<EndpointHealth>() {
                @Override
                public void onSuccess(EndpointHealth keychainHealth) {

                    if (!isViewAttached()) {
                        return;
                    }

                    // A timeout keeps the recovery loop going with the server's delay.
                    if (keychainHealth != null && keychainHealth.getEndpointStatus() != null && keychainHealth.getEndpointStatus().equals("TimedOutEndpoint")) {
                        startUpdateKeyHealthService(keychainHealth.getRequestDelay());
                    } else if (keychainHealth != null && !TextUtils.isBlank(keychainHealth.getDescription())) {
                        performKeyRecovery(user, keychainHealth, finalSite);

                        EndpointHealthCache cache = EndpointHealthCache.AddToEndpointHealthCache(keychainHealth, endpointHealthCache, finalGuest.Id);
                        keyDb.storeEndpointHealthCache(user.getUserId(), cache);

                        if (keychainHealth.getEndpointId() != null) {
                            if (!keychainHealth.getEndpointId().equals(new UUID(0, 0).toString())) {
                                preferences.setEndpointId(keychainHealth.getEndpointId());
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    // Errors are only logged, and the recovery loop ends here.
                    Log.d("TAGGING", "updateHealthInBackground: ERROR");
                    logger.logI("updateHealthInBackground: ERROR for user: " + user.getUserId() + "with error: " + apiError.getMessage());
                }
            });
        }
    }

    /**
     * Expects a non-null status, since this switch is on the raw string and switching on a null
     * String throws NullPointerException. Every status except an issued credential schedules
     * another background update.
     */
    private void performKeyRecovery(User user, EndpointHealth keychainHealth, Site site) {
        Log.d("TAGGING", "updateHealthInBackground: " + keychainHealth.getEndpointPercentage());
        int sleepTime = 5;
        boolean timesOut = false;

        if (isViewAttached()) {
            // Shows the "fixing key" indicator. Only the ActiveKeychain case below hides it.
            getView().showFixingKey(true);
        }

        switch (keychainHealth.getEndpointStatus()) {
            case "ReceivedEndpoint": {
                String invitationCode = keychainHealth.getInvitationCode();
                SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
                setupEndpointMessage.InvitationCode = invitationCode;
                EventBus.getDefault().post(setupEndpointMessage);

                setEndpointLoadingStatus(keychainHealth.getEndpointPercentage());
                postDoorUnlockSession("SetupEndpoint");
                break;
            }
            case "AcknowledgedEndpoint": {
                updateEndpoint();
                break;
            }
            // Stops lock scanning, then unlocks at once without the 3-second delay. timesOut ends
            // the recovery loop.
            case "ActiveKeychainWithIssuedCredential": {
                seosKeyIntegration.stopScanningLockDevices();
                updateEndpoint();
                setEndpointLoadingStatus(keychainHealth.getEndpointPercentage());
                timesOut = true;
                startUnlockingProcess(site, keychainHealth.getLabel(), keychainHealth.getDescription());
                cancelAsyncTask();
                Log.d("TAGGING", "call cancelAsyncTask");
                postDoorUnlockSession("UpdateEndpoint");
                break;
            }
            // The keychain is active again, so the fixing indicator is hidden while the update is
            // requested.
            case "ActiveKeychain":{
                updateEndpoint();
                if (isViewAttached()) {
                    getView().showFixingKey(false);
                }
                postDoorUnlockSession("UpdateEndpoint");
                break;
            }

            // Only changes the delay of the next background update.
            case "TimedOutEndpoint": {
                sleepTime = keychainHealth.getRequestDelay();
                break;
            }
            // Falls into the next case, so the update message and the "UpdateEndpoint" session are
            // each posted twice for this status.
            case "ActiveKeychainWithIssuingCredential": {
                updateEndpoint();
                setEndpointLoadingStatus(keychainHealth.getEndpointPercentage());
                postDoorUnlockSession("UpdateEndpoint");
                // falls through
            }

            case "UnableToFindEndpoint": {
                updateEndpoint();
                postDoorUnlockSession("UpdateEndpoint");
                break;
            }

            // A revoked key is shown to the view, but the loop below still schedules another
            // update.
            case "RevokedKey":{
                if (isViewAttached()) {
                    getView().showKeysRevoked();
                }
                break;
            }

            // Same reset as in handleEndpointHealth, without a progress update.
            case "TerminatedEndpoint": {
                resetKeychain(user, site);
                postDoorUnlockSession("ResetEndpoint");
                break;
            }
            default:
                break;
        }

        logger.logI("Update ended with" + keychainHealth.getEndpointStatus() + "for user: " + user.getUserId());

        semaphore.release();

        // This runs after the terminated and revoked cases too, so the loop only stops on an
        // issued credential, a detached view, a failed fetch or a blank description.
        if (!timesOut) {
            Log.i("TAGGING", "backup thread to update health in background");
            startUpdateKeyHealthService(sleepTime);
        }
    }

    /**
     * A null health is replaced by this guest's cached entry. That needs a current user, because
     * its id is the cache key. Only the issued-credential status counts as ready.
     */
    public final boolean isEndpointReadyWithKeys(EndpointHealth endpointHealth, String guestId) {
        if (endpointHealth == null) {
            User user = preferences.getCurrentUser();
            EndpointHealthCache cache = keyDb.getEndpointHealthCache(user.getUserId());
            Log.d("wstest", "isEndpointReadyWithKeys endpointHealthCache before: " + gson.toJson(cache));
            endpointHealth = EndpointHealth.MapEndpointHealth(cache, guestId);
            Log.d("wstest", "isEndpointReadyWithKeys endpointHealth after: " + gson.toJson(endpointHealth));
        }

        return endpointHealth.getEndpointStatus() != null && endpointHealth.getEndpointStatus().equals("ActiveKeychainWithIssuedCredential");
    }

    /**
     * Schedules initKeychainSetup after the delay. Any earlier task is not cancelled here.
     */
    public final void startKeyHealthService(int delayInSeconds) {
        Log.d("TAGGING", "startKeyHealthService");

        reFetchKeyHealth = new ReFetchKeyHealth();
        reFetchKeyHealth.execute(delayInSeconds);
    }

    /**
     * Schedules updateHealthInBackground after the delay, with the same overwrite rule.
     */
    public final void startUpdateKeyHealthService(int delayInSeconds) {
        Log.d("TAGGING", "startUpdateKeyHealthService");

        updateHealthTask = new UpdateHealthTask();
        updateHealthTask.execute(delayInSeconds);
    }

    /**
     * serviceUuid is the health's label and lockTag its description, in the order
     * ActivateKeyMessage takes them. The lock service code is looked up from the site first, then
     * from the copy stored per hotel, then from the API. At each step -1 means no code.
     */
    public final void startUnlockingProcess(Site site, String serviceUuid, String lockTag) {
        // The site's own lock code is used when it is set.
        if (site != null && site.getLockUUID() != -1) {
            LockServiceCode lockServiceCode = new LockServiceCode(site.getLockUUID());
            activateKey(lockServiceCode, serviceUuid, lockTag);
        } else {

            // The booking must not be null here. The stored code is looked up by hotel id.
            String hotelId = booking.getHotelId();
            LockServiceCode lockServiceCode = null;
            try {
                lockServiceCode = (LockServiceCode) db.db.getData(hotelId, LockServiceCode.class);
            } catch (Exception e) {
                // an unreadable stored code is treated as missing
            }

            if (lockServiceCode != null && lockServiceCode.getUUID() != -1) {
                activateKey(lockServiceCode, serviceUuid, lockTag);
            } else {
                // The fetched code is activated first and then stored by hotel id, so later
                // unlocks for this hotel skip the network call.
                keychainApi.getLockServiceCode(booking.getHotelId()).enqueue(new ApiCallback<LockServiceCode>() {
                    @Override
                    public void onSuccess(LockServiceCode lockServiceCode) {
                        activateKey(lockServiceCode, serviceUuid, lockTag);
                        db.db.putData(booking.getHotelId(), lockServiceCode);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // Either kind of failure leaves the guest with the "no keys" view.
                        Log.e(TAG, "", apiError);
                        if (isViewAttached()) {
                            getView().showNoKeysFound();
                        }
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        Log.e(TAG, "", serverErrorResponse);
                        if (isViewAttached()) {
                            getView().showNoKeysFound();
                        }
                    }
                });
            }
        }
    }

    /**
     * Tells the view that unlocking starts, then posts the service UUID and lock tag in the order
     * ActivateKeyMessage takes them.
     */
    public final void activateKey(LockServiceCode lockServiceCode, String serviceUuid, String lockTag) {

        if (isViewAttached()) {
            getView().startUnlocking();
        }

        logger.logI("Lockservice code: " + lockServiceCode.getUUID());
        logger.logI("Keychain has issued keys activating key");

        ActivateKeyMessage assaAbloyKeyActionMessage = new ActivateKeyMessage(serviceUuid, lockTag);
        EventBus.getDefault().post(assaAbloyKeyActionMessage);

        semaphore.release();
    }

    /**
     * Forwards the server's percentage to the view's loader.
     */
    public final void setEndpointLoadingStatus(int percentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(percentage);
        }
    }

    /**
     * Posts an empty update request; its subscriber performs the update.
     */
    public final void updateEndpoint() {
        UpdateEndpointMessage updateEndpointMessage = new UpdateEndpointMessage();
        EventBus.getDefault().post(updateEndpointMessage);
    }

    /**
     * Asks the server to update this user's keychain for the device. On success, setup is rerun
     * after 12 seconds; failures are only logged.
     */
    public final void resetKeychain(User user, Site site) {
        keychainApi.updateKeychain(user.getUserId(), "AG.User", preferences.getDevId()).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                updateEndpointTask = new UpdateEndpointTask();
                updateEndpointTask.execute(site);
            }

            @Override
            public void onError(ApiError apiError) {
                Log.e(TAG, "", apiError);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                Log.e(TAG, "", serverErrorResponse);
            }
        });
    }

    /**
     * cancel(true) interrupts a sleeping task. AsyncTask then skips onPostExecute for it, so no
     * further fetch is started by that task.
     */
    public final void cancelAsyncTask() {
        if (updateEndpointTask != null) {
            updateEndpointTask.cancel(true);
        }

        if (reFetchKeyHealth != null) {
            reFetchKeyHealth.cancel(true);
        }

        if (updateHealthTask != null) {
            updateHealthTask.cancel(true);
        }
    }

    /**
     * Waits 12 seconds off the main thread, then reruns initKeychainSetup on the main thread. The
     * site is passed through unchanged.
     */
    public final class UpdateEndpointTask extends AsyncTask<Site, Void, Site> {
        @Override
        protected Site doInBackground(Site... sites) {
            try {
                Thread.sleep(12000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return sites[0];
        }

        @Override
        protected void onPostExecute(Site site) {
            super.onPostExecute(site);
            // The cancelled check also covers a cancel that arrives after the sleep has ended.
            if (isViewAttached() && !this.isCancelled()) {
                Log.d("TAGGING", "init UpdateEndpointTask");
                initKeychainSetup();
            }
        }
    }

    /**
     * Sleeps the given number of seconds, for example 5 becomes 5000 ms, then reruns
     * initKeychainSetup if the view is still attached.
     */
    public final class ReFetchKeyHealth extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... arguments) {
            try {
                int time = arguments[0];
                Log.d("TAGGING", "sleepTime: " + time);
                Thread.sleep(time * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isViewAttached() && !this.isCancelled()) {
                Log.d("TAGGING", "init ReFetchKeyHealth");
                initKeychainSetup();
            }
        }
    }

    /**
     * Same delay as ReFetchKeyHealth, but it continues the recovery loop through
     * updateHealthInBackground.
     */
    public final class UpdateHealthTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... arguments) {
            try {
                int time = arguments[0];
                Log.d("TAGGING", "sleepTime: " + time);
                Thread.sleep(time * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isViewAttached() && !this.isCancelled()) {
                Log.d("TAGGING", "init ReFetchKeyHealth");
                updateHealthInBackground();
            }
        }
    }
}
