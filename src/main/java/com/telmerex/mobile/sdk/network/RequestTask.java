/*
 * Sends one JSON POST on an AsyncTask background thread and hands the outcome to the callback.
 * doInBackground takes an operation name and a payload. It builds the URL from the configured base
 * and the capitalised name, and wraps the payload under "<name>Request". It attaches
 * "Authorization" when enabled and always "User-Agent", then executes through the configured
 * client and unwraps "<name>Response". Any Exception is stored in the Result instead of thrown,
 * and onPostExecute passes that Result on unchanged.
 */
package com.telmerex.mobile.sdk.network;

import android.os.AsyncTask;

import com.telmerex.mobile.sdk.a.a_2;
import com.telmerex.mobile.sdk.a.c0;
import com.telmerex.mobile.sdk.a.d0;
import com.telmerex.mobile.sdk.a.y;
import com.telmerex.mobile.sdk.callback.ResponseCallback;
import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.model2.ErrorDetail;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

import java.io.IOException;
import java.io.Reader;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends AsyncTask<Object,Void,Result<JSONObject>> {

    public ResponseCallback callback;
    public ClientConfig config = null;

    public RequestTask(ClientConfig cfg, ResponseCallback _callback) {
        callback = _callback;
        config = cfg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Result<JSONObject> doInBackground(Object... objects) {
        Result<JSONObject> result;

        try {
            // Expects objects[0] to be the String name and objects[1] the JSONObject payload. A
            // wrong count or a failed cast ends in the catch below as a failed Result.
            if (objects.length != 2) {
                throw new RuntimeException("Invalid parameters");
            }

            String name = (String) objects[0];
            JSONObject data = (JSONObject) objects[1];


            String url = buildUrl(name);
            c0 request = buildRequest(url, name, data);


            if (this.config.authEnabled) {
                c0.a_2 builder = new c0.a_2(request);
                builder.a("Authorization", this.config.authToken);
                request = builder.a();
            }

            // send the SDK version as User-Agent
            c0.a_2 userAgentBuilder = new c0.a_2(request);
            userAgentBuilder.a("User-Agent", "TelmerexMobileSdk/V" + this.config.version);
            request = userAgentBuilder.a();


            a_2 response = config.httpClient.a(request).d();

            // parseResponse throws SdkException for non-2xx, empty or unparsable replies, and the
            // catch below stores it like any other exception.
            JSONObject object = parseResponse(response, name);
            result = new Result(object);

        } catch (Exception e) {

            // The pinning code is used only when pinning is on and the exception's direct cause is
            // a CertificateException. Other failures are stored raw, and
            // NetworkErrors.checkResponse maps them later.
            if (config.sslPinningEnabled && (e.getCause() instanceof CertificateException)) {
                ErrorDetail detail = new ErrorDetail(ErrorCode.HTTP_SSL_PINNING.getCode(), e.getLocalizedMessage());
                ErrorResponse errorResponse = new ErrorResponse(ErrorResponse.StatusCode.BACKEND_ERROR, detail);

                final SdkException statusException = new SdkException(errorResponse);

                result = new Result(statusException);

            } else {
                result = new Result(e);
            }

    }

        return result;
    }

    @Override
    public final void onPostExecute(Result<JSONObject> jsonObjectResult) {

        // AsyncTask calls this on the main thread, so callback must be non-null by then.
        callback.onResult(jsonObjectResult);

    }

    public final String buildUrl(String name) {

        String url = this.config.baseUrl;
        // Adds a single separating slash when needed. Example: base ".../v1" with name "register"
        // gives ".../v1/Register".
        url = url.endsWith("/") ? url : url + "/";
        return new StringBuilder(url).append(upperCaseFirst(name)).toString();

    }

    private String upperCaseFirst(String value) {
        if (value == null || value.length() == 0) return value;
        // Locale.ENGLISH keeps capitalisation independent of the device language. Under a Turkish
        // locale, for example, "i" would become a dotted capital "İ".
        return value.substring(0, 1).toUpperCase(Locale.ENGLISH) + value.substring(1);
    }


    public final JSONObject parseResponse(a_2 response, String name) throws SdkException {
        int code = response.c;
        // Only 200–299 is accepted. Any other value becomes the detail code of a
        // BACKEND_HTTP_ERROR, and the reader is closed before throwing.
        if (!(code >= 200 && code < 300)) {
            final String message = String.format("HTTP status code %s (%s) received", code, response.d);
            ErrorDetail detail = new ErrorDetail(response.c, message);


            ErrorResponse errorResponse = new ErrorResponse(ErrorResponse.StatusCode.BACKEND_HTTP_ERROR, detail);
            closeQuietly(response.g_2.d());
            throw new SdkException(errorResponse);
        }

        // When this value is 0, the reply is rejected as INVALID_RESPONSE before anything is read,
        // again closing the reader first.
        if (response.g_2.o() == 0L) {
            ErrorDetail detail = new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "Empty response received");
            ErrorResponse errorResponse = new ErrorResponse(ErrorResponse.StatusCode.BACKEND_ERROR, detail);
            closeQuietly(response.g_2.d());
            throw new SdkException(errorResponse);
        }

        Reader reader = response.g_2.d();
        try {

            // The \A delimiter matches only the start of input, so the Scanner returns the entire
            // stream as one token; an empty stream falls back to "".
            Scanner s = new Scanner(reader).useDelimiter("\\A");

            String data = s.hasNext() ? s.next() : "";
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
            } catch (JSONException e) {
                // Unparsable text becomes an empty object. unwrapObject then fails on the missing
                // key, and the outer catch reports "Problem parsing/unwrapping response".
                obj = new JSONObject();
            }
            // Example: name "register" requires a top-level "registerResponse" object, and only
            // its contents are returned.
            return unwrapObject(obj, name + "Response");

        }
        catch (JSONException e) {
            ErrorDetail detail = new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "Problem parsing/unwrapping response");
            ErrorResponse errorResponse = new ErrorResponse(ErrorResponse.StatusCode.BACKEND_ERROR, detail);
            throw new SdkException(errorResponse);
        }
        finally {
            // Runs on success and on every failure path, and any IOException from closing is
            // swallowed.
            closeQuietly(reader);
        }
    }

    private static void closeQuietly(Reader reader) {
        if (reader == null) return;
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }

    public final c0 buildRequest(String url, String name, JSONObject data) throws JSONException {

        c0 request = null;

        // Example: name "register" with payload {"a":1} sends the body
        // {"registerRequest":{"a":1}}.
        JSONObject objectToSend = wrapObject(name + "Request", data);
        d0 body = d0.a(JSON_MEDIA_TYPE, objectToSend.toString());

        c0.a_2 builder = new c0.a_2();
        builder.b(url);
        builder.a("POST", body);
        request = builder.a();
        return request;
    }


    /**
     * Created once when the class loads and shared by every call to buildRequest.
     */
    public static final y JSON_MEDIA_TYPE
            = y.a("application/json; charset=utf-8");


    private static JSONObject wrapObject(String object, JSONObject data) throws JSONException {
        if (isEmpty(object)) {
            throw new JSONException("Name must not be empty or null");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            return jsonObject.put(object, data);
        } catch (JSONException e) {
            throw e;
        }
    }

    private static JSONObject unwrapObject(JSONObject object, String name) throws JSONException {
        if (isEmpty(name)) {
            throw new JSONException("Name must not be empty or null");
        }
        try {
            return object.getJSONObject(name);
        } catch (JSONException e) {
            throw e;
        }
    }

    private static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
