package ag.app.android.Model;

/**
 * Why a payment failed, in the app's own error codes (shown to the guest, who can quote them to
 * support) and in the reason codes of the two payment gateways. Screens that report payment errors
 * implement it.
 */
public interface PaymentErrorMessage {

    /** The app's payment error codes; PaymentUtils picks the message for each. */
    public enum AGErrorCode {
        ag0, ag00, ag01, ag02, ag03, ag04, ag05, ag06, ag07, ag08, ag09, ag10, ag11, ag12, ag13, ag14, ag15,
        ag16, ag17, ag18, ag19, ag20, ag21, ag22, ag23, ag24, ag25, ag26;

        /** As the guest sees it, for example "AG06". */
        public String getCode() {
            return name().toUpperCase();
        }
    }

    /** Adyen's refusal reason codes, as its drop-in reports a refused payment. */
    public enum AdyenErrorCodes {
        REFUSED("2", "Refused"),
        REFERRAL("3", "Referral"),
        ACQUIRER_ERROR("4", "Acquirer Error"),
        BLOCKED_CARD("5", "Blocked Card"),
        EXPIRED_CARD("6", "Expired Card"),
        INVALID_AMOUNT("7", "Invalid Amount"),
        INVALID_CARD_NUMBER("8", "Invalid Card Number"),
        ISSUER_UNAVAILABLE("9", "Issuer Unavailable"),
        NOT_SUPPORTED("10", "Not supported"),
        NOT_AUTHENTICATED("11", "3D Not Authenticated"),
        NOT_ENOUGH_BALANCE("12", "Not enough balance"),
        ACQUIRER_FRAUD("14", "Acquirer Fraud"),
        CANCELLED("15", "Cancelled"),
        SHOPPER_CANCELLED("16", "Shopper Cancelled"),
        INVALID_PIN("17", "Invalid Pin"),
        PIN_TRIES_EXCEEDED("18", "Pin tries exceeded"),
        PIN_VALIDATION_NOT_POSSIBLE("19", "Pin validation not possible"),
        FRAUD("20", "FRAUD"),
        NOT_SUBMITTED("21", "Not Submitted"),
        FRAUD_CANCELLED("22", "FRAUD-CANCELLED"),
        TRANSACTION_NOT_PERMITTED("23", "Transaction Not Permitted"),
        CVC_DECLINED("24", "CVC Declined"),
        RESTRICTED_CARD("25", "Restricted Card"),
        REVOCATION_OF_AUTH("26", "Revocation Of Auth"),
        DECLINED_NON_GENERIC("27", "Declined Non Generic"),
        WITHDRAWAL_AMOUNT_EXCEEDED("28", "Withdrawal amount exceeded"),
        WITHDRAWAL_COUNT_EXCEEDED("29", "Withdrawal count exceeded"),
        ISSUER_SUSPECTED_FRAUD("31", "Issuer Suspected Fraud"),
        AVS_DECLINED("32", "AVS Declined"),
        AUTHENTICATION_REQUIRED("38", "Authentication required");

        public final String code;
        private final String message;

        AdyenErrorCodes(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String returnErrorMessage() {
            return message;
        }
    }

    /** The Apexx gateway's reasons for a refused payment, each with the app code the guest sees. */
    public enum ApexxErrorCodes {
        DECLINED("declined", "The card issuer declined the payment", AGErrorCode.ag02),
        ISSUER_UNAVAILABLE("issuer_unavailable", "The card issuer could not be reached", AGErrorCode.ag01),
        AUTHENTICATION_FAILED("authentication_failed", "3-D Secure authentication failed", AGErrorCode.ag03),
        INVALID_CARD_NUMBER("invalid_card_number", "The card number is not valid", AGErrorCode.ag04),
        CVC_DECLINED("cvc_declined", "The security code was declined", AGErrorCode.ag05),
        EXPIRED_CARD("expired_card", "The card has expired", AGErrorCode.ag06),
        BLOCKED_CARD("blocked_card", "The card is blocked", AGErrorCode.ag07),
        INVALID_AMOUNT("invalid_amount", "The amount is not valid for this card", AGErrorCode.ag08),
        SUSPECTED_FRAUD("suspected_fraud", "The issuer suspects fraud", AGErrorCode.ag09),
        GATEWAY_ERROR("gateway_error", "The payment gateway had an error", AGErrorCode.ag10),
        NOT_SUPPORTED("not_supported", "The card type is not supported", AGErrorCode.ag12),
        AUTHENTICATION_REQUIRED("authentication_required", "The issuer requires authentication", AGErrorCode.ag13),
        RESTRICTED_CARD("restricted_card", "The card may not be used for this payment", AGErrorCode.ag14),
        INSUFFICIENT_FUNDS("insufficient_funds", "There are not enough funds on the card", AGErrorCode.ag15);

        public final String code;
        private final String message;
        private final AGErrorCode agErrorCode;

        ApexxErrorCodes(String code, String message, AGErrorCode agErrorCode) {
            this.code = code;
            this.message = message;
            this.agErrorCode = agErrorCode;
        }

        public String returnErrorMessage() {
            return message;
        }
    }

    /** The app code the guest sees for an Apexx refusal. */
    static AGErrorCode convertToAgCode(ApexxErrorCodes apexxErrorCode) {
        return apexxErrorCode.agErrorCode;
    }
}
