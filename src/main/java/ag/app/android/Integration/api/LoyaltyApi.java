package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.MyRewards.Member;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;

import java.util.List;

import ag.app.android.Model.MyRewards.Reward;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's loyalty calls. Its methods come with the screens that call them.
 */
public interface LoyaltyApi {
    /** Joins the guest to a rewards programme with a signed registration card. */
    @POST("Loyalty/RegistrationCard")
    Call<Void> postRegistrationCard(@Body CreateProgramRegistrationCardRequest request);

    /** The loyalty programmes a hotel takes part in. */
    @GET("Loyalty/Hotel/{hotelId}/Programs")
    Call<List<Program>> getHotelPrograms(@Path("hotelId") String hotelId);

    /** The registration card a guest signs to join a programme, in its newest version. */
    @GET("Loyalty/Program/{programId}/RegistrationCard/Latest")
    Call<ProgramRegistrationCard> getLatestRegistrationCard(@Path("programId") String programId);

    /** Changes a membership, such as its status (Active, Paused, Canceled). */
    @PUT("Loyalty/Member/{memberId}")
    Call<Member> updateMember(@Path("memberId") String memberId, @Body Member member);

    /** The user's rewards programmes, current and canceled. */
    @GET("Loyalty/User/{userId}/Rewards")
    Call<List<Reward>> getRewards(@Path("userId") String userId);
}
