/*
 * Holds a numeric error code and a description, with code 0 and "OK" when no arguments are given.
 * The JSON constructor reads the "code" and "description" keys, and toJson writes the same keys.
 */
package com.telmerex.mobile.sdk.model2;

import org.json.JSONException;
import org.json.JSONObject;

public
final class ErrorDetail {

    public int code;
    public String description;

    public ErrorDetail() {
        code = 0;
        description = "OK";
    }

    public static JSONObject toJson(ErrorDetail object) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("code", object.code);
        result.put("description", object.description);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("code: ")
                .append(code)
                .append(", description: ")
                .append(description)
                .toString();
    }

    public ErrorDetail(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * A missing or mistyped key throws JSONException. NetworkErrors relies on this to treat a
     * status without these keys as an invalid response.
     */
    public ErrorDetail(JSONObject object) throws JSONException {
        this.code = object.getInt("code");
        this.description = object.getString("description");
    }
}
