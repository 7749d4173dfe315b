package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.Objects;

/**
 * A room feature (view, bed, bath...) with how many of the offered rooms have it; the filter sheet
 * marks it selected or disabled. Features are the same when their codes are.
 */
public class RoomFeature implements Serializable {
    private String Code;
    private String Category;
    private String Description;
    private String ImageUrl;
    private int NumberOfRooms;
    private boolean Selected;
    private boolean Disabled;

    public RoomFeature() {
    }

    public String getCode() {
        return Code;
    }

    public String getCategory() {
        return Category;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getNumberOfRooms() {
        return NumberOfRooms;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public boolean isDisabled() {
        return Disabled;
    }

    public void setDisabled(boolean disabled) {
        Disabled = disabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoomFeature && Objects.equals(Code, ((RoomFeature) o).Code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Code);
    }
}
