package ag.app.android.Model.RoomUpselling;

import com.quadarix.mapssdk.QuadaRix;
import java.io.Serializable;

/**
 * Room upselling model, as the server sends it and the screens use it.
 */
public class RoomUpsellingModel implements Serializable {
    private QuadaRix QuadaRix;
    private String RoomOptions;
    private String AssignAvailableRoom;
    private int AvailableRoomCount;

    public RoomUpsellingModel() {
    }

    public QuadaRix getQuadaRix() {
        return QuadaRix;
    }

    public void setQuadaRix(QuadaRix quadaRix) {
        QuadaRix = quadaRix;
    }

    public String getRoomOptions() {
        return RoomOptions;
    }

    public void setRoomOptions(String roomOptions) {
        RoomOptions = roomOptions;
    }

    public String getAssignAvailableRoom() {
        return AssignAvailableRoom;
    }

    public void setAssignAvailableRoom(String assignAvailableRoom) {
        AssignAvailableRoom = assignAvailableRoom;
    }

    public int getAvailableRoomCount() {
        return AvailableRoomCount;
    }

    public void setAvailableRoomCount(int availableRoomCount) {
        AvailableRoomCount = availableRoomCount;
    }
}
