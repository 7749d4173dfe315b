/*
 * Bound Android service that owns the lock SDK manager, receives all of its listener callbacks,
 * and turns them into registration steps, backend calls and EventBus posts for other components.
 * On creation it takes its injected dependencies, publishes itself on the application object and
 * starts the SDK with this instance registered for six event families. Registration runs in two
 * steps: initiateRegisterEndpoint, then, when that succeeds, completeRegisterEndpoint fetches a
 * verification code from the keychain API (or the cached one in KeyDb) and registers; the finished
 * event activates the keychain remotely and synchronizes. Three boolean flags keep initiate,
 * complete and synchronize from being started twice before their done events clear them. Every
 * failed done status goes through handleSdkErrors, which may retry registration, unregister once
 * or post an error event.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.DormaKaba.DormaKabaErrorMessageEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaKeySynchronizedMessage;
import ag.app.android.Event.Key.DormaKaba.DormaKabaReaderConnectEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent;
import ag.app.android.Event.Key.DormaKaba.UnregisteredDormaKabaEndpointEvent;
import ag.app.android.Handler.Key.DormaKaba.DormaKabaBLEDataHandler;
import ag.app.android.Integration.api.ApiCallbackAlt;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Key.DormaKaba.DormaKabaError;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.DormaKabaSettings;
import ag.app.android.Utils.TextUtils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telmerex.mobile.sdk.a_2;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.message.b;
import com.telmerex.mobile.sdk.t.c;
import com.telmerex.mobile.sdk.t.f;
import com.telmerex.mobile.sdk.model2.h;
import com.quadarix.mapssdk.Utils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class implements the callbacks of the listeners of the SDK Manager and routes the callbacks to listeners of different components that handle the received results
 */
public class DormaKabaKeyService extends Service implements TelmerexMobileSdkSynchronizeEventListener, TelmerexMobileSdkRegistrationEventListener, TelmerexMobileSdkPasswordEventListener, TelmerexMobileSdkEventListener, TelmerexReaderEventListenerV2, TelmerexNeonFileEventListenerV2 {


    /**
     * Null until initSdk assigns it, and stays null if getSdkManager throws; only
     * registerListeners checks for null, so every other method relies on onCreate having run.
     */
    public a_2 mManager; // SDK Manager instance
    /**
     * The binder has no methods, so binding gives clients only a connection; the service instance
     * itself is reachable through the field set on the application in onCreate.
     */
    public final SetupDormaKabaKeyBinder mBinder = new SetupDormaKabaKeyBinder(); // binder handed to the clients of this service
    /**
     * These injected fields are filled by component.inject in onCreate and are null before it.
     */
    @Inject public Preferences preferences;
    @Inject public KeychainApi keychainApi;
    @Inject public KeyDb keyDb;
    @Inject public Gson gson;
    @Inject public AGLogger logger;

    /**
     * Set in initiateRegisterEndpoint and cleared either by its exception handler or by
     * backendRegistrationStartDoneEvent; while set, further initiate calls do nothing.
     */
    public boolean isInitiateRegistrationStarted = false;
    /**
     * Set just before mManager.register in either completeRegisterEndpoint callback and cleared
     * only in backendRegistrationFinishedDoneEvent, so repeated step-2 attempts register once per
     * finished event.
     */
    public boolean isCompleteRegistrationStarted = false;
    /**
     * Set by synchronizeWithBackend and cleared only by backendSynchronizeDoneEvent; any sync
     * request made while it is set is ignored.
     */
    public boolean isSynchronizationStarted = false;
    /**
     * Counts backend-error unregisters in handleSdkErrors; this class only increments it, so only
     * the first qualifying backend error unregisters and later ones post the error-message event.
     */
    public int failCount = 0;

    public class SetupDormaKabaKeyBinder extends Binder {
    }

    // ================================= Service stuff = =================================
    /** Takes its dependencies from the application, where it registers itself for the key screen and the handlers. */
    @Override
    public void onCreate() {
        super.onCreate();
        AeroGuestApplication application = (AeroGuestApplication) getApplication();
        // Injection has to come before initSdk, because once the SDK runs its callbacks reach
        // methods that use gson, logger and preferences.
        application.component.inject(this);
        application.dormaKabaKeyService = this;
        initSdk();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance.
        return mBinder;
    }



