/*
 * Lists CountryCode entries as header rows or item rows, choosing the row kind from each entry's
 * type. The countryCodeContext string is mapped by name to a
 * CountryCodeFragment.CountryCodeContexts constant, and its ordinal picks what item rows show. The
 * first constant shows the demonym, the second shows the name with its alpha-2 code, and any other
 * shows the name with its first calling code. In the first two cases, a row whose shown text
 * matches chosenCountryCode, ignoring case, is drawn bold with its divider selected. Clicks pass
 * the bound position to a listener built from the adapter.
 */
package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CountryCodeFragmentListItemBinding;
import ag.app.android.aeroguest.databinding.ListHeaderItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field is not final, and it is read again on each bind. It must be non-null in the first
     * two contexts, because equalsIgnoreCase is called on it.
     */
    public String chosenCountryCode;
    /**
     * This field is public and mutable. A null list gives zero rows.
     */
    public List<CountryCode> countryCodeList;
    public final String countryCodeContext;
    public final FontProvider fontProvider;
    public final CountryCodeListener listener;

    public CountryCodeAdapter(List<CountryCode> countryCodeList, CountryCodeListener listener, FontProvider fontProvider,
            String countryCodeContext, String chosenCountryCode) {
        this.countryCodeList = countryCodeList;
        this.listener = listener;
        this.fontProvider = fontProvider;
        this.countryCodeContext = countryCodeContext;
        this.chosenCountryCode = chosenCountryCode;
    }

    /**
     * Receives the CountryCode of the item row that was clicked.
     */
    public interface CountryCodeListener {
        void onCountryCodeListItemClicked(CountryCode countryCode);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types 0 and 2 are headers
        if (viewType == 2 || viewType == 0) {
            return new HeaderViewHolder(ListHeaderItemBinding.inflate(inflater, parent));
        }
        View view = inflater.inflate(R.layout.country_code_fragment_list_item, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first item
        // view that was not found.
        int missingId = R.id.country_code_denonym_text;
        TextView denonymText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_denonym_text);
        if (denonymText != null) {
            missingId = R.id.country_code_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.country_code_divider);
            if (divider != null) {
                missingId = R.id.country_code_list_item_code;
                TextView codeText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_list_item_code);
                if (codeText != null) {
                    missingId = R.id.country_code_native_text;
                    TextView nativeText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_native_text);
                    if (nativeText != null) {
                        CountryCodeFragmentListItemBinding binding = new CountryCodeFragmentListItemBinding((ConstraintLayout) view,
                                denonymText, divider, codeText, nativeText);
                        return new ItemViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType, which is the entry's getType: 0 and 2 bind as
        // headers, and every other value binds as an item.
        int itemType = getItemViewType(position);
        CountryCode countryCode = this.countryCodeList.get(position);
        if (itemType == 2 || itemType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Header rows show only the entry's name and get no click listener.
            headerViewHolder.headerText.setText(countryCode.getName());
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The switch uses the ordinal, so the order of constants in CountryCodeContexts decides
        // which branch runs. Reordering them changes what every item row shows.
        switch (CountryCodeFragment.CountryCodeContexts.valueOf(this.countryCodeContext).ordinal()) {
            case 0:
                itemViewHolder.countryName.setText(countryCode.getDemonym());
                // INVISIBLE hides the code text but keeps its space in the row.
                itemViewHolder.countryCode.setVisibility(View.INVISIBLE);
                toggleChosen(this.chosenCountryCode.equalsIgnoreCase(countryCode.getDemonym()), itemViewHolder);
                break;
            case 1:
                itemViewHolder.countryName.setText(countryCode.getName());
                // The chosen styling is always set. With no alpha-2 code, the code text is cleared.
                toggleChosen(this.chosenCountryCode.equalsIgnoreCase(countryCode.getName()), itemViewHolder);
                if (countryCode.getAlpha2Code() != null) {
                    itemViewHolder.countryCode.setText(countryCode.getAlpha2Code());
                    itemViewHolder.countryCode.setVisibility(View.VISIBLE);
                    break;
                }
                itemViewHolder.countryCode.setText("");
                break;
            default:
                // countryCodeContext is final and only toggleChosen changes fonts, so in this
                // context item rows keep the Poppins-Regular fonts set in the ItemViewHolder
                // constructor.
                itemViewHolder.countryName.setText(countryCode.getName());
                // This branch never calls toggleChosen. With no calling codes, the code text is
                // cleared.
                if (!Utils.isCollectionEmpty(countryCode.getCallingCodes())) {
                    itemViewHolder.countryCode.setVisibility(View.VISIBLE);
                    itemViewHolder.countryCode.setText(countryCode.getFirstCallingCodeWithPrefix());
                    break;
                }
                itemViewHolder.countryCode.setText("");
                break;
        }
        // A blank native name clears the text.
        if (!TextUtils.isBlank(countryCode.getNativeName())) {
            itemViewHolder.nativeText.setText(countryCode.getNativeName());
        } else {
            itemViewHolder.nativeText.setText("");
        }
        // The position is captured at bind time and is not re-read when the row is clicked.
        itemViewHolder.mView.setOnClickListener(new CountryCodeAdapter$$ExternalSyntheticLambda0(this, position));
    }

    public int getItemCount() {
        if (this.countryCodeList != null) {
            return this.countryCodeList.size();
        }
        return 0;
    }

    /**
     * Returns the entry's own type. An empty list or a null entry gives 3, which is neither 0 nor
     * 2, so that position is treated as an item row. For example, an entry with type 0 becomes a
     * header.
     */
    public int getItemViewType(int position) {
        if (Utils.isCollectionEmpty(this.countryCodeList) || this.countryCodeList.get(position) == null) {
            return 3;
        }
        return this.countryCodeList.get(position).getType();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout mView;
        public View divider;
        public TextView countryCode;
        public TextView countryName;
        public TextView nativeText;

        public ItemViewHolder(CountryCodeFragmentListItemBinding binding) {
            super(binding.getRoot());
            // The root layout is kept as mView because onBindViewHolder sets the row's click
            // listener on it.
            this.mView = binding.getRoot();
            this.divider = binding.countryCodeDivider;
            this.countryCode = binding.countryCodeListItemCode;
            this.countryName = binding.countryCodeDenonymText;
            this.nativeText = binding.countryCodeNativeText;
            CountryCodeAdapter.this.fontProvider.setFont(this.countryCode, "Poppins-Regular");
            CountryCodeAdapter.this.fontProvider.setFont(this.countryName, "Poppins-Regular");
            CountryCodeAdapter.this.fontProvider.setFont(this.nativeText, "Poppins-Regular");
        }

        /**
         * Adds the displayed code text in quotes after the default description, so logged holders
         * show which code they hold.
         */
        public String toString() {
            return super.toString() + " '" + this.countryCode.getText() + "'";
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(ListHeaderItemBinding binding) {
            super(binding.getRoot());
            this.headerText = binding.headerText;
            CountryCodeAdapter.this.fontProvider.setFont(this.headerText, "Poppins-Bold");
        }
    }

    /**
     * Both branches set all three fonts and the divider's selected state. This way a recycled
     * holder never keeps the previous row's look. Selected (true) gives bold text and a selected
     * divider. Unselected (false) gives medium text and an unselected divider.
     */
    public final void toggleChosen(boolean visibleView, ItemViewHolder holder) {
        if (visibleView) {
            this.fontProvider.setPoppinsBold(holder.countryCode);
            this.fontProvider.setPoppinsBold(holder.countryName);
            this.fontProvider.setPoppinsBold(holder.nativeText);
            holder.divider.setSelected(true);
            return;
        }
        this.fontProvider.setPoppinsMedium(holder.countryCode);
        this.fontProvider.setPoppinsMedium(holder.countryName);
        this.fontProvider.setPoppinsMedium(holder.nativeText);
        holder.divider.setSelected(false);
    }
}
