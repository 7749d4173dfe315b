/*
 * Declares the calls the destination search presenter makes on its screen: replacing or extending
 * the suggestion list, showing an error, and starting a search at a picked place.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.mvp.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * What the destination search asks of its screen.
 */
public interface FindDestinationView extends View {
    void UpdateList(List<Prediction> predictions);

    void clickedSeeMore(List<Prediction> predictions);

    void ShowError(String errorMessage);

    void prepareSearch(Prediction prediction, LatLng latLng);
}
