/*
 * Retrofit interface declaring payment endpoints, with paths relative to the client's base URL.
 * Each method returns an unstarted Call that the caller executes or enqueues. Bodies and results
 * are converted by the configured converter, apart from the raw Gson element types.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.CardinalLoggingModel;
import ag.app.android.Model.Payment.Customer;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest;
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse;
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest;
import ag.app.android.Model.Payment.adyen.AdyenPaymentMethodRequest;
import ag.app.android.Model.Payment.adyen.AdyenPaymentResultRequest;
import ag.app.android.Model.Payment.apexx.ApexxCredentialsResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentApi {
    /**
     * Void means no response body is read; success is judged from the status code alone.
     */
    @POST("PaymentActivity/LogActionCodeError")
    Call<Void> LogActionCodeError(@Body CardinalLoggingModel cardinalLoggingModel);

    /**
     * Sends a lookup request and receives a lookup response, the same response type the authorize
     * call returns.
     */
    @POST("CreditCardOnFile/Authenticate")
    Call<ThreeDSecureLookupResponse> authenticateCreditCard(@Body ThreeDSecureLookupRequest threeDSecureLookupRequest);

    @POST("CreditCardOnFile/Authorize")
    Call<ThreeDSecureLookupResponse> authorizeCreditCard(@Body ThreeDSecurePaymentRequest threeDSecurePaymentRequest);

    /**
     * Returned as a raw JsonObject, so the shape of the payment-method data is left to the caller
     * to read.
     */
    @POST("Adyen/GetPaymentMethods")
    Call<JsonObject> getAdyenPaymentMethods(@Body AdyenPaymentMethodRequest adyenPaymentMethodRequest);

    /**
     * JsonElement accepts an object, array or primitive, so the caller must check which one
     * arrived.
     */
    @POST("Adyen/GetPaymentResult")
    Call<JsonElement> getAdyenPaymentResult(@Body AdyenPaymentResultRequest adyenPaymentResultRequest);

    @GET("Apexx/Credentials")
    Call<ApexxCredentialsResponse> getApexxCredentials();

    /**
     * The booking id becomes a path segment, so Retrofit URL-encodes it.
     */
    @GET("Site/AutoChargeChooseRoom/Hotel/{BookingId}")
    Call<Boolean> getAutoCharge(@Path("BookingId") String bookingId);

    /**
     * The response is read as a flat string-to-string map.
     */
    @GET("Currency/All")
    Call<HashMap<String, String>> getCurrencies();

    @GET("Customer/{id}")
    Call<Customer> getCustomer(@Path("id") String id);

    @GET("Receipt/List/User/{id}")
    Call<List<Receipt>> getReceiptsByUserId(@Path("id") String id);

    /**
     * Here the booking id is a query parameter, while the user-based list puts the id in the path.
     */
    @GET("Receipt/List")
    Call<List<Receipt>> getReceiptsForBooking(@Query("bookingId") String bookingId);

    /**
     * The new currency travels as a query parameter on a PUT with no body.
     */
    @PUT("Customer/{id}/Currency")
    Call<Void> updateCurrency(@Path("id") String id, @Query("preferredCurrency") String preferredCurrency);
}
