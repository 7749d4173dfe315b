package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

/**
 * The hotels found for a booking claim, as the server sends them (section headers among them carry HeaderText).
 */
public class GrabHotelInfoResponseModel implements Serializable {
    private List<GrabHotelModel> Hotels;

    public List<GrabHotelModel> getHotels() {
        return Hotels;
    }
}
