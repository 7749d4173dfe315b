/*
 * Each instance is either a room or a header row, told apart by AnAdapterHeader. A room carries
 * its number, type, floor, description, image, price in two amount and currency pairs, features
 * and Coordinates. parseCoordinatesToLatLng turns those Coordinates into a map position. A header
 * row fills only AvailableStatus, with its title, and the flag.
 */
package ag.app.android.Model.RoomUpselling;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * One bookable room as the room-choice endpoints send it, or a list header row (its title in
 * AvailableStatus) that the room list puts above each group.
 */
public class AvailableRoomModel implements Serializable {
    private String Number;
    private String Type;
    private String Description;
    private String Floor;
    private String Image;
    private String Amount;
    private String Currency;
    /**
     * Amounts are strings and are not parsed here. The prioritized pair is a second amount and
     * currency, kept beside the plain one.
     */
    private String PrioritizedAmount;
    private String PrioritizedCurrency;
    private Coordinates Coordinates;
    private List<RoomFeature> RoomFeatures;
    private String AvailableStatus;
    private boolean AnAdapterHeader;

    public AvailableRoomModel() {
    }

    public AvailableRoomModel(String number, String type, Coordinates coordinates) {
        Number = number;
        Type = type;
        Coordinates = coordinates;
    }

    /**
     * Passing false for anAdapterHeader gives an object that holds only a status and yet counts as
     * a room.
     */
    public AvailableRoomModel(String headerTitle, boolean anAdapterHeader) {
        AvailableStatus = headerTitle;
        AnAdapterHeader = anAdapterHeader;
    }

    public String getNumber() {
        return Number;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDescription() {
        return Description;
    }

    public String getFloor() {
        return Floor;
    }

    public String getImage() {
        return Image;
    }

    public String getAmount() {
        return Amount;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getPrioritizedAmount() {
        return PrioritizedAmount;
    }

    public String getPrioritizedCurrency() {
        return PrioritizedCurrency;
    }

    public Coordinates getCoordinates() {
        return Coordinates;
    }

    /** Where the room is on the map. */
    public LatLng parseCoordinatesToLatLng() {
        // Coordinates is null for header rows and for rooms made without it, and then this throws
        // a NullPointerException. Call it only on rooms that have coordinates.
        return new LatLng(Coordinates.getLatitude(), Coordinates.getLongitude());
    }

    public void setCoordinates(Coordinates coordinates) {
        Coordinates = coordinates;
    }

    public List<RoomFeature> getRoomFeatures() {
        return RoomFeatures;
    }

    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public void setAvailableStatus(String availableStatus) {
        AvailableStatus = availableStatus;
    }

    public boolean isAnAdapterHeader() {
        return AnAdapterHeader;
    }
}
