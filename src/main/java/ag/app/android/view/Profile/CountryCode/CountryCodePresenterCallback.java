package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;

import java.util.ArrayList;

/**
 * The country list: it is stored, and the field's prefix follows the device's country in it. An
 * empty list or a failure leaves the prefix as it is.
 */
public final class CountryCodePresenterCallback extends ApiCallback<ArrayList<CountryCode>> {
    private final CountryCodePresenter presenter;

    public CountryCodePresenterCallback(CountryCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<CountryCode> countryCodes) {
        if (countryCodes == null || countryCodes.isEmpty()) return;
        presenter.phoneNumberController.updateCountryCodesPreferences(countryCodes);
        if (presenter.isViewAttached()) presenter.getView().setupCountryCodePrefix(countryCodes);
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("No country codes: " + apiError.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        presenter.logger.logE("No country codes: " + serverErrorResponse.getDescription());
    }
}
