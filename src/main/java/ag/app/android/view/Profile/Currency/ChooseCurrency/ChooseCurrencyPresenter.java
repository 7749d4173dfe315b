package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

/**
 * Holds what the currency sheet's list request needs; its answer is handled by ChooseCurrencyPresenter$1.
 */
public class ChooseCurrencyPresenter extends BasePresenter<ChooseCurrencyView> {
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;

    @Inject
    public ChooseCurrencyPresenter() {
    }
}
