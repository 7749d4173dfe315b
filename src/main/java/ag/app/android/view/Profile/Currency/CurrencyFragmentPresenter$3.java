/*
 * Handles the answer to a Customer request for the currency screen. On success, the view shows the
 * customer's preferred currency. When offline, the view shows a network message. Other failures
 * while connected show a general-error snackbar through the presenter's context instead of the
 * view, and server errors show their description on the view. Each path runs only while a view is
 * attached.
 */
package ag.app.android.view.Profile.Currency;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Customer;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

public final class CurrencyFragmentPresenter$3 extends ApiCallback<Customer> {
    public final CurrencyFragmentPresenter presenter;

    public CurrencyFragmentPresenter$3(CurrencyFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Customer response) {
        // Only the preferred currency is used from the returned customer.
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showCurrency(response.getPreferredCurrency());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (this.presenter.isViewAttached()) {
            if (!Connectivity.isConnected(this.presenter.context)) {
                this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
            } else {
                // Goes around the view and shows a snackbar on the presenter's context, though it
                // still runs only while a view is attached.
                Utils.showErrorSnackbar(this.presenter.context, Utils.getString(this.presenter.context, R.string.common_generalErrorMessage));
            }
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            // The server's description is shown as it is.
            this.presenter.getView().showError(serverErrorResponse.getDescription());
        }
    }
}
