package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the currency presenter asks of the currency sheet.
 */
public interface ChooseCurrencyView extends View, Error {
    void showCurrencies(List<Currency> currencies);
}
