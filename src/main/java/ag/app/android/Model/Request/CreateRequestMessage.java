package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * A new request to the hotel: who sends it (guest, user, name and picture), for which booking and room,
 * an optional picture, and its subject and first message.
 */
public class CreateRequestMessage implements Serializable {
    private String GuestId;
    private String UserId;
    private String HotelId;
    private String BookingId;
    private String HotelName;
    private String FirstName;
    private String LastName;
    private String ProfileImageUrl;
    private String ImageUrl;
    private String RoomNumber;
    private String PmsBookingNumber;
    private String Subject;
    private String Message;

    public CreateRequestMessage(String guestId, String userId, String hotelId, String bookingId, String hotelName, String firstName, String lastName, String profileImageUrl, String imageUrl, String roomNumber, String pmsBookingNumber, String subject, String message) {
        GuestId = guestId;
        UserId = userId;
        HotelId = hotelId;
        BookingId = bookingId;
        HotelName = hotelName;
        FirstName = firstName;
        LastName = lastName;
        ProfileImageUrl = profileImageUrl;
        ImageUrl = imageUrl;
        RoomNumber = roomNumber;
        PmsBookingNumber = pmsBookingNumber;
        Subject = subject;
        Message = message;
    }
}
