/*
 * Stand-in for the OneSignal push SDK (com.onesignal), a push host service that is not rebuilt here. Only
 * the members the app calls: which user this device's pushes are for, whether push is on, and the app's
 * handler of notifications. It keeps that state in memory; nothing delivers a push from outside, and
 * a notification handed to notificationReceived (as the push service would hand it) reaches the
 * handler on the main thread, unless push is off.
 */
package com.onesignal;

public final class OneSignal {
    private static String externalUserId;
    private static boolean pushDisabled;
    private static NotificationHandler notificationHandler;

    /** What the app does with a notification, in the app or opened from outside it. */
    public interface NotificationHandler {
        void notificationReceived(OSNotification notification, boolean isAppInFocus);
    }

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

    public static synchronized void setNotificationHandler(NotificationHandler handler) {
        notificationHandler = handler;
    }

    /** A notification arrives, as the push service delivers it. */
    public static void notificationReceived(OSNotification notification, boolean isAppInFocus) {
        NotificationHandler handler;
        synchronized (OneSignal.class) {
            if (pushDisabled || notificationHandler == null) return;
            handler = notificationHandler;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> handler.notificationReceived(notification, isAppInFocus));
    }
}
