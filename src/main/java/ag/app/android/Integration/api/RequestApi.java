package ag.app.android.Integration.api;

import ag.app.android.Model.Request.CreateRequestMessage;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's request calls. Its methods come with the screens that call them.
 */
public interface RequestApi {
    /** The guest's requests to the hotel for a booking, with whether their last message was seen. */
    @GET("Booking/{bookingId}/Guest/{guestId}/Requests")
    Call<List<Request>> getRequests(@Path("bookingId") String bookingId, @Path("guestId") String guestId);

    /** The messages of one request. */
    @GET("Booking/{bookingId}/Requests/{requestId}")
    Call<RequestMessage> getRequestMessages(@Path("bookingId") String bookingId, @Path("requestId") String requestId);

    /** Opens a new request to the hotel; the answer is the request as it was stored. */
    @POST("Requests")
    Call<Request> createRequest(@Body CreateRequestMessage requestMessage);

    /** Adds the guest's reply to a request. */
    @POST("Requests/{requestId}/Messages")
    Call<ResponseBody> sendMessage(@Path("requestId") String requestId, @Body Message message);

    /** Marks a request's messages as read by the guest. */
    @PUT("Requests/{requestId}/Seen")
    Call<ResponseBody> setRequestSeen(@Path("requestId") String requestId);
}
