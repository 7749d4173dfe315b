/*
 * Holds a device's BLE and HCE enabled flags as an immutable pair. toJson writes the pair under
 * the keys "ble" and "hce", and equality and hashing compare both flags.
 */
package com.telmerex.mobile.sdk.model2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CapabilityInfo {

    public final boolean bleEnabled;
    public final boolean hceEnabled;

    public CapabilityInfo(boolean bleEnabled, boolean hceEnabled) {
        this.bleEnabled = bleEnabled;
        this.hceEnabled = hceEnabled;
    }

    public static JSONObject toJson(CapabilityInfo object) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ble", object.bleEnabled);
        result.put("hce", object.hceEnabled);

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so only another CapabilityInfo with both flags equal counts
        // as equal.
        if (o == null || CapabilityInfo.class != o.getClass()) return false;

        CapabilityInfo that = (CapabilityInfo) o;

        if (this.bleEnabled != that.bleEnabled) return false;
        if (this.hceEnabled != that.hceEnabled) return false;

        return true;
    }

    public final int hashCode() {
        // Each flag counts as 0 or 1, so the four combinations hash to 0, 1, 31 and 32. Example:
        // ble true with hce false gives 1*31+0 = 31.
        return ((this.bleEnabled ? 1 : 0) * 31) + (this.hceEnabled ? 1 : 0);
    }

    public final String toString() {
        return new StringBuilder()
                .append("RfInterfaces, BLE:")
                .append(this.bleEnabled)
                .append(", HCE: ")
                .append(this.hceEnabled).toString();
    }

}
