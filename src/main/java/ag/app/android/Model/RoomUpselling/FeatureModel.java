/*
 * Pairs a category name with the room features listed under it.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The room features of one category, as the filter sheet lists them; one model a category.
 */
public class FeatureModel implements Serializable {
    private String Category;
    private List<RoomFeature> RoomFeatures;

    public FeatureModel(String category, List<RoomFeature> roomFeatures) {
        Category = category;
        // The list is kept by reference, so the caller's later changes show through the getter.
        RoomFeatures = roomFeatures;
    }

    public String getCategory() {
        return Category;
    }

    public List<RoomFeature> getRoomFeatures() {
        return RoomFeatures;
    }

    @Override
    public boolean equals(Object o) {
        // Only the category counts: two models with the same category but different feature lists
        // are still equal, so a hash set keeps just one of them.
        return o instanceof FeatureModel && Objects.equals(Category, ((FeatureModel) o).Category);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Category);
    }
}
