package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Filters, as the server sends it and the screens use it.
 */
public class Filters implements Serializable {
    private String Description;
    private String NumberOfRooms;
    private boolean Selected;
    private String Category;
    private String ImageUrl;

    public Filters() {
    }

    public Filters(String description, String numberOfRooms, boolean selected, String category) {
        Description = description;
        NumberOfRooms = numberOfRooms;
        Selected = selected;
        Category = category;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNumberOfRooms() {
        return NumberOfRooms;
    }

    public void setNumberOfRooms(String numberOfRooms) {
        NumberOfRooms = numberOfRooms;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
