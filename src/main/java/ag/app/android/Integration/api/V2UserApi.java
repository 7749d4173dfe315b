package ag.app.android.Integration.api;

import ag.app.android.Model.User.PolicyDocument;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.CreateUserRequest;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.Passport.OCRRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user account, version 2.
 */
public interface V2UserApi {
    /** Succeeds when the number is free; a server error says it is already in use. */
    @GET("User/PhoneNumber/{phoneNumber}/Available")
    Call<ResponseBody> checkPhoneNumber(@Path("phoneNumber") String phoneNumber);

    /** Signs in with the SMS code sent to the number; the newest session holds the token. */
    @POST("User/PhoneNumber/{phoneNumber}/Confirm")
    Call<List<Sessions>> confirmPhoneNumber(@Path("phoneNumber") String phoneNumber, @Query("code") String code);

    @GET("Country")
    Call<ArrayList<CountryCode>> getCountryCode();

    @GET("User/{userName}")
    Call<User> getUser(@Path("userName") String userName);

    /** A text by its key, such as "TOS" or "AGPrivacyPolicy" (HTML). */
    @GET("Content/{key}")
    Call<String> getContent(@Path("key") String key);

    /** Saves the user's details; the server answers with no body. */
    @PUT("User")
    Call<ResponseBody> updateUser(@Body UpdateUserRequest request);

    /** Adds an email address; the answer is the new address's record. */
    @POST("User/Email")
    Call<Email> addEmail(@Body AddEmailRequest request);

    /** Sends the confirmation mail of an address again. */
    @POST("User/Email/{email}/Confirmation")
    Call<Void> resendConfirmationMail(@Path("email") String email);

    /** Makes an address the user's primary one, or not. */
    @PUT("User/Email/{emailId}/Primary")
    Call<Void> makePrimary(@Path("emailId") String emailId, @Query("primary") boolean primary);

    /** Removes an address from the user. */
    @DELETE("User/Email/{emailId}")
    Call<Void> deleteEmail(@Path("emailId") String emailId);

    /** Reads a passport picture's machine-readable zone. */
    @POST("User/Passport/OCR")
    Call<PassportResponse> checkOCR(@Body OCRRequest request);

    /** The COVID pass the guest has on file for a booking. */
    @GET("User/{userId}/CovidPass/{bookingId}")
    Call<ResponseBody> getCovidPass(@Path("userId") String userId, @Path("bookingId") String bookingId);

    /** Hands in the guest's COVID pass (base64) for a booking. */
    @FormUrlEncoded
    @PUT("User/{userId}/CovidPass/{bookingId}")
    Call<ResponseBody> uploadCovidPass(@Path("userId") String userId, @Path("bookingId") String bookingId, @Field("CovidPass") String covidPass);

    /** Sets the profile picture (base64 JPEG); the answer is the user with its new picture address. */
    @FormUrlEncoded
    @PUT("User/{userId}/ProfilePicture")
    Call<User> uploadProfilePicture(@Path("userId") String userId, @Field("Image") String image);

    /** Creates the account of the signed-in (confirmed) phone number and answers with the new user. */
    @POST("User")
    Call<User> createUser(@Body CreateUserRequest request);

    /** Sets a new password for the number, with the SMS code the server sent to it. */
    @FormUrlEncoded
    @PUT("User/PhoneNumber/{phoneNumber}/Password")
    Call<ResponseBody> changePassword(@Path("phoneNumber") String phoneNumber, @Query("code") String code, @Field("Password") String password);

    /** Links a Facebook or LinkedIn account (thirdPartyType "Facebook" or "LinkedIn") to the user. */
    @PUT("User/{userId}/SocialMedia/{thirdPartyType}")
    Call<Void> linkSocialMedia(@Path("userId") String userId, @Path("thirdPartyType") String thirdPartyType, @Query("thirdPartyId") String thirdPartyId);

    /** The latest terms and conditions, whose version a new account accepts. */
    @GET("TermsAndConditions/Latest")
    Call<PolicyDocument> getLatestTermsAndConditions();

    /** The latest privacy policy, whose version a new account accepts. */
    @GET("PrivacyPolicy/Latest")
    Call<PolicyDocument> getLatestPrivacyPolicy();
}
