/*
 * Handles the reply to a reverse lookup of the user's coordinates and turns it into a hotel search
 * around them. On success it labels the search field, stores the coordinates and a distance sort,
 * saves the returned place in the user's saved search, and starts a hotel request. On failure it
 * hides loading, shows an error where it applies, and logs. It reads and writes the presenter's
 * fields directly, so the presenter's userLocation, db filter and preferences are shared with it.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import com.adyen.checkout.await.Connectivity;
import com.google.android.gms.maps.model.LatLng;

public final class BookAStayPresenter$2 extends ApiCallback<Prediction> {

    /**
     * These are the coordinates that were looked up. They are kept so the reply can record them as
     * the user's location.
     */
    public final double latitude;

    public final double longitude;

    public final BookAStayPresenter presenter;

    public BookAStayPresenter$2(BookAStayPresenter presenter, double latitude, double longitude) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onSuccess(final Prediction response) {
        if (this.presenter.isViewAttached()) {
            // The label reads as the around-location string, a dash, then the place description,
            // as in "<label> - <description>".
            this.presenter.getView().setSearchFieldText(String.format("%s - %s", new Object[]{this.presenter.context.getString(R.string.bookAStay_aroundLocation), response.getDescription()}));
        }
        // The location and the distance sort must be stored before prepareGetHotelRequest runs,
        // because its distance branch reads both to centre the search on these coordinates.
        this.presenter.userLocation = new LatLng(this.latitude, this.longitude);
        ChoosePropertyFilter filter = this.presenter.db.getFilter();
        filter.setSortBy("DistanceFromLocation");
        this.presenter.db.storeFilter(filter);
        BookAStayFilter bookAStayFilter = this.presenter.preferences.getSelectedBookAStayFilter(this.presenter.preferences.getCurrentUser().getUserId());
        bookAStayFilter.setPrediction(response);
        this.presenter.preferences.setSelectedBookAStayFilter(this.presenter.preferences.getCurrentUser().getUserId(), bookAStayFilter);
        // This asks for radius 20. If the view has detached by now, that call only returns, but
        // the state stored above stays changed.
        this.presenter.prepareGetHotelRequest(20, bookAStayFilter);
    }

    @Override
    public final void onError(final ApiError apiError) {
        // Only the offline case shows an error; loading is hidden and the failure is logged in every case.
        if (!Connectivity.isConnected(this.presenter.context)) {
            if (this.presenter.isViewAttached()) {
                this.presenter.getView().showError(this.presenter.context.getString(R.string.common_networkNotReachable));
                this.presenter.getView().hideLoading();
            }
        } else if (this.presenter.isViewAttached()) {
            this.presenter.getView().hideLoading();
        }
        this.presenter.logger.logE("Book a stay search: failed getting user location");
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            // Shows the server's own description rather than a local string.
            this.presenter.getView().showError(serverErrorResponse.getDescription());
            this.presenter.getView().hideLoading();
        }
        this.presenter.logger.logE("Book a stay search: failed getting user location");
    }
}
