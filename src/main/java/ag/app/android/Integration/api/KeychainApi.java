package ag.app.android.Integration.api;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.GuestKey.GuestKeyEndpointHealth;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockResponse;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.Model.Key.onity.OnityActivateRequest;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.Key.Salto.SaltoKeyHealth;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Key.Tesa.RukoActivateRequest;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.LockServiceCode;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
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

    /** The health of the user's ASSA ABLOY (Seos) key endpoint on this device for a guest at a hotel. */
    @GET("Keychain/Health")
    Call<EndpointHealth> getKeyChainHealth(@Query("userId") String userId, @Query("appType") String appType, @Query("deviceId") String deviceId,
                                           @Query("guestId") String guestId, @Query("hotelId") String hotelId);

    /** The lock service code (reader UUID) of a hotel's ASSA ABLOY locks. */
    @GET("Keychain/Hotel/{hotelId}/LockServiceCode")
    Call<LockServiceCode> getLockServiceCode(@Path("hotelId") String hotelId);

    /** Sets the user's keychain on this device up again on the server. */
    @PUT("Keychain")
    Call<ResponseBody> updateKeychain(@Query("userId") String userId, @Query("appType") String appType, @Query("deviceId") String deviceId);

    /** The health of the user's DormaKaba key endpoint on this device for a guest's reservation. */
    @GET("Keychain/DormaKaba/Health")
    Call<DormaKabaKeyChain> getDormaKabaKeyChainHealth(@Query("userId") String userId, @Query("appId") String appId, @Query("deviceId") String deviceId,
                                                       @Query("guestId") String guestId, @Query("reservationId") String reservationId,
                                                       @Query("phoneNumber") String phoneNumber, @Query("hotelId") String hotelId);

    /** Reports a door a guest unlocked: the rooms of the key, the lock provider and the stay's first and last day. */
    @POST("Keychain/DoorUnlocked")
    Call<Object> doorUnlocked(@Query("hotelId") String hotelId, @Query("endpointId") String endpointId, @Query("guestId") String guestId,
                              @Query("rooms") ArrayList<String> rooms, @Query("lockProvider") String lockProvider, @Query("lockType") String lockType,
                              @Query("startYear") int startYear, @Query("startMonth") int startMonth, @Query("startDay") int startDay,
                              @Query("endYear") int endYear, @Query("endMonth") int endMonth, @Query("endDay") int endDay);

    /** The health of a guest key's endpoint for the user's booking (its client agreement) at a hotel. */
    @GET("Keychain/GuestKey/Health")
    Call<GuestKeyEndpointHealth> getGuestKeyEndpointHealth(@Query("userId") String userId, @Query("userType") String userType,
                                                           @Query("deviceId") String deviceId, @Query("userName") String userName,
                                                           @Query("orgAdminAccountId") String orgAdminAccountId,
                                                           @Query("clientAgreementId") String clientAgreementId,
                                                           @Query("phoneNumber") String phoneNumber, @Query("hotelId") String hotelId);

    /** Asks the hotel's cloud to open the door of the user's guest key for a booking (its client agreement). */
    @POST("Keychain/GuestKey/Unlock")
    Call<GuestKeyUnlockResponse> unlockGuestKey(@Query("userId") String userId, @Query("userType") String userType,
                                                @Query("deviceId") String deviceId, @Query("guestId") String guestId,
                                                @Query("clientAgreementId") String clientAgreementId, @Query("hotelId") String hotelId);

    /** The user's Salto key for a guest at a hotel, and how far its issuing has come. */
    @GET("Keychain/Salto/Key")
    Call<SaltoKeyHealth> getSaltoKey(@Query("userId") String userId, @Query("guestId") String guestId, @Query("phoneNumber") String phoneNumber,
                                     @Query("firstName") String firstName, @Query("lastName") String lastName, @Query("hotelId") String hotelId);

    /** Opens a Hotek door of the guest's booking. */
    @POST("Keychain/Hotek/Unlock")
    Call<ResponseBody> openHotekDoor(@Body HotekKeyUnlockRequest request);

    /** Activates the user's TESA (Ruko) key endpoint on this device. */
    @POST("Keychain/Ruko/Activate")
    Call<Void> activateRukoEndpoint(@Body RukoActivateRequest request);

    /** The health of the user's TESA (Ruko) key for a guest at a hotel. */
    @GET("Keychain/Ruko/Health")
    Call<RukoKeyChainHealth> getRukoKeyChainHealth(@Query("userId") String userId, @Query("appType") String appType, @Query("deviceId") String deviceId,
                                                   @Query("guestId") String guestId, @Query("requester") String requester, @Query("hotelId") String hotelId);

    /** The health of the user's Onity key for a guest at a hotel. */
    @GET("Keychain/Onity/Health")
    Call<OnityKeyChainHealth> getOnityKeyChainHealth(@Query("userId") String userId, @Query("appType") String appType, @Query("deviceId") String deviceId,
                                                     @Query("guestId") String guestId, @Query("hotelId") String hotelId);

    /** Activates the user's Onity key on this device once the lock framework has authorized it. */
    @POST("Keychain/Onity/Activate")
    Call<ApiMessage> activateOnityKey(@Body OnityActivateRequest request);

    /** Deletes the user's keychain on this device, so that the next setup starts afresh. */
    @DELETE("Keychain")
    Call<ResponseBody> deleteKeychain(@Query("userId") String userId, @Query("appType") String appType, @Query("deviceId") String deviceId);
}
