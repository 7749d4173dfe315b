package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Coordinates, as the server sends it and the screens use it.
 */
public class Coordinates implements Serializable {

    public Coordinates() {
    }
}
