package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Three dSecure lookup response, as the server sends it and the screens use it.
 */
public class ThreeDSecureLookupResponse implements Serializable {
    private String LookupChallengeResponse;
    private boolean PaymentCompleted;
    private Receipt Receipt;
    private String TransactionId;
    private String DirectoryServerTransactionId;

    public ThreeDSecureLookupResponse() {
    }

    public String getLookupChallengeResponse() {
        return LookupChallengeResponse;
    }

    public void setLookupChallengeResponse(String lookupChallengeResponse) {
        LookupChallengeResponse = lookupChallengeResponse;
    }

    public boolean isPaymentCompleted() {
        return PaymentCompleted;
    }

    public void setPaymentCompleted(boolean paymentCompleted) {
        PaymentCompleted = paymentCompleted;
    }

    public Receipt getReceipt() {
        return Receipt;
    }

    public void setReceipt(Receipt receipt) {
        Receipt = receipt;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getDirectoryServerTransactionId() {
        return DirectoryServerTransactionId;
    }

    public void setDirectoryServerTransactionId(String directoryServerTransactionId) {
        DirectoryServerTransactionId = directoryServerTransactionId;
    }
}
