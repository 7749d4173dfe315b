package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * Journey type model, as the server sends it and the screens use it.
 */
public class JourneyTypeModel implements Serializable {

    public JourneyTypeModel() {
    }
}
