package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.Payment.Receipt;
import java.io.Serializable;
import java.util.List;

/**
 * Additional guest, as the server sends it and the screens use it.
 */
public class AdditionalGuest implements Serializable {
    private String Value0;
    private String AddressInformation;
    private String ArrivalTime;
    private String ChangePassword;
    private String ChooseOrUpgradeRoom;
    private String Date;
    private String Experiences;
    private String Facilities;
    private String HotelLandingPage;
    private String HotelUniverse;
    private String Images;
    private String Key;
    private String LinkedIn;
    private String MainPage;
    private String Map;
    private String Messaging;
    private String Minibar;
    private String NotificationPreferences;
    private String Other;
    private String PersonalInformation;
    private String PreferredCurrency;
    private Receipt Receipt;
    private String RegistrationCard;
    private List<Object> RewardsProgramList;
    private String RoomConfiguration;
    private String RoomsOrGuests;
    private String ScanPassportMRZ;
    private String ScanPassportNFC;
    private String ScanToVerify;
    private String Search;
    private String SocialMedia;
    private String SortAndFilter;
    private List<Object> TripsBookingList;
    private String Verification;
    private double WiFi;
    private String DateOfBirth;

    public AdditionalGuest() {
    }

    public AdditionalGuest(String value0, String addressInformation, String arrivalTime, String changePassword, String chooseOrUpgradeRoom, String date, String experiences, String facilities, String hotelLandingPage, String hotelUniverse, String images, String key, String linkedIn, String mainPage, String map, String messaging, String minibar, String notificationPreferences, String other, String personalInformation, String preferredCurrency, Receipt receipt, String registrationCard, List<Object> rewardsProgramList, String roomConfiguration, String roomsOrGuests, String scanPassportMRZ, String scanPassportNFC, String scanToVerify, String search, String socialMedia, String sortAndFilter, List<Object> tripsBookingList, String verification, double wiFi) {
        Value0 = value0;
        AddressInformation = addressInformation;
        ArrivalTime = arrivalTime;
        ChangePassword = changePassword;
        ChooseOrUpgradeRoom = chooseOrUpgradeRoom;
        Date = date;
        Experiences = experiences;
        Facilities = facilities;
        HotelLandingPage = hotelLandingPage;
        HotelUniverse = hotelUniverse;
        Images = images;
        Key = key;
        LinkedIn = linkedIn;
        MainPage = mainPage;
        Map = map;
        Messaging = messaging;
        Minibar = minibar;
        NotificationPreferences = notificationPreferences;
        Other = other;
        PersonalInformation = personalInformation;
        PreferredCurrency = preferredCurrency;
        Receipt = receipt;
        RegistrationCard = registrationCard;
        RewardsProgramList = rewardsProgramList;
        RoomConfiguration = roomConfiguration;
        RoomsOrGuests = roomsOrGuests;
        ScanPassportMRZ = scanPassportMRZ;
        ScanPassportNFC = scanPassportNFC;
        ScanToVerify = scanToVerify;
        Search = search;
        SocialMedia = socialMedia;
        SortAndFilter = sortAndFilter;
        TripsBookingList = tripsBookingList;
        Verification = verification;
        WiFi = wiFi;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public String getAddressInformation() {
        return AddressInformation;
    }

    public void setAddressInformation(String addressInformation) {
        AddressInformation = addressInformation;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getChangePassword() {
        return ChangePassword;
    }

    public void setChangePassword(String changePassword) {
        ChangePassword = changePassword;
    }

    public String getChooseOrUpgradeRoom() {
        return ChooseOrUpgradeRoom;
    }

    public void setChooseOrUpgradeRoom(String chooseOrUpgradeRoom) {
        ChooseOrUpgradeRoom = chooseOrUpgradeRoom;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getExperiences() {
        return Experiences;
    }

    public void setExperiences(String experiences) {
        Experiences = experiences;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }

    public String getHotelLandingPage() {
        return HotelLandingPage;
    }

    public void setHotelLandingPage(String hotelLandingPage) {
        HotelLandingPage = hotelLandingPage;
    }

    public String getHotelUniverse() {
        return HotelUniverse;
    }

    public void setHotelUniverse(String hotelUniverse) {
        HotelUniverse = hotelUniverse;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getLinkedIn() {
        return LinkedIn;
    }

    public void setLinkedIn(String linkedIn) {
        LinkedIn = linkedIn;
    }

    public String getMainPage() {
        return MainPage;
    }

    public void setMainPage(String mainPage) {
        MainPage = mainPage;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String map) {
        Map = map;
    }

    public String getMessaging() {
        return Messaging;
    }

    public void setMessaging(String messaging) {
        Messaging = messaging;
    }

    public String getMinibar() {
        return Minibar;
    }

    public void setMinibar(String minibar) {
        Minibar = minibar;
    }

    public String getNotificationPreferences() {
        return NotificationPreferences;
    }

    public void setNotificationPreferences(String notificationPreferences) {
        NotificationPreferences = notificationPreferences;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public String getPersonalInformation() {
        return PersonalInformation;
    }

    public void setPersonalInformation(String personalInformation) {
        PersonalInformation = personalInformation;
    }

    public String getPreferredCurrency() {
        return PreferredCurrency;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        PreferredCurrency = preferredCurrency;
    }

    public Receipt getReceipt() {
        return Receipt;
    }

    public void setReceipt(Receipt receipt) {
        Receipt = receipt;
    }

    public String getRegistrationCard() {
        return RegistrationCard;
    }

    public void setRegistrationCard(String registrationCard) {
        RegistrationCard = registrationCard;
    }

    public List<Object> getRewardsProgramList() {
        return RewardsProgramList;
    }

    public void setRewardsProgramList(List<Object> rewardsProgramList) {
        RewardsProgramList = rewardsProgramList;
    }

    public String getRoomConfiguration() {
        return RoomConfiguration;
    }

    public void setRoomConfiguration(String roomConfiguration) {
        RoomConfiguration = roomConfiguration;
    }

    public String getRoomsOrGuests() {
        return RoomsOrGuests;
    }

    public void setRoomsOrGuests(String roomsOrGuests) {
        RoomsOrGuests = roomsOrGuests;
    }

    public String getScanPassportMRZ() {
        return ScanPassportMRZ;
    }

    public void setScanPassportMRZ(String scanPassportMRZ) {
        ScanPassportMRZ = scanPassportMRZ;
    }

    public String getScanPassportNFC() {
        return ScanPassportNFC;
    }

    public void setScanPassportNFC(String scanPassportNFC) {
        ScanPassportNFC = scanPassportNFC;
    }

    public String getScanToVerify() {
        return ScanToVerify;
    }

    public void setScanToVerify(String scanToVerify) {
        ScanToVerify = scanToVerify;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public String getSocialMedia() {
        return SocialMedia;
    }

    public void setSocialMedia(String socialMedia) {
        SocialMedia = socialMedia;
    }

    public String getSortAndFilter() {
        return SortAndFilter;
    }

    public void setSortAndFilter(String sortAndFilter) {
        SortAndFilter = sortAndFilter;
    }

    public List<Object> getTripsBookingList() {
        return TripsBookingList;
    }

    public void setTripsBookingList(List<Object> tripsBookingList) {
        TripsBookingList = tripsBookingList;
    }

    public String getVerification() {
        return Verification;
    }

    public void setVerification(String verification) {
        Verification = verification;
    }

    public double getWiFi() {
        return WiFi;
    }

    public void setWiFi(double wiFi) {
        WiFi = wiFi;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }
}
