/*
 * Stand-in for the Adyen Checkout drop-in, a payment provider's card form and service (billing, not rebuilt): only
 * the members the app calls. No card can be entered, so every payment it is asked for ends refused (unpaid).
 */
package com.adyen.checkout.dropin;

public interface DropInCallback {
    void onDropInResult(DropInResult dropInResult);
}
