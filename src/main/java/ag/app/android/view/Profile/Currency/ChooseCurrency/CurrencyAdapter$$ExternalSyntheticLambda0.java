package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Model.User.Currency.Currency;

import android.view.View;

/** A tap on a currency row: the adapter's listener gets that currency. */
public final class CurrencyAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final CurrencyAdapter f$0;
    public final Currency f$1;

    public CurrencyAdapter$$ExternalSyntheticLambda0(CurrencyAdapter adapter, Currency currency) {
        this.f$0 = adapter;
        this.f$1 = currency;
    }

    @Override
    public final void onClick(View view) {
        f$0.listener.onCurrencySelected(f$1);
    }
}
