package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.BookAStayClasses;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelInfoResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.HotelInfoRequestModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's book astay calls. Its methods come with the screens that call them.
 */
public interface BookAStayApi {
    /** Suggestions for what the user typed, in sections; the answer carries the search session's token. */
    @GET("BookAStay/AutoComplete")
    Call<PredictionResponse> getAutoComplete(@Query("input") String input, @Query("sessionToken") String sessionToken, @Query("userId") String userId);

    /** The place at a position. */
    @GET("BookAStay/Location")
    Call<Prediction> getUserLocation(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("sessionToken") String sessionToken);

    /** Counts a picked partner hotel for later searches' ranking. */
    @POST("BookAStay/SearchRank")
    Call<ResponseBody> updatePredictionOnSearchRank(@Body Prediction prediction);

    /** Where a search prediction lies. */
    @GET("BookAStay/Prediction/{id}/Coordinates")
    Call<BookAStayClasses.GoogleRecordResponse> getPredictionCoordinates(@Path("id") String id, @Query("predictionGroupType") String predictionGroupType,
                                                                        @Query("predictionType") String predictionType, @Query("sessionToken") String sessionToken);

    /** The hotels around a place or trip where a booking made elsewhere may be. */
    @POST("BookAStay/HotelContent")
    Call<GrabHotelInfoResponseModel> postHotelContent(@Body HotelInfoRequestModel request);
}
