package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

/**
 * Asks the server which Adyen payment methods a bill may be paid with.
 */
public class AdyenPaymentMethodRequest implements Serializable {
    private final String BillId;

    public AdyenPaymentMethodRequest(String billId) {
        BillId = billId;
    }
}
