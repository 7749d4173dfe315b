package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.ThreeDSecureLookupRequest;
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse;
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's payment calls, version 6. Its methods come with the screens that call them.
 */
public interface V6PaymentApi {
    /** Looks the card up for 3-D Secure; the answer says whether a challenge is needed. */
    @POST("Payment/3DSecure")
    Call<ThreeDSecureLookupResponse> start3dSecure(@Body ThreeDSecureLookupRequest request);

    /** Pays the bill once the guest has passed the challenge; the answer carries the receipt. */
    @POST("Payment/3DSecure/Continue")
    Call<ThreeDSecureLookupResponse> continue3dSecure(@Body ThreeDSecurePaymentRequest request);
}
