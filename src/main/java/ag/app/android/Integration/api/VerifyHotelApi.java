package ag.app.android.Integration.api;

import ag.app.android.Model.RegistrationCard.PutRegistrationCardRequestModel;
import ag.app.android.Model.RegistrationCard.VerifyRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's verify hotel calls. Its methods come with the screens that call them.
 */
public interface VerifyHotelApi {
    /** Hands the hotel the guest's signed registration card for a booking. */
    @PUT("RegistrationCard")
    Call<Void> signRegistrationCard(@Body PutRegistrationCardRequestModel request);

    /** Adds identity images to the guest's registration card for a booking. */
    @POST("RegistrationCard/{userId}/{bookingId}/Verify")
    Call<ResponseBody> uploadImageToRegistrationCard(@Path("userId") String userId, @Path("bookingId") String bookingId, @Body VerifyRequest request);
}
