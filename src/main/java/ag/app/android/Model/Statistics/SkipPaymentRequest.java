/*
 * A changeable request holding an id, a hotel id and a start date, all plain strings with no
 * parsing or checking.
 */
package ag.app.android.Model.Statistics;

import java.io.Serializable;

/**
 * Skip payment request, as the server sends it and the screens use it.
 */
public class SkipPaymentRequest implements Serializable {
    private String Id;
    private String HotelId;
    private String StartDate;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public SkipPaymentRequest() {
    }

    public SkipPaymentRequest(String id, String hotelId, String startDate) {
        Id = id;
        HotelId = hotelId;
        // The start date is stored as given, in whatever text form the caller uses.
        StartDate = startDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
