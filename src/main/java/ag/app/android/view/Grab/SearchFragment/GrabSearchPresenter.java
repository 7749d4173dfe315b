package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The place search of a booking claim: suggestions for what the guest types, in sections that "see more" lengthens
 * by five, the place the guest stands at, and the places searched before.
 */
public class GrabSearchPresenter extends BasePresenter<GrabSearchView> {
    public BookAStayApi bookAStayApi;
    public AGLogger logger;
    public Context context;
    public Preferences preferences;

    public String sessionToken;
    public String storedValue;
    public int amountSeeMoreHotelsPressed;
    public int amountSeeMoreOrganizationsPressed;

    public void getAutoComplete(String input, boolean fromSeeMore) {
        bookAStayApi.getAutoComplete(input, sessionToken, preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<PredictionResponse>() {
            @Override
            public void onSuccess(PredictionResponse response) {
                if (!isViewAttached()) return;
                sessionToken = response.getSessionToken();
                storedValue = input;
                List<Prediction> shown = new ArrayList<>();
                section(shown, response.getPlacesPredictions(), R.string.bookAStay_search_citiesAreas, 3);
                section(shown, response.getHotelPredictions(), R.string.bookAStay_search_hotels, amountSeeMoreHotelsPressed * 5 + 3);
                section(shown, response.getOrganizationPredictions(), R.string.bookAStay_search_hotelGroup, amountSeeMoreOrganizationsPressed * 5 + 3);
                section(shown, response.getLandmarkPredictions(), R.string.bookAStay_search_landmarks, 3);
                section(shown, response.getTransportPredictions(), R.string.bookAStay_search_airportsStations, 3);
                if (fromSeeMore) getView().clickedSeeMore(shown);
                else getView().updatedSearchResults(shown);
            }

            @Override
            public void onError(ApiError apiError) {
                logger.logE("Grab search: failed to get autocomplete predictions");
                if (isViewAttached()) getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            }
        });
    }

    /** A section of the list: its header, its first maxShown suggestions and, when there are more, a "see more" row. */
    private void section(List<Prediction> shown, List<Prediction> predictions, int headerId, int maxShown) {
        if (Utils.isCollectionEmpty(predictions)) return;
        String header = Utils.getString(context, headerId);
        shown.add(new Prediction("HeaderItemType", header));
        shown.addAll(predictions.subList(0, Math.min(maxShown, predictions.size())));
        if (predictions.size() > maxShown) shown.add(new Prediction("ShowMoreItemType", Utils.getString(context, R.string.bookAStay_search_SeeMore, header)));
    }

    /** The place at the guest's position, searched as if the guest had picked it. */
    public void getAroundLocationCall(double latitude, double longitude) {
        bookAStayApi.getUserLocation(latitude, longitude, sessionToken).enqueue(new ApiCallback<Prediction>() {
            @Override
            public void onSuccess(Prediction prediction) {
                if (isViewAttached()) getView().searchForHotels(prediction);
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) getView().showError(Utils.getString(context, R.string.bookAStay_locationDenied));
            }
        });
    }

    /** The places the guest searched before when claiming a booking, newest first. */
    public List<Prediction> getRecentSearches() {
        return preferences.getRecentGrabSearchedLocations(preferences.getCurrentUser().getUserId());
    }
}
