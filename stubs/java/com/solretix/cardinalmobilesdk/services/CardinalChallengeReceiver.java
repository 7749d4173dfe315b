/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.cardinalmobilesdk.services;

import android.content.Context;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;

/** Hears how a continued challenge ended. */
public interface CardinalChallengeReceiver {
    void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}
