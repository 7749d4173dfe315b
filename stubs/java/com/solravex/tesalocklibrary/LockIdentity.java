/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Who this phone is at the web service: its device id, the signed-in e-mail and session, the push token, the cards. */
final class LockIdentity {
    /** The session of the signed-in user, which signed-in requests send. */
    static volatile String session;

    static SharedPreferences store(Context context) {
        SharedPreferences store = context.getSharedPreferences("tesa_lock_library", Context.MODE_PRIVATE);
        session = store.getString("session", null);
        return store;
    }

    static String getUserEmail(Context context) {
        return store(context).getString("email", null);
    }

    static synchronized String getDeviceId(Context context) {
        String id = store(context).getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store(context).edit().putString("deviceId", id).apply();
        }
        return id;
    }

    static void signIn(Context context, String email, String newSession) {
        store(context).edit().putString("email", email).putString("session", newSession).apply();
        session = newSession;
    }

    static void signOut(Context context) {
        store(context).edit().remove("email").remove("session").remove("cards").apply();
        session = null;
    }
}
