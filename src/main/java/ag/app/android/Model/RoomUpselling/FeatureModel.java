package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Feature model, as the server sends it and the screens use it.
 */
public class FeatureModel implements Serializable {
    private String Category;
    private String RoomFeatures;

    public FeatureModel() {
    }

    public FeatureModel(String category, String roomFeatures) {
        Category = category;
        RoomFeatures = roomFeatures;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getRoomFeatures() {
        return RoomFeatures;
    }

    public void setRoomFeatures(String roomFeatures) {
        RoomFeatures = roomFeatures;
    }
}
