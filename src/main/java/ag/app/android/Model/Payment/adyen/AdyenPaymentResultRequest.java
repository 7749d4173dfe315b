package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

/**
 * Asks the server for the outcome of an Adyen payment of a bill, with what the drop-in handed back.
 */
public class AdyenPaymentResultRequest implements Serializable {
    private final String BillId;
    private final String Payload;

    public AdyenPaymentResultRequest(String billId, String payload) {
        BillId = billId;
        Payload = payload;
    }
}
