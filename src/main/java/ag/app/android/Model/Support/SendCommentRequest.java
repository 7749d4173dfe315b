package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * A new comment on a support ticket: its text, an optional Base64 image, and who sends it (the
 * user's id, or the device's when nobody is signed in).
 */
public class SendCommentRequest implements Serializable {
    private final String TicketID;
    private final String CommentText;
    private final String Identifier;
    private final String CommentImage;
    private final String Name;

    public SendCommentRequest(String ticketID, String commentText, String identifier, String commentImage, String name) {
        TicketID = ticketID;
        CommentText = commentText;
        Identifier = identifier;
        CommentImage = commentImage;
        Name = name;
    }
}
