package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

/**
 * Compare pMSRequest, as the server sends it and the screens use it.
 */
public class ComparePMSRequest implements Serializable {
    private List<Object> List;
    private int PmsNumber;

    public ComparePMSRequest() {
    }

    public ComparePMSRequest(List<Object> list, int pmsNumber) {
        List = list;
        PmsNumber = pmsNumber;
    }

    public List<Object> getList() {
        return List;
    }

    public void setList(List<Object> list) {
        List = list;
    }

    public int getPmsNumber() {
        return PmsNumber;
    }

    public void setPmsNumber(int pmsNumber) {
        PmsNumber = pmsNumber;
    }
}
