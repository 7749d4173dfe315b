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

    /** Records a door-unlock session of a device: the keys it used and the support case it belongs to. */
    @POST("Keychain/DoorUnlockSession")
    Call<Boolean> postDoorUnlockSession(@Query("deviceId") String deviceId, @Query("userId") String userId, @Query("keyId") String keyId,
                                        @Query("doorId") String doorId, @Query("status") String status, @Query("caseId") String caseId);
}
