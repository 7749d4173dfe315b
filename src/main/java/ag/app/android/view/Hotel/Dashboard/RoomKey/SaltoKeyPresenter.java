/*
 * Drives the room-key screen for one booking. It loads the guest's key health from a local cache
 * and from the keychain API, shows a progress loader while keys are issued, and polls again after
 * five-second pauses until the key is created. It then opens the lock over Bluetooth through the
 * JustinBle SDK. A fetch first hands any cached health that has a key id to
 * handleFetchedSaltoEndpointHealth, then stores and handles the network result only when it
 * differs from the cache. Lock results return as EventBus messages, which reach the presenter only
 * between attachView and detachView.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Event.Key.Salto.SaltoLockEventMessage;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Salto.SaltoKeyHealth;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.oblevex.justinmobile.sdk.ble.JustinBle;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SaltoKeyPresenter extends BasePresenter<RoomKeyView> {

    private static final String TAG = "SaltoKeyPresenter";
    private static final String TAG_2 = "SaltoTest";
    private static final String TAG_3 = "TAGGING";
    /**
     * Prefix of the cache key; the guest id is appended, so stored health is kept per guest id.
     */
    private static final String SALTO_KEY_DB = "SALTO_KEY";
    /**
     * Starts with one permit and is released at the end of every handled health result.
     */
    public final Semaphore semaphore = new Semaphore(1);
    /**
     * Set by the progress statuses and cleared once keys are created; it decides whether unlocking
     * starts at once or after a delay.
     */
    public boolean issuing;
    /**
     * Key id from the last SaltoKeysCreated result; openLock passes it to the SDK.
     */
    public String keyId;
    /**
     * Latest polling task, or null before any poll has been scheduled.
     */
    public ReFetchSaltoKeyHealth reFetchSaltoKeyHealth = null;
    /**
     * Remembered so that each polling task can fetch again for the same booking.
     */
    public ReservationModel booking;

    @Inject
    public Preferences preferences;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public KeyDb keyDb;
    @Inject
    public AGLogger logger;
    @Inject
    public Context context;
    @Inject
    public ProminentDisclosureHelper helper;

    public JustinBle justinBle;

    @Inject
    public SaltoKeyPresenter() {
        // this constructor is needed for dependency injection.
    }

    @Override
    public void attachView(RoomKeyView view) {
        super.attachView(view);
        // Pairs with the unregister in detachView; the lock events posted by openLock are
        // delivered only while this registration is active.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows cached health at once, then asks the API for fresh health. The callback decides
     * whether to store it, show it or retry later, and the handlers it calls may schedule the next
     * poll.
     */
    public void fetchSaltoKeychainHealth(ReservationModel booking) {
        this.booking = booking;

        User user = preferences.getCurrentUser();

        if (user == null || booking == null) {
            logger.logE("could not find user or booking for Salto user");
            showNoKeysFound();
            return;
        }

        String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
        SaltoKeyHealth cachedSaltoKeyHealth = null;
        try {
            // Any exception from the read leaves the cache null, so the code goes on as if nothing
            // was stored.
            cachedSaltoKeyHealth = (SaltoKeyHealth) this.keyDb.db.getData(SALTO_KEY_DB + guestId, SaltoKeyHealth.class);
        } catch (Exception e) {
            // no cached key health available
        }

        // A cached entry is shown at once only if it has a non-blank key id; fromCache true stops
        // it from scheduling a poll, since the network call below runs anyway.
        if (cachedSaltoKeyHealth != null && !TextUtils.isBlank(cachedSaltoKeyHealth.getKeyId())) {
            handleFetchedSaltoEndpointHealth(cachedSaltoKeyHealth, true);
        }

        // The cache variable is reassigned in the try block, so this final copy is what the
        // anonymous callback captures and compares against.
        SaltoKeyHealth saltoKeyHealthDb = cachedSaltoKeyHealth;

        keychainApi.getSaltoKey(user.getUserId(),
                booking.getGuestId(user.getUserId()), user.getPhoneNumber(),
                user.getFirstName(), user.getLastName(), booking.getHotelId())
                .enqueue(new ApiCallbackWithRetry<SaltoKeyHealth>() {
            @Override
            public void onSuccess(SaltoKeyHealth fetchedHealth) {
                // A result that arrives after detach is dropped, and no further poll is scheduled.
                if (!isViewAttached() || fetchedHealth == null) {
                    return;
                }

                String saltoKeyHealthStatus = fetchedHealth.getSaltoKeyHealthStatus();

                // TimedOutEndpoint schedules a retry after the pause without storing or handling
                // the result, so the screen keeps its previous state.
                if (saltoKeyHealthStatus != null && saltoKeyHealthStatus.equals("TimedOutEndpoint")) {
                    startFetchHealthTask();
                } else if (saltoKeyHealthDb == null || (fetchedHealth.getKeyId() != null && !fetchedHealth.getKeyId().equals(saltoKeyHealthDb.getKeyId()))
                        || (saltoKeyHealthStatus != null && !saltoKeyHealthStatus.equals(saltoKeyHealthDb.getSaltoKeyHealthStatus()))) {
                    // Reached when there is no cache, or the key id changed, or the status
                    // changed. For example, cached key A with IssuingSaltoKeys and fetched key A
                    // with SaltoKeysCreated differ in status, so the fetched entry replaces the
                    // cache and is handled. A null fetched key id or status counts as unchanged
                    // for that field. A result equal to the cache in both is neither stored nor
                    // handled.
                    KeyDb keyDb = SaltoKeyPresenter.this.keyDb;
                    String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
                    try {
                        // A failed write is only printed, and the result is still handled below.
                        keyDb.db.putData(SALTO_KEY_DB + guestId, fetchedHealth);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handleFetchedSaltoEndpointHealth(fetchedHealth, false);
                }
            }

            @Override
            public void onError(ApiError error) {
                // With a cached entry the error is ignored and the cached state stays on screen;
                // no retry is scheduled in either case.
                if (saltoKeyHealthDb == null) {
                    logger.logE("could not get health for Salto user with user id: "
                            + user.getUserId() + "and error: " + error.getMessage());
                    showNoKeysFound();
                }
            }
        });
    }

    /**
     * Maps a status to view updates and decides whether to poll again. Every branch except
     * SaltoKeysCreated sets tryAgain, and a blank status also counts as trying again, so
     * SaltoKeysCreated is the only status that ends polling. A poll is scheduled only for fresh
     * results.
     */
    public void handleFetchedSaltoEndpointHealth(SaltoKeyHealth saltoKeyHealth, boolean fromCache) {
        boolean tryAgain = false;
        if (!TextUtils.isBlank(saltoKeyHealth.getSaltoKeyHealthStatus())) {
            switch (saltoKeyHealth.getSaltoKeyHealthStatus()) {
                // The percentage drives the loader, and issuing records that progress was shown,
                // which later delays unlocking.
                case "IssuingSaltoKeys":
                    tryAgain = true;
                    issuing = true;
                    setSaltoKeyLoadingStatus(saltoKeyHealth.getSaltoKeyHealthStatusPercentage());
                    break;
                case "SaltoKeysCreated":
                    // The key has been created in Salto, so unlocking can start.

                    keyId = saltoKeyHealth.getKeyId();

                    // Stops a pending poll so that the created state is not followed by another
                    // fetch.
                    cancelAsyncTask();
                    Log.d(TAG_3, "call cancelAsyncTask");

                    // After visible progress, the final percentage is shown and startUnlocking
                    // runs 3000 ms later; without earlier progress, unlocking starts at once.
                    if (issuing) {
                        setSaltoKeyLoadingStatus(saltoKeyHealth.getSaltoKeyHealthStatusPercentage());
                        issuing = false;

                        if (isViewAttached()) {
                            // The no-argument Handler posts to the looper of the thread that
                            // creates it.
                            new Handler().postDelayed(() -> getView().startUnlocking(), 3000);
                        }
                    } else {
                        getView().startUnlocking();
                    }
                    break;
                // The revoked message is shown but polling goes on, so a later status can replace
                // it.
                case "SaltoKeysRevoked":
                    tryAgain = true;
                    setSaltoKeyLoadingStatus(saltoKeyHealth.getSaltoKeyHealthStatusPercentage());
                    if (isViewAttached()) {
                        getView().showKeysRevoked();
                    }
                    break;
                case "UnableToFindCheckedInGuest":
                    tryAgain = true;
                    issuing = true;
                    setSaltoKeyLoadingStatus(saltoKeyHealth.getSaltoKeyHealthStatusPercentage());
                    break;
                case "MissingSaltoKeys":
                    tryAgain = true;
                    issuing = true;
                    setSaltoKeyLoadingStatus(saltoKeyHealth.getSaltoKeyHealthStatusPercentage());
                    break;
                // The empty state is shown while polling continues.
                case "NoKeys":
                    tryAgain = true;
                    showNoKeysFound();
                    break;
                default:
                    tryAgain = true;
                    break;
            }
        } else {
            tryAgain = true;
        }

        semaphore.release();

        // Cached results never schedule polls, because the network fetch that follows them decides
        // instead.
        if (tryAgain && !fromCache) {
            startFetchHealthTask();
        }
    }

    /** Opens the lock in reach with the guest's key; the SDK's answers are posted as SaltoLockEventMessage. */
    public void openLock() {
        // Callbacks are posted as events instead of touching the view, and onSaltoLockEventMessage
        // receives them on the main thread.
        justinBle = JustinBle.getInstance(context);
        justinBle.openBinaryKey(keyId, new JustinBle.OpeningListener() {
            @Override
            public void onPeripheralFound() {
                EventBus.getDefault().post(new SaltoLockEventMessage("PeripheralFound", null, null));
            }

            @Override
            public void onSuccess(Result result) {
                EventBus.getDefault().post(new SaltoLockEventMessage("Success", result, null));
            }

            @Override
            public void onFailure(JustinException exception) {
                EventBus.getDefault().post(new SaltoLockEventMessage("Failure", null, exception));
            }
        });
    }

    public void setSaltoKeyLoadingStatus(int saltoKeysHealthPercentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(saltoKeysHealthPercentage);
        }
    }

    /**
     * Turns lock events into screen states, keyed on the result label set in openLock:
     * PeripheralFound, Success or Failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaltoLockEventMessage(SaltoLockEventMessage saltoLockEventMessage) {
        Log.d(TAG_2, "SaltoLockEventMessage");
        logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage" + saltoLockEventMessage.getLockResult()));
        // Messages without a result label, or messages that arrive after detach, are ignored.
        if (TextUtils.isBlank(saltoLockEventMessage.getLockResult()) || !isViewAttached()) {
            return;
        }

        switch (saltoLockEventMessage.getLockResult()) {
            case "Success":
                logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: Success"));
                Result result = saltoLockEventMessage.getResult();
                Log.d(TAG_2, "handleUnlockDoorSucces: " + result.toString() + " result: " + result.opResult);

                // opResult 3 shows the invalid-key error, and 2 reports the door as unlocked with
                // a 100 ms vibration; other values change nothing on screen.
                if (result.opResult == 3) {
                    showError(Utils.getString(context, R.string.key_invalidKeyError));
                }
                if (result.opResult == 2) {
                    Log.d(TAG_2, "showUnlockingDoors");
                    if (isViewAttached()) {
                        getView().doorUnlocked();
                        getView().vibrate(100);
                    }
                }
                break;
            case "PeripheralFound":
                logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: PeripheralFound"));
                Log.d(TAG_2, "showUnlockingDoors");
                if (isViewAttached()) {
                    getView().showUnlockingDoors();
                }

                break;
            case "Failure":
                logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: Failure"));

                JustinException exception = saltoLockEventMessage.getJustinException();
                Log.e(TAG_2, "exception: " + exception.getMessage() + " code: " + exception.errorCode);
                logger.logE(String.format("%s: Exception of type %d, reason: %s", TAG, exception.errorCode, exception.getMessage()));
                // 502 maps to the location prompt, 410 to the error state, and 405, 416, 506 and
                // 507 to the Bluetooth prompt.
                switch (exception.errorCode) {
                    case 502:
                        Log.e(TAG_2, "ErrorCode: " + exception.errorCode + " ErrorMessage: " + exception.getMessage());
                        if (isViewAttached()) {
                            getView().showNoLocationActive();
                        }
                        break;
                    case 410:
                        if (isViewAttached()) {
                            showError("Timeout has been reached");
                        }
                        break;
                    case 405:
                    case 416:
                    case 506:
                    case 507:
                        // hasBle is only logged and does not choose the message; below Android 12
                        // it stays false.
                        boolean hasBle = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                hasBle = helper.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                        && helper.hasPermission(Manifest.permission.BLUETOOTH_SCAN)
                                        && helper.hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE);
                            } else {
                                hasBle = helper.hasPermission(Manifest.permission.BLUETOOTH)
                                        && helper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN);
                            }
                        }
                        logger.logE("error in Salto Bluetooth ErrorCode: " + exception.errorCode + " ErrorMessage: " +
                                exception.getMessage() + "hasBluetooth: " + hasBle);
                        if (isViewAttached()) {
                            getView().showNoBluetoothConnection();
                        }
                        break;
                    default:
                        // Any other code shows the invalid-key error.
                        showError(Utils.getString(context, R.string.key_invalidKeyError));
                        Log.e(TAG_2, "ErrorCode: " + exception.errorCode + " ErrorMessage: " + exception.getMessage());
                        break;
                }

                break;
        }
    }

    /**
     * Replaces the tracked reference, so cancelAsyncTask reaches only the newest task.
     */
    public void startFetchHealthTask() {
        Log.d(TAG_3, "tryReFetchKeyHealth");
        reFetchSaltoKeyHealth = new ReFetchSaltoKeyHealth();
        reFetchSaltoKeyHealth.execute();
    }

    /**
     * cancel(true) interrupts the sleeping background thread; before any poll the reference is
     * null and nothing is done.
     */
    public void cancelAsyncTask() {
        if (reFetchSaltoKeyHealth != null) {
            reFetchSaltoKeyHealth.cancel(true);
        }
    }

    public void showError(String error) {
        Log.d(TAG_2, "showUnlockingDoors");
        if (!isViewAttached()) {
            return;
        }
        getView().doorUnlockedError();
    }

    public void showNoKeysFound() {
        if (!isViewAttached()) {
            return;
        }
        getView().showNoKeysFound();
    }

    /**
     * Delay step of the polling loop: it sleeps 5000 ms off the main thread, then fetches health
     * again on the main thread, which may schedule the next task.
     */
    public final class ReFetchSaltoKeyHealth extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // An interrupt from cancelAsyncTask ends the sleep early, and the exception is only
            // printed.
            try { Thread.sleep(5000);
                } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (!isViewAttached()) {
                return;
            }

            // A task cancelled during its sleep does not fetch.
            if (isCancelled()) {
                return;
            }
            android.util.Log.d(TAG_3, "init ReFetchKeyHealth");
            // Uses the booking stored by the previous fetch, so the loop stays on the same
            // reservation.
            fetchSaltoKeychainHealth(booking);
        }
    }
}
