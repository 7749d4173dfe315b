package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * A room feature (view, bed, bath...) with how many of the offered rooms have it; the filter sheet
 * marks it selected or disabled.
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
}
