package ag.app.android.Integration.api;

import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import okhttp3.ResponseBody;
import retrofit2.Call;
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
}
