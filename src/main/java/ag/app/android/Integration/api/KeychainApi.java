package ag.app.android.Integration.api;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Key.Site;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's keychain calls. Its methods come with the screens that call them.
 */
public interface KeychainApi {
    @GET("Keychain/DormaKaba/{userId}")
    Call<DormaKabaKeyChain> getDormaKabaKeyChain(@Path("userId") String userId, @Query("userType") String userType, @Query("deviceId") String deviceId);

    @POST("Keychain/DormaKaba/{userId}/Activate")
    Call<Boolean> activateDormaKabaKeyChain(@Path("userId") String userId, @Query("userType") String userType, @Query("deviceId") String deviceId);

    /** Records a door-unlock event of a device for a booking at a hotel, under the support case it belongs to. */
    @POST("Keychain/DoorUnlockSession")
    Call<Boolean> postDoorUnlockSession(@Query("deviceId") String deviceId, @Query("userId") String userId, @Query("bookingId") String bookingId,
                                        @Query("hotelId") String hotelId, @Query("eventType") String eventType, @Query("caseId") String caseId);

    /** The doors a guest may open with a pin code or a door key, per lock provider. */
    @GET("Keychain/SaltoKS/Doors")
    Call<DoorResponse> getSaltoKSDoors(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("guestId") String guestId, @Query("bookingId") String bookingId);

    @GET("Keychain/TesaPin/Doors")
    Call<DoorResponse> getTesaPinCodeDoors(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("guestId") String guestId, @Query("bookingId") String bookingId);

    @GET("Keychain/Godo/Doors")
    Call<DoorResponse> getGodoDoors(@Query("hotelId") String hotelId, @Query("pmsBookingNumber") String pmsBookingNumber, @Query("reservationNumber") String reservationNumber);

    @GET("Keychain/Hotek/Doors")
    Call<DoorResponse> getHotekDoors(@Query("hotelId") String hotelId, @Query("userId") String userId, @Query("guestId") String guestId);

    /** The hotel's key site: its lock provider and how keys are issued. */
    @GET("Keychain/Site/{hotelId}")
    Call<Site> getSite(@Path("hotelId") String hotelId);
}
