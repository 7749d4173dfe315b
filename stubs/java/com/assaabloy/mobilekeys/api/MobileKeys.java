// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): the device's endpoint and keys. Its backend, which
// sets an endpoint up from an invitation and issues its keys, is a plain stand-in in the stand-in server ("seos/...",
// at the app's API host, the system property "aeroguest.api"); the endpoint and its keys stay in the app's storage.
package com.assaabloy.mobilekeys.api;

import ag.app.android.AeroGuestApplication;

import android.content.Context;
import android.content.SharedPreferences;

import com.assaabloy.mobilekeys.api.MobileKeysException.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class MobileKeys {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final SharedPreferences store;
    private final OkHttpClient http = new OkHttpClient();
    private MobileKey activeKey;

    MobileKeys(Context context) {
        store = context.getSharedPreferences("mobilekeys", Context.MODE_PRIVATE);
    }

    /** Starts the SDK for the user; there is no transaction, so the callback is not told. */
    public boolean applicationStart(MobileKeysCallback callback, BigDecimal pushEnabled, BigDecimal userId, BigDecimal instanceId) {
        return true;
    }

    /** A first start (instance id 0): the listener is given the instance id the SDK made. */
    public boolean applicationStart(MobileKeysCallback callback, BigDecimal pushEnabled, BigDecimal userId, BigDecimal instanceId,
                                    ApplicationStartListener listener) {
        listener.onInstanceIdCreated(BigDecimal.valueOf(ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE)));
        return applicationStart(callback, pushEnabled, userId, instanceId);
    }

    public boolean isEndpointSetupComplete() throws MobileKeysException {
        return store.contains("EndpointId");
    }

    /** Sets the endpoint up with the invitation at the backend and installs the keys it issued. */
    public void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("InvitationCode", invitationCode);
        try {
            JsonObject endpoint = call(new Request.Builder().url(backend("seos/Endpoints")).post(RequestBody.create(invitation.toString(), JSON)),
                    ErrorCode.INVALID_INVITATION_CODE).getAsJsonObject();
            store.edit().putString("EndpointId", endpoint.get("EndpointId").getAsString()).apply();
            installKeys();
            callback.handleMobileKeysTransactionCompleted();
        } catch (MobileKeysException e) {
            callback.handleMobileKeysTransactionFailed(e);
        }
    }

    /** Installs the endpoint's keys as the backend has them now. */
    public void endpointUpdate(MobileKeysCallback callback) {
        try {
            if (!isEndpointSetupComplete()) throw new MobileKeysException(ErrorCode.ENDPOINT_NOT_SETUP, "No endpoint on this device");
            installKeys();
            callback.handleMobileKeysTransactionCompleted();
        } catch (MobileKeysException e) {
            callback.handleMobileKeysTransactionFailed(e);
        }
    }

    public List<MobileKey> listMobileKeys() {
        return new Gson().fromJson(store.getString("Keys", "[]"), new TypeToken<List<MobileKey>>() {}.getType());
    }

    public void activateKey(MobileKey key) throws MobileKeysException {
        if (!listMobileKeys().contains(key)) throw new MobileKeysException(ErrorCode.INTERNAL_ERROR, "No such key on this device");
        activeKey = key;
    }

    public void deactivateKey(MobileKey key) throws MobileKeysException {
        if (key.equals(activeKey)) activeKey = null;
    }

    /** The key a reader is offered: the activated one while the device still holds it. */
    MobileKey activeKey() {
        return activeKey != null && listMobileKeys().contains(activeKey) ? activeKey : null;
    }

    private void installKeys() throws MobileKeysException {
        JsonElement keys = call(new Request.Builder().url(backend("seos/Endpoints/" + store.getString("EndpointId", "") + "/Keys")),
                ErrorCode.DEVICE_SETUP_FAILED);
        store.edit().putString("Keys", keys.toString()).apply();
    }

    private JsonElement call(Request.Builder request, ErrorCode refused) throws MobileKeysException {
        try (Response response = http.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new MobileKeysException(refused, "The backend answered " + response.code());
            return JsonParser.parseString(response.body().string());
        } catch (IOException e) {
            throw new MobileKeysException(ErrorCode.SERVER_UNREACHABLE, String.valueOf(e.getMessage()));
        }
    }

    private static String backend(String path) {
        return AeroGuestApplication.apiBaseUrl() + path;
    }
}
