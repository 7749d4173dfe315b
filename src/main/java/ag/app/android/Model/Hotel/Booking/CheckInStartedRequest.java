package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * Check in started request, as the server sends it and the screens use it.
 */
public class CheckInStartedRequest implements Serializable {

    public CheckInStartedRequest() {
    }
}
