/*
 * A static-only helper whose private constructor prevents instances. isConnected answers false
 * when the connectivity service is unavailable or no network is active.
 */
package com.adyen.checkout.await;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's network check.
 */
public final class Connectivity {
    private Connectivity() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
