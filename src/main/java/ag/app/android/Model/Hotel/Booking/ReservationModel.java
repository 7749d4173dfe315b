/*
 * Holds one hotel reservation as a mutable bean: plain getters and setters over private fields,
 * several constructors, and a few helpers that read the Guests list. The guest helpers scan Guests
 * in list order, and getGuestId(String), getGuestStatus and cleanGuestListForUser all go through
 * getGuestByUserId, which matches on each guest's UserId. Start and end dates are kept as strings
 * and become Date objects only when the parse methods are called. Equality and hashing use the
 * same twenty fields, so two reservations that differ only in other fields, such as HotelName or
 * the guest counts, compare equal. ListItemType and ListItemHeader let an instance also serve as a
 * typed row or header in a list.
 */
package ag.app.android.Model.Hotel.Booking;

import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Hotel.HotelRoomModel;
import ag.app.android.Utils.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every non-null
 * object it reaches through its fields (guests, room, rate, flows, hotel) is itself serializable;
 * otherwise writeObject throws NotSerializableException.
 */
@SuppressWarnings({
        "CanBeFinal",
        "unused"
})
public class ReservationModel implements Serializable {
    private String AGStartTime;
    // The stored strings drop the underscores of the constant names, for example JOURNEY_NO_KEY
    // holds JOURNEYNOKEY, so text compared against these must use the joined form exactly.
    public final static String FREE = "FREE";
    public final static String JOURNEY = "JOURNEY";
    public final static String JOURNEY_NO_KEY = "JOURNEYNOKEY";
    public final static String JOURNEY_WITH_KEY = "JOURNEYWITHKEY";
    public final static String LOCKER = "LOCKER";
    public final static String LIGHT_WITH_KEY = "LIGHTWITHKEY";
    public final static String LIGHT_NO_KEY = "LIGHTNOKEY";
    public final static String NONE = "NONE";

    public String getAGStartTime() {
        return AGStartTime;
    }

    public BookingHotel getBookAStayHotel() {
        return BookAStayHotel;
    }

    public String getCancellationReason() {
        return CancellationReason;
    }

    public String getCardStatus() {
        return CardStatus;
    }

    public String getChainCode() {
        return ChainCode;
    }

    public List<CheckInFlow> getCheckInFlow() {
        return CheckInFlow;
    }

    public List<CheckOutFlow> getCheckOutFlow() {
        return CheckOutFlow;
    }

