package ag.app.android.Integration.api;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;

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
}
