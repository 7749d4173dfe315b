package ag.app.android.Integration.api;

import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's registration card calls. Its methods come with the screens that call them.
 */
public interface RegistrationCardApi {
    /** A signed registration card for a hotel's locker, in the guest's own details. */
    @FormUrlEncoded
    @PUT("RegistrationCard/Locker/{locationId}")
    Call<Void> putLockerRegistrationCard(@Path("locationId") String locationId, @Field("HotelId") String hotelId,
                                         @Field("UserId") String userId, @Field("Title") String title,
                                         @Field("FullName") String fullName, @Field("StreetName") String streetName,
                                         @Field("City") String city, @Field("Postcode") String postcode,
                                         @Field("Country") String country, @Field("Passport") String passport,
                                         @Field("PhoneNumber") String phoneNumber, @Field("Email") String email,
                                         @Field("Signature") String signature, @Field("SaveSignature") boolean saveSignature,
                                         @Field("DateOfBirth") String dateOfBirth, @Field("Nationality") String nationality,
                                         @Field("Gender") String gender);

    /** The registration card a hotel asks its guests to fill in and sign. */
    @GET("RegistrationCard/Hotel/{hotelId}")
    Call<HotelRegistrationCard> getRegistrationCard(@Path("hotelId") String hotelId);
}
