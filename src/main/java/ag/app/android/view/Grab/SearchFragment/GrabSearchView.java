package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the place search of a booking claim asks of its screen.
 */
public interface GrabSearchView extends View, Error {
    void updatedSearchResults(List<Prediction> predictions);

    void clickedSeeMore(List<Prediction> predictions);

    void searchForHotels(Prediction prediction);
}
