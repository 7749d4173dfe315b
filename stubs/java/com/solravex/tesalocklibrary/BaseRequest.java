/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import org.json.JSONObject;

/** A request of the web service whose body is the JSON it is given. */
class BaseRequest extends RestRequest {
    BaseRequest(String path, HttpMethod method) {
        super(path, method, false);
    }

    BaseRequest(String path, HttpMethod method, boolean signedIn) {
        super(path, method, signedIn);
    }

    /** The body sent: the first of the given objects, or none. */
    JSONObject buildBody(JSONObject... params) {
        return params.length > 0 ? params[0] : null;
    }

    @Override
    protected JSONObject doInBackground(JSONObject... params) {
        return send(buildBody(params));
    }
}