    public int getDaysToArrivalDate() {
        return DaysToArrivalDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getGuestAmount() {
        // Adds the two counts and renders the sum as text: 2 adults and 1 child give "3". If
        // neither count was set, both ints default to 0 and the result is "0".
        return String.valueOf(NumberOfAdults+NumberOfChildren);
    }

    public GuestRate getGuestRate() {
        return GuestRate;
    }

    public String getGuestId(String userId) {
        // Looks the guest up twice through getGuestByUserId, each a linear scan of Guests. It
        // returns null when Guests is null or no guest has this UserId, and that guest's Id
        // otherwise.
        return getGuestByUserId(userId) != null ? getGuestByUserId(userId).getId() : null;
    }

    public String getGuestStatus(String userId) {
        // Uses the same double lookup as getGuestId(String) and returns the matched guest's
        // status, or null when no guest has that UserId.
        return getGuestByUserId(userId) != null ? getGuestByUserId(userId).getStatus() : null;
    }

    public List<GuestModel> getGuests() {
        return Guests;
    }

    public String getHotelCity() {
        return HotelCity;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelImageUrl() {
        return HotelImageUrl;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getId() {
        return Id;
    }

    public List<String> getIncluded() {
        return Included;
    }

    public String getKeyProvider() {
        return KeyProvider;
    }

    public String getLatestPaymentTime() {
        return LatestPaymentTime;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getListItemHeader() {
        return ListItemHeader;
    }

    public int getListItemType() {
        return ListItemType;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getMaxNumberOfShares() {
        return MaxNumberOfShares;
    }

    public int getNumberOfAdults() {
        return NumberOfAdults;
    }

    public int getNumberOfChildren() {
        return NumberOfChildren;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getOwner() {
        return Owner;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public String getReservationId() {
        return ReservationId;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    /**
     * Get a HotelRoomModel object that is associated with the ReservationModel
     * @return      HotelRoomModel
     */
    public HotelRoomModel getRoom() {
        return Room;
    }

    public List<String> getRoomImageUrls() {
        return RoomImageUrls;
    }

    public String getRoomType() {
        return RoomType;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartTime() {
        // A null StartTime is reported as "00:00" so callers always get a time string. equals,
        // hashCode and toString still see the raw field, so a reservation with null and one with
        // an explicit "00:00" are not equal.
        if (StartTime == null) {
            return "00:00";
        }
        return StartTime;
    }

    public boolean isCancelable() {
        return IsCancelable;
    }

    public boolean isChatEnabled() {
        return IsChatEnabled;
    }

    public boolean isFeatureChat() {
        return FeatureChat;
    }

    public boolean isShareEnabled() {
        return ShareEnabled;
    }

    public void setAGStartTime(String AGStartTime) {
        this.AGStartTime = AGStartTime;
    }

    public void setBookAStayHotel(BookingHotel bookAStayHotel) {
        BookAStayHotel = bookAStayHotel;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    public void setCancelable(boolean cancelable) {
        IsCancelable = cancelable;
    }

    public void setCardStatus(String cardStatus) {
        CardStatus = cardStatus;
    }

    // Unlike setCardStatus, this returns the value just stored, so a caller can set and read it in
    // one expression.
    public String setBookingCardStatus(String cardStatus) {
        this.CardStatus = cardStatus;
        return this.CardStatus;
    }

    public void setChainCode(String chainCode) {
        ChainCode = chainCode;
    }

    public void setChatEnabled(boolean chatEnabled) {
        IsChatEnabled = chatEnabled;
    }

    public void setCheckInFlow(List<CheckInFlow> checkInFlow) {
        CheckInFlow = checkInFlow;
    }

    public void setCheckOutFlow(List<CheckOutFlow> checkOutFlow) {
        CheckOutFlow = checkOutFlow;
    }

    public void setDaysToArrivalDate(int daysToArrivalDate) {
        DaysToArrivalDate = daysToArrivalDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setFeatureChat(boolean featureChat) {
        FeatureChat = featureChat;
    }

    public void setGuestId(String guestId) {
        // Sets only the stored GuestId read by getGuestId(). It leaves the Guests list that
        // getGuestId(String) searches unchanged.
        GuestId = guestId;
    }

    public void setGuestRate(GuestRate guestRate) {
        GuestRate = guestRate;
    }

    public void setGuests(List<GuestModel> guests) {
        Guests = guests;
    }

    public void setHotelCity(String hotelCity) {
        this.HotelCity = hotelCity;
    }

    public void setHotelColor(String hotelColor) {
        HotelColor = hotelColor;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        HotelImageUrl = hotelImageUrl;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIncluded(List<String> included) {
        Included = included;
    }

    public void setKeyProvider(String keyProvider) {
        KeyProvider = keyProvider;
    }

    public void setLatestPaymentTime(String latestPaymentTime) {
        LatestPaymentTime = latestPaymentTime;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setListItemHeader(String listItemHeader) {
        ListItemHeader = listItemHeader;
    }

    public void setListItemType(int listItemType) {
        ListItemType = listItemType;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setMaxNumberOfShares(int maxNumberOfShares) {
        MaxNumberOfShares = maxNumberOfShares;
    }

    public void setNumberOfAdults(int numberOfAdults) {
        NumberOfAdults = numberOfAdults;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        NumberOfChildren = numberOfChildren;
    }

    public void setOTABookingNumber(String OTABookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    /**
     * Sets the HotelRoomModel associated with the ReservationModel
     * @param room        HotelRoomModel
     */
    public void setRoom(HotelRoomModel room) {
        Room = room;
    }

    public void setRoomImageUrls(List<String> roomImageUrls) {
        RoomImageUrls = roomImageUrls;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public void setShareEnabled(boolean shareEnabled) {
        ShareEnabled = shareEnabled;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    private BookingHotel BookAStayHotel;
    private String CancellationReason;
    private String CardStatus;
    private String ChainCode;
    private boolean IsCancelable;
    private boolean IsChatEnabled;
    private String Owner;
    private String ProductType;
    private boolean FeatureChat;
    private GuestRate GuestRate;
    private String GuestId;
    private String HotelCity;
    private String HotelId;
    private String HotelImageUrl;
    private String HotelName;
    private String Id;
    private List<String> Included;
    // Primitive doubles default to 0.0 when never set, which cannot be told apart from a real zero
    // coordinate.
    private double Latitude;
    private double Longitude;
    private String LatestPaymentTime;
    private String OTABookingNumber;
    private String PMSBookingNumber;
    private String HotelCode;
    private String ReservationId;
    private String ProviderName;
    private String ReservationNumber;
    private String RoomType;
    // parseStartDate and parseEndDate read these strings in yyyy-MM-dd form. Any other layout
    // makes those methods return null.
    private String StartDate;
    private String StartTime;
    private String Description;
    // This may be blank, and getHotelColor substitutes a fixed fallback then. equals, hashCode and
    // toString use this raw value instead.
    private String HotelColor;
    private String SiteCode;
    private String KeyProvider;
    private String EndTime;
    private String EndDate;
    // These two counts feed getGuestAmount but take no part in equals or hashCode.
    private int NumberOfAdults;
    private int NumberOfChildren;
    private List<CheckInFlow> CheckInFlow;
    private List<CheckOutFlow> CheckOutFlow;
    // Every guest helper reads from this list. It may be null, and each helper checks for that
    // before iterating.
    private List<GuestModel> Guests;
    private HotelRoomModel Room;
    private int DaysToArrivalDate;
    private List<String> RoomImageUrls;
    private boolean ShareEnabled;
    private int MaxNumberOfShares;

    /**
     * Used to assist in type item in List
     */
    private int ListItemType = -1;

    /**
     * Used to assist in type item in List
     */
    private String ListItemHeader;



    // Compares the same twenty fields that hashCode hashes, which keeps the two consistent. Using
    // getClass() rather than instanceof means a subclass instance never equals a ReservationModel.
    // HotelName, Description, NumberOfAdults and ListItemType are among the fields ignored, and
    // the lists are compared element by element through their own equals.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ReservationModel that = (ReservationModel) obj;
        return Objects.equals(Id, that.Id) &&
                Objects.equals(HotelId, that.HotelId) &&
                Objects.equals(HotelImageUrl, that.HotelImageUrl) &&
                Objects.equals(HotelColor, that.HotelColor) &&
                Objects.equals(StartDate, that.StartDate) &&
                Objects.equals(EndDate, that.EndDate) &&
                Objects.equals(Guests, that.Guests) &&
                Objects.equals(Room, that.Room) &&
                Objects.equals(IsChatEnabled, that.IsChatEnabled) &&
                Objects.equals(ShareEnabled, that.ShareEnabled) &&
                Objects.equals(GuestRate, that.GuestRate) &&
                Objects.equals(ProductType, that.ProductType) &&
                Objects.equals(CardStatus, that.CardStatus) &&
                Objects.equals(CheckInFlow, that.CheckInFlow) &&
                Objects.equals(RoomImageUrls, that.RoomImageUrls) &&
                Objects.equals(CheckOutFlow, that.CheckOutFlow) &&
                Objects.equals(PMSBookingNumber, that.PMSBookingNumber) &&
                Objects.equals(StartTime, that.StartTime) &&
                Objects.equals(EndTime, that.EndTime) &&
                Objects.equals(ListItemHeader, that.ListItemHeader);
    }

    // Returns a new list of every guest except the one linked to userId, matched by guest Id. When
    // Guests is null or empty this returns null, not an empty list, so callers must handle null.
    // The user's guest is looked up once, before the loop.
    public List<GuestModel> cleanGuestListForUser(String userId) {
        if (this.Guests != null && !this.Guests.isEmpty()) {
            List<GuestModel> guests = new ArrayList<>();
            GuestModel usersGuest = getGuestByUserId(userId);
            for (GuestModel guest : Guests) {
                // With guests A (UserId u1) and B (UserId u2), userId u1 yields [B]. An unknown
                // userId leaves usersGuest null, so the result is a new list holding both A and B.
                if (usersGuest == null || !guest.Id.equals(usersGuest.getId())) guests.add(guest);
            }
            return guests;
        }
        return null;
    }

    // Returns the first guest in list order whose UserId equals userId. Guests with a null UserId
    // are skipped, and a null userId never matches because String.equals(null) is false.
    public GuestModel getGuestByUserId(String userId) {
        if (this.Guests == null){
            return null;
        }
        for (GuestModel guest : this.Guests) {
            if (guest.UserId != null && guest.UserId.equals(userId)) {
                return guest;
            }
        }
        return null;
    }

    public String getHotelColor() {
        // Falls back to a fixed colour string whenever TextUtils.isBlank reports the stored value
        // blank, so callers receive a colour value even if none was set.
        return TextUtils.isBlank(HotelColor) ? "#61566E" : HotelColor;
    }

    // Returns the first guest, in list order, whose Owner is exactly "Primary" or "Owner". The
    // match is case-sensitive, and the result is null when Guests is null or no guest matches.
    public GuestModel getPrimaryGuest() {
        if (this.Guests == null) return null;
        for(GuestModel guestModel : this.Guests) {
            if(guestModel.Owner.equals("Primary") || guestModel.Owner.equals("Owner")) {
                return guestModel;
            }
        }
        return null;
    }

    /**
     * @return True if the first item in Guest list has status CHECKEDIN
     */
    public boolean isCheckedIn() {
        // The loop body returns on its first pass, so only the first guest's status decides the
        // result, and an empty or null list gives false. The comparison ignores case, so a status
        // spelled Checkedin, as in GuestStatusType, also counts.
        if (this.Guests == null) return false;
        for(GuestModel guest : this.Guests) {
            return guest.getStatus().equalsIgnoreCase("CHECKEDIN");
        }
        return false;
    }

    // Returns midnight of EndDate in the default time zone. It returns null both when EndDate is
    // null and when parsing fails (after printing the stack trace), so callers cannot tell the two
    // cases apart.
    public Date parseEndDate() {
        try {
            if (this.EndDate == null) return null;
            // A fresh SimpleDateFormat per call means no formatter instance is shared across
            // threads. The formatter is lenient by default, so an out-of-range day rolls into the
            // next month. DateFormat.parse(String) reads only the leading date and ignores any
            // text after it.
            return new SimpleDateFormat("yyyy-MM-dd").parse(this.EndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Mirrors parseEndDate for StartDate, returning null both for a missing value and for a failed
    // parse.
    public Date parseStartDate() {
        try {
            if (this.StartDate == null) return null;
            return new SimpleDateFormat("yyyy-MM-dd").parse(this.StartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, and a field added to one must be added to the
        // other or equal objects could hash differently. Guests and the flow lists are hashed by
        // content, so changing them while the object is a HashSet element or HashMap key leaves it
        // in the wrong bucket.
        return Objects.hash(Id, HotelId, HotelImageUrl, HotelColor, StartDate, EndDate, Guests, Room, IsChatEnabled, ShareEnabled, GuestRate, ProductType, CardStatus, CheckInFlow, RoomImageUrls, CheckOutFlow, PMSBookingNumber, StartTime, EndTime, ListItemHeader);
    }

    @Override
    public String toString() {
        // Prints raw field values, so a null StartTime shows as null rather than "00:00" and
        // HotelColor shows without its fallback. Description, GuestId, LatestPaymentTime,
        // KeyProvider, HotelCode, ReservationId and RoomImageUrls are not included.
        return "ReservationModel{" +
                "Id='" + Id + '\'' +
                ", HotelId='" + HotelId + '\'' +
                ", HotelName='" + HotelName + '\'' +
                ", HotelImageUrl='" + HotelImageUrl + '\'' +
                ", HotelColor='" + HotelColor + '\'' +
                ", SiteCode='" + SiteCode + '\'' +
                ", ChainCode='" + ChainCode + '\'' +
                ", AGStartTime='" + AGStartTime + '\'' +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", Guests=" + Guests +
                ", Room=" + Room +
                ", DaysToArrivalDate=" + DaysToArrivalDate +
                ", MaxNumberOfShares=" + MaxNumberOfShares +
                ", GuestRate=" + GuestRate +
                ", ProductType='" + ProductType + '\'' +
                ", CardStatus='" + CardStatus + '\'' +
                ", IsChatEnabled=" + IsChatEnabled +
                ", IsCancelable=" + IsCancelable +
                ", NumberOfChildren=" + NumberOfChildren +
                ", NumberOfAdults=" + NumberOfAdults +
                ", CheckInFlow=" + CheckInFlow +
                ", CheckOutFlow=" + CheckOutFlow +
                ", PMSBookingNumber='" + PMSBookingNumber + '\'' +
                ", ReservationNumber='" + ReservationNumber + '\'' +
                ", OTABookingNumber='" + OTABookingNumber + '\'' +
                ", ProviderName='" + ProviderName + '\'' +
                ", Included=" + Included +
                ", BookAStayHotel=" + BookAStayHotel +
                ", FeatureChat=" + FeatureChat +
                ", Owner='" + Owner + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", RoomType='" + RoomType + '\'' +
                ", CancellationReason='" + CancellationReason + '\'' +
                ", ShareEnabled=" + ShareEnabled +
                ", HotelCity='" + HotelCity + '\'' +
                ", ListItemType=" + ListItemType +
                ", ListItemHeader='" + ListItemHeader + '\'' +
                '}';
    }
    // Returns the stored GuestId field as set by setGuestId or a constructor, independent of the
    // Guests list. getGuestId(String) instead derives the id from the guest that matches a user.
    public String getGuestId() {
        return GuestId;
    }

    // Leaves every field at its Java default (null references, zero numbers, false flags), except
    // ListItemType, which keeps -1 from its initializer.
    public ReservationModel() {
    }
    public ReservationModel(String hotelId) {
        HotelId = hotelId;
    }

    // Copies every field by assignment, so the lists, Room, GuestRate and BookAStayHotel are the
    // same objects as in origin. Adding to the copy's list from getGuests therefore also changes
    // origin's. A null origin throws NullPointerException on the first field read.
    public ReservationModel(final ReservationModel origin){
        Id = origin.Id;
        HotelId = origin.HotelId;
        HotelName = origin.HotelName;
        HotelImageUrl = origin.HotelImageUrl;
        HotelColor = origin.HotelColor;
        SiteCode = origin.SiteCode;
        ChainCode = origin.ChainCode;
        Description = origin.Description;
        AGStartTime = origin.AGStartTime;
        Latitude = origin.Latitude;
        Longitude = origin.Longitude;
        StartDate = origin.StartDate;
        EndDate = origin.EndDate;
        GuestId = origin.GuestId;
        Guests = origin.Guests;
        Room = origin.Room;
        DaysToArrivalDate = origin.DaysToArrivalDate;
        MaxNumberOfShares = origin.MaxNumberOfShares;
        GuestRate = origin.GuestRate;
        ProductType = origin.ProductType;
        CardStatus = origin.CardStatus;
        IsChatEnabled = origin.IsChatEnabled;
        IsCancelable = origin.IsCancelable;
        NumberOfChildren = origin.NumberOfChildren;
        NumberOfAdults = origin.NumberOfAdults;
        CheckInFlow = origin.CheckInFlow;
        CheckOutFlow = origin.CheckOutFlow;
        PMSBookingNumber = origin.PMSBookingNumber;
        ReservationNumber = origin.ReservationNumber;
        OTABookingNumber = origin.OTABookingNumber;
        ProviderName = origin.ProviderName;
        Included = origin.Included;
        BookAStayHotel = origin.BookAStayHotel;
        FeatureChat = origin.FeatureChat;
        Owner = origin.Owner;
        StartTime = origin.StartTime;
        EndTime = origin.EndTime;
        RoomType = origin.RoomType;
        CancellationReason = origin.CancellationReason;
        ShareEnabled = origin.ShareEnabled;
        HotelCity = origin.HotelCity;
        ListItemType = origin.ListItemType;
        ListItemHeader = origin.ListItemHeader;
        LatestPaymentTime = origin.LatestPaymentTime;
        KeyProvider = origin.KeyProvider;
        RoomImageUrls = origin.RoomImageUrls;
        HotelCode = origin.HotelCode;
        ReservationId = origin.ReservationId;
    }

    // Builds a list-row instance carrying only a type and a header, with all reservation data left
    // null, zero or false.
    public ReservationModel(int listItemType, String listItemHeader) {
        ListItemType = listItemType;
        ListItemHeader = listItemHeader;
    }

    // Stores the second argument in ProviderName, not in any booking-number field.
    public ReservationModel(String id, String booking_id) {
        Id = id;
        ProviderName = booking_id;
    }

    // Assigns the arguments to fields one to one, with checkouts filling CheckOutFlow. HotelCity,
    // HotelCode, ReservationId, LatestPaymentTime, RoomImageUrls and ListItemHeader stay null, and
    // ListItemType keeps -1. start_time may be null, since getStartTime then reports "00:00".
    public ReservationModel(String id, String hotelId, String AGStartTime, String startDate, String endDate, String guestId, String description, String PMSBookingNumber, String OTABookingNumber, String ReservationNumber,String hotelName, List<GuestModel> guests, boolean isChatEnabled, List<CheckInFlow> checkInFlow, String hotelImageUrl, boolean isFeatureChat, String owner, double latitude, double longitude, HotelRoomModel room, final String hotelColor, final String siteCode, final String chainCode, String start_time, String end_time, int daysToArrivalDate, final List<String> included, int maxNumberOfShares, int numberOfChildren, int numberOfAdults, String roomType, String cancellationReason, String providerName, boolean shareEnabled, final String KeyProvider, final String productType, final String cardStatus, final BookingHotel bookAStayHotel, final GuestRate guestRate, final boolean isCancelable, final List<CheckOutFlow> checkouts){
        Id = id;
        HotelId = hotelId;
        this.AGStartTime = AGStartTime;
        StartDate = startDate;
        EndDate = endDate;
        GuestId = guestId;
        Description = description;
        this.PMSBookingNumber = PMSBookingNumber;
        this.OTABookingNumber = OTABookingNumber;
        this.ReservationNumber = ReservationNumber;
        HotelName = hotelName;
        Guests = guests;
        IsChatEnabled = isChatEnabled;
        CheckInFlow = checkInFlow;
        HotelImageUrl = hotelImageUrl;
        FeatureChat = isFeatureChat;
        Owner = owner;
        Latitude = latitude;
        Longitude = longitude;
        Room = room;
        HotelColor = hotelColor;
        SiteCode = siteCode;
        ChainCode = chainCode;
        StartTime = start_time;
        EndTime = end_time;
        DaysToArrivalDate = daysToArrivalDate;
        Included = included;
        MaxNumberOfShares = maxNumberOfShares;
        NumberOfChildren = numberOfChildren;
        NumberOfAdults = numberOfAdults;
        RoomType = roomType;
        CancellationReason = cancellationReason;
        ProviderName = providerName;
        ShareEnabled = shareEnabled;
        this.KeyProvider = KeyProvider;
        ProductType = productType;
        CardStatus = cardStatus;
        BookAStayHotel = bookAStayHotel;
        GuestRate = guestRate;
        IsCancelable = isCancelable;
        CheckOutFlow = checkouts;
    }

    // The text isCheckedIn tests differs in case from Checkedin.name(), and it still matches that
    // name only because that comparison ignores case.
    public enum GuestStatusType {
        Checkedin,
        Checkedout,
        ClaimedBooking,
        Created,
        PreCheckedin
    }

    /**
     * ENUM Used to identify Hotel Universe Dialog type
     */
    public enum HotelUniverseDialogType {
        PaidCheckIn,
        UnPaidCheckIn,
        PaidPreCheckIn,
        UnPaidPreCheckIn,
        Booking
    }
}
