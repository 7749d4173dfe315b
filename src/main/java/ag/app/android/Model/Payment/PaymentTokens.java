package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * The payment provider's tokens for a new card, which the server turns into a payment method; the
 * app hands them on without reading them.
 */
public class PaymentTokens implements Serializable {
}
