/*
 * Handles the reply to a request that turns a latitude and longitude into a single Prediction. On
 * success, while a view is attached, it sets the presenter's fromUserLocation flag and passes the
 * prediction to the view's prepareSearch, together with a LatLng built from the coordinates
 * captured when the callback was created. Failures show a message and log.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;
import com.google.android.gms.maps.model.LatLng;

public final class FindDestinationPresenter$4 extends ApiCallback {
    public final FindDestinationPresenter outer;
    public final double latitude;
    public final double longitude;

    public FindDestinationPresenter$4(FindDestinationPresenter presenter, double latitude, double longitude) {
        super();
        this.outer = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        FindDestinationPresenter.showError(this.outer, serverErrorResponse.getMessage());
        this.outer.logger.logE("Book a stay search: failed getting user location");
    }

    @Override
    public final void onError(ApiError error) {
        // Unlike the autocomplete callback, a failure while connected still shows the general
        // error snackbar, so the user always sees some message.
        if (!Connectivity.isConnected(this.outer.context)) {
            FindDestinationPresenter.showError(this.outer,
                    Utils.getString(this.outer.context, R.string.common_networkNotReachable));
        } else {
            Context context = this.outer.context;
            Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
        }
        this.outer.logger.logE("Book a stay search: failed getting user location");
    }

    @Override
    public final void onSuccess(Object object) {
        Prediction prediction = (Prediction) object;
        if (this.outer.isViewAttached()) {
            this.outer.fromUserLocation = true;
            // The view is checked for null on top of isViewAttached before prepareSearch is called
            // on it.
            if (this.outer.getView() != null) {
                this.outer.getView().prepareSearch(prediction, new LatLng(this.latitude, this.longitude));
            }
        }
    }
}
