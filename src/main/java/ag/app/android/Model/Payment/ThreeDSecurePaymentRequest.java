package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Three dSecure payment request, as the server sends it and the screens use it.
 */
public class ThreeDSecurePaymentRequest implements Serializable {

    public ThreeDSecurePaymentRequest() {
    }
}
