package ag.app.android.Model.WebSocket.Payment;

import java.io.Serializable;

/**
 * A payment's result as the payment WebSocket sends it: the bill it was for and the provider's result code
 * ("Authorised", "Refused", ...).
 */
public class PaymentWebSocketResponse implements Serializable {
    private String BillId;
    private String ResultCode;

    public String getBillId() {
        return BillId;
    }

    public String getResultCode() {
        return ResultCode;
    }
}
