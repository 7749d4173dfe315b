/*
 * Holds the guests for one room in a search: adult, young-child and child counts, the children's
 * ages and a room code. The age list starts empty, and the five-argument constructor swaps a null
 * list for an empty one. The setter stores whatever it is given, null included. Nothing here
 * checks the counts against the number of ages.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Room filter, as the server sends it and the screens use it.
 */
public class RoomFilter implements Serializable {
    private int Adults;
    private int YoungChildren;
    private int Children;
    /**
     * A plain flag with its own setter; it is not computed from the counts or the ages.
     */
    private boolean NullOrEmpty;
    private String Size;
    private String RoomCode;
    /**
     * Starting with an empty list means a default-constructed filter returns a non-null list, so
     * callers can iterate or add ages without a null check.
     */
    private List<Integer> ChildrenAges = new ArrayList<>();

    public RoomFilter() {
    }

    public RoomFilter(int adults, int youngChildren, int children, List<Integer> childrenAges, String roomCode) {
        Adults = adults;
        YoungChildren = youngChildren;
        Children = children;
        // Replaces a null argument with a new empty list, keeping the list non-null after
        // construction. A non-null list is stored as is, so later changes by the caller show up
        // here.
        ChildrenAges = childrenAges != null ? childrenAges : new ArrayList<>();
        RoomCode = roomCode;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public int getAdults() {
        return Adults;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public void setAdults(int adults) {
        Adults = adults;
    }

    public int getYoungChildren() {
        return YoungChildren;
    }

    public void setYoungChildren(int youngChildren) {
        YoungChildren = youngChildren;
    }

    public int getChildren() {
        return Children;
    }

    public void setChildren(int children) {
        Children = children;
    }

    public boolean isNullOrEmpty() {
        return NullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        NullOrEmpty = nullOrEmpty;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    /** The ages of the room's children, young ones included. */
    public List<Integer> getChildrenAges() {
        return ChildrenAges;
    }

    /**
     * Unlike the constructor, this stores null as given, so getChildrenAges can return null after
     * it.
     */
    public void setChildrenAges(List<Integer> childrenAges) {
        ChildrenAges = childrenAges;
    }
}
