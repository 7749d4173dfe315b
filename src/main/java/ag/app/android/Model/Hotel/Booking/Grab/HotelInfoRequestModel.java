package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Hotel info request model, as the server sends it and the screens use it.
 */
public class HotelInfoRequestModel implements Serializable {

    public HotelInfoRequestModel() {
    }
}
