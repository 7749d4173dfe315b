// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.json;

import org.json.JSONObject;

/** A stored LC message's JSON in the form the backend takes. */
public final class LcMessageJson {
    private LcMessageJson() {
    }

    public static JSONObject convert(JSONObject stored) {
        return stored;
    }
}
