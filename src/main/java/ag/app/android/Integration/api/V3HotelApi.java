package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.JourneyTypeModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's hotel calls, version 3. Its methods come with the screens that call them.
 */
public interface V3HotelApi {
    /** Records the step of the check-in or check-out journey a booking has reached. */
    @POST("Booking/JourneyType")
    Call<Void> updateJourneyType(@Body JourneyTypeModel journeyType);
}
