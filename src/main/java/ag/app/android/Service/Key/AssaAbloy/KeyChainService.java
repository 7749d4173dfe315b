/*
 * Android service that runs the mobile keys SDK for the current user. onCreate injects the
 * dependencies, submits StartApplicationTask to a single background thread, keeps its result in
 * startedFuture and then subscribes to the event bus. Setup messages run SetupEndpointRunnable,
 * which waits on startedFuture, and update messages run UpdateEndpointRunnable. Both reach the SDK
 * through setupEndpoint or updateEndpoint, which first acquire the async control of callbackKeys.
 * Activate messages pick one key from the SDK's list, activate it and post a door unlock session
 * to the backend. The SDK objects are public fields that the runnables and callbacks read and
 * write.
 */
package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.ActivateKeyMessage;
import ag.app.android.Event.Key.AssaAbloy.EndpointNotSetupMessage;
import ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Key.SeosMobileKey.CallbackMobileKeys;
import ag.app.android.Model.User.User;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration;
import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyChainService extends Service {

    /**
     * The injected fields are filled by the application component's inject call in onCreate and
     * are null until then.
     */
    @Inject
    public Preferences preferences;

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public KeyDb keyDb;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public Context context;

    @Inject
    public Gson gson;

    @Inject
    public AGLogger logger;

    /**
     * Log tag that the other classes of this package also use.
     */
    public static final String TAG = "wstest";

    /**
     * Overwritten from preferences by each postDoorUnlockSession call.
     */
    public User user;

    /**
     * Returned by onBind; the Binder subclass adds no methods, so a bound client gets only the
     * connection.
     */
    public final SetupKeyChainBinder setupKeyChainBinder = new SetupKeyChainBinder();

    /**
     * These SDK objects are assigned by StartApplicationTask on its background thread and stay
     * null until it has run.
     */
    public MobileKeys mobileKeys;
    public MobileKeysApi mobileKeysApi;
    public CallbackMobileKeys callbackKeys;
    /**
     * Holds the result of StartApplicationTask and is assigned in onCreate before the event bus
     * registration; SetupEndpointRunnable blocks on it.
     */
    public Future<Boolean> startedFuture;
    /**
     * Set by SetupEndpointRunnable to the future of the update it runs before setup.
     */
    public Future<Boolean> updatedEndpointFuture;
    /**
     * Written by SetupEndpointRunnable from the value of startedFuture.
     */
    public boolean applicationStarted = false;

    public class SetupKeyChainBinder extends Binder {
    }

    /**
     * Deactivates each key through a fresh getMobileKeys() call on mobileKeysApi rather than
     * through the mobileKeys field. A failure is logged and the loop goes on to the next key.
     */
    public void disableKeys(List<MobileKey> keys) {
        Log.i(TAG, "disabling keys");
        for (MobileKey key : keys) {
            Log.i(TAG, "Disabling key: " + key.toString());
            logger.logI("Disabling key: " + key);
            MobileKeys keysOfApi = mobileKeysApi.getMobileKeys();
            try {
                keysOfApi.deactivateKey(key);
            } catch (MobileKeysException e) {
                logger.logE("Key deactivation failed");
            }
        }
    }

    // Activates the first key whose label and card number match
    public void enableKeys(List<MobileKey> keys, String label, String cardNumber) {
        Log.i(TAG, "enabling keys");
        for (MobileKey key : keys) {
            try {
                Log.i(TAG, "key: " + gson.toJson(key));
                // A null label or card number skips every key, so nothing is activated.
                if (label == null || cardNumber == null || !label.equals(key.getLabel()) || !cardNumber.equals(key.getCardNumber())) {
                    continue;
                }
                // The break below is reached only after this call succeeds, so at most one key is
                // activated. If the call throws, the catch moves on to the next key. Example: with
                // matching keys A and B where activating A fails, B is activated.
                mobileKeys.activateKey(key);
                Log.d(TAG, "Activate Key: " + key);
                // The unlock session is posted and the activation metric logged only after a
                // successful activation.
                postDoorUnlockSession();
                logger.logI("Activating keys: " + key);
                logger.withMetricI(new KeyActivationMetric(this));
            } catch (MobileKeysException e) {
                logger.logE("Key activation failed" + e.getCauseMessage());
                continue;
            }
            break;
        }
    }

    /**
     * Reads the current user, door unlock case id and device id from preferences on each call and
     * sends them with the fixed "ActivatedKeys" label. The request is enqueued, so this returns
     * before the response arrives.
     */
    public void postDoorUnlockSession() {

        user = preferences.getCurrentUser();
        String doorId = preferences.getDoorUnlockCaseId();
        String installationId = preferences.getDevId();

        // Without a user or a device id nothing is sent; a null door id is passed through as it
        // is.
        if(user == null || installationId == null){
            return;
        }

        // API call
        keychainApi.postDoorUnlockSession(installationId, user.getUserId(), new UUID(0, 0).toString(), new UUID(0, 0).toString(), "ActivatedKeys", doorId)
                .enqueue(new DoorUnlockCallback());
    }

    /**
     * A single task instance, submitted once by onCreate.
     */
    public final StartApplicationTask startApplication = new StartApplicationTask(this);

    /**
     * Static nested class, so it reaches the service only through the reference it is given.
     */
    private static class StartApplicationTask implements Callable<Boolean> {
        private final KeyChainService keyChainService;

        StartApplicationTask(KeyChainService keyChainService){
            this.keyChainService = keyChainService;
        }

        @Override
        public Boolean call() throws Exception {

            Log.i(TAG, "initalising API");
            keyChainService.logger.logI("initalising API");

            MobileKeysApi.initialize(keyChainService.getApplicationContext());
            keyChainService.mobileKeysApi = MobileKeysApi.getInstance();

            Log.i(TAG, "initalising mobile keys");
            keyChainService.logger.logI("initalising mobile keys");

            keyChainService.callbackKeys = new CallbackMobileKeys(keyChainService.getApplicationContext());
            keyChainService.mobileKeys = keyChainService.mobileKeysApi.getMobileKeys(keyChainService.callbackKeys);
            // The callbacks are given the keys object that was created with them.
            keyChainService.callbackKeys.setMobileKeys(keyChainService.mobileKeys);

            // execute hands each task to a cached thread pool, which reuses idle threads and makes
            // new ones as needed. run does nothing, and getQueue returns a SynchronousQueue, which
            // holds no elements.
            IAsyncControlledRunner asyncControlledRunner = new IAsyncControlledRunner() {

                private final Executor executor = Executors.newCachedThreadPool();
                private final SynchronousQueue<Runnable> taskQueue = new SynchronousQueue<>();

                @Override
                public SynchronousQueue<Runnable> getQueue() {
                    return taskQueue;
                }
                @Override
                public void execute(Runnable r) {
                    executor.execute(r);
                }
                @Override
                public void run() {}
            };

            keyChainService.callbackKeys.setAsyncControlledRunner(asyncControlledRunner);

            Log.i(TAG, "starting application");
            keyChainService.logger.logI("starting application");

            // If no current user is stored this line throws, and the exception reaches callers of
            // startedFuture.get() as an ExecutionException.
            BigDecimal userId = new BigDecimal(keyChainService.preferences.getCurrentUser().getUserId());
            // The instance id is stored per user; 0 is treated as none stored yet.
            BigDecimal instanceId = BigDecimal.valueOf(keyChainService.keyDb.getKeyInstanceId(userId.longValue()));
            String gcmToken = keyChainService.preferences.getGCMToken();

            if(instanceId.longValue() == 0L) {
                // no instance id yet, so start with a callback that receives one
                String locationName = keyChainService.preferences.getCurrentLocationName();
                StartApplicationCallback startApplicationCallback = new StartApplicationCallback(keyChainService.context, keyChainService, locationName);
                // The second argument is 1 when a GCM token is stored and 0 otherwise. The Boolean
                // the SDK returns becomes the value of startedFuture.
                return keyChainService.mobileKeys.applicationStart(keyChainService.callbackKeys, BigDecimal.valueOf(null != gcmToken ? 1 : 0), userId, instanceId, startApplicationCallback);
            }

            // When an instance id is already stored, the start call takes no extra callback.
            return keyChainService.mobileKeys.applicationStart(keyChainService.callbackKeys, BigDecimal.valueOf(null != gcmToken ? 1 : 0), userId, instanceId);
        }
    }

    /**
     * Shared by both runnables. It waits to acquire the async control of callbackKeys before
     * asking the SDK to update the endpoint, and returns true once that call returns. An
     * interruption during the wait ends the task with that exception.
     */
    public final Callable updateEndpoint = new Callable() {
        @Override
        public Object call() throws Exception {

            callbackKeys.getAsyncControl().acquire();

            Log.i(TAG, "updating endpoint");
            logger.logI("updating endpoint");

            // update or get the settings for the endpoint
            mobileKeys.endpointUpdate(callbackKeys);

            return true;
        }
    };

    /**
     * Blocks on the async control of callbackKeys like updateEndpoint does, then asks the SDK to
     * set up the endpoint for the given invitation code with a default configuration.
     */
    public void setupEndpoint(String endpoint){

        try {
            Log.i(TAG, "before acquire");
            callbackKeys.getAsyncControl().acquire();
            Log.i(TAG, "after acquire");
        }catch (InterruptedException e){
            Log.i(TAG, "setup endpoint interrupted");
        }

        Log.i(TAG, "setting up endpoint");
        logger.logI("setting up endpoint");

        EndpointSetupConfiguration configuration = new EndpointSetupConfiguration.Builder().build();

        mobileKeys.endpointSetup(callbackKeys, endpoint, configuration);
    }

    /** Starts the SDK for the current user and takes the key messages of the key screen and the web socket. */
    @Override
    public void onCreate() {
        super.onCreate();
        ((AeroGuestApplication) getApplication()).component.inject(this);
        // The SDK start runs off the main thread, and shutdown lets that thread end once the task
        // finishes.
        ExecutorService startExecutor = Executors.newSingleThreadExecutor();
        startedFuture = startExecutor.submit(startApplication);
        startExecutor.shutdown();
        // Registration comes after startedFuture is assigned, so the handlers always find it set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops event delivery to a service that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ASYNC runs the handler on an event bus background thread, so the blocking waits in
     * SetupEndpointRunnable do not hold up the thread that posted the message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSetupEndpoint(SetupEndpointMessage message) {
        new SetupEndpointRunnable(this, message.InvitationCode).run();
    }

    /**
     * Takes the same path as a setup request, using the message's invitation code.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEndpointNotSetup(EndpointNotSetupMessage message) {
        new SetupEndpointRunnable(this, message.InvitationCode).run();
    }

    /**
     * Runs on the posting thread; the runnable only submits the update and returns.
     */
    @Subscribe
    public void onUpdateEndpoint(UpdateEndpointMessage message) {
        new UpdateEndpointRunnable(this).run();
    }

    /** The key screen found the issued key: the SDK's key with its label and card number is the one readers are offered. */
    @Subscribe
    public void onActivateKey(ActivateKeyMessage message) {
        // mobileKeys is null until StartApplicationTask has assigned it, so an earlier message is
        // dropped. The service UUID serves as the label and the lock tag as the card number.
        if (mobileKeys != null) {
            enableKeys(mobileKeys.listMobileKeys(), message.serviceUuid, message.lockTag);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance.
        return setupKeyChainBinder;
    }
}
