/*
 * Retrofit interface for card and bill endpoints that address customers, bills and payment methods
 * by id in the path. Each method returns an unstarted Call.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.CardValidation;
import ag.app.android.Model.Payment.PaymentTokens;
import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface V2PaymentApi {
    @POST("Customer/{customerId}/PaymentMethods")
    Call<PaymentMethod> createPaymentMethod(@Path("customerId") String customerId, @Body PaymentTokens paymentTokens);

    /**
     * Both ids fill nested path segments, and the tokens are sent as the body.
     */
    @POST("Customer/{customerId}/Bill/{billId}/PaymentMethods")
    Call<PaymentMethod> createPaymentMethodFromPayment(@Path("customerId") String customerId, @Path("billId") String billId, @Body PaymentTokens paymentTokens);

    /**
     * Returns Void, so only the status code shows whether the delete succeeded.
     */
    @DELETE("PaymentMethods/{id}")
    Call<Void> deleteCard(@Path("id") String id);

    @GET("Customer/{customerId}/PaymentMethods")
    Call<List<CreditCard>> getAllCards(@Path("customerId") String customerId);

    /**
     * Retrofit leaves out a null query argument, so either id can be passed alone.
     */
    @GET("Bill")
    Call<Bill> getBill(@Query("billId") String billId, @Query("bookingId") String bookingId);

    /**
     * PATCH sends only the update body, which changes the stored card's name.
     */
    @PATCH("PaymentMethods/{id}")
    Call<Void> updateCardName(@Path("id") String id, @Body CardUpdateRequest cardUpdateRequest);

    /**
     * The card number is placed in the URL query string rather than a body.
     */
    @GET("CardType")
    Call<CardValidation> validateCardType(@Query("number") String number);
}
