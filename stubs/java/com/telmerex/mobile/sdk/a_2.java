/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. Its backend is a plain stand-in in the stand-in server ("telmerex/...",
 * at the app's API host, the system property "aeroguest.api"); a room's lock is a device the phone is held to
 * (holdToLock); see the README.
 */
package com.telmerex.mobile.sdk;

import ag.app.android.AeroGuestApplication;
import android.content.Context;
import android.content.Intent;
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
import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK manager: started or not, registered to its backend or not, and the key files it holds. It begins
 * the registration (step 1), which the backend completes with the verification code the app's backend gave; the
 * synchronisation fetches the endpoint's key files; file removal and unregistering succeed at once. Results reach
 * the listeners on the main thread, as the SDK reports them.
 */
public class a_2 {
    public final Context context;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public final Backend a_4 = new Backend();
    private final OkHttpClient http = new OkHttpClient();
    private final List<TelmerexNeonFile> files = new ArrayList<>();
    private boolean started;
    private boolean registered;
    private boolean rfInterfaceActive;
    private String pushToken;
    private TelmerexMobileSdkSynchronizeEventListener synchronizeListener;
    private TelmerexMobileSdkRegistrationEventListener registrationListener;
    private TelmerexNeonFileEventListenerV2 fileListener;
    private TelmerexReaderEventListenerV2 readerListener;
    private String endpointId;
    private String lockInReach;

    public a_2(Context context) { this.context = context; }

    private static SdkStatus ok() { return new SdkStatus(TelmerexMobileSdkError.OK, null); }

    private static SdkStatus failed(h result) {
        return new SdkStatus(TelmerexMobileSdkError.GENERAL_ERROR,
                new ErrorReason(TelmerexMobileSdkErrorReason.Type.SDK_ERROR, result.code, result.description));
    }

    public boolean isStarted() { return started; }
    public void start() throws TelmerexMobileSdkException { started = true; }

    /** Step 1 of registration: the SDK announces itself to its backend, which step 2 (register) completes. */
    public void initiateRegistration() throws TelmerexMobileSdkException {
        if (registrationListener != null) report(() -> registrationListener.backendRegistrationStartDoneEvent(started ? ok() : failed(new h(5, "SDK not started"))));
    }
    public void setLcProjectAddressingMode() throws TelmerexMobileSdkException { }

    public void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener listener) throws TelmerexMobileSdkException { synchronizeListener = listener; }
    public void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener listener) throws TelmerexMobileSdkException { registrationListener = listener; }
    public void registerForReaderEvents(TelmerexReaderEventListenerV2 listener) throws TelmerexMobileSdkException { readerListener = listener; }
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

    /** Step 2 of registration: the backend completes it for the verification code the app's backend gave. */
    public void register(String verificationCode) {
        JsonObject code = new JsonObject();
        code.addProperty("VerificationCode", verificationCode);
        backend(new Request.Builder().url(url("telmerex/Registrations")).post(RequestBody.create(code.toString(), JSON)), answer -> {
            if (answer != null) {
                endpointId = answer.getAsJsonObject().get("EndpointId").getAsString();
                registered = true;
            }
            if (registrationListener != null) registrationListener.backendRegistrationFinishedDoneEvent(
                    answer != null ? ok() : failed(new h(40, "Registration refused")));
        });
    }

    /** Fetches the endpoint's key files as the backend has them now. */
    public void synchronizeWithBackend() {
        if (synchronizeListener == null) return;
        synchronizeListener.backendSynchronizeStartEvent();
        if (!registered) {
            report(() -> synchronizeListener.backendSynchronizeDoneEvent(failed(new h(40, "SDK not registered"))));
            return;
        }
        backend(new Request.Builder().url(url("telmerex/Endpoints/" + endpointId + "/Files")), answer -> {
            if (answer != null) {
                files.clear();
                for (JsonElement file : answer.getAsJsonArray()) files.add(new KeyFile(file.getAsJsonObject()));
            }
            synchronizeListener.backendSynchronizeDoneEvent(answer != null ? ok() : failed(new h(41, "Synchronisation failed")));
        });
    }

    /** A push from the SDK's backend: the endpoint's key files changed, so they are synchronised. */
    public void handlePushMessage(Intent intent) throws TelmerexMobileSdkException {
        synchronizeWithBackend();
    }

    /**
     * The phone is held to a room's lock (a device): the lock connects and reads the phone's key file for its room,
     * and it answers the app's LC message (sendLcMessage) with its result, as DormaKabaBLEDataHandler reads it.
     */
    public void holdToLock(String room) {
        if (readerListener == null) return;
        lockInReach = room;
        readerListener.readerConnectEvent(1L, TelmerexMobileSdkFileAddressingMode.LC_PROJECT, 0, RfInterface.BLE);
        rfInterfaceActive = true;
        TelmerexNeonFile key = keyFor(room);
        if (key != null) readerListener.readerReadFileEvent(key, RfInterface.BLE);
        else readerListener.readerLcMessageEvent(lockAnswer(0x81));
    }

    private TelmerexNeonFile keyFor(String room) {
        for (TelmerexNeonFile file : files) {
            if (file.getFileState() == TelmerexNeonFileState.DEPLOYED && room.equals(((KeyFile) file).room)) return file;
        }
        return null;
    }

    /** A Saflok MT2 lock's answer: its result (0 granted, else its error code), flags, battery, identity. */
    private static byte[] lockAnswer(int result) {
        return new byte[] {(byte) result, 0, 0, 0x0B, (byte) 0xB8, 0, 0, 0, 1, 0, 7};
    }

    /** The lock in reach answers the app's message: the door opens for the room's deployed key. */
    public void sendLcMessage(byte[] message, RfInterface rfInterface) throws TelmerexMobileSdkException {
        if (lockInReach != null && readerListener != null) {
            readerListener.readerLcMessageEvent(lockAnswer(keyFor(lockInReach) != null ? 0 : 0x81));
            lockInReach = null;
        }
    }
    public void deactivateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException { }
    public boolean isRfInterfaceSupported() throws TelmerexMobileSdkException { return true; }
    public boolean isRfInterfaceActive() throws TelmerexMobileSdkException { return rfInterfaceActive; }
    public void deactivateRfInterface() throws TelmerexMobileSdkException { rfInterfaceActive = false; }

    private static void report(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** Asks the backend off the main thread; the answer (null when refused or unreachable) is handled on the main thread. */
    private void backend(Request.Builder request, Consumer<JsonElement> then) {
        new Thread(() -> {
            JsonElement answer = null;
            try (Response response = http.newCall(request.build()).execute()) {
                if (response.isSuccessful()) answer = JsonParser.parseString(response.body().string());
            } catch (IOException e) {
                answer = null;
            }
            JsonElement result = answer;
            report(() -> then.accept(result));
        }).start();
    }

    private static String url(String path) {
        return AeroGuestApplication.apiBaseUrl() + path;
    }

    /** A key file the backend deployed for a room, with the booking id number of its check-in as metadata. */
    static final class KeyFile implements TelmerexNeonFile {
        final String room;
        private final String fileId;
        private final String description;
        private final TelmerexNeonFileState state;
        private final Map<String, TelmerexNeonFileMetaValue> metaData = new HashMap<>();

        KeyFile(JsonObject file) {
            fileId = file.get("FileId").getAsString();
            room = file.get("Room").getAsString();
            description = file.get("Description").getAsString();
            state = TelmerexNeonFileState.valueOf(file.get("State").getAsString());
            String bookingIdNumber = file.get("BookingIdNumber").getAsString();
            metaData.put("BookingIdNumber", () -> bookingIdNumber);
        }

        @Override public boolean hasFileId() { return true; }
        @Override public byte[] getFileId() { return fileId.getBytes(StandardCharsets.US_ASCII); }
        @Override public boolean hasFileDefinitionName() { return false; }
        @Override public String getFileDefinitionName() { return null; }
        @Override public boolean isActivated() { return false; }
        @Override public String getDescription() { return description; }
        @Override public Map<String, TelmerexNeonFileMetaValue> getMetaData() { return metaData; }
        @Override public TelmerexNeonFileState getFileState() { return state; }
        @Override public long getLcProjectId() { return 0; }
    }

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
