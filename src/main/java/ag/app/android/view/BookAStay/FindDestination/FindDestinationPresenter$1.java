/*
 * Handles the reply to an autocomplete search for the presenter it was built with. On success, and
 * only while a view is attached, it joins up to five prediction groups into one flat list in a
 * fixed order: places, hotels, organizations, landmarks, then transport. Each group goes through
 * the presenter's PreparePredictionList with a section string and a number. A header-type item is
 * appended at the end, the search input and session token are saved on the presenter, and the list
 * goes to the view. Both failure callbacks log the same line, and the presenter's showError
 * displays any message.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;

public final class FindDestinationPresenter$1 extends ApiCallback {
    public final FindDestinationPresenter outer;
    public final String input;
    public final boolean fromSeeMore;

    public FindDestinationPresenter$1(FindDestinationPresenter presenter, String input, boolean fromSeeMore) {
        super();
        this.outer = presenter;
        this.input = input;
        this.fromSeeMore = fromSeeMore;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // A server-side error always shows the server's own message before logging.
        FindDestinationPresenter.showError(this.outer, serverErrorResponse.getMessage());
        this.outer.logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
    }

    @Override
    public final void onError(ApiError error) {
        // A message is shown only when the device is offline; on other failures nothing reaches
        // the user and only the log line runs.
        if (!Connectivity.isConnected(this.outer.context)) {
            FindDestinationPresenter.showError(this.outer,
                    Utils.getString(this.outer.context, R.string.common_networkNotReachable));
        }
        this.outer.logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
    }

    @Override
    public final void onSuccess(Object object) {
        PredictionResponse response = (PredictionResponse) object;
        // With no attached view the whole response is dropped, so the presenter's session token,
        // flags and stored input stay as they were.
        if (this.outer.isViewAttached()) {
            // Marks the list as coming from typed text, the opposite of the location callback,
            // which sets this flag to true.
            this.outer.fromUserLocation = false;
            this.outer.sessionToken = response.getSessionToken();
            ArrayList<Prediction> showList = new ArrayList<>();
            if (!Utils.isCollectionEmpty(response.getPlacesPredictions())) {
                showList.addAll(this.outer.PreparePredictionList(response.getPlacesPredictions(), Utils.getString(this.outer.context, R.string.bookAStay_search_citiesAreas), 3));
            }
            if (!Utils.isCollectionEmpty(response.getHotelPredictions())) {
                // The number grows by 5 for each see-more press on this section, e.g. two presses
                // give 2 * 5 + 3 = 13; places, landmarks and transport always pass 3.
                showList.addAll(this.outer.PreparePredictionList(response.getHotelPredictions(), Utils.getString(this.outer.context, R.string.bookAStay_search_hotels), (this.outer.amountSeeMoreHotelsPressed * 5) + 3));
            }
            if (!Utils.isCollectionEmpty(response.getOrganizationPredictions())) {
                showList.addAll(this.outer.PreparePredictionList(response.getOrganizationPredictions(), Utils.getString(this.outer.context, R.string.bookAStay_search_hotelGroup), (this.outer.amountSeeMoreOrganizationsPressed * 5) + 3));
            }
            if (!Utils.isCollectionEmpty(response.getLandmarkPredictions())) {
                showList.addAll(this.outer.PreparePredictionList(response.getLandmarkPredictions(), Utils.getString(this.outer.context, R.string.bookAStay_search_landmarks), 3));
            }
            if (!Utils.isCollectionEmpty(response.getTransportPredictions())) {
                showList.addAll(this.outer.PreparePredictionList(response.getTransportPredictions(), Utils.getString(this.outer.context, R.string.bookAStay_search_airportsStations), 3));
            }
            // Append a header-type item after the last section
            if (!Utils.isCollectionEmpty(showList)) {
                // Inserting at size() appends, and only when some section added items, so an empty
                // result yields an empty list rather than a lone header.
                showList.add(showList.size(), new Prediction("HeaderItemType", ""));
            }
            // The input is recorded only on an attached success, so it reflects the last query
            // whose results were shown.
            this.outer.storedValue = this.input;
            // The early return keeps a see-more reply from also calling UpdateList; only one of
            // the two view methods receives the list.
            if (this.fromSeeMore) {
                this.outer.getView().clickedSeeMore(showList);
                return;
            }
            this.outer.getView().UpdateList(showList);
        }
    }
}
