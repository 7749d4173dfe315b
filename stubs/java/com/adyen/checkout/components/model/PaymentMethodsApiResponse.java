/*
 * Stand-in for the Adyen Checkout drop-in, a payment provider's card form and service (billing, not rebuilt): only
 * the members the app calls. No card can be entered, so every payment it is asked for ends refused (unpaid).
 */
package com.adyen.checkout.components.model;

import org.json.JSONObject;

/** The payment methods the provider offers for a payment, as its API answers them. */
public class PaymentMethodsApiResponse {
    public static final Serializer SERIALIZER = new Serializer();
    public final JSONObject json;

    private PaymentMethodsApiResponse(JSONObject json) { this.json = json; }

    public static class Serializer {
        public PaymentMethodsApiResponse deserialize(JSONObject json) { return new PaymentMethodsApiResponse(json); }
    }
}
