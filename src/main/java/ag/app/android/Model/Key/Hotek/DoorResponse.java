package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;
import java.util.List;

/**
 * Door response, as the server sends it and the screens use it.
 */
public class DoorResponse implements Serializable {
    private List<Door> Doors;

    public DoorResponse() {
    }

    public List<Door> getDoors() {
        return Doors;
    }

    public void setDoors(List<Door> doors) {
        Doors = doors;
    }
}
