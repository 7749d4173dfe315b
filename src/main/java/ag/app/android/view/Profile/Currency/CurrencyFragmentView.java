package ag.app.android.view.Profile.Currency;

import ag.app.android.mvp.View;

/**
 * What the currency presenter asks of the preferred-currency screen.
 */
public interface CurrencyFragmentView extends View {
    void showCurrency(String code);

    void showError(String message);
}
