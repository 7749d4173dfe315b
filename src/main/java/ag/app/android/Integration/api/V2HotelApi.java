package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingNFCDetails;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingRequest;
import ag.app.android.Model.Hotel.Booking.CheckInStartedRequest;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Hotel.HotelRating;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

    /** The user's active bookings (current and upcoming), soonest first. */
    @GET("User/{userId}/Bookings")
    Call<List<ReservationModel>> getBookings(@Path("userId") String userId);

    /** One page of the user's archived bookings (past and cancelled), newest first; an empty page ends them. */
    @GET("User/{userId}/Bookings/Archived")
    Call<List<ReservationModel>> getArchivedBookings(@Path("userId") String userId, @Query("page") int page);

    /** A booking as the guest sees it. */
    @GET("Booking/{bookingId}")
    Call<ReservationModel> getBooking(@Path("bookingId") String bookingId, @Query("userId") String userId);

    /** A hotel's page; with details, its services and contents as well. */
    @GET("Hotel/{hotelId}")
    Call<Hotel> getAeroGuestHotel(@Path("hotelId") String hotelId, @Query("details") boolean details);

    /** Records that the guest opened check-in for a booking. */
    @POST("Booking/CheckInStarted")
    Call<ResponseBody> checkInStarted(@Body CheckInStartedRequest request);

    /** Shares the booking with the guest who has the phone number. */
    @POST("Booking/{bookingId}/Share")
    Call<ResponseBody> shareBooking(@Path("bookingId") String bookingId, @Body ShareBookingRequest request);

    /** Takes a guest the booking was shared with off it. */
    @DELETE("Booking/{bookingId}/Guests/{guestId}")
    Call<ResponseBody> removeSharedGuest(@Path("bookingId") String bookingId, @Path("guestId") String guestId);

    /** A share of the booking to hand over by NFC: its id and code, which the receiving phone's link carries. */
    @GET("Booking/{bookingId}/NFCShare")
    Call<ShareBookingNFCDetails> getNFCShareDetails(@Path("bookingId") String bookingId);
}
