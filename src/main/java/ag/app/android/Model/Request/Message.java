package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.Date;

/**
 * One message of a request thread: who sent it (the guest, or hotel staff, whose guest id is the zero
 * UUID), when, its text and its kind ("Request" for the guest's opening message).
 */
public class Message implements Serializable {
    private String RequestId;
    private Date Time;
    private String GuestId;
    private String BookingId;
    private String SenderId;
    private String StaffId;
    private String SenderFirstName;
    private String SenderLastName;
    private String Message;
    private String Type;
    private String ProfileImageUrl;
    private String Id;

    public Message() {
    }

    public Message(String requestId, Date time, String guestId, String bookingId, String senderId, String staffId, String senderFirstName, String senderLastName, String message, String type, String profileImageUrl, String id) {
        RequestId = requestId;
        Time = time;
        GuestId = guestId;
        BookingId = bookingId;
        SenderId = senderId;
        StaffId = staffId;
        SenderFirstName = senderFirstName;
        SenderLastName = senderLastName;
        Message = message;
        Type = type;
        ProfileImageUrl = profileImageUrl;
        Id = id;
    }

    public String getRequestId() {
        return RequestId;
    }

    public Date getTime() {
        return Time;
    }

    public String getSenderFirstName() {
        return SenderFirstName;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getType() {
        return Type;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public String getMessage() {
        return Message;
    }
}
