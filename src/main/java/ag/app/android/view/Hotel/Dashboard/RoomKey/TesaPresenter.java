/*
 * Runs a guest's room key through the lock library and the keychain API, from endpoint health
 * checks to opening a door. initTESASetup prepares the library and a card-change receiver, then
 * initKeyHealthFetch uses cached key chain health or asks the API for it. handleRukoEndpointHealth
 * turns the endpoint status into loader progress and then either schedules a delayed refetch with
 * ReFetchRukoKeyHealth, or sets up a Firebase token and library login, which activates the
 * endpoint and fetches again. Once credentials are issued, the first available site card is stored
 * in siteCard, which startUnlockRukoDoor uses to open a door and report the outcome to the view.
 * setApplicationContext and setBooking must be called before initTESASetup, because the fetch
 * reads both, and EventBus messages cancel any pending wait and fetch again at once.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.Tesa.RukoActivateRequest;
import ag.app.android.Model.Key.Tesa.RukoEndpointMessage;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.Key.Tesa.RukoKeyMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for RoomKeyView; every view call is guarded by isViewAttached, so a detached view
 * silently ends the current step of the flow.
 */
@Keep
public class TesaPresenter extends BasePresenter<RoomKeyView> {

    private final int fiveSeconds = 5;
    private final int tenSeconds = 10;
    private final int twentySeconds = 20;
    /**
     * Injected context used for library login checks, card reads and scanning; the separate
     * applicationContext comes from the setter.
     */
    @Inject
    public Context context;
    @Inject
    public HotelDb db;
    @Inject
    public AGLogger logger;
    @Inject
    public Gson gson;
    /**
     * Built in initTESASetup, registered with LocalBroadcastManager there and unregistered in
     * unregister.
     */
    public TESALockLib.CardsChangeReceiver cardsChangeReceiver;
    /**
     * The card chosen by handleSiteCards; while it is null, startUnlockRukoDoor and stopScanning
     * do nothing.
     */
    public SiteCard siteCard;
    @Inject
    public Preferences preferences;
    @Inject
    public KeyDb keyDb;
    @Inject
    public KeychainApi keychainApi;
    private int retries = 0;
    /**
     * Must be set before any health fetch, since the guest id and hotel id are read from it.
     */
    private ReservationModel booking;
    /**
     * Only the most recently started delay task is kept, so cancelAsyncTask can cancel just that
     * one.
     */
    private ReFetchRukoKeyHealth reFetchRukoKeyHealth = null;
    /**
     * Set false when a delay task starts and true when cancelAsyncTask runs.
     */
    private boolean isReFetchRukoKeyHealthCancelled = true;
    /**
     * Points at the shared instance held in TESALockLib.d once setup or unlocking has run;
     * stopScanning needs it non-null.
     */
    private TESALockLib lib = null;
    /**
     * Must be set through setApplicationContext before initTESASetup, because library setup, login
     * and card reads use it.
     */
    private Context applicationContext;
    /**
     * Holds the cards last read by the refresh or card-change callbacks; it may be replaced by
     * either.
     */
    public  ArrayList<SiteCard> list = new ArrayList<>();
    /**
     * Starts with one permit; this class only releases it, and getSemaphore exposes it to callers.
     */
    private final Semaphore semaphore = new Semaphore(1);



    @Inject
    public TesaPresenter() {
        EventBus.getDefault().register(this);
    }


