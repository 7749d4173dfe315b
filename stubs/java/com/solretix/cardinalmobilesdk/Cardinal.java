/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;
import com.solretix.cardinalmobilesdk.models.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalChallengeReceiver;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;
import java.util.UUID;

/** The 3-D Secure session: configured, set up with the server's token, then asked to continue a challenge. */
public class Cardinal {
    private static Cardinal instance;
    private CardinalConfigurationParameters parameters;
    private String consumerSessionId;

    public static synchronized Cardinal getInstance() {
        if (instance == null) instance = new Cardinal();
        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) { this.parameters = parameters; }

    /** A configured SDK sets up a session for the server's token; without configuration the set-up fails. */
    public void init(String serverJwt, CardinalInitService service) {
        if (parameters == null || serverJwt == null) {
            service.onValidated(new ValidateResponse(CardinalActionCode.ERROR, 1000, "Not configured"), serverJwt);
            return;
        }
        consumerSessionId = UUID.randomUUID().toString();
        service.onSetupCompleted(consumerSessionId);
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalChallengeReceiver receiver) {
        receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.FAILURE, 1001, "The challenge could not be shown"), null);
    }

    public void cleanup() {
        parameters = null;
        consumerSessionId = null;
    }
}
