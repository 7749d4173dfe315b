package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Compare pMSRequest, as the server sends it and the screens use it.
 */
public class ComparePMSRequest implements Serializable {

    public ComparePMSRequest() {
    }
}
