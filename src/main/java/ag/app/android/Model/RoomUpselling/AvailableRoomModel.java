package ag.app.android.Model.RoomUpselling;

import ag.app.android.Model.BookAStay.Image;
import java.io.Serializable;

/**
 * Available room model, as the server sends it and the screens use it.
 */
public class AvailableRoomModel implements Serializable {
    private int Number;
    private String Type;
    private Coordinates Coordinates;
    private double PrioritizedAmount;
    private String Currency;
    private String RoomFeatures;
    private String Floor;
    private String AvailableStatus;
    private String Tag;
    private String Icon;
    private String ZIndex;
    private String PrioritizedCurrency;
    private int Position;
    private boolean AnAdapterHeader;
    private String Description;
    private Image Image;
    private double Amount;

    public AvailableRoomModel() {
    }

    public AvailableRoomModel(int number, String type, Coordinates coordinates, double prioritizedAmount) {
        Number = number;
        Type = type;
        Coordinates = coordinates;
        PrioritizedAmount = prioritizedAmount;
    }

    public AvailableRoomModel(int number, String type) {
        Number = number;
        Type = type;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public Coordinates getCoordinates() {
        return Coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        Coordinates = coordinates;
    }

    public double getPrioritizedAmount() {
        return PrioritizedAmount;
    }

    public void setPrioritizedAmount(double prioritizedAmount) {
        PrioritizedAmount = prioritizedAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getRoomFeatures() {
        return RoomFeatures;
    }

    public void setRoomFeatures(String roomFeatures) {
        RoomFeatures = roomFeatures;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public void setAvailableStatus(String availableStatus) {
        AvailableStatus = availableStatus;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getZIndex() {
        return ZIndex;
    }

    public void setZIndex(String zIndex) {
        ZIndex = zIndex;
    }

    public String getPrioritizedCurrency() {
        return PrioritizedCurrency;
    }

    public void setPrioritizedCurrency(String prioritizedCurrency) {
        PrioritizedCurrency = prioritizedCurrency;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public boolean isAnAdapterHeader() {
        return AnAdapterHeader;
    }

    public void setAnAdapterHeader(boolean anAdapterHeader) {
        AnAdapterHeader = anAdapterHeader;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Image getImage() {
        return Image;
    }

    public void setImage(Image image) {
        Image = image;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
