/*
 * Describes one door, with its type as a string, its id and an integer size, each behind a getter
 * and setter; DoorResponse carries a list of these.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

/**
 * Door, as the server sends it and the screens use it.
 */
public class Door implements Serializable {
    /**
     * Stored as free text; nothing here checks it against the DoorType names.
     */
    private String Type;
    private String DoorId;
    private int Size;

    public Door() {
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDoorId() {
        return DoorId;
    }

    public void setDoorId(String doorId) {
        DoorId = doorId;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }
}
