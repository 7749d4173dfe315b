package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Booking claim response, as the server sends it and the screens use it.
 */
public class BookingClaimResponse implements Serializable {
    private String SuccessfullyClaimed;
    private String OccurredError;

    public BookingClaimResponse() {
    }

    public String getSuccessfullyClaimed() {
        return SuccessfullyClaimed;
    }

    public void setSuccessfullyClaimed(String successfullyClaimed) {
        SuccessfullyClaimed = successfullyClaimed;
    }

    public String getOccurredError() {
        return OccurredError;
    }

    public void setOccurredError(String occurredError) {
        OccurredError = occurredError;
    }
}
