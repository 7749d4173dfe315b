package ag.app.android.Model.Response;

import java.io.Serializable;

/**
 * Payment error response, as the server sends it and the screens use it.
 */
public class PaymentErrorResponse implements Serializable {
    private String ReasonCode;

    public PaymentErrorResponse() {
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }
}
