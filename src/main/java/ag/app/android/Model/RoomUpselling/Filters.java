/*
 * A changeable floor filter holding a category, description, image and room count, plus a
 * selection flag that sits outside equality.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.Objects;

/**
 * A floor the offered rooms are on, with how many of them it holds; the floor list marks one
 * selected. Two filters with the same category, description, count and image are equal.
 */
public class Filters implements Serializable {
    private String Category;
    private String Description;
    private int NumberOfRooms;
    private String ImageUrl;
    /**
     * Selected is left out of equals and hashCode, so toggling it never changes which filters this
     * one equals or its hash.
     */
    private boolean Selected;

    public Filters() {
    }

    public Filters(String category, String description, int numberOfRooms, String imageUrl) {
        Category = category;
        Description = description;
        NumberOfRooms = numberOfRooms;
        ImageUrl = imageUrl;
    }

    public String getCategory() {
        return Category;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getNumberOfRooms() {
        return NumberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        NumberOfRooms = numberOfRooms;
    }

    /**
     * Adds to the current count, e.g. 4 plus 2 gives 6; a negative argument subtracts, and a sum
     * past the int range wraps.
     */
    public void addNumberOfRooms(int numberOfRooms) {
        NumberOfRooms += numberOfRooms;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Filters)) return false;
        Filters other = (Filters) o;
        // NumberOfRooms is compared too, so two filters for the same floor with 4 and 5 rooms
        // differ, and changing the count changes the hash.
        return NumberOfRooms == other.NumberOfRooms && Objects.equals(Category, other.Category)
                && Objects.equals(Description, other.Description) && Objects.equals(ImageUrl, other.ImageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Category, Description, NumberOfRooms, ImageUrl);
    }
}
