/*
 * Holds one message payload sent from a source endpoint to a destination, with the app ids, the
 * radio interface and an optional file reference, and serialises it to a JSONObject. toJson writes
 * the scalar fields, maps the interface to a name, nests the FileName JSON under fileInfo.fileName
 * when a file is attached and then encodes the payload bytes. Equality and hashing cover source,
 * destination, payload, file, app id and instance id only. The two version fields and the
 * interface are left out, so messages that differ only in those compare equal.
 */
package com.telmerex.mobile.sdk.message;

import com.telmerex.mobile.sdk.rf.RfInterface;
import com.telmerex.mobile.sdk.util.ConversionException;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class LcMessage {
    public int storageVersion = 1;
    public int lcMessageVersion = 1;
    public Endpoint source = Endpoint.HOST;
    public DestinationType destination = DestinationType.LCPROJ;
    /**
     * Set from the constructor's projectId argument.
     */
    public long mobileAppId;
    public FileName fileInfo;
    public byte[] data;
    public RfInterface rfInterface;
    public String mobileAppInstanceId;


    public LcMessage(FileName info, long projectId, String mobileInstanceId, RfInterface rfInterface, byte[] data) {
        this.fileInfo = info;
        this.mobileAppId = projectId;
        this.mobileAppInstanceId = mobileInstanceId;
        // The payload is copied on entry, so data must not be null.
        this.data = data.clone();
        this.rfInterface = rfInterface;
    }

    public static JSONObject toJson(LcMessage phoneMessage) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("storageVersion", phoneMessage.storageVersion);
        json.put("lcMessageVersion", phoneMessage.lcMessageVersion);
        json.put("source", phoneMessage.source);
        json.put("destination", phoneMessage.destination);
        json.put("mobileAppId", phoneMessage.mobileAppId);
        json.put("mobileAppInstanceId", phoneMessage.mobileAppInstanceId);
        String str = "UNKNOWN";
        // Switching on a null interface throws NullPointerException; any constant other than HCE
        // or BLE is written as UNKNOWN.
        switch (phoneMessage.rfInterface) {
            case HCE:
                str = "HCE";
                break;
            case BLE:
                str = "BLE";
                break;
        }
        json.put("rfInterface", str);
        // Without a file the fileInfo key is left out rather than written as null.
        if (phoneMessage.fileInfo != null) {
            JSONObject fileNameJson = FileName.toJson(phoneMessage.fileInfo);
            JSONObject outer = new JSONObject();
            outer.put("fileName", fileNameJson);
            json.put("fileInfo", outer);
        }
        byte[] bytes = phoneMessage.data.clone();
        try {
            json.put("data", ErrorFactory.encodeBytes(bytes));
            return json;
        } catch (ConversionException e) {
            throw new JSONException(e.getError().toString());
        }
    }


    @Override
    public final boolean equals(Object that) {
        boolean z = false;
        if (this == that) {
            return true;
        }
        if (that == null || LcMessage.class != that.getClass()) {
            return false;
        }
        LcMessage other = (LcMessage) that;
        if (this.source != other.source) {
            return false;
        }
        if (this.destination != other.destination) {
            return false;
        }
        if (!Arrays.equals(this.data, other.data.clone())) {
            return false;
        }
        if (this.fileInfo == null ? other.fileInfo != null : !this.fileInfo.equals(other.fileInfo)) {
            return false;
        }
        if (this.mobileAppId != other.mobileAppId || (this.mobileAppInstanceId == null ? other.mobileAppInstanceId != null : !this.mobileAppInstanceId.equals(other.mobileAppInstanceId))) {
            return false;
        }
        z = true;
        return z;
    }


    @Override
    public final int hashCode() {
        // Uses the same six fields as equals, joined by the usual multiply-by-31 chain, so
        // messages that are equal also hash alike.
        return ((((((((((this.source.hashCode() + 11129) * 31) + this.destination.hashCode()) * 31) + (this.data != null ? Arrays.hashCode(this.data) : 0)) * 31) + (this.fileInfo != null ? this.fileInfo.hashCode() : 0)) * 31) + Long.valueOf(this.mobileAppId).hashCode()) * 31) + (this.mobileAppInstanceId != null ? this.mobileAppInstanceId.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("LC Message with ").append(this.data.length).append(" bytes, source: ").append(this.source).append(" / destination: ").append(this.destination).toString();
    }
}
