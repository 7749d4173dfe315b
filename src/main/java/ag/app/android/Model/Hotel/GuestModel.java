/*
 * Carries one guest's identifiers, name, phone, status, image URL, owner and registration card as
 * public Serializable fields, read directly or through getters and Lombok-generated setters.
 * Equality and hashing compare the same ten fields and leave out the registration card.
 * getShowableName builds a display label from the name parts.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class GuestModel implements Serializable {
    /**
     * These fields are public, so callers can bypass the accessors; Lombok does not generate
     * getters that are already written out below.
     */
    public String Id, UserId, RoomId, BookingId;
    public String FirstName, LastName, PhoneNumber, Status, UserProfileImageUrl, Owner,
            GuestRegistrationCard;

    public GuestModel() {
    }

    public GuestModel(String id, String userId, String roomId, String bookingId, String firstName, String lastName, String phoneNumber, String status, String userProfileImageUrl, String owner, String guestRegistrationCard) {
        Id = id;
        UserId = userId;
        RoomId = roomId;
        BookingId = bookingId;
        FirstName = firstName;
        LastName = lastName;
        PhoneNumber = phoneNumber;
        Status = status;
        UserProfileImageUrl = userProfileImageUrl;
        Owner = owner;
        GuestRegistrationCard = guestRegistrationCard;
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, so guests that are equal also share a hash code;
        // GuestRegistrationCard affects neither.
        return Objects.hash(Id, UserId, RoomId, BookingId, FirstName, LastName, PhoneNumber, Status, UserProfileImageUrl, Owner);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GuestModel otherGuest = (GuestModel) obj;
        return Objects.equals(Id, otherGuest.Id) &&
                Objects.equals(UserId, otherGuest.UserId) &&
                Objects.equals(RoomId, otherGuest.RoomId) &&
                Objects.equals(BookingId, otherGuest.BookingId) &&
                Objects.equals(FirstName, otherGuest.FirstName) &&
                Objects.equals(LastName, otherGuest.LastName) &&
                Objects.equals(PhoneNumber, otherGuest.PhoneNumber) &&
                Objects.equals(Status, otherGuest.Status) &&
                Objects.equals(UserProfileImageUrl, otherGuest.UserProfileImageUrl) &&
                Objects.equals(Owner, otherGuest.Owner);
    }

    public String getId() {
        return Id;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    // Falls back to the phone number when neither name part is set
    public String getShowableName() {
        String name;
        // With FirstName "Ann" and LastName null this yields "Ann " with a trailing space; with
        // only LastName "Lee" it yields " Lee".
        name = FirstName != null ? FirstName + " " : " ";
        name = LastName != null ? name + LastName : name;
        // A length of 1 means only the placeholder space is left, for example when both parts are
        // null or FirstName is empty and LastName is null; the phone number is returned then, even
        // if it is null.
        return name.length() > 1 ? name : PhoneNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getUserProfileImageUrl() {
        return UserProfileImageUrl;
    }
}
