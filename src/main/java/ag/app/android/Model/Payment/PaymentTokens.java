package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * A new card as the server takes it to make a payment method: the holder, the number, the expiry
 * ("MM" and "YY") and the security code.
 */
public class PaymentTokens implements Serializable {
    private final String HolderName;
    private final String Number;
    private final String ExpiryMonth;
    private final String ExpiryYear;
    private final String Cvc;

    public PaymentTokens(String holderName, String number, String expiryMonth, String expiryYear, String cvc) {
        HolderName = holderName;
        Number = number;
        ExpiryMonth = expiryMonth;
        ExpiryYear = expiryYear;
        Cvc = cvc;
    }
}
