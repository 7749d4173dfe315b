package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.Payment.Bill;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's booking calls, version 3. Its methods come with the screens that call them.
 */
public interface V3BookingApi {
    /** Completes a direct booking before it is paid: "ContactPerson", "SpecialRequest" and "BillingAddress". */
    @PUT("Booking/{bookingId}/Contact")
    Call<Void> updateBooking(@Path("bookingId") String bookingId, @Body Map<String, Object> contact);

    /** Books the rooms asked for at a book-a-stay hotel for the stay; the answer is the booking's bill. */
    @POST("BookAStay/Booking")
    Call<Bill> bookAStay(@Body AvailabilityCircleRequest request);
}
