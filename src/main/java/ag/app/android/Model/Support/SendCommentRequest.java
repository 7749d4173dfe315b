package ag.app.android.Model.Support;

import ag.app.android.Model.BookAStay.Image;
import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Send comment request, as the server sends it and the screens use it.
 */
public class SendCommentRequest implements Serializable {
    private String TicketID;
    private Message Message;
    private String FinalIdentifier;
    private Image Image;
    private String Name;

    public SendCommentRequest() {
    }

    public SendCommentRequest(String ticketID, Message message, String finalIdentifier, Image image, String name) {
        TicketID = ticketID;
        Message = message;
        FinalIdentifier = finalIdentifier;
        Image = image;
        Name = name;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }

    public String getFinalIdentifier() {
        return FinalIdentifier;
    }

    public void setFinalIdentifier(String finalIdentifier) {
        FinalIdentifier = finalIdentifier;
    }

    public Image getImage() {
        return Image;
    }

    public void setImage(Image image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
