/*
 * Builds the body for a last-activity REST call, using the user email and device id read at
 * construction. Index 0 sets up a GET on the user's last activity; any other index sets up a PUT
 * on the device's last activity date. doInBackground returns only the built body.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get/Set the LastActivity time for a Device.
 */
class LastActivityRequest extends BaseRequest {
    /// <summary>
    /// The user email
    /// </summary>
    public final String userEmail;

    /// <summary>
    /// The device ID
    /// </summary>
    public final String deviceId;

    public LastActivityRequest(Context context, int index) {
        // For example, index 0 gives "user/lastActivity/" followed by the email, and index 1 gives
        // "device/lastActivityDate/" with PUT.
        super(index == 0 ? "user/lastActivity/" + LockIdentity.getUserEmail(context)
                : "device/lastActivityDate/", index == 0 ? RestRequest.HttpMethod.GET : RestRequest.HttpMethod.PUT);

        this.userEmail = LockIdentity.getUserEmail(context);
        this.deviceId = LockIdentity.getDeviceId(context);
    }

    @Override
    public final JSONObject buildBody(JSONObject... params) {
        JSONObject content = new JSONObject();

        try {
            content.put("deviceId", deviceId);

            JSONObject user = new JSONObject();
            user.put("email", userEmail);
            content.put("fkUser", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.buildBody(content);
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        return buildBody(params);
    }
}
