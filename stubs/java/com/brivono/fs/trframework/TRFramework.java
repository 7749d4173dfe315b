/*
 * Stand-in for the lock SDK's framework class (com.brivono.fs.trframework, a Bluetooth lock SDK that is not rebuilt).
 * The tree's own TRFramework.java reads members that the SDK's other files in the tree do not have, so it stays out;
 * this one holds only what the app calls. Nothing on this machine initializes it, so the app finds no framework and
 * reaches no lock. See the README.
 */
package com.brivono.fs.trframework;

public final class TRFramework {
    /** Null until the framework is initialized; nothing initializes the stand-in. */
    public static TRFramework sharedInstance;

    private boolean authorized;

    /** Takes the verification code the server issued for this device and reports the outcome. */
    public void authorize(String verificationCode, TRErrorDelegate delegate) {
        authorized = verificationCode != null && !verificationCode.isEmpty();
        delegate.onComplete(authorized ? null : new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated, null, null));
    }

    public boolean hasAuthorization() {
        return authorized;
    }

    public void removeAuthorizations(TRErrorDelegate delegate) {
        authorized = false;
        delegate.onComplete(null);
    }

    /** Asks for a credential sync with the lock server; the stand-in has no lock server to sync with. */
    public void triggerAutoSync(String trigger) {
    }

    /** The SDK's event log; the stand-in keeps none. */
    public static void logEvent(Class cls, String ctx, String message, Object... args) {
    }

    /** Told of an outcome; a null error means success. */
    public interface TRErrorDelegate {
        void onComplete(TRError error);
    }
}
