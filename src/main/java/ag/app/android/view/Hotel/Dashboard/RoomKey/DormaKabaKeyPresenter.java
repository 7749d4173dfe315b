/*
 * Runs the room-key screen for a lock SDK: it fetches the guest's keychain state from the backend,
 * maps its endpoint status to loader, error or unlock calls on RoomKeyView, and reacts to SDK
 * results that arrive as EventBus events on the main thread. attachView must run first, since it
 * sets the application reference and registers for events; detachView deactivates the service's
 * keys and unregisters. getDormaKabaKey is the entry point: it stores the booking that later event
 * handlers reuse, shows a cached keychain at once, then calls fetchDormaKabaKeyChain. While the
 * endpoint is not ready, a ReFetchDormaKabaKeyChain task sleeps and fetches again, so polling goes
 * on until a status ends it or cancelAsyncTask stops it.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.DormaKaba.DormaKabaErrorMessageEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaKeySynchronizedMessage;
import ag.app.android.Event.Key.DormaKaba.DormaKabaReaderConnectEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent;
import ag.app.android.Event.Key.DormaKaba.UnregisteredDormaKabaEndpointEvent;
import ag.app.android.Integration.api.ApiCallbackNoRetry;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.GuestCheckIn;
import ag.app.android.Model.User.User;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;
import com.google.gson.Gson;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.quadarix.mapssdk.Utils;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public final class DormaKabaKeyPresenter extends BasePresenter<RoomKeyView> {

    private static final String TestTag = "DormaKabaTest";

    @Inject
    Context context;

    @Inject
    KeychainApi keychainApi;
    @Inject
    KeyDb keyDb;
    @Inject
    Preferences preferences;
    @Inject
    Gson gson;
    AeroGuestApplication aeroGuestApplication;
    User user;
    /**
     * True while an endpoint is being set up or synchronized. When a key file is then found, the
     * loader is shown and startUnlocking is delayed by 3000 ms instead of running at once.
     */
    private boolean issuing;
    /**
     * Last booking passed to getDormaKabaKey. The event handlers rerun the lookup with it, so they
     * rely on getDormaKabaKey having been called first.
     */
    private ReservationModel booking;
    /**
     * Counts forced backend synchronizations for a credential-issued keychain that has no matching
     * key file. It is reset on attach and on an unregistered-endpoint event.
     */
    private int handledEndpointSynchronizationCounter;
    /**
     * Most recently started polling task, and the only one cancelAsyncTask can reach.
     */
    private ReFetchDormaKabaKeyChain reFetchDormaKabaKeyChain = null;
    private final Semaphore semaphore = new Semaphore(1);

    @Inject
    DormaKabaKeyPresenter() {
    }

    @Override
    public void attachView(RoomKeyView view) {
        super.attachView(view);
        aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        // Each attach gets a fresh budget of synchronization attempts.
        handledEndpointSynchronizationCounter = 0;
        EventBus.getDefault().register(this);
    }

    public void cancelAsyncTask() {
        if (reFetchDormaKabaKeyChain != null) {
            // cancel(true) interrupts the sleep in doInBackground, and a cancelled AsyncTask does
            // not run onPostExecute, so no further fetch follows.
            reFetchDormaKabaKeyChain.cancel(true);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
        if (dormaKabaKeyService != null) {
            // When the service is null, only the unregister below happens.
            dormaKabaKeyService.deactivateAllKeys();
        }

        EventBus.getDefault().unregister(this);
    }

    /*
     * Methods for waiting for SDK returns
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaErrorMessageEvent(DormaKabaErrorMessageEvent event) {
        Log.d(TestTag, "onDormaKabaErrorMessageEvent");

        if (!isViewAttached()) {
            return;
        }
        // show no internet found only for backend communication error
        if (event.getBackendCommunicationError() != null
                && event.getBackendCommunicationError().equals(TelmerexMobileSdkErrorReason.SdkError.BACKEND_COMMUNICATION_ERROR)
                && !Connectivity.isConnected(context)) {
            if (isViewAttached()) {
                getView().showNoInternetFound();
            }
        } else {
            // Any other error, including a backend error while the device is connected, is shown
            // as no keys.
            showNoKeysFound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaKeyCreatedMessage(DormaKabaKeyCreatedMessage event) {
        Log.d(TestTag, "onDormaKabaKeyCreatedMessage");
        if (!isViewAttached()) {
            return;
        }
        // Stops a pending poll so it does not add a second fetch to the lookup below.
        cancelAsyncTask();
        // Reruns the lookup with the stored booking, so the new key can be found and unlocking can
        // start.
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaKeySynchronized(DormaKabaKeySynchronizedMessage event) {
        Log.d(TestTag, "onDormaKabaKeySynchronized");
        if (!isViewAttached()) {
            return;
        }
        cancelAsyncTask();
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaReaderConnectEvent(DormaKabaReaderConnectEvent event) {
        if (!isViewAttached()) {
            return;
        }
        if (isViewAttached()) {
            getView().showUnlockingDoors();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaUnlockingStatusEvent(DormaKabaUnlockingStatusEvent event) {
        if (!isViewAttached() || event == null) {
            return;
        }

        // On granted access the UI is updated first, and then the unlock is reported to the
        // backend.
        if (event.isAccessGranted()) {
            if (isViewAttached()) {
                getView().doorUnlocked();
                getView().vibrate(100);

                final String endpointId = preferences.getEndpointId();

                // Holds the booking's room number, or stays empty when the booking has no room.
                final ArrayList<String> rooms = new ArrayList<>();
                if (booking.getRoom() != null) {
                    rooms.add(booking.getRoom().getNumber());
                }

                try {
                    // If DateTime.parse cannot read a date string, it throws. That skips the
                    // backend report but not the feedback already shown.
                    DateTime bookingStart = DateTime.parse(booking.getStartDate());
                    DateTime bookingEnd = DateTime.parse(booking.getEndDate());

                    int startDay =  bookingStart.getDayOfMonth();
                    int startMonth = bookingStart.getMonthOfYear();
                    int startYear = bookingStart.getYear();

                    int endDay = bookingEnd.getDayOfMonth();
                    int endMonth = bookingEnd.getMonthOfYear();
                    int endYear = bookingEnd.getYear();

                    keychainApi.doorUnlocked(booking.getHotelId(), endpointId, booking.getGuestId(preferences.getCurrentUser().getUserId()),
                            rooms, "DormaKaba", "Unknown", startYear, startMonth, startDay, endYear, endMonth, endDay).enqueue(new ApiCallbackNoRetry<Object>() {
                        @Override
                        public void onError(ApiError apiError) {
                        }

                        @Override
                        public void onSuccess(Object result) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            event.getErrorMessage();
            if (isViewAttached()) {
                getView().doorUnlockedError();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisteredDormaKabaEndpointEvent(UnregisteredDormaKabaEndpointEvent event) {
        Log.d(TestTag, "onUnregisteredDormaKabaEndpointEvent");
        if (!isViewAttached()) {
            return;
        }
        cancelAsyncTask();
        // Resets the counter so an endpoint that registers again gets six more forced
        // synchronizations.
        handledEndpointSynchronizationCounter = 0;
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refetchEndpointHealth(DormaKabaUnlockingStatusEvent event) {
        if (!isViewAttached()) {
            return;
        }

        cancelAsyncTask();
        getDormaKabaKey(booking);
    }

    /*
     * Methods to check for DormaKaba Keys
     */

    void getDormaKabaKey(ReservationModel booking) {
        // Stored before the checks, so the handlers reuse it even when this call stops early.
        this.booking = booking;

        // Get the required values
        user = preferences.getCurrentUser();
        String devId = preferences.getDevId();

        // Without a user, booking or device id there is nothing to query, so the view shows no
        // keys and no fetch starts.
        if (user == null || booking == null || TextUtils.isBlank(devId)) {
            showNoKeysFound();
            return;
        }

        String userId = user.getUserId();
        final DormaKabaKeyChain dormaKabaKeyChainDb = keyDb.getDormaKabaChainInfo(userId);

        boolean hasKeys = dormaKabaKeyChainDb != null && "ActiveKeychainWithIssuedCredential".equals(dormaKabaKeyChainDb.getEndpointStatus());
        // showing existing keys to speed up unlocking at same time we refetch the keychain

        if (hasKeys) {
            // Passing true stops this call from starting a poll, because fetchDormaKabaKeyChain
            // runs right after.
            handleFetchedDormaKabaEndpointHealth(dormaKabaKeyChainDb, true);
        }

        fetchDormaKabaKeyChain();
    }

    /**
     * Needs user and booking set by getDormaKabaKey, and reads them without null checks.
     */
    void fetchDormaKabaKeyChain() {
        String devId = preferences.getDevId();
        String userId = user.getUserId();
        String appId = "AG.User";
        String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
        String reservationId = booking.getId();
        String phoneNumber = user.getPhoneNumber();
        String hotelId = booking.getHotelId();

        // Read before the request so the callbacks can tell whether a cached keychain already
        // drove the view.
        final DormaKabaKeyChain dormaKabaKeyChainDb = keyDb.getDormaKabaChainInfo(userId);

        keychainApi.getDormaKabaKeyChainHealth(userId, appId, devId, guestId, reservationId, phoneNumber, hotelId).enqueue(new ApiCallbackWithRetry<DormaKabaKeyChain>() {
            @Override
            public void onError(ApiError apiError) {
                Log.d(TestTag, "getDormaKabaKey apiError: " + apiError.getMessage());
                // With a cached keychain the screen already shows its state, so an error leaves
                // the screen unchanged.
                if (dormaKabaKeyChainDb == null) {
                    showNoKeysFound();
                }
            }

            @Override
            public void onSuccess(DormaKabaKeyChain result) {
                if (!isViewAttached()) {
                    return;
                }

                // A timed-out endpoint is neither stored nor handled. Only a new poll is
                // scheduled, using the delay the backend returns.
                if (result != null && result.getEndpointStatus() != null && result.getEndpointStatus().equals("TimedOutEndpoint")) {
                    startFetchEndpointHealthTask(result.getRequestDelay());
                } else {
                    // Save key to database
                    keyDb.storeDormaKabaChainInfo(user.getUserId(), result);

                    if (result != null) {
                        preferences.setDormaKabaEndpointId(result.getEndpointId());
                        Log.d(TestTag, "getDormaKabaKey api response dormaKabaKeyChain: " + gson.toJson(result));
                        // Skips handling when the cached keychain had an issued credential,
                        // because getDormaKabaKey already handled that copy. The new result is
                        // still saved for the next lookup.
                        if (!(dormaKabaKeyChainDb != null && "ActiveKeychainWithIssuedCredential".equals(dormaKabaKeyChainDb.getEndpointStatus()))) {
                            handleFetchedDormaKabaEndpointHealth(result, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the endpoint status to view calls and decides whether to poll again. result must be
     * non-null, which both callers check. With refetched true, this call never starts a poll.
     */
    void handleFetchedDormaKabaEndpointHealth(final DormaKabaKeyChain result, boolean refetched) {
        Log.d(TestTag, "handleFetchedDormaKabaKeyChain dormaKabaKeyChain: " + gson.toJson(result));
        boolean shouldStartFetchEndpointHealth = true;
        // The value is in seconds, because ReFetchDormaKabaKeyChain multiplies it by 1000. The
        // default 5 gives a 5000 ms wait.
        int requestMilliSeconds = 5;

        if (!TextUtils.isBlank(result.getEndpointStatus())) {
            switch (result.getEndpointStatus()) {
                // Registers the received endpoint with the application and does not poll. Later
                // lookups come from the SDK events handled above.
                case "ReceivedEndpoint":
                    issuing = true;
                    if (isViewAttached()) {
                        getView().postDoorUnlockSession("SetupEndpoint");
                    }
                    setDormaKabaKeyLoadingStatus(result.getEndpointStatusPercentage());
                    aeroGuestApplication.registerDormaKabaEndpoint(result.getEndpointId());
                    shouldStartFetchEndpointHealth = false;
                    break;
                // Shows progress and keeps polling at the 5-second default.
                case "ActiveKeychainMissingCredentials":
                    setDormaKabaKeyLoadingStatus(result.getEndpointStatusPercentage());
                    break;
                case "ActiveKeychainWithIssuedCredential":
                    // Returns null when check-ins, the guest's check-in, the key service or a
                    // deployed matching file is missing.
                    TelmerexNeonFile keyFile = getKeyFileByGuestId(result);
                    Log.d(TestTag, "handleFetchedDormaKabaKeyChain keyFile: " + gson.toJson(keyFile));
                    cancelAsyncTask();
                    if (keyFile == null) {
                        // Worked count: passes 1 through 6 each force a synchronization. The
                        // seventh pass without a file shows no keys, unless an
                        // unregistered-endpoint event reset the counter in between.
                        handledEndpointSynchronizationCounter++;
                        // at most 6 forced synchronizations before giving up
                        if (handledEndpointSynchronizationCounter > 6) {
                            showNoKeysFound();
                        } else {
                            issuing = true;
                            setDormaKabaKeyLoadingStatus(75);
                            Log.d(TestTag, "call synchronizeDormaKabaKeyChain");
                            if (isViewAttached()) {
                                getView().postDoorUnlockSession("UpdateEndpoint");
                            }
                            DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
                            if (dormaKabaKeyService != null) {
                                // Its result arrives as DormaKabaKeySynchronizedMessage, whose
                                // handler reruns the lookup and comes back to this case.
                                dormaKabaKeyService.synchronizeWithBackend();
                            }
                        }
                    } else {
                        // After setup or synchronization, the loader shows the final percentage
                        // for 3000 ms before unlocking starts. A key found without issuing unlocks
                        // at once.
                        if (issuing) {
                            issuing = false;
                            setDormaKabaKeyLoadingStatus(result.getEndpointStatusPercentage());
                            if (isViewAttached()) {
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    if (isViewAttached()) {
                                        getView().startUnlocking();
                                    }
                                }, 3000);
                            }
                        } else {
                            getView().startUnlocking();
                        }
                    }
                    // Polling stops whether the key was found, a synchronization was forced, or
                    // the method gave up.
                    shouldStartFetchEndpointHealth = false;
                    break;
                case "TimedOutEndpoint":
                    // The backend's delay sets the next poll. A delay of 0 becomes 5 in
                    // startFetchEndpointHealthTask.
                    requestMilliSeconds = result.getRequestDelay();
                    break;
                case "UnableToFindEndpoint":
                    setDormaKabaKeyLoadingStatus(result.getEndpointStatusPercentage());
                    break;
                // Only the revoked message is shown. shouldStartFetchEndpointHealth stays true, so
                // polling continues.
                case "RevokedKey":
                    if (isViewAttached()) {
                        getView().showKeysRevoked();
                    }
                    break;
                // These statuses show no keys but still poll, as do unlisted or blank statuses,
                // each at the 5-second default.
                case "TerminatedEndpoint":
                case "ActiveKeychain":
                    showNoKeysFound();
                    break;
            }
        }
        semaphore.release();

        // Example: a cached call with refetched true never polls, while a fresh
        // ActiveKeychainMissingCredentials result polls again after 5 seconds.
        if (shouldStartFetchEndpointHealth && !refetched) {
            startFetchEndpointHealthTask(requestMilliSeconds);
        }
    }

    private void startFetchEndpointHealthTask(int requestMilliSeconds) {
        Log.d(TestTag, "tryReFetchKeyHealth");
        reFetchDormaKabaKeyChain = new ReFetchDormaKabaKeyChain();
        // A delay of 0 would mean no wait, so it is replaced by the 5-second default.
        reFetchDormaKabaKeyChain.execute(requestMilliSeconds == 0 ? 5 : requestMilliSeconds);
    }

    private void setDormaKabaKeyLoadingStatus(int endpointStatusPercentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(endpointStatusPercentage);
        }
    }

    private void showNoKeysFound() {
        if (!isViewAttached()) {
            return;
        }
        getView().showNoKeysFound();
    }

    /**
     * Finds the guest's key among the files held by the SDK manager. It matches on the booking id
     * number from the guest's check-in.
     */
    private TelmerexNeonFile getKeyFileByGuestId(DormaKabaKeyChain dormaKabaKey) {
        if (null == booking || null == user || Utils.isNullOrEmpty(dormaKabaKey.getCheckIns())) {
            return null;
        }

        // Check-ins are keyed by the Id of the booking's guest for the current user.
        GuestCheckIn guestCheckIn = dormaKabaKey.getCheckIns().get(booking.getGuestByUserId(user.getUserId()).Id);
        if (guestCheckIn == null) {
            return null;
        }

        String bookingIdNumber = guestCheckIn.getBookingIdNumber();
        DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
        if (dormaKabaKeyService == null) {
            return null;
        }

        try {
            // getAllFiles can throw TelmerexMobileSdkException, which is caught below and makes
            // the method return null.
            ArrayList<TelmerexNeonFile> allFiles = (ArrayList<TelmerexNeonFile>) dormaKabaKeyService.mManager.getAllFiles();
            if (allFiles.size() > 0) {
                // a deployed file whose metadata holds the booking id number is the guest's key
                for (TelmerexNeonFile file : allFiles) {
                    Log.d(TestTag, "TelmerexNeonFile: " + dormaKabaKeyService.gson.toJson(file));
                    if (file != null && file.getMetaData() != null && !file.getMetaData().isEmpty()) {
                        for (TelmerexNeonFileMetaValue value : file.getMetaData().values()) {
                            Log.d(TestTag, "getStringValue: " + value.getStringValue());
                            // Returns the first match. A match on any one metadata value is
                            // enough, and files that are not DEPLOYED are passed over.
                            if (value.getStringValue().equals(bookingIdNumber)
                                    && file.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                                return file;
                            }
                        }
                    }
                }
                // A non-empty list with no match returns here, without the empty-list log below.
                return null;
            }
            Log.d(TestTag, "List of TelmerexNeonFile is null or empty");
        } catch (TelmerexMobileSdkException e) {
            Log.d(TestTag, "getDormaKabaKeyToActivate Failed: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * One polling step: it waits off the main thread, then fetches on the main thread. The fetch's
     * result may schedule the next task, which forms the polling loop.
     */
    private class ReFetchDormaKabaKeyChain extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... integers) {
            try {
                // An argument of 5 sleeps 5000 ms. The interrupt from cancel(true) ends the wait
                // early.
                Thread.sleep(1000 * integers[0]);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the fetch if the screen was detached or the task was cancelled while it slept.
            if (!isViewAttached() || isCancelled()) {
                return;
            }
            Log.d(TestTag, "init ReFetchKeyHealth");
            fetchDormaKabaKeyChain();
        }
    }
}
