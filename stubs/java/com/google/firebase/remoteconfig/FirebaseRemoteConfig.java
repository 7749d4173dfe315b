/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), a Google host service that
 * no registry here serves. Only the members the app calls. With no Firebase project behind it, no key
 * has a value, and a key without a value reads as the empty string, as the real client answers.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
