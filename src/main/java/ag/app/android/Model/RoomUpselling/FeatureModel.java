package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.List;

/**
 * The room features of one category, as the filter sheet lists them.
 */
public class FeatureModel implements Serializable {
    private String Category;
    private List<RoomFeature> RoomFeatures;

    public FeatureModel(String category, List<RoomFeature> roomFeatures) {
        Category = category;
        RoomFeatures = roomFeatures;
    }

    public String getCategory() {
        return Category;
    }

    public List<RoomFeature> getRoomFeatures() {
        return RoomFeatures;
    }
}
