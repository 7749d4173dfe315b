package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Room upselling room model, as the server sends it and the screens use it.
 */
public class RoomUpsellingRoomModel implements Serializable {
    private String NumberOfAvailableRooms;
    private double MinimumAmount;
    private String Currency;
    private String AvailableNowRooms;
    private String AvailableSoonRooms;
    private String AvailableLaterRooms;
    private String AvailableRooms;

    public RoomUpsellingRoomModel() {
    }

    public String getNumberOfAvailableRooms() {
        return NumberOfAvailableRooms;
    }

    public void setNumberOfAvailableRooms(String numberOfAvailableRooms) {
        NumberOfAvailableRooms = numberOfAvailableRooms;
    }

    public double getMinimumAmount() {
        return MinimumAmount;
    }

    public void setMinimumAmount(double minimumAmount) {
        MinimumAmount = minimumAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getAvailableNowRooms() {
        return AvailableNowRooms;
    }

    public void setAvailableNowRooms(String availableNowRooms) {
        AvailableNowRooms = availableNowRooms;
    }

    public String getAvailableSoonRooms() {
        return AvailableSoonRooms;
    }

    public void setAvailableSoonRooms(String availableSoonRooms) {
        AvailableSoonRooms = availableSoonRooms;
    }

    public String getAvailableLaterRooms() {
        return AvailableLaterRooms;
    }

    public void setAvailableLaterRooms(String availableLaterRooms) {
        AvailableLaterRooms = availableLaterRooms;
    }

    public String getAvailableRooms() {
        return AvailableRooms;
    }

    public void setAvailableRooms(String availableRooms) {
        AvailableRooms = availableRooms;
    }
}
