/*
 * Carries a user, a hotel, an id, a start date and one more value, Value1, that the code passes
 * through unchanged. It can be built empty and filled by setters, or filled at once by the
 * five-argument constructor. Every field is a String, and nothing here checks or parses them.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * Check in started request, as the server sends it and the screens use it.
 */
public class CheckInStartedRequest implements Serializable {
    private String UserId;
    private String Value1;
    private String StartDate;
    private String HotelId;
    private String Id;

    public CheckInStartedRequest() {
    }

    /**
     * The order is user, value1, start date, hotel, id; all five are Strings, so a swapped pair
     * still compiles.
     */
    public CheckInStartedRequest(String userId, String value1, String startDate, String hotelId, String id) {
        UserId = userId;
        Value1 = value1;
        StartDate = startDate;
        HotelId = hotelId;
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
