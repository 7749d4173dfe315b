package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * Message, as the server sends it and the screens use it.
 */
public class Message implements Serializable {
    private String SenderFirstName;
    private String GuestId;
    private String Type;
    private String ProfileImageUrl;
    private String Text;
    private Message Message;

    public Message() {
    }

    public Message(String senderFirstName, String guestId, String type) {
        SenderFirstName = senderFirstName;
        GuestId = guestId;
        Type = type;
    }

    public String getSenderFirstName() {
        return SenderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        SenderFirstName = senderFirstName;
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        ProfileImageUrl = profileImageUrl;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
