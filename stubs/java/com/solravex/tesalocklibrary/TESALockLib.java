/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TESALockLib {
    /** The broadcast that tells the app the user's cards changed. */
    static final String CARDS_CHANGED = "8U74ZCwQ2SaYnRJfR";
    /** How long an opening looks for a door in range. */
    static final long DOOR_SEARCH_MILLIS = 10000;

    /** Hears whether a request to the lock library's web service succeeded. */
    public interface OnWebserviceResponseReceivedListener {
        void onWebserviceResponseReceived(boolean result);
    }

    /** Hears the end of a refresh of the user's cards from the web service. */
    public interface onRefreshCardsRemotely {
        void onRefresh();

        void onError(String message);
    }

    /** Hears how an opening ended: the lock, the result and the lock's answer. */
    public interface onCompletedListener {
        void onResult(String lockUrl, RESULT result, LockOpenResponse.LockMessage lockMessage);
    }

    /** How an opening ended. */
    public enum RESULT {
        COMPLETED, INCOMPLETE, FAILED, NO_DOORS_IN_RANGE, ALL_DOORS_IN_RANGE_HAVE_FAILED
    }

    /** Told when the user's cards change. */
    public abstract static class CardsChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCardsChanged();
        }

        public abstract void onCardsChanged();
    }

    /** The one library instance the app shares. */
    public static TESALockLib d;

    private final BleDoorManager doorManager;

    public TESALockLib(Context context) {
        doorManager = new BleDoorManager(context);
    }

    /** Prepares the library for the application: its own Firebase app ("tesa"), through which its pushes come. */
    public static synchronized void d(Context context) {
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (app.getName().equals("tesa")) {
                return;
            }
        }
        FirebaseApp.initializeApp(context.getApplicationContext(), new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000").setProjectId("tesa-lock-library")
                .setApiKey("tesa-lock-library").build(), "tesa");
    }

    /** Starts listening for card changes: they come with the library's pushes, and with each refresh. */
    public static void b(Context context) {
    }

    public static void saveToken(Context context, String pushToken) {
        LockIdentity.store(context).edit().putString("token", pushToken).apply();
    }

    /**
     * Signs the user in to the web service with the e-mail and the code it was sent: the answer is whether the
     * service took the code, given once the signed-in user's cards are fetched.
     */
    public static void requestEmailVerification(Context context, String email, String code, OnWebserviceResponseReceivedListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email).put("code", code).put("deviceId", LockIdentity.getDeviceId(context))
                    .put("token", LockIdentity.store(context).getString("token", null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BaseRequest request = new BaseRequest("user/verification", RestRequest.HttpMethod.POST);
        request.onAnswer = answer -> {
            if (answer.optInt("status") != 200 || !answer.has("session")) {
                listener.onWebserviceResponseReceived(false);
                return;
            }
            LockIdentity.signIn(context, email, answer.optString("session"));
            // signed in: the answer follows the first fetch of the user's cards, whichever way it ends
            refreshCardsRemotely(context, new onRefreshCardsRemotely() {
                @Override
                public void onRefresh() {
                    listener.onWebserviceResponseReceived(true);
                }

                @Override
                public void onError(String message) {
                    listener.onWebserviceResponseReceived(true);
                }
            });
        };
        request.execute(body);
    }

    /** Signs the user out of the web service: the device's push registration is deleted, then the session and cards go. */
    public static void logout(Context context, OnWebserviceResponseReceivedListener listener) {
        NotificationDeleteRequest request = new NotificationDeleteRequest(context);
        request.onAnswer = answer -> {
            boolean loggedOut = answer.optInt("status") == 200;
            if (loggedOut) {
                LockIdentity.signOut(context);
            }
            listener.onWebserviceResponseReceived(loggedOut);
        };
        request.execute();
    }

    /** The cards the library holds. */
    public static ArrayList<SiteCard> getAvailableCards(Context context) {
        ArrayList<SiteCard> cards = new ArrayList<>();
        JSONArray stored;
        try {
            stored = new JSONArray(LockIdentity.store(context).getString("cards", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                SiteCard card = new SiteCard();
                card.siteId = item.getString("siteId");
                card.siteName = item.getString("siteName");
                card.lock = item.getString("lock");
                card.key = item.getString("key");
                cards.add(card);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return cards;
    }

    /** Fetches the signed-in user's cards from the web service, keeps them and tells the app they changed. */
    public static void refreshCardsRemotely(Context context, onRefreshCardsRemotely listener) {
        BaseRequest request = new BaseRequest("user/cards", RestRequest.HttpMethod.GET, true);
        request.onAnswer = answer -> {
            JSONArray cards = answer.optJSONArray("cards");
            if (answer.optInt("status") != 200 || cards == null) {
                if (listener != null) {
                    listener.onError("TESA cards not refreshed: " + answer.optString("message", "status " + answer.optInt("status")));
                }
                return;
            }
            LockIdentity.store(context).edit().putString("cards", cards.toString()).apply();
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent(CARDS_CHANGED));
            if (listener != null) {
                listener.onRefresh();
            }
        };
        // the request sends the session of the signed-in user, which the store loads
        LockIdentity.store(context);
        request.execute();
    }

    /**
     * Opens the door of a card: scans for TESA locks and opens the nearest as soon as one is in range; with none in
     * range within DOOR_SEARCH_MILLIS the result is NO_DOORS_IN_RANGE.
     */
    public void openDoor(Context context, SiteCard card, onCompletedListener listener) {
        LockCommand command = new LockCommand(card);
        AtomicBoolean started = new AtomicBoolean(false);
        BleDoorManager.ConnectionCallback done = listener::onResult;
        Runnable open = () -> {
            if (!started.compareAndSet(false, true)) {
                return;
            }
            try {
                doorManager.connect(command, done);
            } catch (ConnectException | IllegalStateException e) {
                listener.onResult(null, RESULT.FAILED, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
            }
        };
        doorManager.deviceListener = new BleDoorManager.DeviceListener() {
            @Override
            public void onDeviceFound(DeviceEvent event) {
                open.run();
            }

            @Override
            public void onDeviceLost(DeviceEvent event) {
            }
        };
        doorManager.startScanning();
        new Handler(Looper.getMainLooper()).postDelayed(open, DOOR_SEARCH_MILLIS);
    }

    public void stopScanning(Context context) {
        doorManager.stopScanning();
    }
}
