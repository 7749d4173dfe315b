/*
 * Stand-in for the Adyen Checkout drop-in, a payment provider's card form and service (billing, not rebuilt): only
 * the members the app calls. No card can be entered, so every payment it is asked for ends refused (unpaid).
 */
package com.adyen.checkout.dropin;

/** How a drop-in payment ended. */
public abstract class DropInResult {
    public static final class Finished extends DropInResult {
        public final String result;

        public Finished(String result) { this.result = result; }

        public String getResult() { return result; }
    }

    public static final class Error extends DropInResult {
        public final String reason;

        public Error(String reason) { this.reason = reason; }

        public String getReason() { return reason; }
    }

    public static final class CancelledByUser extends DropInResult {
    }
}
