package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * A booking the hotel's system does not list yet, as the guest entered it: the hotel, the dates (yyyy-MM-dd) and
 * the hotel's booking number if the guest had one.
 */
public class FakeBookingRequest implements Serializable {
    private final String HotelId;
    private final String UserId;
    private final String StartDate;
    private final String EndDate;
    private final String PMSBookingNumber;

    public FakeBookingRequest(String hotelId, String userId, String startDate, String endDate, String pmsBookingNumber) {
        HotelId = hotelId;
        UserId = userId;
        StartDate = startDate;
        EndDate = endDate;
        PMSBookingNumber = pmsBookingNumber;
    }
}
