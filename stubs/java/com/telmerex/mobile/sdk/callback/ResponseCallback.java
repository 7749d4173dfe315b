// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.callback;

import com.telmerex.mobile.sdk.network.Result;

import org.json.JSONObject;

/** Told a backend request's outcome. */
public interface ResponseCallback {
    void onResult(Result<JSONObject> result);
}
