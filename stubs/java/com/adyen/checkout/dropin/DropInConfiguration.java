/*
 * Stand-in for the Adyen Checkout drop-in, a payment provider's card form and service (billing, not rebuilt): only
 * the members the app calls. No card can be entered, so every payment it is asked for ends refused (unpaid).
 */
package com.adyen.checkout.dropin;

import android.content.Context;

/** What the drop-in is started with: the service that makes its payments calls. */
public class DropInConfiguration {
    public final Context context;
    public final Class<?> serviceClass;

    public DropInConfiguration(Context context, Class<?> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }
}
