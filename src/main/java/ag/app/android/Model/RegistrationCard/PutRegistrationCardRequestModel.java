/*
 * Builds, in one constructor call, the signed registration card a guest sends for a booking. All
 * fields are final with no getters, so the object is fixed at construction and is read only as a
 * whole, for instance when serialized. The guest counts and booking dates, the identity and
 * address data, the company data and the check box answers all go in together.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.AddressAlt;

import java.io.Serializable;
import java.util.List;

/**
 * A signed registration card for a booking: the guest's details, address, identity document and
 * company, the additional guests, the answers to the hotel's check boxes and the signature.
 */
public class PutRegistrationCardRequestModel implements Serializable {
    /**
     * The list is stored by reference, not copied, so changes the caller makes to it afterwards
     * show up in this request.
     */
    private final List<AdditionalGuest> AdditionalGuests;
    private final String Gender;
    private final String Nationality;
    private final String DateOfBirth;
    /**
     * Guest counts are stored as given, with no check against each other or against the additional
     * guests list.
     */
    private final int NumberOfChildren;
    private final int NumberOfAdults;
    private final String EndDate;
    private final String StartDate;
    private final String BookingId;
    private final boolean SaveSignature;
    private final String Signature;
    private final String Email;
    private final String PhoneNumber;
    /**
     * The passport number and expiry have their own fields next to the general identity document
     * type, number and expiry. Nothing here links or checks the two sets against each other.
     */
    private final String Passport;
    private final String PassportExpiryDate;
    /**
     * The address is carried both as an AddressAlt and as separate street, zip code, city and
     * country strings. The constructor stores each as passed, so keeping them consistent is the
     * caller's job.
     */
    private final AddressAlt Address;
    private final String StreetName;
    private final String ZipCode;
    private final String City;
    private final String Country;
    private final String FirstName;
    private final String LastName;
    private final String Title;
    private final String UserId;
    private final String HotelId;
    private final String GuestId;
    private final String Purpose;
    private final String IdentityDocumentType;
    private final String IdentityDocumentNumber;
    private final String IdentityDocumentExpirationDate;
    private final String ReservationNumber;
    private final String CompanyCVR;
    private final String CompanyName;
    private final AddressAlt CompanyAddress;
    private final List<CheckBoxRequest> CheckBoxes;

    /**
     * Thirty-five arguments bind by position, and many of them are adjacent Strings, so swapped
     * values compile unnoticed. Note that endDate comes before startDate, and keep each call in
     * this exact order.
     */
    public PutRegistrationCardRequestModel(List<AdditionalGuest> additionalGuests, String gender, String nationality, String dateOfBirth,
                                           int numberOfChildren, int numberOfAdults, String endDate, String startDate, String bookingId,
                                           boolean saveSignature, String signature, String email, String phoneNumber, String passport,
                                           String passportExpiryDate, AddressAlt address, String streetName, String zipCode, String city,
                                           String country, String firstName, String lastName, String title, String userId, String hotelId,
                                           String guestId, String purpose, String identityDocumentType, String identityDocumentNumber,
                                           String identityDocumentExpirationDate, String reservationNumber, String companyCVR,
                                           String companyName, AddressAlt companyAddress, List<CheckBoxRequest> checkBoxes) {
        AdditionalGuests = additionalGuests;
        Gender = gender;
        Nationality = nationality;
        DateOfBirth = dateOfBirth;
        NumberOfChildren = numberOfChildren;
        NumberOfAdults = numberOfAdults;
        EndDate = endDate;
        StartDate = startDate;
        BookingId = bookingId;
        SaveSignature = saveSignature;
        Signature = signature;
        Email = email;
        PhoneNumber = phoneNumber;
        Passport = passport;
        PassportExpiryDate = passportExpiryDate;
        Address = address;
        StreetName = streetName;
        ZipCode = zipCode;
        City = city;
        Country = country;
        FirstName = firstName;
        LastName = lastName;
        Title = title;
        UserId = userId;
        HotelId = hotelId;
        GuestId = guestId;
        Purpose = purpose;
        IdentityDocumentType = identityDocumentType;
        IdentityDocumentNumber = identityDocumentNumber;
        IdentityDocumentExpirationDate = identityDocumentExpirationDate;
        ReservationNumber = reservationNumber;
        CompanyCVR = companyCVR;
        CompanyName = companyName;
        CompanyAddress = companyAddress;
        CheckBoxes = checkBoxes;
    }
}
