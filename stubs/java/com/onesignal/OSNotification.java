/*
 * Stand-in for the OneSignal push SDK (com.onesignal), a push host service that is not rebuilt here:
 * a notification as the push service hands it to the app, its text and its additional data.
 */
package com.onesignal;

import org.json.JSONObject;

public final class OSNotification {
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String body, JSONObject additionalData) {
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
