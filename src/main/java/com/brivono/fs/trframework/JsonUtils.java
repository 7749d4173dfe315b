/*
 * Reads typed values from org.json objects without throwing: each getter falls back to null, 0,
 * 0.0, false or a caller default when a key is absent, JSON null or unconvertible. On the write
 * side putValue and toBytes turn JsonModel objects, enums, JSON objects and lists into JSON or
 * UTF-8 bytes. instantiateList and instantiateArray create JsonModel instances by reflection and
 * fill each through fillFromJson. Failures are swallowed and reported only through these fallback
 * values.
 */
package com.brivono.fs.trframework;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Absence and explicit JSON null both give null, so callers cannot tell them apart; any other
     * JSONException from the read also ends in null.
     */
    public static String getString(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            return json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Decodes with flag 2 (Android's NO_WRAP); malformed Base64 throws IllegalArgumentException,
     * which the broad catch turns into null, the same result as a missing key.
     */
    public static byte[] getBase64Bytes(JSONObject json, String key) {
        try {
            String string = getString(json, key);
            if (string != null) {
                return Base64.decode(string, 2);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static double getDouble(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return 0.0d;
            }
            return json.getDouble(key);
        } catch (JSONException e) {
            return 0.0d;
        }
    }

    /**
     * Parses base 16, e.g. "1F" gives 31; a missing key, non-hex text or a value beyond int range
     * such as "FFFFFFFF" all give 0, so 0 is ambiguous.
     */
    public static int getHexInt(JSONObject json, String key) {
        String string = getString(json, key);
        if (string != null) {
            try {
                return Integer.parseInt(string, 16);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getInt(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return 0;
            }
            return json.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Fractional seconds are cut by DateUtils2.trimMillisToThreeDigits before parseIsoDate; a
     * missing key or failed parse yields 0, not null.
     */
    public static long getDateMillis(JSONObject json, String key) {
        Date date;
        String string = getString(json, key);
        return (string == null || (date = DateUtils2.parseIsoDate(DateUtils2.trimMillisToThreeDigits(string))) == null) ? 0L : date.getTime();
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return defaultValue;
            }
            return json.getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static long getLongValue(JSONObject json, String key) {
        return getLong(json, key, 0L);
    }

    /**
     * Any exception, whether from malformed or null text, becomes null; createJsonObject behaves
     * the same way.
     */
    public static JSONObject parseJsonObject(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean getBoolean(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return false;
            }
            return json.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Unlike getDouble, gives null instead of 0.0 for a missing or null key, so absence stays
     * visible.
     */
    public static Double getDoubleObject(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            return Double.valueOf(json.getDouble(key));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the raw value only when its runtime class is type itself or a superclass of type;
     * otherwise null. getJsonArray relies on this, so a string under the key gives null instead of
     * a ClassCastException.
     */
    public static Object getTypedValue(Class type, JSONObject json, String key) {
        Object found;
        Object result = null;
        try {
            try {
                found = (!json.has(key) || json.isNull(key)) ? null : json.get(key);
            } catch (JSONException e) {
                found = null;
            }
            if (found != null && found.getClass().isAssignableFrom(type)) {
                result = found;
            }
            return result;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * A null json, key or value makes this a no-op, so null fields are omitted instead of written
     * as JSON null. JsonModel values nest as objects and enums are stored by name. Anything else
     * goes to JSONObject.put unchanged, and a value that put rejects is dropped without error.
     */
    public static void putValue(JSONObject json, Object key, Object value) {
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            if (value instanceof JsonModel) {
                json.put(key.toString(), ((JsonModel) value).toJsonObject());
            } else if (value instanceof Enum) {
                json.put(key.toString(), ((Enum) value).name());
            } else {
                json.put(key.toString(), value);
            }
        } catch (Exception e) {
            key.toString();
        }
    }

    public static JSONObject createJsonObject(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null: a null array gives an empty list and non-object elements are skipped,
     * e.g. [{…}, 5, {…}] yields two objects. An exception discards what was collected and returns
     * an empty list.
     */
    public static ArrayList toObjectList(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array != null) {
            try {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    Object element = array.get(i);
                    if (element != null && (element instanceof JSONObject)) {
                        list.add((JSONObject) element);
                    }
                }
            } catch (Exception e) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * type must be a JsonModel with an accessible no-argument constructor. Any failure, including
     * a null list or an element that is not a JSONObject, returns null instead of a partial list.
     */
    public static ArrayList instantiateList(Class type, ArrayList jsonList) {
        ArrayList result = new ArrayList();
        try {
            Iterator it = jsonList.iterator();
            while (it.hasNext()) {
                JSONObject json = (JSONObject) it.next();
                JsonModel jsonModel = (JsonModel) type.newInstance();
                jsonModel.fillFromJson(json);
                result.add(jsonModel);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null array gives an empty list, but an element that is not an object, or a failed
     * instantiation, returns null for the whole call.
     */
    public static ArrayList instantiateArray(Class type, JSONArray array) {
        ArrayList result = new ArrayList();
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    JsonModel jsonModel = (JsonModel) type.newInstance();
                    jsonModel.fillFromJson(json);
                    result.add(jsonModel);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }

    /**
     * Returns null for null input, for an unsupported type, or for a model whose toJsonObject
     * fails or returns null.
     */
    public static byte[] toBytes(Object value) {
        JSONObject json;
        JSONObject element = null;
        byte[] bytes = null;
        if (value != null) {
            if (value instanceof JsonModel) {
                JsonModel jsonModel = (JsonModel) value;
                try {
                    json = jsonModel.toJsonObject();
                } catch (Exception e) {
                    json = null;
                }
                if (json != null) {
                    try {
                        bytes = json.toString().getBytes("UTF-8");
                    } catch (Exception e2) {
                    }
                }
            } else if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                try {
                    bytes = object.toString().getBytes("UTF-8");
                } catch (Exception e3) {
                }
            } else if (value instanceof ArrayList) {
                ArrayList list = (ArrayList) value;
                JSONArray array = new JSONArray();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof JsonModel) {
                        element = ((JsonModel) next).toJsonObject();
                    } else if (next instanceof JSONObject) {
                        element = (JSONObject) next;
                    }
                    // Clearing element after each put means a later item that is neither a
                    // JsonModel nor a JSONObject is skipped instead of repeating the previous one.
                    if (element != null) {
                        array.put(element);
                        element = null;
                    }
                }
                try {
                    bytes = array.toString().getBytes("UTF-8");
                } catch (Exception e4) {
                }
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                try {
                    bytes = array.toString().getBytes("UTF-8");
                } catch (Exception e5) {
                }
            }
        }
        return bytes;
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return (JSONArray) getTypedValue(JSONArray.class, json, key);
    }
}
