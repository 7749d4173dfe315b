package ag.app.android.Integration.api;

import ag.app.android.Model.RegistrationCard.PutRegistrationCardRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * The server's verify hotel calls. Its methods come with the screens that call them.
 */
public interface VerifyHotelApi {
    /** Hands the hotel the guest's signed registration card for a booking. */
    @PUT("RegistrationCard")
    Call<Void> signRegistrationCard(@Body PutRegistrationCardRequestModel request);
}
