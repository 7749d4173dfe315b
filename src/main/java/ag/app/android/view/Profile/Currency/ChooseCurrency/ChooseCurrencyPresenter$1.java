/*
 * Handles the answer to the currency-list request made by the currency sheet. On success, each map
 * entry becomes a Currency built from its key and value. The list is stored as JSON in shared
 * preferences under "AllCurrencyCode" and then shown. Errors become a message on the view: a
 * network text when offline, a general text otherwise, or the server's own description.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ChooseCurrencyPresenter$1 extends ApiCallback<HashMap<String, String>> {
    public final ChooseCurrencyPresenter presenter;

    public ChooseCurrencyPresenter$1(ChooseCurrencyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HashMap<String, String> response) {
        // All success handling sits behind the attach check, so when the view is gone the list is
        // neither cached nor shown.
        if (this.presenter.isViewAttached()) {
            ArrayList<Currency> currencies = new ArrayList<>();
            // HashMap iteration order is not defined, so the list order follows the map and is not
            // sorted.
            for (Map.Entry<String, String> entry : response.entrySet()) {
                currencies.add(new Currency(entry.getKey(), entry.getValue()));
            }
            Preferences preferences = this.presenter.preferences;
            // apply() writes the cache asynchronously; the list is shown without waiting for the
            // write.
            preferences.sharedPreferences.edit().putString("AllCurrencyCode", preferences.gson.toJson(currencies)).apply();
            this.presenter.getView().showCurrencies(currencies);
        }
    }

    @Override
    public void onError(ApiError error) {
        if (this.presenter.isViewAttached()) {
            // Connectivity is checked here rather than the error itself, so any failure while
            // offline gives the network message.
            if (!Connectivity.isConnected(this.presenter.context)) {
                this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
            } else {
                this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_generalErrorMessage));
            }
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            // The server's description is shown as it is, with no local text.
            this.presenter.getView().showError(serverErrorResponse.getDescription());
        }
    }
}
