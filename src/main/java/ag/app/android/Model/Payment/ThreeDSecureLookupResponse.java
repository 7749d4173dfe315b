package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * The answer to a 3-D Secure lookup: the payment went through (with its receipt), or the issuer asks the
 * guest to authenticate first (its challenge, and the transaction ids the payment is completed with).
 */
public class ThreeDSecureLookupResponse implements Serializable {
    private LookupChallengeResponse LookupChallengeResponse;
    private boolean PaymentCompleted;
    private Receipt Receipt;
    private String TransactionId;
    private String DirectoryServerTransactionId;

    public Receipt getReceipt() {
        return Receipt;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getDirectoryServerTransactionId() {
        return DirectoryServerTransactionId;
    }

    public LookupChallengeResponse getLookupChallengeResponse() {
        return LookupChallengeResponse;
    }

    public boolean isPaymentCompleted() {
        return PaymentCompleted;
    }

    /** The issuer wants a challenge shown. */
    public boolean showChallenge() {
        return LookupChallengeResponse != null && LookupChallengeResponse.PaReq != null;
    }

    /** The issuer's challenge: the transaction it belongs to and the request to show. */
    public static class LookupChallengeResponse implements Serializable {
        private String AuthenticationTransactionId;
        private String PaReq;

        public String getAuthenticationTransactionId() {
            return AuthenticationTransactionId;
        }

        public String getPaReq() {
            return PaReq;
        }
    }
}
