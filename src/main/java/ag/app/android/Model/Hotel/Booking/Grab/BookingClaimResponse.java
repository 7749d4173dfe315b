/*
 * Reports whether a booking claim succeeded and, if not, the error text.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Booking claim response, as the server sends it and the screens use it.
 */
public class BookingClaimResponse implements Serializable {
    /**
     * This is a primitive that defaults to false, so a response without this value reads as a
     * failed claim.
     */
    private boolean SuccessfullyClaimed;
    /**
     * Null unless set; nothing here ties it to SuccessfullyClaimed.
     */
    private String OccurredError;

    public BookingClaimResponse() {
    }

    public boolean getSuccessfullyClaimed() {
        return SuccessfullyClaimed;
    }

    public void setSuccessfullyClaimed(boolean successfullyClaimed) {
        SuccessfullyClaimed = successfullyClaimed;
    }

    public String getOccurredError() {
        return OccurredError;
    }

    public void setOccurredError(String occurredError) {
        OccurredError = occurredError;
    }
}
