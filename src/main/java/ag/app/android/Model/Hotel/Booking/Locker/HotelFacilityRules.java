/*
 * Describes one facility option: an image, a name, a description, an availability count and a
 * type. The empty constructor leaves the count at 0, while the four-argument constructor sets it
 * to -1. A count of -1 therefore marks a row built by that constructor, not a real zero.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;

/**
 * Hotel facility rules, as the server sends it and the screens use it.
 */
public class HotelFacilityRules implements Serializable {
    private String ImageUrl;
    private String Name;
    private String Description;
    private int AvailabilityCount;
    private String Type;

    public HotelFacilityRules() {
    }

    /** An option row (the claim screen's), which has a type and no count. */
    public HotelFacilityRules(String name, String description, String imageUrl, String type) {
        Name = name;
        Description = description;
        ImageUrl = imageUrl;
        Type = type;
        AvailabilityCount = -1;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getAvailabilityCount() {
        return AvailabilityCount;
    }

    /**
     * Nothing stops a negative count from being set, and it would then read the same as an option
     * row.
     */
    public void setAvailabilityCount(int availabilityCount) {
        AvailabilityCount = availabilityCount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
