/*
 * Holds the book-a-stay search's sort and filter choices as one serializable object. These are
 * benefits, categories, a minimum rating, a price range, the sort order, room filters, the chosen
 * destination and the stay's dates. Plain getters and setters store each value as given, with no
 * checks. isFilterToggled is the only method that reads several fields together, and it tells
 * whether the choices narrow the hotel list.
 */
package ag.app.android.view.BookAStay.ChooseProperty;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RoomFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Choose property filter, as the server sends it and the screens use it.
 */
public class ChoosePropertyFilter implements Serializable {
    private List<String> Benefits;
    private List<String> Ratings;
    /** The price slider runs from 0 to 1000; its whole span (the default) sets no price limit. */
    private float SelectedMaxValue = 1000;
    /**
     * Starts at 0, the slider's low end, so a new filter spans the full 0 to 1000 range.
     */
    private float SelectedMinValue;
    /**
     * 0 means no minimum rating; any other value makes isFilterToggled return true.
     */
    private int Rating;
    private String SortBy;
    private ArrayList<RoomFilter> RoomFilterList;
    private Prediction Prediction;
    /**
     * The check-in and check-out dates are kept as text in whatever format the caller sets.
     */
    private String CheckInDate;
    private String CheckOutDate;
    private List<String> BookingFeatures;

    public ChoosePropertyFilter() {
    }

    public List<String> getBenefits() {
        return Benefits;
    }

    public void setBenefits(List<String> benefits) {
        Benefits = benefits;
    }

    public List<String> getRatings() {
        return Ratings;
    }

    public void setRatings(List<String> ratings) {
        Ratings = ratings;
    }

    public float getSelectedMaxValue() {
        return SelectedMaxValue;
    }

    public void setSelectedMaxValue(float selectedMaxValue) {
        SelectedMaxValue = selectedMaxValue;
    }

    public float getSelectedMinValue() {
        return SelectedMinValue;
    }

    public void setSelectedMinValue(float selectedMinValue) {
        SelectedMinValue = selectedMinValue;
    }

    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public ArrayList<RoomFilter> getRoomFilterList() {
        return RoomFilterList;
    }

    public void setRoomFilterList(ArrayList<RoomFilter> roomFilterList) {
        RoomFilterList = roomFilterList;
    }

    public Prediction getPrediction() {
        return Prediction;
    }

    public void setPrediction(Prediction prediction) {
        Prediction = prediction;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public List<String> getBookingFeatures() {
        return BookingFeatures;
    }

    public void setBookingFeatures(List<String> bookingFeatures) {
        BookingFeatures = bookingFeatures;
    }

    /** Whether the filter narrows the hotel list: chosen benefits, categories or a minimum guest rating. */
    public boolean isFilterToggled() {
        // Price, sort, dates, room filters and destination are not checked, so moving only the
        // price slider leaves this false. Null and empty lists count the same. Example: Benefits
        // empty, Ratings null and Rating 3 gives true.
        return (Benefits != null && !Benefits.isEmpty()) || (Ratings != null && !Ratings.isEmpty()) || Rating != 0;
    }
}
