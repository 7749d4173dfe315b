/*
 * Binds Currency items to list rows for the currency sheet. Each row shows a code and a name in
 * the same font, which is set once when the row's holder is created. A click handler built with
 * the row's currency is set on each bind. setCurrencies swaps the whole list and redraws all rows.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.CurrencyFragmentListItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; may be null, which counts as an empty list.
     */
    public List<Currency> currencies;
    public final FontProvider fontProvider;
    public final CurrencyListener listener;

    /**
     * Implemented by ChooseCurrencySheetFragment, which passes itself to the constructor.
     */
    public interface CurrencyListener {
        void onCurrencySelected(Currency currency);
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public TextView currencyCode;
        public TextView name;

        public CurrencyViewHolder(CurrencyFragmentListItemBinding binding) {
            super(binding.getRoot());
            this.name = binding.currencyListItemName;
            this.currencyCode = binding.currencyListItemCode;
            // Fonts are applied once per holder, not on every bind.
            fontProvider.setFont(this.name, "Poppins-Regular");
            fontProvider.setFont(this.currencyCode, "Poppins-Regular");
        }
    }

    public CurrencyAdapter(List<Currency> currencies, FontProvider fontProvider, CurrencyListener listener) {
        this.currencies = currencies;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        return new CurrencyViewHolder(CurrencyFragmentListItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_fragment_list_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Currency currency = currencies.get(position);
        CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) holder;
        // Null entries are skipped: no text is set and no click handler is bound.
        if (currency != null) {
            ((CurrencyViewHolder) holder).currencyCode.setText(currency.getCode());
            ((CurrencyViewHolder) holder).name.setText(currency.getName());

            // A new click handler is bound on each bind, so a recycled row gets the currency of
            // its current position.
            currencyViewHolder.itemView.setOnClickListener(new CurrencyAdapter$$ExternalSyntheticLambda0(this, currency));
        }
    }

    @Override
    public int getItemCount() {
        return this.currencies != null ? this.currencies.size() : 0;
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
        // Redraws every row; no item-level change events are sent.
        notifyDataSetChanged();
    }
}
