package ag.app.android.Integration.api;

import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.Support.CommentList;
import ag.app.android.Model.Support.CreateSupportTicketRequest;
import ag.app.android.Model.Support.SendCommentRequest;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.Support.Topic;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's support calls: the tickets of the signed-in user (or of this device), their threads,
 * new tickets and comments, the ticket topics, and the texts the support screens link to.
 */
public interface SupportApi {
    @GET("Support/Tickets")
    Call<List<Ticket>> getTicketsByUserId();

    @GET("Support/Ticket/{ticketId}/Comments")
    Call<CommentList> getCommentsByTicketId(@Path("ticketId") String ticketId, @Query("deviceId") String deviceId);

    @POST("Support/Comment")
    Call<Comment> sendComment(@Body SendCommentRequest request);

    @POST("Support/Ticket")
    Call<Void> createSupportTicket(@Body CreateSupportTicketRequest request);

    @GET("Support/Topics")
    Call<List<Topic>> getTopics();

    /** The topics for tickets raised from one feature of the app. */
    @GET("Support/Topics")
    Call<List<Topic>> getTopics(@Query("featureContext") String featureContext);

    /** A text by its key, such as "TOS" or "AGPrivacyPolicy". */
    @GET("Content/{key}")
    Call<String> getContent(@Path("key") String key);
}
