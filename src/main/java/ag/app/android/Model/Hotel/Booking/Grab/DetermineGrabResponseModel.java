package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.User.Email;
import java.io.Serializable;
import java.util.List;

/**
 * Determine grab response model, as the server sends it and the screens use it.
 */
public class DetermineGrabResponseModel implements Serializable {
    private String BookingState;
    private int OTABookingNumber;
    private int PMSBookingNumber;
    private List<String> AeroGuestBenefits;
    private String GrabImageUrl;
    private String PhoneNumber;
    private Email Email;
    private String StartDate;
    private String EndDate;
    private String FirstName;
    private String LastName;
    private String BookingImageUrl;

    public DetermineGrabResponseModel() {
    }

    public String getBookingState() {
        return BookingState;
    }

    public void setBookingState(String bookingState) {
        BookingState = bookingState;
    }

    public int getOTABookingNumber() {
        return OTABookingNumber;
    }

    public void setOTABookingNumber(int oTABookingNumber) {
        OTABookingNumber = oTABookingNumber;
    }

    public int getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(int pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }

    public List<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public void setAeroGuestBenefits(List<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public String getGrabImageUrl() {
        return GrabImageUrl;
    }

    public void setGrabImageUrl(String grabImageUrl) {
        GrabImageUrl = grabImageUrl;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public Email getEmail() {
        return Email;
    }

    public void setEmail(Email email) {
        Email = email;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getBookingImageUrl() {
        return BookingImageUrl;
    }

    public void setBookingImageUrl(String bookingImageUrl) {
        BookingImageUrl = bookingImageUrl;
    }
}
