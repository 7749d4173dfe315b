package ag.app.android.Integration.api;

import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's loyalty calls. Its methods come with the screens that call them.
 */
public interface LoyaltyApi {
    /** Joins the guest to a rewards programme with a signed registration card. */
    @POST("Loyalty/RegistrationCard")
    Call<Void> postRegistrationCard(@Body CreateProgramRegistrationCardRequest request);
}
