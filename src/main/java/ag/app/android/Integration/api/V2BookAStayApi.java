package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.AvailabilityRequest;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's book astay calls, version 2. Its methods come with the screens that call them.
 */
public interface V2BookAStayApi {
    /** The hotels free around a place for the stay and rooms asked for. */
    @POST("BookAStay/Availability")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityRequest availabilityRequest);

    /** The hotels free around a searched place or a point, in their lists. */
    @POST("BookAStay/Availability/Circle")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityCircleRequest availabilityRequest);

    /** One hotel's content: its rates, rooms, pictures and facilities for the stay asked for. */
    @POST("BookAStay/HotelContent")
    Call<BookAStayHotelContent> getHotelBedHotelContent(@Body AvailabilityCircleRequest circleRequest);
}
