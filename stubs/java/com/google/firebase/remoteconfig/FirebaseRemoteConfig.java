/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), a Google host service that
 * no registry here serves. Only the members the app calls. The first getInstance fetches the values in the
 * background, as the real client fetches from its project: from the URL of the system property
 * "remoteconfig.url" (a JSON object of key to value; the stand-in server serves its "RemoteConfig" at
 * <api>/RemoteConfig). Without that setting, or until the fetch is in, no key has a value, and a key without a
 * value reads as the empty string, as the real client answers.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            String url = System.getProperty("remoteconfig.url");
            if (url != null) new Thread(() -> instance.fetch(url)).start();
        }
        return instance;
    }

    private void fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } catch (Exception e) {
            System.err.println("Remote config not fetched: " + e);
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
