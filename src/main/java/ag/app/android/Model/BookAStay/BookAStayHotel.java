/*
 * Holds one hotel from a book-a-stay search, or a row of the hotel list that is not a hotel, which
 * the item-type constructors build with only the row fields set. It implements Serializable, so
 * the whole object, including its provider and image, can be stored or passed between screens as
 * long as those types are Serializable too. Most fields have a plain getter and setter. Item type,
 * distance from centre and primary image have only getters, so they come from the constructors or
 * from field-level deserialization.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Book aStay hotel, as the server sends it and the screens use it.
 */
public class BookAStayHotel implements Serializable {
    /**
     * The benefits are plain strings. To match one against the AeroGuestBenefits enum, compare
     * with name() or use valueOf, which throws IllegalArgumentException for a string that matches
     * no constant.
     */
    private List<String> AeroGuestBenefits;
    /**
     * Has no setter. Only the constructors or field-level deserialization set it, and an unset int
     * reads 0, the value the header constructors also use.
     */
    private int ItemType;
    private String Type;
    /**
     * Read together with PrioritizedCurrency. An absent value leaves 0.0, which cannot be told
     * apart from a real zero rate.
     */
    private double PrioritizedMinRate;
    /**
     * Kept as a string, so sorting or comparing ratings numerically needs parsing first.
     */
    private String Rating;
    private String PrioritizedCurrency;
    private String HotelCode;
    private BookAStayProvider Provider;
    /**
     * Coordinates are strings. Double.parseDouble throws NumberFormatException on non-numeric text
     * and NullPointerException on null, so callers must handle both before placing the hotel on a
     * map.
     */
    private String Latitude;
    private String Longitude;
    /**
     * The start and end dates are stored as sent; this class fixes no format for them.
     */
    private String StartDate;
    private String EndDate;
    /**
     * Has a getter but no setter, so only deserialization fills it; a hotel built in code reads
     * 0.0.
     */
    private double DistanceFromCentreInMeters;
    private boolean SoldOut;
    private boolean AeroGuestReadyHotel;
    private String HotelId;
    private String HotelName;
    private String GeoHash;
    private String GeoHashExtended;
    private String HeaderType;
    /**
     * Meaningful only on header rows. Hotel rows leave it at 0.
     */
    private int HeaderAmount;
    private String OrganizationName;
    private boolean Empty;
    private String Filter;
    private String Size;
    private String HotelType;
    /**
     * Has no setter, so it is null unless deserialization filled it; check for null before reading
     * its URL.
     */
    private HotelImage PrimaryHotelImage;

    public BookAStayHotel() {
    }

    /** A row of the hotel list that is not a hotel: a title (item type 0) or the location prompt (item type 3). */
    public BookAStayHotel(int itemType, String headerType) {
        // Sets only the two row fields. Every hotel field stays null, 0 or false, so code that
        // shows such a row must not read hotel data from it.
        ItemType = itemType;
        HeaderType = headerType;
    }

    /** A row of the hotel list that is not a hotel: a header (item type 0) over headerAmount hotels. */
    public BookAStayHotel(int itemType, String headerType, int headerAmount) {
        // Chains to the two-argument constructor first, so item type and header type are set
        // before the amount.
        this(itemType, headerType);
        HeaderAmount = headerAmount;
    }

    /**
     * Same as the header constructor, with the organization's name added for headers that group
     * one organization's hotels.
     */
    public BookAStayHotel(int itemType, String headerType, int headerAmount, String organizationName) {
        this(itemType, headerType, headerAmount);
        OrganizationName = organizationName;
    }

    public int getItemType() {
        return ItemType;
    }

    public List<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public void setAeroGuestBenefits(List<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public double getPrioritizedMinRate() {
        return PrioritizedMinRate;
    }

    public void setPrioritizedMinRate(double prioritizedMinRate) {
        PrioritizedMinRate = prioritizedMinRate;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getPrioritizedCurrency() {
        return PrioritizedCurrency;
    }

    public void setPrioritizedCurrency(String prioritizedCurrency) {
        PrioritizedCurrency = prioritizedCurrency;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public BookAStayProvider getProvider() {
        return Provider;
    }

    public void setProvider(BookAStayProvider provider) {
        Provider = provider;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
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

    public boolean isSoldOut() {
        return SoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        SoldOut = soldOut;
    }

    public boolean isAeroGuestReadyHotel() {
        return AeroGuestReadyHotel;
    }

    public void setAeroGuestReadyHotel(boolean aeroGuestReadyHotel) {
        AeroGuestReadyHotel = aeroGuestReadyHotel;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public String getHeaderType() {
        return HeaderType;
    }

    public void setHeaderType(String headerType) {
        HeaderType = headerType;
    }

    public int getHeaderAmount() {
        return HeaderAmount;
    }

    public void setHeaderAmount(int headerAmount) {
        HeaderAmount = headerAmount;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public boolean isEmpty() {
        return Empty;
    }

    public void setEmpty(boolean empty) {
        Empty = empty;
    }

    public String getFilter() {
        return Filter;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getHotelType() {
        return HotelType;
    }

    public void setHotelType(String hotelType) {
        HotelType = hotelType;
    }

    public double getDistanceFromCentreInMeters() {
        return DistanceFromCentreInMeters;
    }

    /** What the app adds to a stay at a hotel, as the hotel's benefits name it. */
    public enum AeroGuestBenefits {
        CheckIn, MobileKey, ChooseRoom, EarnRewards, RestaurantDiscount
    }

    public HotelImage getPrimaryHotelImage() {
        return PrimaryHotelImage;
    }

    /** The hotel's main picture, as the claim options show it. */
    public static class HotelImage implements Serializable {
        /**
         * Has no setter; it is filled only by deserialization.
         */
        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