    /**
     * When FireBaseMessagingService.a returns false, asks for email verification with the endpoint
     * and code and activates only on success; otherwise it activates straight away. A failed
     * verification is only logged, so nothing retries it and the view shows no error.
     */
    private void LogIn(String endPoint, String code) {

        if (!FireBaseMessagingService.a(applicationContext)) {

            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("Logging into TESA for user with phone number: " +
                        " " + preferences.getCurrentUser().getPhoneNumber());
            }
            TESALockLib.requestEmailVerification(applicationContext, endPoint, code, (isAuth) -> {
                if (isAuth) {

                    if (preferences != null && preferences.getCurrentUser() != null) {
                        logger.logI("Logging into TESA successfully for user with phone number: " +
                                " " + preferences.getCurrentUser().getPhoneNumber());
                    }

                    // Activation is what restarts the health fetch, so login success alone changes
                    // nothing on screen.
                    activateRukoEndpoint(endPoint);
                    Log.d("RoomKeyTest", "requestEmailVerification: " + true);
                } else {
                    Log.e("RoomKeyTest", "requestEmailVerification: " + false);
                    if (preferences != null && preferences.getCurrentUser() != null) {
                        logger.logI("Logged into TESA failed for user with phone number: " +
                                " " + preferences.getCurrentUser().getPhoneNumber());
                    }
                }
            });
        } else {
            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("Already logged into TESA for user: "
                        + preferences.getCurrentUser().getUserId());
            }
            activateRukoEndpoint(endPoint);
        }
    }

    /** Tells an attached view that the key service could not be reached. */
    private void showNetworkError() {
        if (isViewAttached()) {
            getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
        }
    }

    /**
     * Sends app type "AG.User" with the device id, endpoint and user id; it needs a current user,
     * since getUserId is called without a null check.
     */
    private void activateRukoEndpoint(String endPoint) {
        RukoActivateRequest rukoActivateRequest = new RukoActivateRequest("AG.User", preferences.getDevId(), endPoint,
                preferences.getCurrentUser().getUserId());
        // Server and network errors show an error. Only onSuccess continues the flow into a new
        // health fetch.
        keychainApi.activateRukoEndpoint(rukoActivateRequest).enqueue(new ApiCallback<Void>() {
            @Override
            public void onCustomServerError(ServerErrorResponse customServerError) {
                showNetworkError();
            }

            @Override
            public void onSuccess(Void result) {
                initKeyHealthFetch();
            }

            @Override
            public void onError(ApiError error) {
                showNetworkError();
            }
        });
    }

    /**
     * Reached only from the issued-credential status. When FireBaseMessagingService.a is true it
     * reads cards now; otherwise it goes back through token and login setup with the endpoint id
     * and code, which ends in another fetch.
     */
    private void checkKeyStatus(RukoKeyChainHealth key) {
        if (preferences != null && preferences.getCurrentUser() != null) {
            logger.logI(Utils.logWithPhoneNumber("Checking key status for tesa",
                    preferences.getCurrentUser()));
        }

        if (FireBaseMessagingService.a(applicationContext)) {
            ArrayList<SiteCard> availableCards = TESALockLib.getAvailableCards(applicationContext);
            handleSiteCards(availableCards);
        } else {
            setupVerificationCode(key.getEndpointId(), key.getVerificationCode());
        }
    }

    /**
     * Chooses the wait before the next fetch from the status. For example, "UnableToFindEndpoint"
     * shows its percentage and waits 5 seconds, "TimedOutEndpoint" waits the server's request
     * delay (a delay of 30 means 30 seconds), and other statuses wait the default 10. Statuses
     * that start login or read cards set shouldReFetch to false, so polling stops there.
     */
    private void handleRukoEndpointHealth(RukoKeyChainHealth key, boolean isCache) {
        // Returning here also stops polling, because no new delay task is started.
        if (!isViewAttached()) {
            return;
        }

        if (preferences != null && preferences.getCurrentUser() != null) {
            logger.logI(Utils.logWithPhoneNumber("HandleRukoEndpointHealth Status: " + key.getEndpointStatus(),
                    preferences.getCurrentUser()));
        }
        int sleepTime = 10;
        boolean shouldReFetch = true;
        switch (key.getEndpointStatus()) {
            case "TimedOutEndpoint":
                sleepTime = key.getRequestDelay();
                break;
            case "UnableToFindEndpoint":
                getView().showKeysPercentageLoader(key.getEndpointStatusPercentage());
                sleepTime = 5;
                break;
            case "ReceivedEndpoint":
                getView().showKeysPercentageLoader(key.getEndpointStatusPercentage());
                // The session event is posted before the login check, so it fires on every poll
                // that sees this status.
                postDoorUnlockSession("SetupEndpoint");
                boolean isLoggedIn = FireBaseMessagingService.a(context);
                // When already logged in, this case keeps polling at the default 10 seconds.
                if (!isLoggedIn) {
                    cancelAsyncTask();
                    setupVerificationCode(key.getEndpointId(), key.getVerificationCode());
                    shouldReFetch = false;
                }
                break;
            case "ActiveKeychainMissingCredentials":
                // The percentage is still shown after login setup starts, because it comes after
                // this branch.
                if (!FireBaseMessagingService.a(context)) {
                    cancelAsyncTask();
                    setupVerificationCode(key.getEndpointId(), key.getVerificationCode());
                    shouldReFetch = false;
                }
                getView().showKeysPercentageLoader(key.getEndpointStatusPercentage());
                break;
            case "ActiveKeychainWithIssuedCredential":
                getView().showKeysPercentageLoader(key.getEndpointStatusPercentage());
                if (preferences.getCurrentUser() != null && preferences.getCurrentUser().getPhoneNumber() != null) {
                    logger.logI(Utils.logWithPhoneNumber("got ActiveKeychainWithIssuedCredential for tesa",
                            preferences.getCurrentUser()));
                }

                // A pending wait is cancelled before cards are read, so no further fetch follows
                // this status.
                cancelAsyncTask();
                checkKeyStatus(key);
                shouldReFetch = false;
                postDoorUnlockSession("UpdateEndpoint");
                break;
            // Both statuses only update progress and keep polling every 10 seconds.
            case "TerminatedEndpoint":
            case "ActiveKeychain":
                getView().showKeysPercentageLoader(key.getEndpointStatusPercentage());
                break;
            // Unknown statuses reset the loader to 0 and keep polling.
            default:
                shouldReFetch = true;
                getView().showKeysPercentageLoader(0);
                break;
        }

        // Cached health reaches this method only with the issued-credential status, which already
        // clears shouldReFetch, so a cached value never starts a timer.
        if (shouldReFetch && !isCache) {
            Log.d("RoomKeyTest", "call reFetchRukoKeyHealth");
            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("call reFetchRukoKeyHealth for user with phone number: "
                        + preferences.getCurrentUser().getPhoneNumber());
            }
            // A fresh task is built each time because an AsyncTask instance can be executed only
            // once.
            reFetchRukoKeyHealth = new ReFetchRukoKeyHealth();
            Log.d("RoomKeyTest", "status: " + reFetchRukoKeyHealth.getStatus());
            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("reFetchRukoKeyHealth for user with phone number: "
                        + preferences.getCurrentUser().getPhoneNumber() + " with status: " + reFetchRukoKeyHealth.getStatus());
            }
            // execute uses AsyncTask's default serial executor, so a new task waits behind any
            // earlier one that is still sleeping.
            reFetchRukoKeyHealth.execute(sleepTime);
            isReFetchRukoKeyHealthCancelled = false;
        }
    }

    /**
     * Only the first card is used. With cards A and B, siteCard becomes A and startUnlocking is
     * called once; an empty list is logged and leaves siteCard as it was.
     */
    private void handleSiteCards(ArrayList<SiteCard> cards) {

        if (cards.isEmpty()) {
            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI(Utils.logWithPhoneNumber("TESA list of cards empty",
                        preferences.getCurrentUser()));
            }
        }

        for (SiteCard siteCard : cards) {
            this.siteCard = siteCard;
            // siteCard is already set at this point, so a later unlock can still use it after the
            // view detaches.
            if (!isViewAttached()) return;
            getView().startUnlocking();
            break;
        }
    }

    /**
     * Needs a current user, a booking, and a guest in that booking matching the user id. A valid
     * cache is handled without any network call; otherwise the cache is passed on, so the remote
     * result can be compared with it.
     */
    private void initKeyHealthFetch() {
        User user = preferences.getCurrentUser();
        String device = preferences.getDevId();
        GuestModel guest = getBooking().getGuestByUserId(user.getUserId());

        RukoKeyChainHealth rukoKeyChainHealthCache = keyDb.getRukoKeyChainHealth(user.getUserId());

        if (isTESAKeyChainHealthValid(rukoKeyChainHealthCache)) {
            handleRukoEndpointHealth(rukoKeyChainHealthCache, true);
        } else {
            GetTesaKeyChainHealth(user.getUserId(), "AG.User", device, guest.Id,
                    user.getPhoneNumber(), getBooking().getHotelId(), rukoKeyChainHealthCache);
        }
    }

    /**
     * A null argument is replaced by a fresh read from keyDb; health counts as valid only when its
     * status is "ActiveKeychainWithIssuedCredential".
     */
    private boolean isTESAKeyChainHealthValid(RukoKeyChainHealth rukoKeyChainHealth) {
        if (rukoKeyChainHealth == null) {
            User user = preferences.getCurrentUser();
            rukoKeyChainHealth = keyDb.getRukoKeyChainHealth(user.getUserId());
        }
        return rukoKeyChainHealth != null && rukoKeyChainHealth.getEndpointStatus().equals("ActiveKeychainWithIssuedCredential");
    }

    private void postDoorUnlockSession(String eventType) {
        if (!isViewAttached()) return;
        getView().postDoorUnlockSession(eventType);
    }

    /**
     * Uses the secondary Firebase app named "tesa". The token is saved into the library before
     * LogIn, so login runs with the new token.
     */
    private void setupVerificationCode(String endpointId, String code) {
        FirebaseMessaging firebaseMessaging =
                FirebaseApp.getInstance("tesa").get(FirebaseMessaging.class);

        if (preferences != null && preferences.getCurrentUser() != null) {
            logger.logI("Logging into firebase for user with phone number: "
                    + preferences.getCurrentUser().getPhoneNumber());
        }

        // A token failure is printed and shown as an error, and login is never attempted.
        firebaseMessaging.getToken()
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    showNetworkError();
                })
                .addOnSuccessListener(token -> {
                    Log.e("FirebaseApp", "Token of secondary project received");
                    if (preferences != null && preferences.getCurrentUser() != null) {
                        logger.logI("Logged into firebase successfully for user with phone number: "
                                + preferences.getCurrentUser().getPhoneNumber());
                    }
                    TESALockLib.saveToken(applicationContext, token);
                    LogIn(endpointId, code);
                });
    }

    /**
     * With no task started this does nothing. cancel(true) interrupts the sleeping thread, and a
     * cancelled task runs onCancelled instead of onPostExecute, so no refetch follows.
     */
    public void cancelAsyncTask() {
        if (reFetchRukoKeyHealth != null) {
            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI(Utils.logWithPhoneNumber("Cancelling asyncTask",
                        preferences.getCurrentUser()));
            }
            isReFetchRukoKeyHealthCancelled = true;
            reFetchRukoKeyHealth.cancel(true);
        }
    }

    /**
     * Asks the library to refresh cards; on refresh a non-empty list picks the first card through
     * handleSiteCards. Errors are only logged, and any exception thrown by the call itself is
     * printed and swallowed.
     */
    public void forceFetchRemotely() {
        try {
            TESALockLib.refreshCardsRemotely(context, new TESALockLib.onRefreshCardsRemotely() {
                @Override
                public void onRefresh() {
                    list = TESALockLib.getAvailableCards(applicationContext);
                    if (preferences != null && preferences.getCurrentUser() != null) {
                        logger.logI("Tesa checking SiteCards for user with phone number: "
                                + preferences.getCurrentUser().getPhoneNumber());
                    }
                    if (list != null && !list.isEmpty()) {
                        handleSiteCards(list);
                    }

                }
                @Override
                public void onError(String message) {
                    logger.logE(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs applicationContext and a current user, since getPhoneNumber is called without a null
     * check. The library and receiver are prepared first, and the health fetch is started last.
     */
    public void initTESASetup() {

        logger.logI("Init TESA for user with phone number: "
                + preferences.getCurrentUser().getPhoneNumber());

        TESALockLib.d(applicationContext);

        // TESALockLib.d is filled only when empty, so repeated setup and unlocking share one
        // instance.
        if (TESALockLib.d == null) {
        TESALockLib.d = new TESALockLib(applicationContext);
        }
        lib = TESALockLib.d;

        // This receiver only refreshes list and logs the first card; it does not change siteCard.
        cardsChangeReceiver = new TESALockLib.CardsChangeReceiver() {
            @Override
            public void onCardsChanged() {
                list = TESALockLib.getAvailableCards(context);
                if (preferences != null && preferences.getCurrentUser() != null) {
                   if (!list.isEmpty()) {
                       logger.logI("TESA OnCardsChange for user with phone number: "
                               + preferences.getCurrentUser().getPhoneNumber() + " with following cards: "
                               + gson.toJson(list.get(0)));
                   }
                }
            }
        };

        TESALockLib.b(applicationContext);
        // The receiver gets only local broadcasts sent with exactly this action string.
        IntentFilter filter = new IntentFilter("8U74ZCwQ2SaYnRJfR");
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(cardsChangeReceiver, filter);

        initKeyHealthFetch();
    }

    /**
     * Runs on the main thread: it releases a permit, drops any pending wait and fetches health at
     * once instead of waiting out the delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRukoEndpointMessage(RukoEndpointMessage messageEvent) {
        Log.d("RoomKeyTest", "onRukoEndpointMessage");
        releaseSemaphore();
        cancelAsyncTask();
        initKeyHealthFetch();
    }

    /**
     * Key messages restart the flow the same way endpoint messages do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRukoKeyMessage(RukoKeyMessage messageEvent) {
        releaseSemaphore();
        cancelAsyncTask();
        initKeyHealthFetch();
    }

    /**
     * Each call adds one permit, whether or not one was taken before.
     */
    public void releaseSemaphore(){
        Log.d("RoomKeyTest", "releaseSemaphore");
        semaphore.release();
    }

    /**
     * Does nothing until siteCard is set and the view is attached. TesaKeyReady is shown before
     * the door is opened; only COMPLETED reports doorUnlocked, and every other outcome reports
     * doorUnlockedError.
     */
    public void startUnlockRukoDoor(Activity activity) {
        try {
            if (siteCard != null) {
                if (!isViewAttached()) {
                    return;
                }
                Log.d("RoomKeyTest", "startUnlockRukoDoor ");
                if (preferences != null && preferences.getCurrentUser() != null) {
                    logger.logI("startUnlockRukoDoor for user with phone number: "
                            + preferences.getCurrentUser().getPhoneNumber());
                    logger.logI("Tesa SiteCards for user with phone number: "
                            + preferences.getCurrentUser().getPhoneNumber() + " " + siteCard);
                }
                getView().TesaKeyReady();

                if (TESALockLib.d == null) {
                    // Falls back to the activity as the library context when no shared instance
                    // exists yet.
                    TESALockLib.d = new TESALockLib(activity);
                }
                lib = TESALockLib.d;

                lib.openDoor(applicationContext, siteCard, (lock, lockMessage, fingerprint) -> {
                    // Results reach the view only through the activity's UI thread, so a null
                    // activity drops them.
                    if (activity!=null){
                        activity.runOnUiThread(() -> {
                            Log.d("RoomKeyTest", "lockMessage.name(): " + fingerprint.name() + " - lockMessage.toString(): " + fingerprint);
                            // The view can detach while the library is working, so this is checked
                            // again before reporting.
                            if (!isViewAttached()) return;
                            switch (lockMessage) {
                                case ALL_DOORS_IN_RANGE_HAVE_FAILED:
                                    getView().doorUnlockedError();
                                    Log.d("RoomKeyTest", "ALL_DOORS_IN_RANGE_HAVE_FAILED");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                " ALL_DOORS_IN_RANGE_HAVE_FAILED " + " With lockMessage: "
                                                + fingerprint);
                                    }
                                    return;
                                case NO_DOORS_IN_RANGE:
                                    getView().doorUnlockedError();
                                    Log.d("RoomKeyTest", "NO_DOORS_IN_RANGE");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                "NO_DOORS_IN_RANGE" + " With lockMessage: "
                                                + fingerprint);
                                    }
                                    return;
                                case INCOMPLETE:
                                    getView().doorUnlockedError();
                                    Log.d("RoomKeyTest", "INCOMPLETE");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                "INCOMPLETE" + " With lockMessage: "
                                                + fingerprint);
                                    }
                                    return;
                                case COMPLETED:
                                    getView().doorUnlocked();
                                    Log.d("RoomKeyTest", "COMPLETED");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                "COMPLETED" + " With lockMessage: "
                                                + fingerprint);
                                    }
                                    return;
                                case FAILED:
                                    getView().doorUnlockedError();
                                    Log.d("RoomKeyTest", "FAILED");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                "FAILED" + " With lockMessage: "
                                                + fingerprint);
                                    }
                                    return;
                                // Any outcome not listed above is also treated as a failed unlock.
                                default:
                                    getView().doorUnlockedError();
                                    Log.d("RoomKeyTest", "default");
                                    if (preferences != null && preferences.getCurrentUser() != null) {
                                        logger.logI("Tesa unlock door for user with phone number: "
                                                + preferences.getCurrentUser().getPhoneNumber() + " " +
                                                "default" + " With lockMessage: "
                                                + fingerprint);
                                    }
                            }

                        });
                    }

                });

            }

        } catch (IllegalArgumentException | IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scanning is stopped only when both the library instance and a card exist.
     */
    public void stopScanning() {
        if (lib != null) {
            if (siteCard != null) {
                lib.stopScanning(context);
            }
        }
    }

    /**
     * Drops the EventBus subscription first, then unregisters the card receiver if setup created
     * one.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);

        TESALockLib.d(context);

        if (TESALockLib.d == null) {
            TESALockLib.d = new TESALockLib(context);
        }
        if (TESALockLib.d != null) {
            if (cardsChangeReceiver != null) {
                LocalBroadcastManager.getInstance(applicationContext)
                        .unregisterReceiver(cardsChangeReceiver);
            }

        }
    }

    public ReservationModel getBooking() {
        return booking;
    }

    public void setBooking(ReservationModel booking) {
        this.booking = booking;
    }

    /**
     * On success the result is stored in keyDb under "RUKO_ENDPOINT_HEALTH" plus the user id, then
     * handled as live (not cached) health. Server and network errors show the network error and
     * end the flow until a message or a new setup starts it again.
     */
    private void GetTesaKeyChainHealth(String user_ID, String AGUserAppTypeString,
                                       String deviceID, String gId, String requester, String hotelId, RukoKeyChainHealth rukoKeyChainHealthCache) {
        keychainApi.getRukoKeyChainHealth(user_ID, AGUserAppTypeString, deviceID,
                gId, requester, hotelId)
                .enqueue(new ApiCallback<RukoKeyChainHealth>() {
                    @Override
                    public void onCustomServerError(ServerErrorResponse customServerError) {
                        showNetworkError();
                    }

                    @Override
                    public void onError(ApiError error) {
                        showNetworkError();
                    }


                    @Override
                    public void onSuccess(RukoKeyChainHealth rukoKeyChainHealth) {
                        keyDb.db.putData("RUKO_ENDPOINT_HEALTH" + user_ID, rukoKeyChainHealth);
                        // From initKeyHealthFetch the cache is always invalid here, so the fresh
                        // result is always handled.
                        if (rukoKeyChainHealthCache == null || !isTESAKeyChainHealthValid(rukoKeyChainHealthCache)) {
                            handleRukoEndpointHealth(rukoKeyChainHealth, false);
                        }
                        // The endpoint id is saved as JSON only when it is present and differs
                        // from new UUID(0, 0) as text.
                        if (rukoKeyChainHealth.getEndpointId() != null &&
                                !rukoKeyChainHealth.getEndpointId().equals(new UUID(0, 0).toString())) {
                            preferences.sharedPreferences.edit()
                                    .putString("RukoEndpointId", preferences.gson.toJson(rukoKeyChainHealth.getEndpointId()))
                                    .apply();
                        }
                    }
                });
    }

    public Semaphore getSemaphore(){
        return semaphore;
    }

    /**
     * Must be called before initTESASetup.
     */
    public void setApplicationContext(Context applicationContext){
        this.applicationContext = applicationContext;
    }

    // Waits the given number of seconds, then fetches the key chain health again.
    public final class ReFetchRukoKeyHealth extends AsyncTask<Integer, Void, Void> {
        /**
         * Sleeps in one-second steps and checks isCancelled before each step, so a cancel stops
         * the wait within about a second. A delay of 5 gives at most five sleeps, and no argument
         * means 10.
         */
        @Override
        public Void doInBackground(Integer... params) {
            if (isCancelled()) {
                Log.d("RoomKeyTest", "ReFetchRukoKeyHealth started");

            }

            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("ReFetchRukoKeyHealth started for user with phone number: "
                        + preferences.getCurrentUser().getPhoneNumber());
            }

            try {
                int sleepTime = 10;
                if (params != null && params.length > 0) {
                    sleepTime = params[0];
                }
                Log.d("RoomKeyTest", "sleepTime: " + sleepTime);

                for (int i = 0; i < sleepTime; i++) {
                    Log.d("RoomKeyTest", "sleep");
                    if(isCancelled()) return null;
                   Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Only logs; a cancelled task never starts a new fetch.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            Log.d("RoomKeyTest", "onCancelled called");

            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("onCancelled called for user with phone number: "
                        + preferences.getCurrentUser().getPhoneNumber());
            }
        }

        /**
         * Runs only after a wait that was not cancelled. It releases a permit and fetches again,
         * which may schedule another task, so polling goes on until a status stops it or the view
         * detaches.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            if (!isViewAttached()) {
                return;
            }


            releaseSemaphore();
            Log.d("TAGGING", "init ReFetchRukoKeyHealth");

            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("init ReFetchRukoKeyHealth for user with phone number: "
                        + preferences.getCurrentUser().getPhoneNumber());
            }

            initKeyHealthFetch();
        }
    }
}
