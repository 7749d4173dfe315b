package ag.app.android.view.BookAStay.ChooseProperty;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RoomFilter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Choose property filter, as the server sends it and the screens use it.
 */
public class ChoosePropertyFilter implements Serializable {
    private String Benefits;
    private String Ratings;
    private String SelectedMaxValue;
    private int SelectedMinValue;
    private int Rating;
    private String SortBy;
    private ArrayList<RoomFilter> RoomFilterList;
    private Prediction Prediction;
    private String CheckInDate;
    private String CheckOutDate;
    private String BookingFeatures;

    public ChoosePropertyFilter() {
    }

    public String getBenefits() {
        return Benefits;
    }

    public void setBenefits(String benefits) {
        Benefits = benefits;
    }

    public String getRatings() {
        return Ratings;
    }

    public void setRatings(String ratings) {
        Ratings = ratings;
    }

    public String getSelectedMaxValue() {
        return SelectedMaxValue;
    }

    public void setSelectedMaxValue(String selectedMaxValue) {
        SelectedMaxValue = selectedMaxValue;
    }

    public int getSelectedMinValue() {
        return SelectedMinValue;
    }

    public void setSelectedMinValue(int selectedMinValue) {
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

    public String getBookingFeatures() {
        return BookingFeatures;
    }

    public void setBookingFeatures(String bookingFeatures) {
        BookingFeatures = bookingFeatures;
    }
}
