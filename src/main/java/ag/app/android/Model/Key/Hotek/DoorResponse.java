package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

/**
 * Door response, as the server sends it and the screens use it.
 */
public class DoorResponse implements Serializable {
    private String Doors;

    public DoorResponse() {
    }

    public String getDoors() {
        return Doors;
    }

    public void setDoors(String doors) {
        Doors = doors;
    }
}
