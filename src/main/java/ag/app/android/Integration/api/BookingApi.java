package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/**
 * The server's booking calls. Its methods come with the screens that call them.
 */
public interface BookingApi {
    @DELETE("Booking/{bookingId}")
    Call<Void> cancelBooking(@Path("bookingId") String bookingId);
}
