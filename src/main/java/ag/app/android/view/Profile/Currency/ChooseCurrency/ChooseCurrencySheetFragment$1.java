/*
 * Filters the sheet's currencies only in afterTextChanged. It reads the fragment's allCurrencies,
 * hands the matches to the fragment's adapter, and leaves allCurrencies itself unchanged.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Model.User.Currency.Currency;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

/** The currency search: the list keeps the currencies whose code or name holds the typed text, in any case. */
public final class ChooseCurrencySheetFragment$1 implements TextWatcher {
    public final ChooseCurrencySheetFragment fragment;

    public ChooseCurrencySheetFragment$1(ChooseCurrencySheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Before the adapter exists, typing filters nothing.
        if (fragment.adapter == null) {
            return;
        }
        // The query is trimmed and lower-cased with Locale.ROOT, as the code and name are, so "
        // eur" matches code "EUR". An empty query is contained in every string, so clearing the
        // field lists each currency with a non-null code or name.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Currency> matches = new ArrayList<>();
        for (Currency currency : fragment.allCurrencies) {
            if ((currency.getCode() != null && currency.getCode().toLowerCase(Locale.ROOT).contains(query))
                    || (currency.getName() != null && currency.getName().toLowerCase(Locale.ROOT).contains(query))) {
                matches.add(currency);
            }
        }
        fragment.adapter.setCurrencies(matches);
    }
}
