package ag.app.android.Integration.api;

import ag.app.android.Model.Login.ThirdPartyLoginRequest;
import ag.app.android.Model.Login.ThirdPartyLoginResponse;
import ag.app.android.Model.User.PhoneNumberValidation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Sessions and phone-number checks, version 2.
 */
public interface V2SecurityApi {
    @GET("Security/PhoneNumber/{phoneNumber}/Validate")
    Call<PhoneNumberValidation> isValidPhoneNumber(@Path("phoneNumber") String phoneNumber);

    /** Ends the session of this device. */
    @DELETE("Security/Session")
    Call<ResponseBody> logoutUser(@Query("phoneNumber") String phoneNumber, @Query("deviceId") String deviceId);

    /** Signs in with a social-media account's token; no token back means the account is still to be finished. */
    @POST("Security/ThirdPartySession")
    Call<ThirdPartyLoginResponse> loginThirdPartySession(@Body ThirdPartyLoginRequest request);
}
