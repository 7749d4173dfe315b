/*
 * Stand-in for the OneSignal push SDK (com.onesignal), a push host service that is not rebuilt here. Only
 * the members the app calls: which user this device's pushes are for, and whether push is on. It keeps
 * that state in memory; no push is ever delivered.
 */
package com.onesignal;

public final class OneSignal {
    private static String externalUserId;
    private static boolean pushDisabled;

    private OneSignal() {
    }

    public static synchronized void setExternalUserId(String userId) {
        externalUserId = userId;
    }

    public static synchronized void removeExternalUserId() {
        externalUserId = null;
    }

    public static synchronized String getExternalUserId() {
        return externalUserId;
    }

    public static synchronized void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    public static synchronized boolean isPushDisabled() {
        return pushDisabled;
    }
}
