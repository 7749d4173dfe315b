package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Availability request, as the server sends it and the screens use it.
 */
public class AvailabilityRequest implements Serializable {

    public AvailabilityRequest() {
    }
}
