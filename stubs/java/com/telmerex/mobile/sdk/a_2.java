/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk;

import android.content.Context;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.message.b;
import com.telmerex.mobile.sdk.model.ErrorReason;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model2.h;
import com.telmerex.mobile.sdk.t.c;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK manager: started or not, registered to its backend or not, and the key files it holds. Registration,
 * synchronisation and file removal succeed at once and are reported to the listeners as the SDK reports them;
 * there is no lock to talk to, so no reader events arrive.
 */
public class a_2 {
    public final Context context;
    public final Backend a_4 = new Backend();
    private final List<TelmerexNeonFile> files = new ArrayList<>();
    private boolean started;
    private boolean registered;
    private boolean rfInterfaceActive;
    private String pushToken;
    private TelmerexMobileSdkSynchronizeEventListener synchronizeListener;
    private TelmerexMobileSdkRegistrationEventListener registrationListener;
    private TelmerexNeonFileEventListenerV2 fileListener;

    public a_2(Context context) { this.context = context; }

    private static SdkStatus ok() { return new SdkStatus(TelmerexMobileSdkError.OK, null); }

    private static SdkStatus failed(h result) {
        return new SdkStatus(TelmerexMobileSdkError.GENERAL_ERROR,
                new ErrorReason(TelmerexMobileSdkErrorReason.Type.SDK_ERROR, result.code, result.description));
    }

    public boolean isStarted() { return started; }
    public void start() throws TelmerexMobileSdkException { started = true; }
    public void setLcProjectAddressingMode() throws TelmerexMobileSdkException { }

    public void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener listener) throws TelmerexMobileSdkException { synchronizeListener = listener; }
    public void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener listener) throws TelmerexMobileSdkException { registrationListener = listener; }
    public void registerForReaderEvents(TelmerexReaderEventListenerV2 listener) throws TelmerexMobileSdkException { }
    public void registerForFileEvents(TelmerexNeonFileEventListenerV2 listener) throws TelmerexMobileSdkException { fileListener = listener; }
    public void registerForPasswordEvents(TelmerexMobileSdkPasswordEventListener listener) throws TelmerexMobileSdkException { }
    public void registerForSdkEvents(TelmerexMobileSdkEventListener listener) throws TelmerexMobileSdkException { }

    public boolean isRegisteredToBackend() throws TelmerexMobileSdkException { return registered; }
    public void setPushToken(String token) throws TelmerexMobileSdkException { pushToken = token; }
    public List<TelmerexNeonFile> getAllFiles() throws TelmerexMobileSdkException { return new ArrayList<>(files); }

    /** Backend requests need a started SDK. */
    public void b() throws c {
        if (!started) throw new c(new h(5, "SDK not started"));
    }

    public b a(TelmerexNeonFile file) throws TelmerexMobileSdkException {
        if (!files.contains(file)) throw new TelmerexMobileSdkException("File not found");
        return new b(file);
    }

    /** Step 2 of registration: the verification code from the app's backend completes it. */
    public void register(String verificationCode) {
        registered = verificationCode != null && !verificationCode.isEmpty();
        if (registrationListener != null) registrationListener.backendRegistrationFinishedDoneEvent(
                registered ? ok() : failed(new h(40, "No verification code")));
    }

    public void synchronizeWithBackend() {
        if (synchronizeListener == null) return;
        synchronizeListener.backendSynchronizeStartEvent();
        synchronizeListener.backendSynchronizeDoneEvent(registered ? ok() : failed(new h(40, "SDK not registered")));
    }

    public void sendLcMessage(byte[] message, RfInterface rfInterface) throws TelmerexMobileSdkException { }
    public void deactivateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException { }
    public boolean isRfInterfaceSupported() throws TelmerexMobileSdkException { return true; }
    public boolean isRfInterfaceActive() throws TelmerexMobileSdkException { return rfInterfaceActive; }
    public void deactivateRfInterface() throws TelmerexMobileSdkException { rfInterfaceActive = false; }

    /** The SDK's requests to its backend, answered through the listeners. */
    public class Backend {
        public void c(b request) {
            files.remove(request.file);
            if (fileListener != null) fileListener.backendRequestRemoveFileDoneEvent(ok());
        }

        public void b(h result) {
            if (fileListener != null) fileListener.backendRequestRemoveFileDoneEvent(failed(result));
        }

        public void unregister() {
            registered = false;
            files.clear();
            if (registrationListener != null) registrationListener.backendUnregisterDoneEvent(ok());
        }

        public void a(h result) {
            if (registrationListener != null) registrationListener.backendUnregisterDoneEvent(failed(result));
        }
    }
}
