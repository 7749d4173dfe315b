package ag.app.android.Integration.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's guest calls. Its methods come with the screens that call them.
 */
public interface GuestApi {
    /** When the guest expects to arrive, as an ISO date-time. */
    @PUT("Guest/{guestId}/ArrivalTime")
    Call<Void> checkInTime(@Path("guestId") String guestId, @Query("arrivalTime") String arrivalTime);

    /** Checks the guest out of the booking. */
    @POST("Guest/{guestId}/CheckOut")
    Call<ResponseBody> checkOut(@Path("guestId") String guestId);
}
