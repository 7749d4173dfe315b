package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One room option of a booking (a room type, or all rooms at the booked type): its rooms grouped by
 * when they are ready, the floors they are on, the lowest price and the features most of them have.
 */
public class RoomUpsellingRoomModel implements Serializable {
    private String Description;
    private String RoomType;
    private String Image;
    private String Availability;
    private String MinimumAmount;
    private String Currency;
    private int NumberOfAvailableRooms;
    private List<RoomFeature> TopRoomFeatures;
    private List<Filters> FloorFilters;
    private List<AvailableRoomModel> AvailableNowRooms;
    private List<AvailableRoomModel> AvailableSoonRooms;
    private List<AvailableRoomModel> AvailableLaterRooms;
    private List<AvailableRoomModel> AvailableRooms;

    public RoomUpsellingRoomModel() {
    }

    public String getDescription() {
        return Description;
    }

    public String getRoomType() {
        return RoomType;
    }

    public String getImage() {
        return Image;
    }

    public String getAvailability() {
        return Availability;
    }

    public String getMinimumAmount() {
        return MinimumAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getNumberOfAvailableRooms() {
        return NumberOfAvailableRooms;
    }

    public List<RoomFeature> getTopRoomFeatures() {
        return TopRoomFeatures;
    }

    public List<Filters> getFloorFilters() {
        return FloorFilters;
    }

    public List<AvailableRoomModel> getAvailableNowRooms() {
        return AvailableNowRooms;
    }

    public List<AvailableRoomModel> getAvailableSoonRooms() {
        return AvailableSoonRooms;
    }

    public List<AvailableRoomModel> getAvailableLaterRooms() {
        return AvailableLaterRooms;
    }

    public List<AvailableRoomModel> getAvailableRooms() {
        return AvailableRooms;
    }

    /** The rooms of all four groups in one new list (now, soon, later, then the rest); the rooms themselves are shared. */
    public List<AvailableRoomModel> joinAvailableRoomModelLists() {
        List<AvailableRoomModel> rooms = new ArrayList<>();
        if (AvailableNowRooms != null) rooms.addAll(AvailableNowRooms);
        if (AvailableSoonRooms != null) rooms.addAll(AvailableSoonRooms);
        if (AvailableLaterRooms != null) rooms.addAll(AvailableLaterRooms);
        if (AvailableRooms != null) rooms.addAll(AvailableRooms);
        return rooms;
    }
}
