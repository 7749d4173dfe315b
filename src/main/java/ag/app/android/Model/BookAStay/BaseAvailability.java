package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hotel's availability, as the server sends it with the hotel content: its rates (includes), its rooms and the
 * lowest converted rate.
 */
public class BaseAvailability implements Serializable {
    private ArrayList<BaseRateInfo> Includes;
    private List<RoomType> RoomAvailabilityList;
    private double ConvertedMinRate;

    public ArrayList<BaseRateInfo> getIncludes() {
        return Includes;
    }

    public List<RoomType> getRoomAvailabilityList() {
        return RoomAvailabilityList;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }
}
