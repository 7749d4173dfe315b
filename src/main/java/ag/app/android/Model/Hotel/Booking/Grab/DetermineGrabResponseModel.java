/*
 * Describes a booking the server found for the user: its state, two booking numbers, the guest's
 * name, phone and email, stay dates, a benefit list and two image URLs. Every field except the
 * benefit list is a String, and all are filled through setters after the empty constructor.
 * BookingState stays plain text; the nested BookingStates enum names the values the code knows,
 * but nothing here converts between the two.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

/**
 * Determine grab response model, as the server sends it and the screens use it.
 */
public class DetermineGrabResponseModel implements Serializable {
    /**
     * If this is read with BookingStates.valueOf, the text must match a constant name exactly.
     * "ReadyToClaim" works, while "readytoclaim", null or any other value throws.
     */
    private String BookingState;
    private String OTABookingNumber;
    private String PMSBookingNumber;
    private List<String> AeroGuestBenefits;
    private String GrabImageUrl;
    private String PhoneNumber;
    private String Email;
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

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public void setOTABookingNumber(String oTABookingNumber) {
        OTABookingNumber = oTABookingNumber;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(String pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }

    /**
     * Returns the stored list itself, so a caller that edits it also edits this model.
     */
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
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

    /** A found booking's state; the pager lists them in this order. */
    public enum BookingStates {
        /**
         * ordinal() follows declaration order, with ReadyToClaim as 0 and MissingPmsNumber as 1.
         * Inserting a constant between them shifts any order built on it.
         */
        ReadyToClaim, MissingPmsNumber
    }
}
