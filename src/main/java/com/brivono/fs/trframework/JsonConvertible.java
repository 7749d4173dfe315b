/*
 * Optional JSON conversion for records; the defaults ignore input and return an empty object.
 */
package com.brivono.fs.trframework;

import org.json.JSONObject;

public interface JsonConvertible {
    default void fillFromJson(JSONObject json) {
    }

    default JSONObject toJsonObject() {
        return new JSONObject();
    }
}
