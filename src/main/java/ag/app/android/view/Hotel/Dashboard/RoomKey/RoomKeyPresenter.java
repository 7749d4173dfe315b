/*
 * Drives the room-key screen for one booking by choosing which lock-provider presenter sets up and
 * opens the key. The choice comes from the hotel's Site: a cached copy from HotelDb is applied at
 * once, then KeychainApi fetches a fresh one and stores it. attachView must run before setupView,
 * because attachView hands the same view to every provider presenter and setupView returns early
 * without a view. The booking and user fields are shared by all methods. Door events are reported
 * back to the API, and a delayed task re-signals that Bluetooth is ready.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

public final class RoomKeyPresenter extends BasePresenter<RoomKeyView> {
    public final String TAG = "RoomKeyPresenter";
    /**
     * Provider presenters, one per lock family. attachView and detachView forward the lifecycle to
     * each of them, and setupHotelLockProvider starts one of them.
     */
    @Inject public AssaAbloyKeyPresenter assaAbloyKeyPresenter;
    @Inject public DormaKabaKeyPresenter dormaKabaKeyPresenter;
    @Inject public GuestKeyPresenter guestKeyPresenter;
    @Inject public TesaPresenter tesaKeyPresenter;
    @Inject public HotelDb db;
    @Inject public Preferences preferences;
    @Inject public KeychainApi keychainApi;
    @Inject public SaltoKeyPresenter saltoKeyPresenter;
    @Inject public OnityKeyPresenter onityKeyPresenter;



    @Inject public AGLogger logger;
    @Inject public Context context;

    /**
     * Assigned from outside. setupView handles null, but getSite and startUnlockingProcess call
     * booking.getHotelId() and so need it set.
     */
    public ReservationModel booking;

    /**
     * Keeps the latest task so that initResetKeyReadyLayoutTask can cancel it before starting a
     * new one.
     */
    public ResetKeyReadyLayoutTask resetKeyReadyLayoutTask = null;

    public User user;

    @SuppressLint("LogNotTimber")
    @Inject public RoomKeyPresenter() {
        super();
        Log.d("roomkeytest", "Injected RoomKeyPresenter");
    }

    @Override public void attachView(RoomKeyView roomKeyView) {
        super.attachView(roomKeyView);

        saltoKeyPresenter.attachView(getView());
        dormaKabaKeyPresenter.attachView(getView());
        assaAbloyKeyPresenter.attachView(getView());
        // forceStopScanningLockDevices reads this application object back to reach the DormaKaba
        // key service.
        dormaKabaKeyPresenter.aeroGuestApplication = roomKeyView.getAppContext();
        guestKeyPresenter.attachView(getView());
        tesaKeyPresenter.attachView(getView());
        onityKeyPresenter.attachView(getView());
    }

    @Override public void detachView() {
        assaAbloyKeyPresenter.detachView();
        saltoKeyPresenter.detachView();
        dormaKabaKeyPresenter.detachView();
        guestKeyPresenter.detachView();
        tesaKeyPresenter.detachView();
        onityKeyPresenter.detachView();
        super.detachView();
    }

    /**
     * Stops the SEOS scan and deactivates DormaKaba keys when that service exists. The other
     * providers are left running.
     */
    public void forceStopScanningLockDevices() {
        assaAbloyKeyPresenter.seosKeyIntegration.stopScanningLockDevices();
        AeroGuestApplication aeroGuestApplication = dormaKabaKeyPresenter.aeroGuestApplication;
        if (aeroGuestApplication != null && aeroGuestApplication.dormaKabaKeyService != null) {
            aeroGuestApplication.dormaKabaKeyService.deactivateAllKeys();
        }
    }

    public void setupView() {
        // Refreshed even when no view is attached, so user stays current for later calls.
        user = preferences.getCurrentUser();

        if (!isViewAttached()) {
            return;
        }
        // A no-key product skips the guest-status checks entirely. The product type is compared
        // without regard to case.
        if (booking != null && booking.getProductType().equalsIgnoreCase("JOURNEYNOKEY")) {
            getView().showPickupKeyAtReception();
            return;
        }

        // A key is set up for two statuses: "ACTIVE" in any case (which also needs a non-null user
        // id), or an exact match of the Checkedin enum name. A null booking or any other status
        // falls to the else branch.
        if (booking != null && this.preferences.getCurrentUser().getUserId() != null && booking.getGuestStatus(this.preferences.getCurrentUser().getUserId()) != null && booking.getGuestStatus(this.preferences.getCurrentUser().getUserId()).equalsIgnoreCase("ACTIVE")) {
            getHotelKeySite(booking);
        } else if (booking != null && booking.getGuestStatus(this.preferences.getCurrentUser().getUserId()) != null && booking.getGuestStatus(this.preferences.getCurrentUser().getUserId()).equals(ReservationModel.GuestStatusType.Checkedin.toString())) {
            getHotelKeySite(booking);
        } else {
            // Records one "NoKeyFoundForBooking" count, using an anonymous HashMap subclass as a
            // one-entry map.
            logger.withMetricI(
                    new HashMap<String, Integer>() {{
                        put("NoKeyFoundForBooking", 1);
                    }}
            );
            logger.logE("error finding guest key");
            if (isViewAttached()) {
                getView().showNoKeysFound();
            }
        }
    }

    /**
     * Cache first, then network. A cached site sets up the provider at once; without one the
     * loader is shown with -1. The request is sent in both cases.
     */
    public void getHotelKeySite(final ReservationModel booking) {
        Site cachedSite = db.getHotelKeySite(booking.getHotelId());

        if (cachedSite != null) {
            setupHotelLockProvider(cachedSite, booking);
        } else if (isViewAttached()) {
            getView().showKeysPercentageLoader(-1);
        }

        keychainApi.getSite(booking.getHotelId()).enqueue(new ApiCallback<Site>() {
            @Override public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) {
                    getView().showError(serverErrorResponse.getDescription());
                }
                Log.e(TAG, "onError: ", serverErrorResponse);
            }

            @Override public void onError(ApiError apiError) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }

            @Override public void onSuccess(Site site) {
                if (site != null) {
                    // setup activity if site null or lock provider different
                    if (cachedSite == null || !Objects.equals(cachedSite.getLockProvider(), site.getLockProvider())) {
                        setupHotelLockProvider(site, booking);
                    }
                    // Stored on every non-null response, so the next call and getSite see the
                    // newest site.
                    db.storeHotelKeySite(booking.getHotelId(), site);
                } else if (isViewAttached()) {
                    getView().showNoKeyIntegrationOnHotel();
                }
            }
        });
    }

    public Site getSite() {
        // Reads only the local cache and never calls the network. It returns null until
        // getHotelKeySite has stored a site for this hotel.
        return db.getHotelKeySite(booking.getHotelId());
    }

    public void setupKeyInfoVideo(Site site) {
        if (!isViewAttached()) {
            return;
        }
        boolean keyInfoVideoReady = site != null && site.getKeyInfoVideo() != null;
        getView().showKeyInfoVideoReady(keyInfoVideoReady);
    }

    public void setupLockProviderLogo(Site site) {
        if (!isViewAttached()) {
            return;
        }
        // Only the exact string "AssaAbloy" shows the logo. "Vostio" shares the unlock path but
        // gets no logo here.
        if (site != null && site.getLockProvider() != null && site.getLockProvider().equals("AssaAbloy")) {
            getView().showAssaAbloyLogoImage();
        }
    }

    public void setupHotelLockProvider(Site site, final ReservationModel booking) {
        if (!isViewAttached()) return;
        String lockProvider = site.getLockProvider();
        // A site without a lock provider shows that the hotel has no key integration.
        if (lockProvider == null) {
            getView().showNoKeyIntegrationOnHotel();
            return;
        }
        // Providers guarded by a semaphore return at once when tryAcquire fails, so a setup
        // already in flight is not started again. That early return also skips
        // addSupportAdditionalInfo. No permit is released in this method.
        switch (lockProvider) {
            case "Salto":
                getView().registerBroadcastReceivers();
                if (!saltoKeyPresenter.semaphore.tryAcquire()) {
                    return;
                }
                // Any earlier Salto task is cancelled before the new health fetch starts.
                saltoKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                saltoKeyPresenter.fetchSaltoKeychainHealth(booking);
                break;
            // DormaKaba has no semaphore guard, so every call fetches the key again.
            case "DormaKaba":
                getView().registerBroadcastReceivers();
                dormaKabaKeyPresenter.getDormaKabaKey(booking);
                break;
            case "AssaAbloy":
            case "Vostio":
                getView().registerBroadcastReceivers();
                if (!assaAbloyKeyPresenter.semaphore.tryAcquire()) {
                    return;
                }
                assaAbloyKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                assaAbloyKeyPresenter.initKeychainSetup();
                break;
            case "Onity":
                getView().registerBroadcastReceivers();
                if (!onityKeyPresenter.semaphore.tryAcquire()) {
                    return;
                }
                onityKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                onityKeyPresenter.fetchOnityKeychainHealth(booking);
                break;
            case "Ruko":
                getView().registerBroadcastReceivers();
                // Booking and application context are set on the TESA presenter before
                // initTESASetup, which runs after them.
                if (!tesaKeyPresenter.getSemaphore().tryAcquire()) {
                    return;
                }
                Log.d("TAGGING", "init setupHotelLockProvider");
                tesaKeyPresenter.setBooking(booking);
                tesaKeyPresenter.setApplicationContext(context.getApplicationContext());
                tesaKeyPresenter.initTESASetup();
                break;
            // GuestKeyCloud registers no broadcast receivers. It only cancels a pending health
            // refetch before asking again.
            case "GuestKeyCloud":
                if (guestKeyPresenter.refetchGuestKeyHealthTask != null) {
                    guestKeyPresenter.refetchGuestKeyHealthTask.cancel(true);
                }
                guestKeyPresenter.getGuestKeyHealth(booking);
                break;
            default:
                getView().showNoKeyIntegrationOnHotel();
                break;
        }
        // Reached by every branch that does not return early, the default case included.
        getView().addSupportAdditionalInfo(site.getLockProvider());
    }

    /**
     * Bluetooth and location are on: opens the door with the hotel's lock provider. ASSA ABLOY (and Vostio) readers
     * are scanned for and opened; a TESA (Ruko) door is opened with the picked card, a Salto lock with the guest's key,
     * and an Onity lock that a scan finds.
     * The other providers' SDKs open the door themselves when the phone is held to the lock.
     */
    public void startUnlockingProcess(AeroGuestApplication application) {
        Site site = getSite();
        // Unlocking only works from the bottom-sheet fragment, because the ASSA ABLOY and Ruko
        // paths need that sheet or its activity. Any other view type makes this a no-op.
        if (site == null || site.getLockProvider() == null || !(getView() instanceof RoomKeyBottomSheetFragment)) {
            return;
        }
        RoomKeyBottomSheetFragment sheet = (RoomKeyBottomSheetFragment) getView();
        switch (site.getLockProvider()) {
            case "AssaAbloy":
            case "Vostio":
                assaAbloyKeyPresenter.seosKeyIntegration.openDoor(sheet, site);
                break;
            case "Ruko":
                tesaKeyPresenter.startUnlockRukoDoor(sheet.getActivity());
                break;
            case "Salto":
                saltoKeyPresenter.openLock();
                break;
            case "Onity":
                onityKeyPresenter.startScanning();
                break;
            default:
                break;
        }
    }

    /** Counts a door the key opened. */
    public void sendDoorUnlockSuccessTimeCount() {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DoorUnlockedSuccessfully", 1);
        }});
    }

    /**
     * Reports a door event with the device id, user id, booking id, hotel id and the stored case
     * id.
     */
    public void postDoorUnlockSession(String eventType) {
        Log.d("roomkeytest", "caseId: " + preferences.getDoorUnlockCaseId() + " - eventType: " + eventType);
        user = preferences.getCurrentUser();
        String devId = preferences.getDevId();
        // If booking, user or device id is missing, nothing is sent and no error is shown.
        if (booking != null && user != null && devId != null) {
            keychainApi.postDoorUnlockSession(
                    devId,
                    user.getUserId(),
                    booking.getId(),
                    booking.getHotelId(),
                    eventType,
                    preferences.getDoorUnlockCaseId()
            ).enqueue(
                    new ApiCallback<Boolean>() {
                        @Override
                        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                            super.onCustomServerError(serverErrorResponse);
                            if (isViewAttached()) {
                                getView().showError(serverErrorResponse.getDescription());
                            }
                            logger.logE("", serverErrorResponse);
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            // A failed request shows the generic system-error text, not the
                            // network message used when fetching the site.
                            String errorMessage = Utils.getString(context, R.string.common_systemError);
                            logger.logE(errorMessage, apiError);
                            if (isViewAttached()) {
                                getView().showError(errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Boolean response) {

                        }
                    }
            );
        }
    }

    // asynch task
    public void initResetKeyReadyLayoutTask() {
        Log.e("SaltoTest", "initResetKeyReadyLayoutTask");
        if (resetKeyReadyLayoutTask != null) {
            resetKeyReadyLayoutTask.cancel(true);
        }
        resetKeyReadyLayoutTask = new ResetKeyReadyLayoutTask();
        resetKeyReadyLayoutTask.execute();
    }

    public final class ResetKeyReadyLayoutTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Log.e("SaltoTest", "Thread.sleep");
                // Eight one-second sleeps, so bluetoothReady fires about 8 seconds after execute.
                for (int i = 0; i < 8; i++) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                Log.e("SaltoTest", "InterruptedException");
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            Log.e("SaltoTest", "ResetKeyReadyLayoutTask is cancelled" );
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so this Handler posts to the main looper.
            // isCancelled is checked again inside the runnable because the task may be cancelled
            // after the post.
            Handler handler = new Handler();
            handler.post(() -> {
                Log.e("SaltoTest", "onPostExecute");
                if (isViewAttached() && !isCancelled()) {
                    Log.e("SaltoTest", "call bluetoothReady");
                    getView().bluetoothReady();
                }
            });
        }

    }
}
