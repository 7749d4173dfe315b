package ag.app.android.Integration.api;

import ag.app.android.Model.Response.PaymentErrorResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for payment calls. A failed response whose body carries a payment reason code goes to
 * onPaymentError; everything else is routed as by ApiCallback.
 */
public abstract class PaymentCallback<T> extends ApiCallback<T> {

    public abstract void onPaymentError(PaymentErrorResponse paymentErrorResponse);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        String body = errorBody(response);
        PaymentErrorResponse paymentError = parsePaymentError(body);
        if (paymentError != null) {
            onPaymentError(paymentError);
            return;
        }
        ServerErrorResponse serverError = parseServerError(body);
        if (serverError != null) {
            if (serverError.code == 0) serverError.code = response.code();
            onCustomServerError(serverError);
        } else {
            onError(new ApiError(response.code(), response.message(), body));
        }
    }

    static PaymentErrorResponse parsePaymentError(String body) {
        if (body == null || body.isEmpty()) return null;
        try {
            PaymentErrorResponse error = GSON.fromJson(body, PaymentErrorResponse.class);
            return error == null || error.getReasonCode() == null ? null : error;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
