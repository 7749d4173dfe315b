package ag.app.android.Integration.api;

import ag.app.android.Model.Response.PaymentErrorResponse;

/**
 * Callback for payment calls. A failed response whose body carries a payment reason code goes to
 * onPaymentError; everything else is routed as by ApiCallback.
 */
public abstract class PaymentCallback<T> extends ApiCallback<T> {

    public abstract void onPaymentError(PaymentErrorResponse paymentErrorResponse);

    @Override
    boolean onErrorBody(String body) {
        PaymentErrorResponse paymentError = parsePaymentError(body);
        if (paymentError == null) {
            return false;
        }
        onPaymentError(paymentError);
        return true;
    }

    static PaymentErrorResponse parsePaymentError(String body) {
        PaymentErrorResponse error = parseBody(body, PaymentErrorResponse.class);
        return error == null || error.getReasonCode() == null ? null : error;
    }
}
