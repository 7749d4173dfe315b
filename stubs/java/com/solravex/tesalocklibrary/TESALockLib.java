/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app's compiled files call. No lock or web service is reached; see the README.
 */
package com.solravex.tesalocklibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class TESALockLib {
    /** Hears whether a request to the lock library's web service succeeded. */
    public interface OnWebserviceResponseReceivedListener {
        void onWebserviceResponseReceived(boolean result);
    }

    /** Hears the end of a refresh of the user's cards from the web service. */
    public interface onRefreshCardsRemotely {
        void onRefresh();

        void onError(String message);
    }

    /** Hears how an opening ended: the lock, the result and its detail. */
    public interface OnOpenDoorListener {
        void onResult(String lock, LockMessage lockMessage, LockMessage detail);
    }

    /** How an opening ended. */
    public enum LockMessage {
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

    static String token;
    static final ArrayList<SiteCard> cards = new ArrayList<>();

    public TESALockLib(Context context) {
    }

    /** Prepares the library for the application. */
    public static void d(Context context) {
    }

    /** Starts listening for card changes. */
    public static void b(Context context) {
    }

    public static void saveToken(Context context, String pushToken) {
        token = pushToken;
    }

    /** Asks the web service to verify the endpoint's code; the stand-in has no web service, so it is refused. */
    public static void requestEmailVerification(Context context, String endpoint, String code, OnWebserviceResponseReceivedListener listener) {
        listener.onWebserviceResponseReceived(false);
    }

    public static ArrayList<SiteCard> getAvailableCards(Context context) {
        return new ArrayList<>(cards);
    }

    public static void refreshCardsRemotely(Context context, onRefreshCardsRemotely listener) {
        listener.onError("The TESA web service is not reachable");
    }

    /** Opens the door of a card; no lock is in reach of the stand-in. */
    public void openDoor(Context context, SiteCard card, OnOpenDoorListener listener) {
        listener.onResult(null, LockMessage.NO_DOORS_IN_RANGE, LockMessage.NO_DOORS_IN_RANGE);
    }

    public void stopScanning(Context context) {
    }
}
