package com.solravex.tesalocklibrary;

import android.content.Context;

/**
 * DELETE request for the notification entry of this device.
 */
class NotificationDeleteRequest extends BaseRequest {
    public NotificationDeleteRequest(Context context) {

        // Targets the notification entry keyed by this device's id.
        super("notification/" + LockIdentity.getDeviceId(context), RestRequest.HttpMethod.DELETE, true);
    }
}