    // ================================= Helper methods = =================================

    /**
     * This method initializes the SDK manager, registers the listeners and starts the SDK if it is not started yet.
     */
    public void initSdk() {
        try {
            mManager = DormaKabaSettings.getSdkManager(getApplicationContext());
            Log.d("DormaKabaTest", "initSdk");
            // Listeners are registered before start so events raised while the SDK starts already
            // reach this service.
            registerListeners();

            // Skipping start for a manager that is already started lets initSdk run again, for
            // example on a new onCreate, without a second start.
            if (!mManager.isStarted()) {
                mManager.start();
            }
            // The addressing mode is set on every init, even when the manager was already started.
            mManager.setLcProjectAddressingMode();
        } catch (TelmerexMobileSdkException ex) {
            Log.d("DormaKabaTest", "initSdk failed: " + ex.getLocalizedMessage());
        }
    }

    /**
     * This method registers the class as listener to the according event types of the SDK Manager
     */
    public void registerListeners() {
        if (mManager == null) {
            return;
        }
        // All six registrations share one try, so if one throws, the registrations after it are
        // skipped.
        try {
            mManager.registerForSynchronizeEvents(this);
            mManager.registerForRegistrationEvents(this);
            mManager.registerForReaderEvents(this);
            mManager.registerForFileEvents(this);
            mManager.registerForPasswordEvents(this);
            mManager.registerForSdkEvents(this);
        } catch (TelmerexMobileSdkException ex) {
            Log.e("DormaKabaTest", "Could not register listener: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Requests the removal of the given file; the result arrives in backendRequestRemoveFileDoneEvent
     */
    public void requestRemoveFile(TelmerexNeonFile telmerexFile) {
        // Calls mManager.b() first, then builds the request with mManager.a(file) and hands it to
        // mManager.a_4.c.
        try {
            mManager.b();
            b fileRequest;
            try {
                fileRequest = mManager.a(telmerexFile);
            } catch (TelmerexMobileSdkException e) {
                // When building the request throws, an error result made from GENERAL_ERROR goes
                // to mManager.a_4.b and the method returns without calling a_4.c.
                h errorResult = f.a(com.telmerex.mobile.sdk.t.a_2.GENERAL_ERROR.a(), "", null);
                mManager.a_4.b(errorResult);
                return;
            }
            mManager.a_4.c(fileRequest);
        } catch (c e) {
            // An exception of type c from any of these calls passes its e.a() value to
            // mManager.a_4.b.
            mManager.a_4.b(e.a());
        }
    }

    /**
     * Requests removal of every deployed file and then unregisters the endpoint; the unregister
     * call is issued right away rather than after the remove-file done events.
     */
    public void unregisterEndpoint() {
        logger.logE("DormaKabaKeyService:unregister endpoint");
        Log.d("DormaKabaTest", "Unregister Endpoint");
        try {
            // When the SDK is not registered the method returns here, so neither file removal nor
            // the unregister call below happens.
            if (!mManager.isRegisteredToBackend()) {
                return;
            }

            List<TelmerexNeonFile> telmerexNeonFileList = mManager.getAllFiles();

            // A null list and an empty list both skip the loop.
            if (telmerexNeonFileList != null) {
                if (!(Utils.isNullOrEmpty(telmerexNeonFileList))) {
                    for (TelmerexNeonFile telmerexFile : telmerexNeonFileList) {
                        Log.d("DormaKabaTest", "check state requestRemoveFile: " + gson.toJson(telmerexFile.getFileState()));

                        // Files with a null state, or any state other than DEPLOYED, are left in
                        // place.
                        if (telmerexFile.getFileState() != null) {
                            if (telmerexFile.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                                Log.d("DormaKabaTest", "requestRemoveFile: " + gson.toJson(telmerexFile));

                                requestRemoveFile(telmerexFile);
                            }
                        }
                    }
                }
            }
        } catch (TelmerexMobileSdkException e) {
            // A failure while listing files ends the loop early but still lets the unregister step
            // below run.
            Log.e("DormaKabaTest", "TelmerexMobileSdkException e: " + e.getLocalizedMessage());
        }

        // The outcome is reported through backendUnregisterDoneEvent; an exception of type c here
        // passes e.a() to mManager.a_4.a instead.
        try {
            mManager.b();
            mManager.a_4.unregister();
        } catch (c e) {
            mManager.a_4.a(e.a());
        }
    }

    /**
     * Step 1 of registration, for an endpoint the SDK is not registered to yet; its done event starts step 2
     * (completeRegisterEndpoint). Only one is pending at a time.
     */
    public void initiateRegisterEndpoint() {
        try {
            // Both conditions must hold: no initiate is pending and the SDK is not registered yet,
            // so calls made after registration do nothing.
            if (!isInitiateRegistrationStarted && !mManager.isRegisteredToBackend()) {
                isInitiateRegistrationStarted = true;
                mManager.initiateRegistration();
            }
        } catch (TelmerexMobileSdkException e) {
            // Clearing the flag on failure lets a later call try again.
            isInitiateRegistrationStarted = false;
            Log.d("DormaKabaTest", "initiateRegistration failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Starts one backend synchronization at a time; backendSynchronizeDoneEvent clears the flag
     * and posts the synchronized message on success.
     */
    public void synchronizeWithBackend() {
        Log.d("DormaKabaTest", "synchronizeWithBackend");
        if(!isSynchronizationStarted) {
            isSynchronizationStarted = true;
            mManager.synchronizeWithBackend();
        }
    }

    /**
     * Step 2 of registration: fetches the verification code and passes it to mManager.register.
     * Without a current user or with a blank device id nothing happens and the pending flag is
     * left untouched.
     */
    public void completeRegisterEndpoint() {
        Log.d("DormaKabaTest", "CompleteRegisterEndpoint");
        User u = preferences.getCurrentUser();
        String devId = preferences.getDevId();
        if (u != null && !TextUtils.isBlank(devId)) {
            Log.d("DormaKabaTest", "CompleteRegisterEndpoint fetch api");
            // The request is asynchronous, so mManager.register runs later from one of the
            // callbacks below, not from this method.
            keychainApi.getDormaKabaKeyChain(u.getUserId(), "AG.User", devId).enqueue(new ApiCallbackAlt<DormaKabaKeyChain>() {
                @Override
                public void onSuccess(DormaKabaKeyChain keyChain) {
                    // Success only proceeds with a non-blank verification code and the endpoint
                    // status "ReceivedEndpoint"; any other response does nothing and does not fall
                    // back to the cache.
                    if (keyChain != null && !TextUtils.isBlank(keyChain.getVerificationCode()) && keyChain.getEndpointStatus() != null) {
                        if (keyChain.getEndpointStatus().equals("ReceivedEndpoint")) {
                            // The chain is cached before registering so that a later API failure
                            // in onError can still use this verification code.
                            keyDb.storeDormaKabaChainInfo(u.getUserId(), keyChain);
                            Log.d("DormaKabaTest", "completeRegisterEndpoint getVerificationCode received");

                            // The guard matters because handleSdkErrors can call this method
                            // again; a second response before the finished event does not register
                            // twice.
                            if (!isCompleteRegistrationStarted) {
                                Log.d("DormaKabaTest", "isCompleteRegistrationStarted TEST");
                                isCompleteRegistrationStarted = true;
                                mManager.register(keyChain.getVerificationCode());
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {
                    Log.d("DormaKabaTest", "CompleteRegisterEndpoint");
                    DormaKabaKeyChain keyChain = keyDb.getDormaKabaChainInfo(u.getUserId());
                    if (keyChain != null && !TextUtils.isBlank(keyChain.getVerificationCode())) {
                        Log.d("DormaKabaTest", "completeRegisterEndpoint cache getVerificationCode received");

                        if (!isCompleteRegistrationStarted) {
                            Log.d("DormaKabaTest", "isCompleteRegistrationStarted TEST");
                            isCompleteRegistrationStarted = true;
                            mManager.register(keyChain.getVerificationCode());
                        }
                    } else {
                        // Logs either null or a chain that has no verification code; registration
                        // is not attempted.
                        Log.d("DormaKabaTest", "CompleteRegisterEndpoint failed cache: " + gson.toJson(keyChain));
                    }
                }
            });
        }
    }

    /**
     * This method handles errors thrown by the SDK
     *
     * @param status status object returned in the callback methods
     */
    public void handleSdkErrors(TelmerexMobileSdkStatus status) {
        // Successful statuses pass through without any action.
        if (!status.isSuccess()) {
            TelmerexMobileSdkErrorReason errorReason = status.getReason();
            Log.d("DormaKabaTest", "An action failed with the following error: " + status.getError().name());
            logger.logE("DormaKabaKeyService: An action failed with the following error: " + status.getError().name());

            // The switch uses the enum ordinal, so it depends on the declaration order of the
            // SDK's reason-type enum; a reordering there would send errors to other branches.
            switch (errorReason.getReasonType().ordinal()) {
                case 3: // backend error
                    Log.e("DormaKabaTest", "Backend error:\nThis is usually caused by invalid configuration data (invalid mobileAppId), incorrect requests (wrong state, not registered) or by problems on the backend system.");
                    Log.e("DormaKabaTest", "Back-end error code (TELMEREX Connect): " + errorReason.getErrorCode());

                    try {
                        // A backend error while unregistered, other than REGISTRATION_FAILED,
                        // retries step 2. Otherwise, with failCount 0, unregisterEndpoint runs and
                        // failCount becomes 1; the next such error posts the error-message event.
                        // With REGISTRATION_FAILED while unregistered, unregisterEndpoint returns
                        // at once, yet failCount still goes up.
                        if (!mManager.isRegisteredToBackend() && status.getError().getValue() != TelmerexMobileSdkError.REGISTRATION_FAILED.getValue()) {
                            completeRegisterEndpoint();
                        } else {
                            if (failCount == 0) {
                                Log.d("DormaKabaTest", "Fail-count more than one, unregister endpoint");
                                unregisterEndpoint();
                                failCount++;
                            } else {
                                Log.d("DormaKabaTest", "Failed state, display no key found");
                                EventBus.getDefault().post(new DormaKabaErrorMessageEvent());
                            }
                        }
                    } catch (TelmerexMobileSdkException e) {
                        // If the registration check itself throws, the trace is printed and
                        // neither retry, unregister nor error event happens.
                        e.printStackTrace();
                    }
                    break;
                // HTTP errors are only logged; no event is posted and nothing is retried.
                case 2: // HTTP error
                    Log.e("DormaKabaTest", "HTTP error:\nThis could be caused by connection or authentication problems, please check your configuration and/or your network settings.");
                    Log.e("DormaKabaTest", "HTTP Error code: " + errorReason.getErrorCode());
                    break;
                case 1: // SDK internal error
                    Log.e("DormaKabaTest", "SDK internal error:\nYou probably tried actions that are not allowed (unsupported interfaces, activation of non-deployed files, invalid data).");
                    Log.e("DormaKabaTest", "SDK error code: " + errorReason.getSdkErrorCode());
                    // Every SDK internal error is reported to listeners with
                    // BACKEND_COMMUNICATION_ERROR, whatever its own SDK error code is.
                    EventBus.getDefault().post(new DormaKabaErrorMessageEvent(TelmerexMobileSdkErrorReason.SdkError.BACKEND_COMMUNICATION_ERROR));
                    break;
                default:
                    Log.e("DormaKabaTest", "Unknown error reason: " + errorReason);
                    break;
            }
            // Runs for every failed status, including the unknown-reason branch.
            Log.e("DormaKabaTest", "Full error description:\n" + errorReason);
        }
    }

    @Override
    public void readerAddedLcMessageEvent(int i, RfInterface rfInterface) {
        // Gson serialization here serves only the log line.
        Log.e("DormaKabaListener", "readerAddedLcMessageEvent i: " + gson.toJson(i));
        Log.e("DormaKabaListener", "readerAddedLcMessageEvent rfInterface: " + gson.toJson(rfInterface));
    }

    @Override
    public void sdkDeactivatedEvent(long identifier, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {
        // Logged only; no state or event depends on interface deactivation.
        Log.d("DormaKabaTest", "Interface deactivated, Identifier: " + identifier + " mode: " + telmerexMobileSdkFileAddressingMode + " interface:" + rfInterface);
    }

    @Override
    public void readerWriteSubFileEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "readerWriteSubFileEvent " + telmerexNeonFile);
    }

    @Override
    public void readerWriteFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d("DormaKabaListener", "Reader write Event on file  " + telmerexNeonFile + " on interface " + rfInterface);
    }

    @Override
    public void backendFileChangedEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "File changed -> file " + telmerexNeonFile);
    }

    @Override
    public void readerReadFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d("DormaKabaListener", "Reader read Event on file  " + telmerexNeonFile + " on interface " + rfInterface);
        try {
            // Each read event is answered with the same three-byte LC message on the interface the
            // read came in on; if sending throws, the exception is only logged.
            mManager.sendLcMessage(new byte[] { 0, 1, 1 }, rfInterface);
        } catch (TelmerexMobileSdkException ex) {
            Log.d("DormaKabaListener", "Reader Event TelmerexMobileSdkException: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void readerReadSubFileEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "readerReadSubFileEvent " + telmerexNeonFile);
    }

    @Override
    public void readerPasswordRequestEvent(byte[] bytes, RfInterface rfInterface) {
        // Renders the request bytes as uppercase hex for the log only, for example {0x0A, -1}
        // gives "0AFF", since %02X formats a negative byte as its unsigned value; a null array
        // adds no hex digits.
        String bytesString;
        if (bytes == null) {
            bytesString = "";
        } else {
            StringBuilder hexBuilder = new StringBuilder();
            for (byte value : bytes) {
                hexBuilder.append(String.format("%02X", value));
            }
            bytesString = hexBuilder.toString();
        }
        Log.d("DormaKabaTest", "Password request with bytes " + bytesString + " interface:" + rfInterface);
    }

    @Override
    public void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus status) {
        Log.d("DormaKabaListener", "backendRequestAddFileDoneEvent");
        // A successful add is only logged; failures go through the shared error handling.
        if (status.isSuccess()) {
            Log.d("DormaKabaListener", "Backend Request add file done with status " + status);
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendRequestRemoveFileDoneEvent(TelmerexMobileSdkStatus status) {
        Log.d("DormaKabaListener", "backendRequestRemoveFileDoneEvent");

        // A failed removal can reach the backend-error branch of handleSdkErrors, which may
        // unregister again or post the error-message event.
        if (status.isSuccess()) {
            Log.d("DormaKabaListener", "Backend Request remove file done with status " + status);
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendUnregisterDoneEvent(TelmerexMobileSdkStatus status) {
        // Success here finishes the unregisterEndpoint flow and tells listeners through EventBus.
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Unregister done with status " + status);
            EventBus.getDefault().post(new UnregisteredDormaKabaEndpointEvent());
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface) {
        Log.e("DormaKabaListener", "readerLcMessagePollingEvent rfInterface: " + gson.toJson(rfInterface));
        Log.e("DormaKabaListener", "readerLcMessagePollingEvent lcMessageMode: " + gson.toJson(lcMessageMode));
    }

    @Override
    public void backendSynchronizeStartEvent() {
        Log.d("DormaKabaTest", "Synchronize started");
    }

    @Override
    public void backendSynchronizeDoneEvent(TelmerexMobileSdkStatus status) {
        // The flag is cleared before the branch, so both success and failure allow a new
        // synchronization.
        isSynchronizationStarted = false;
        if (status.isSuccess()) {
            logger.logE("DormaKabaKeyService: backend sync successful");
            Log.d("DormaKabaTest", "Synchronize done with status " + status);
            EventBus.getDefault().post(new DormaKabaKeySynchronizedMessage());
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendRegistrationStartDoneEvent(TelmerexMobileSdkStatus status) {
        // Cleared whatever the outcome; on success the flow moves straight on to step 2.
        isInitiateRegistrationStarted = false;
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Registration Step 1 done with status " + status);
            completeRegisterEndpoint();
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendRegistrationFinishedDoneEvent(TelmerexMobileSdkStatus status) {
        // Cleared before the branch so a later step-2 attempt is possible after a failure too.
        isCompleteRegistrationStarted = false;
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Registration Step 2 done with status " + status);
            User u = preferences.getCurrentUser();
            String devId = preferences.getDevId();
            // Only a null device id is checked here, unlike the blank check in
            // completeRegisterEndpoint.
            if (u != null && devId != null) {
                keychainApi.activateDormaKabaKeyChain(u.getUserId(), "AG.User", devId).enqueue(new ActivateKeyChainCallback());
            }
            // Synchronization starts whether or not the activation call was made, and without
            // waiting for its result.
            synchronizeWithBackend();
        } else {
            handleSdkErrors(status);
        }

        // Repeats the success check only to log completion after the branch above.
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Completed endpoint registration");
        }
    }

    @Override
    public void sdkRfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        Log.d("DormaKabaTest", "Interface changed interface:" + rfInterface + " new state: " + rfInterfaceState);
    }

    /**
     * Parses the reader's reply through the data handler; a granted reply posts a success event
     * and deactivates the keys, while any other reply posts a failure event, builds a readable
     * report, logs it and, for error code 129, requests file removal.
     */
    @Override
    public void readerLcMessageEvent(byte[] bytes) {
        Log.d("DormaKabaListener", "readerLcMessageEvent");
        DormaKabaBLEDataHandler dataHandler = new DormaKabaBLEDataHandler(bytes);

        if (dataHandler.accessGranted) {
            EventBus.getDefault().post(new DormaKabaUnlockingStatusEvent(true, null));
            // After a successful unlock every deployed file is deactivated and the RF interface is
            // switched off if it is active.
            deactivateAllKeys();
        } else {
            EventBus.getDefault().post(new DormaKabaUnlockingStatusEvent(false,"Access is not granted"));

            // Builds a readable description of the reader's answer
            dataHandler.interpretedMessageString = "";
            if (dataHandler.accessGranted) {
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + "Access is Granted\n";
            } else {
                // The error code is mapped to an error object whose description is appended on the
                // next line.
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + String.format("Access is not granted\nError code: %d\n", dataHandler.errorCode);
                dataHandler.dormaKabaError = DormaKabaError.fromCode(dataHandler.errorCode);
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + "Error description: " + dataHandler.dormaKabaError.getDescription() + "\n";
            }
            // Each of the low four flag bits picks one line; for example flags 5 (binary 0101)
            // gives First Access, Motor Status Unlocked, Door Ajar Switch On and Deadbolt Switch
            // Off.
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + ((dataHandler.flags & 1) == 1 ? "First Access\n" : "Not First Access\n");
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + ((dataHandler.flags & 2) >> 1 == 1 ? "Motor Status Locked\n" : "Motor Status Unlocked\n");
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + ((dataHandler.flags & 4) >> 2 == 1 ? "Door Ajar Switch On\n" : "Door Ajar Switch Off\n");
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + ((dataHandler.flags & 8) >> 3 == 1 ? "Deadbolt Switch On\n" : "Deadbolt Switch Off\n");
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + dataHandler.batteryStatus + "\n";
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + "Battery Voltage: " + dataHandler.batteryVoltage + "mV\n";
            // Only systemType 1 selects the first label; 0 and every other value get the second.
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + (dataHandler.systemType == 1 ? "Ilco lock system\n" : "Saflok lock system\n");

            String lockModelString;
            // Lock models are only resolved for systemType 0 and 1; any other system type gets the
            // unknown label.
            if (dataHandler.systemType == 0) {
                int lockModel = dataHandler.lockModel;
                // For example lockModel 20 falls in the 16 to 31 range and gets the label on the
                // RT line, while 16 to 31 never reach the later branches.
                if (lockModel == 0 || lockModel == 1 || lockModel == 4 || lockModel == 7 || lockModel == 8 || lockModel == 9 || lockModel == 12 || lockModel == 15) {
                    lockModelString = "Lock Model MT2\n";
                } else if (lockModel == 2 || lockModel == 10 || lockModel == 11) {
                    lockModelString = "Lock Model MCC\n";
                } else if (lockModel == 3 || lockModel == 5 || lockModel == 6 || lockModel == 13 || lockModel == 14) {
                    lockModelString = "Lock Model RCU/ECU\n";
                } else if (lockModel >= 16 && lockModel <= 31) {
                    lockModelString = "Lock Model RT\n";
                } else if (lockModel == 32 || lockModel == 33 || lockModel == 36 || lockModel >= 38 && lockModel <= 47) {
                    lockModelString = "Lock Model MT4\n";
                } else if (lockModel == 34) {
                    lockModelString = "MCC4\n";
                } else if (lockModel == 35 || lockModel == 37) {
                    lockModelString = "RCU4/ECU4\n";
                } else if (lockModel >= 48 && lockModel <= 63) {
                    lockModelString = "Confidant\n";
                } else if (lockModel >= 64 && lockModel <= 78) {
                    lockModelString = "Secure Wall Reader\n";
                } else if (lockModel == 79) {
                    lockModelString = "Keyscan Reader\n";
                } else if (lockModel == 96 || lockModel == 97) {
                    lockModelString = "Bambino\n";
                } else {
                    lockModelString = "Unknown Lock Model\n";
                }
            } else if (dataHandler.systemType == 1) {
                int lockModel = dataHandler.lockModel;
                // Values 1 to 11 map one to one to labels; 0 and anything above 11 are unknown.
                if (lockModel == 1) {
                    lockModelString = "Lock Model 760\n";
                } else if (lockModel == 2) {
                    lockModelString = "Lock Model 710-II/730/720-II/71M\n";
                } else if (lockModel == 3) {
                    lockModelString = "Lock Model RAC\n";
                } else if (lockModel == 4) {
                    lockModelString = "Lock Model SOL710\n";
                } else if (lockModel == 5) {
                    lockModelString = "Lock Model 700-II\n";
                } else if (lockModel == 6) {
                    lockModelString = "Lock Model 790\n";
                } else if (lockModel == 7) {
                    lockModelString = "Lock Model 790M\n";
                } else if (lockModel == 8) {
                    lockModelString = "Lock Model Confidant\n";
                } else if (lockModel == 9) {
                    lockModelString = "Lock Model Q90\n";
                } else if (lockModel == 10) {
                    lockModelString = "Lock Model 790 Plus\n";
                } else if (lockModel == 11) {
                    lockModelString = "Lock Model Confidant Plus\n";
                } else {
                    lockModelString = "Unknown Lock Model\n";
                }
            } else {
                lockModelString = "Unknown Lock Model\n";
            }
            dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + lockModelString;

            if (dataHandler.systemType == 0) {
                // The three identification fields are joined with no separator added between them.
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + (dataHandler.saflokRecordAddress + dataHandler.saflokPropertyNumber + dataHandler.saflokLockName);
            } else if (dataHandler.systemType == 1) {
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + ("Lock Type: " + dataHandler.ilcoLockType + "\n" + dataHandler.ilcoDoorIdNmbre + dataHandler.ilcoLockId);
            } else {
                dataHandler.interpretedMessageString = dataHandler.interpretedMessageString + "Unknown Lock Identification info\n";
            }

            // The full report goes to the app logger only for failed unlocks.
            logger.logE("DormaKabaKeyService: DormaKaba door unlock failed: " + dataHandler.interpretedMessageString);

            Log.d("DormaKabaListener", "readerLcMessageEvent error code: " + dataHandler.errorCode);
            Log.d("DormaKabaListener", "readerLcMessageEvent dataHandler: " + gson.toJson(dataHandler));

            // Error code 129: request removal of the activated and deployed files
            if (dataHandler.errorCode == 129) {
                try {
                    List<TelmerexNeonFile> telmerexNeonFileList = mManager.getAllFiles();
                    if (telmerexNeonFileList != null) {
                        if (!(Utils.isNullOrEmpty(telmerexNeonFileList))) {
                            for (TelmerexNeonFile telmerexFile : telmerexNeonFileList) {
                                Log.d("DormaKabaTest", "removeActiveAndDeployedFile state: " + gson.toJson(telmerexFile.getFileState() + " isActivated: " + telmerexFile.isActivated()));

                                if (telmerexFile.getFileState() != null) {
                                    if (telmerexFile.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                                        if (telmerexFile.isActivated()) {
                                            Log.d("DormaKabaTest", "requestRemoveFile: " + telmerexFile.getDescription());

                                            requestRemoveFile(telmerexFile);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (TelmerexMobileSdkException e) {
                    Log.e("DormaKabaTest", "removeActiveAndDeployedFile failed: " + e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void sdkActivatedEvent(long identifier, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface) {
        Log.d("DormaKabaTest", "Interface activated, Identifier: " + identifier + " mode: " + mode + " interface:" + rfInterface);
    }

    @Override
    public void readerConnectEvent(long identifier, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, int i, RfInterface rfInterface) {
        // The connect event is posted before the logging, so listeners learn of the connection
        // even if serialization for the log is slow.
        EventBus.getDefault().post(new DormaKabaReaderConnectEvent());
        Log.e("DormaKabaListener", "readerConnectEvent l: " +  gson.toJson(identifier));
        Log.e("DormaKabaListener", "readerConnectEvent telmerexMobileSdkFileAddressingMode: " + gson.toJson(telmerexMobileSdkFileAddressingMode));
        Log.e("DormaKabaListener", "readerConnectEvent i: " + gson.toJson(i));
        Log.e("DormaKabaListener", "readerConnectEvent rfInterface: " + gson.toJson(rfInterface));
    }

    public void postDoorUnlockSession() {
        User u = preferences.getCurrentUser();
        String unlockCaseId = preferences.getDoorUnlockCaseId();
        String devId = preferences.getDevId();

        // Requires a user and a device id; the unlock case id from preferences is sent as stored
        // and may be null. The callback resets the door-unlock preferences on any outcome.
        if (u != null && devId != null) {
            keychainApi.postDoorUnlockSession(devId, u.getUserId(), (new UUID(0L, 0)).toString(), (new UUID(0L, 0)).toString(), "ActivatedKeys", unlockCaseId).enqueue(new PostDoorUnlockSessionCallback());
        }
    }

    /**
     * Deactivates every file in the DEPLOYED state, then switches the RF interface off if it is
     * supported and active; an exception stops the remaining steps and is only logged.
     */
    public void deactivateAllKeys() {
        try {
            List<TelmerexNeonFile> telmerexNeonFileList = mManager.getAllFiles();

            if (telmerexNeonFileList != null) {
                if (!(Utils.isNullOrEmpty(telmerexNeonFileList))) {
                    for (TelmerexNeonFile telmerexFile : telmerexNeonFileList) {
                        Log.d("DormaKabaTest", "check state deactivateKey state: " + gson.toJson(telmerexFile.getFileState()));

                        if (telmerexFile.getFileState() != null) {
                            if (telmerexFile.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                                Log.d("DormaKabaTest", "deactivateAllKeys: " + gson.toJson(telmerexFile));

                                mManager.deactivateFile(telmerexFile);
                            }
                        }
                    }
                }
            }

            // The interface is checked only after the file loop, so a failed deactivation leaves
            // the interface as it was.
            if (mManager.isRfInterfaceSupported()) {
                if (mManager.isRfInterfaceActive()) {
                    Log.d("DormaKabaTest", "deactivateRfInterface(RfInterface.BLE:");

                    mManager.deactivateRfInterface();
                }
            }
        } catch (TelmerexMobileSdkException e) {
            Log.d("DormaKabaTest", "deactivateAllKeys failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Both outcomes reset the door-unlock preferences; Retrofit calls onResponse for any HTTP
     * status, so an error response resets them too.
     */
    private class PostDoorUnlockSessionCallback implements Callback<Boolean> {
        @Override
        public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
            preferences.resetDoorUnlockToDefaultValues();
        }

        @Override
        public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
            preferences.resetDoorUnlockToDefaultValues();
        }
    }


    /**
     * Both outcomes are ignored; synchronization after registration does not depend on this
     * result.
     */
    private class ActivateKeyChainCallback implements Callback<Boolean> {
        @Override
        public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
        }

        @Override
        public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
        }
    }
}
