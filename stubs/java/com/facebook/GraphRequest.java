// Stand-in for the Facebook SDK (see AccessToken): the "me" request answers with the signed-in test account's profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * executeAsync sends nothing and ignores the parameters, posting the token's user id with the test
 * account's name and email, where the SDK queries the Graph API.
 */
public final class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, as the SDK does. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject me = new JSONObject();
                me.put("id", accessToken.getUserId());
                me.put("name", LoginButtonAccount.NAME);
                me.put("email", LoginButtonAccount.EMAIL);
                callback.onCompleted(me, new GraphResponse());
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
