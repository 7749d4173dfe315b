package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * The rooms a guest may choose among for a booking at no extra charge, the room the hotel would
 * assign, and the indoor-map settings for the hotel.
 */
public class RoomUpsellingModel implements Serializable {
    private RoomUpsellingRoomModel RoomOptions;
    private AvailableRoomModel AssignAvailableRoom;
    private IndoorMapRules QuadaRix;

    public RoomUpsellingModel() {
    }

    public RoomUpsellingRoomModel getRoomOptions() {
        return RoomOptions;
    }

    public AvailableRoomModel getAssignAvailableRoom() {
        return AssignAvailableRoom;
    }

    public IndoorMapRules getQuadaRix() {
        return QuadaRix;
    }
}
