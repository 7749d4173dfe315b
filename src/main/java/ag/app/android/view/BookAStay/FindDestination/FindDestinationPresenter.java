package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The destination search: suggestions for what the user types, in sections that "see more" lengthens by five, and
 * the place the user stands at.
 */
public class FindDestinationPresenter extends BasePresenter<FindDestinationView> {
    @Inject
    public BookAStayApi bookAStayApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    @Inject
    public Context context;

    public boolean fromUserLocation;
    public String sessionToken;
    public String storedValue;
    public int amountSeeMoreHotelsPressed;
    public int amountSeeMoreOrganizationsPressed;

    @Inject
    public FindDestinationPresenter() {
    }

    public void getAutoComplete(String input) {
        getAutoComplete(input, false);
    }

    private void getAutoComplete(String input, boolean fromSeeMore) {
        bookAStayApi.getAutoComplete(input, sessionToken, preferences.getCurrentUser().getUserId())
                .enqueue(new FindDestinationPresenter$1(this, input, fromSeeMore));
    }

    /** "See more" under the hotels or the hotel groups: five more of them, for the same input. */
    public void iterateSeeMore(String sectionHeader) {
        if (sectionHeader.equals(Utils.getString(context, R.string.bookAStay_search_hotels))) {
            amountSeeMoreHotelsPressed++;
        } else if (sectionHeader.equals(Utils.getString(context, R.string.bookAStay_search_hotelGroup))) {
            amountSeeMoreOrganizationsPressed++;
        }
        if (storedValue != null) {
            getAutoComplete(storedValue, true);
        }
    }

    /** The place at the user's position, searched as if it had been picked. */
    public void getUserLocation(double latitude, double longitude) {
        bookAStayApi.getUserLocation(latitude, longitude, sessionToken).enqueue(new FindDestinationPresenter$4(this, latitude, longitude));
    }

    /** Tells the server a partner hotel was picked, so it ranks higher in later searches. */
    public void updatePredictionOnSearchRank(Prediction prediction) {
        bookAStayApi.updatePredictionOnSearchRank(prediction).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
            }

            @Override
            public void onError(ApiError apiError) {
                logger.logE("Find Destination Presenter: Failed to rank the picked hotel");
            }
        });
    }

    /**
     * A section of the list: its header, its first maxShown suggestions and, when there are more, a "see more" row
     * that carries the header.
     */
    public List<Prediction> PreparePredictionList(List<Prediction> predictions, String header, int maxShown) {
        List<Prediction> section = new ArrayList<>();
        section.add(new Prediction("HeaderItemType", header));
        section.addAll(predictions.subList(0, Math.min(maxShown, predictions.size())));
        if (predictions.size() > maxShown) {
            section.add(new Prediction("ShowMoreItemType", header));
        }
        return section;
    }

    public static void showError(FindDestinationPresenter presenter, String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().ShowError(message);
        }
    }
}
