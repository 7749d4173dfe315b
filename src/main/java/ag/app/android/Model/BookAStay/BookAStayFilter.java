/*
 * Holds the book-a-stay search state as one mutable holder: the check-in and check-out dates, room
 * filters, the searched place and its prediction, a session token, sort order, a filter toggle and
 * guest counts. Its setters accept any value, and nothing here keeps the fields consistent with
 * each other.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Map.LocationSearchPlace;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Book aStay filter, as the server sends it and the screens use it.
 */
public class BookAStayFilter implements Serializable {
    /**
     * Kept as Date, while the availability requests take check-in and check-out as strings, so the
     * dates must be formatted before a request is built.
     */
    private Date CheckInDate;
    private Date CheckOutDate;
    private List<RoomFilter> RoomFilterList;
    /**
     * The field shares its type's name, but in the method signatures below LocationSearchPlace
     * still names the type.
     */
    private LocationSearchPlace LocationSearchPlace;
    private Prediction Prediction;
    private String SessionToken;
    private String SortBy;
    private boolean FilterToggled;
    /**
     * The three counts start at 0, and their setters accept any int, negative included, without
     * checking them against RoomFilterList.
     */
    private int Adults;
    private int YoungChildren;
    private int Children;

    /**
     * Leaves every field null, false or 0.
     */
    public BookAStayFilter() {
    }

    /**
     * Sets only the dates, so RoomFilterList, the place, the prediction and the token stay null
     * until set, and readers must handle null.
     */
    public BookAStayFilter(Date checkInDate, Date checkOutDate) {
        CheckInDate = checkInDate;
        CheckOutDate = checkOutDate;
    }

    public Date getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(Date checkInDate) {
        CheckInDate = checkInDate;
    }

    public Date getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public List<RoomFilter> getRoomFilterList() {
        return RoomFilterList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here too.
     */
    public void setRoomFilterList(List<RoomFilter> roomFilterList) {
        RoomFilterList = roomFilterList;
    }

    public LocationSearchPlace getLocationSearchPlace() {
        return LocationSearchPlace;
    }

    public void setLocationSearchPlace(LocationSearchPlace locationSearchPlace) {
        LocationSearchPlace = locationSearchPlace;
    }

    public Prediction getPrediction() {
        return Prediction;
    }

    public void setPrediction(Prediction prediction) {
        Prediction = prediction;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public boolean isFilterToggled() {
        return FilterToggled;
    }

    public void setFilterToggled(boolean filterToggled) {
        FilterToggled = filterToggled;
    }

    public int getAdults() {
        return Adults;
    }

    public void setAdults(int adults) {
        Adults = adults;
    }

    public int getYoungChildren() {
        return YoungChildren;
    }

    public void setYoungChildren(int youngChildren) {
        YoungChildren = youngChildren;
    }

    public int getChildren() {
        return Children;
    }

    public void setChildren(int children) {
        Children = children;
    }
}
