package ag.app.android.Model.Support;

/**
 * What a support ticket is about: the app's feature and the screen inside it, which every screen sets as
 * the context of a ticket created from it, and the child screens of the support sheet.
 */
public final class SupportEnums {
    private SupportEnums() {
    }

    /** The app feature a ticket comes from. */
    public enum SupportFeatures {
        Book("Book a stay"),
        CheckIn("Check-in"),
        CheckOut("Check-out"),
        Grab("Claim a booking"),
        Interact("Interact"),
        Profile("Profile"),
        Rewards("Rewards"),
        Trips("Trips");

        public final String label;

        SupportFeatures(String label) {
            this.label = label;
        }
    }

    /** The screen inside the feature. */
    public enum SubSupportFeatures {
        AddPaymentCard("Add Payment Card"),
        AdditionalGuest("Additional Guest"),
        AddressInformation("Address Information"),
        ArrivalTime("Arrival Time"),
        ChangePassword("Change Password"),
        ChooseOrUpgradeRoom("Choose Or Upgrade Room"),
        Date("Date"),
        Experiences("Experiences"),
        Facilities("Facilities"),
        HotelLandingPage("Hotel Landing Page"),
        HotelUniverse("Hotel Universe"),
        Images("Images"),
        Key("Key"),
        LinkedIn("LinkedIn"),
        MainPage("Main Page"),
        Map("Map"),
        Messaging("Messaging"),
        Minibar("Minibar"),
        NotificationPreferences("Notification Preferences"),
        Other("Other"),
        PersonalInformation("Personal Information"),
        PreferredCurrency("Preferred Currency"),
        Receipt("Receipt"),
        RegistrationCard("Registration Card"),
        RewardsProgramList("Rewards Program List"),
        RoomConfiguration("Room Configuration"),
        RoomsOrGuests("Rooms Or Guests"),
        ScanPassportMRZ("Scan passport MRZ"),
        ScanPassportNFC("Scan passport NFC"),
        ScanToVerify("Scan To Verify"),
        Search("Search"),
        SocialMedia("Social Media"),
        SortAndFilter("Sort And Filter"),
        TripsBookingList("Trips Booking List"),
        Verification("Verification"),
        WiFi("Wi-Fi");

        public final String label;

        SubSupportFeatures(String label) {
            this.label = label;
        }
    }

    /** Where the support screen was opened from. */
    public enum SupportContext {
        Default, Profile
    }

    /** The screens of the support sheet. */
    public enum SupportChildFragment {
        CreateTicket, CurrentTicket, TicketList
    }
}
