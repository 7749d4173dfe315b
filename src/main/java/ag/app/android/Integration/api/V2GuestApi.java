package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The server's guest calls, version 2. Its methods come with the screens that call them.
 */
public interface V2GuestApi {
    /** Checks the guest in; the answer is the booking as it now stands. */
    @POST("Guest/{guestId}/CheckIn")
    Call<ReservationModel> checkIn(@Path("guestId") String guestId);
}
