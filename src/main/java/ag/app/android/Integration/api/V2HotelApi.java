package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.Hotel.HotelRating;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The server's hotel calls, version 2. Its methods come with the screens that call them.
 */
public interface V2HotelApi {
    /** Makes the guest the booking's owner; 409 when it already has one. */
    @POST("Booking/{bookingId}/TakeOver/{guestId}")
    Call<ResponseBody> takeOverBooking(@Path("bookingId") String bookingId, @Path("guestId") String guestId);

    @GET("Hotel/{hotelId}/RoomTypes")
    Call<List<HotelRoomType>> getHotelRoomTypes(@Path("hotelId") String hotelId);

    /** Sends the guest's rating of the stay. */
    @POST("Booking/{bookingId}/Rating")
    Call<ResponseBody> rateHotel(@Path("bookingId") String bookingId, @Body HotelRating rating);
}
