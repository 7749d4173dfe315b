/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;

import ag.app.android.AeroGuestApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lock server's client: a sync fetches the credentials (cookies) of this phone's authorization into the store;
 * requests go to the server's address that the authorization stored (setting server_url), one at a time on the
 * server's thread.
 */
public class TRServer {
    public static TRServer instance;
    public final Context context;
    public SyncSession syncSession;
    public Object responseData;
    public long responseTimestamp;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TRServer(Context context) {
        this.context = context;
    }

    public static TRServer getInstance() {
        return instance;
    }

    public void runAsync(Runnable runnable) {
        worker.execute(runnable);
    }

    /** The address the authorization stored; before one, the lock server's stand-in in the stand-in server. */
    private String baseUrl() {
        TRConfig config = ((SettingsStore) DatabaseHolder.instance).getConfig("server_url");
        return config != null ? config.stringValue : AeroGuestApplication.apiBaseUrl() + "onity";
    }

    /** Trades a verification code for this phone's authorization (its id and authorization cookie); null on success. */
    public TRError authorize(String verificationCode) {
        try {
            JSONObject body = new JSONObject();
            body.put("VerificationCode", verificationCode);
            body.put("HardwareInfo", DeviceIdentity.getDeviceId(context));
            JSONObject answer = post("Authorize", body);
            SettingsStore store = (SettingsStore) DatabaseHolder.instance;
            store.putString("server_url", baseUrl());
            store.putString("authorization_id", answer.getString("AuthorizationId"));
            // the session key (kPin) and the phone's identity and configuration that a lock session sends
            store.putString("k_pin", answer.getString("KPin"));
            store.putString("key_data_0", answer.getString("Identity"));
            store.putString("key_data_1", answer.getString("Configuration"));
            CookieRecord cookie = new CookieRecord();
            cookie.fillFromJson(answer.getJSONObject("Cookie"));
            store.insert(CookieRecord.class, cookie);
            return null;
        } catch (Exception e) {
            return new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated, e, null);
        }
    }

    /** POSTs a JSON body to the server; the answer's JSON, or null. */
    public JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        TRConfig authorization = ((SettingsStore) DatabaseHolder.instance).getConfig("authorization_id");
        if (authorization != null) {
            connection.setRequestProperty("Authorization", "Bearer " + authorization.stringValue);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        if (status >= 400) {
            throw new IllegalStateException("HTTP " + status + ": " + bytes);
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** Replaces the stored credentials with the server's; null on success. */
    public TRError sync(TRSyncRequest request) {
        if (!((SettingsStore) DatabaseHolder.instance).isSyncConfigured()) {
            return new TRError(TRFrameworkError.TRFrameworkErrorNotAuthorized, null, null);
        }
        try {
            JSONArray cookies = post("Sync", new JSONObject()).getJSONArray("Cookies");
            DatabaseHolder store = DatabaseHolder.instance;
            store.delete("tr_cookie", "type <> ?", new String[]{"0"});
            for (int i = 0; i < cookies.length(); i++) {
                CookieRecord cookie = new CookieRecord();
                cookie.fillFromJson(cookies.getJSONObject(i));
                store.insert(CookieRecord.class, cookie);
            }
            return null;
        } catch (Exception e) {
            return new TRError(TRFrameworkError.TRFrameworkErrorSyncFailure, e, null);
        }
    }

    /** Sends a request on the server's thread; the parser keeps the answer and the handler hears the outcome. */
    public void sendRequest(String path, String method, byte[] body, String contentType, JsonResponseParser parser, DeviceRtcResponseHandler handler) {
        runAsync(() -> {
            int code;
            try {
                parser.parse(post(path, new JSONObject(new String(body, "UTF-8"))));
                code = 0;
            } catch (Exception e) {
                code = 0x9A03;
            }
            int result = code;
            TaskRunner.run(() -> handler.onResult(result));
        });
    }

    /** Keeps a JSON answer and when it came. */
    public static class JsonResponseParser {
        private final TRServer server;

        public JsonResponseParser(TRServer server) {
            this.server = server;
        }

        public void parse(JSONObject answer) {
            server.responseData = answer;
            server.responseTimestamp = System.currentTimeMillis();
        }
    }

    /** Hands the outcome of a clock request to the session's callback. */
    public static class DeviceRtcResponseHandler {
        private final TRServer server;
        private final DeviceRtcCallback callback;

        public DeviceRtcResponseHandler(TRServer server, DeviceRtcCallback callback) {
            this.server = server;
            this.callback = callback;
        }

        public void onResult(int errorCode) {
            callback.onResult(errorCode);
        }
    }
}
