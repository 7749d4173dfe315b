/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.os.AsyncTask;

import ag.app.android.AeroGuestApplication;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** A call to the web service, run in the background: the answer's JSON, with its HTTP status as "status". */
abstract class RestRequest extends AsyncTask<JSONObject, Void, JSONObject> {
    enum HttpMethod { GET, POST, PUT, DELETE }

    /** Hears the answer on the main thread. */
    interface OnAnswer {
        void onAnswer(JSONObject answer);
    }

    private static final OkHttpClient client = new OkHttpClient();
    final String path;
    final HttpMethod method;
    final boolean signedIn;
    OnAnswer onAnswer;

    RestRequest(String path, HttpMethod method, boolean signedIn) {
        this.path = path;
        this.method = method;
        this.signedIn = signedIn;
    }

    final JSONObject send(JSONObject body) {
        RequestBody content = body == null ? null : RequestBody.create(body.toString(), MediaType.get("application/json"));
        Request.Builder request = new Request.Builder().url(AeroGuestApplication.apiBaseUrl() + "tesa/" + path)
                .method(method.name(), content);
        if (signedIn && LockIdentity.session != null) {
            request.header("Authorization", "Bearer " + LockIdentity.session);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject answer = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
            return answer.put("status", response.code());
        } catch (IOException | JSONException e) {
            JSONObject failed = new JSONObject();
            try {
                failed.put("status", 0).put("message", String.valueOf(e.getMessage()));
            } catch (JSONException ignored) {
                // the two values always fit
            }
            return failed;
        }
    }

    @Override
    protected void onPostExecute(JSONObject answer) {
        if (onAnswer != null) {
            onAnswer.onAnswer(answer);
        }
    }
}
