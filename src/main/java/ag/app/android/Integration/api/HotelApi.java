package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.Grab.BookingClaimResponse;
import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim;
import ag.app.android.Model.Hotel.Booking.Grab.ComparePMSRequest;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.FakeBookingRequest;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.Model.Hotel.Booking.Grab.Site;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import okhttp3.ResponseBody;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's hotel calls. Its methods come with the screens that call them.
 */
public interface HotelApi {
    /** The rooms the guest may choose, narrowed to those with all the given features. */
    @GET("Booking/{bookingId}/RoomUpselling")
    Call<RoomUpsellingModel> getRoomUpselling(@Path("bookingId") String bookingId, @Query("roomFeatures") String[] roomFeatures);

    @GET("Booking/{bookingId}/RoomUpgrade")
    Call<UpgradeRoomOptions> getRoomUpgradeOptions(@Path("bookingId") String bookingId);

    /** Upgrade options of one room type with all the given features. */
    @GET("Booking/{bookingId}/RoomUpgrade")
    Call<UpgradeRoomOptions> getRoomUpgradeOptions(@Path("bookingId") String bookingId, @Query("roomType") String roomType, @Query("roomFeatures") String[] roomFeatures);

    /** Moves the booking to the chosen room. */
    @POST("Booking/{bookingId}/RoomUpselling/{roomNumber}")
    Call<ResponseBody> upsellRoom(@Path("bookingId") String bookingId, @Path("roomNumber") String roomNumber);

    /** What a guest can do at a hotel where a booking made elsewhere may be: claim it, or book a stay. */
    @GET("Grab/Options")
    Call<GrabBookingResponseModel> grabBooking(@Query("hotelId") String hotelId, @Query("latitude") double latitude, @Query("longitude") double longitude,
                                               @Query("userId") String userId, @Query("siteId") String siteId, @Query("productType") String productType);

    /** The hotel that the guest stands at, if any. */
    @GET("Grab/Nearby")
    Call<LocationBasedGrabResponse> grabBookingNearby(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("userId") String userId);

    /** The hotel's key site, whose id is the hotel's. */
    @GET("Keychain/Site/{hotelId}")
    Call<Site> getGrabSite(@Path("hotelId") String hotelId);

    /** The bookings at a hotel made elsewhere by the guest with this name, phone number and e-mail. */
    @GET("Grab/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber,
                                                                @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName);

    /** The same, narrowed to an arrival date (yyyy-MM-dd). */
    @GET("Grab/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber,
                                                                @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName,
                                                                @Query("arrivalDate") String arrivalDate);

    /** The same, narrowed to an arrival date and the hotel's booking number. */
    @GET("Grab/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber,
                                                                @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName,
                                                                @Query("arrivalDate") String arrivalDate, @Query("pmsBookingNumber") String pmsBookingNumber);

    /** The found booking whose hotel booking number is the one the guest typed. */
    @POST("Grab/ComparePMS")
    Call<BookingToClaim> compareBookingPMS(@Body ComparePMSRequest request);

    /** Counts a wrong booking number against the guest. */
    @POST("Grab/Cooldown")
    Call<ResponseBody> incrementCooldownCounter();

    /** Adds the found bookings to the guest's trips. */
    @POST("Grab/Claim")
    Call<List<BookingClaimResponse>> claimBookings(@Body List<BookingToClaim> bookings);

    /** Adds a booking the hotel's system does not list yet to the guest's trips, from what the guest entered. */
    @POST("Grab/FakeBooking")
    Call<List<BookingClaimResponse>> createFakeBooking(@Body FakeBookingRequest request);
}
