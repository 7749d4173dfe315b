package ag.app.android.Integration.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The user account, version 3.
 */
public interface V3UserApi {
    /** Sends an SMS code to the number, to sign in or to confirm it. */
    @POST("User/PhoneNumber/{phoneNumber}/ConfirmationCode")
    Call<ResponseBody> sendConfirmationCode(@Path("phoneNumber") String phoneNumber);
}
