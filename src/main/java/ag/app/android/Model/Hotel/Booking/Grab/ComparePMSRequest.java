/*
 * Sends a list of BookingToClaim entries together with one PmsNumber string.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

/**
 * Compare pMSRequest, as the server sends it and the screens use it.
 */
public class ComparePMSRequest implements Serializable {
    /**
     * The constructor, setter and getter all hand over the same list object without copying, so
     * changes the caller makes show through here.
     */
    private List<BookingToClaim> List;
    private String PmsNumber;

    public ComparePMSRequest() {
    }

    public ComparePMSRequest(List<BookingToClaim> list, String pmsNumber) {
        List = list;
        PmsNumber = pmsNumber;
    }

    public List<BookingToClaim> getList() {
        return List;
    }

    public void setList(List<BookingToClaim> list) {
        List = list;
    }

    public String getPmsNumber() {
        return PmsNumber;
    }

    public void setPmsNumber(String pmsNumber) {
        PmsNumber = pmsNumber;
    }
}
