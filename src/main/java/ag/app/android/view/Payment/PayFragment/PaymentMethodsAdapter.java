/*
 * Shows payment methods in a RecyclerView, where each item's list type picks its row: type 1 is a
 * header with two texts, type 2 is an "add new card" row, and any other type is a saved card row.
 * onCreateViewHolder inflates the layout and builds its view binding by hand. onBindViewHolder
 * fills the row from the item at that position and sends add, select and delete clicks to the
 * ChooseCreditCardView. selectedPos and lastSelectedPos hold the single-selection state that the
 * card rows read and change.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardListHeaderBinding;
import ag.app.android.aeroguest.databinding.CreditCardListItemBinding;
import ag.app.android.view.Components.CreditCardItem;
import ag.app.android.view.Payment.ChooseCreditCard.ChooseCreditCardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AcceptedPaymentMethod> acceptedPaymentMethods;
    public final Context context;
    public final String currencyCode;
    public final ChooseCreditCardView chooseCreditCardView;
    public final FontProvider fontProvider;
    /**
     * Not final, unlike the other fields; getItemCount and getItemViewType read whatever list is
     * held at call time.
     */
    public List<PaymentMethod> list;

    /**
     * Adapter position of the selected card row; NO_POSITION (-1) until the first card click, so
     * at first no row shows as selected.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    /**
     * The previous selection, kept so that row can be rebound as unselected after a click moves
     * the selection.
     */
    public int lastSelectedPos = RecyclerView.NO_POSITION;

    public PaymentMethodsAdapter(List<PaymentMethod> list,
                                 List<AcceptedPaymentMethod> acceptedPaymentMethods,
                                 FontProvider fontProvider,
                                 ChooseCreditCardView chooseCreditCardView,
                                 String currencyCode,
                                 Context context) {
        this.list = list;
        this.acceptedPaymentMethods = acceptedPaymentMethods;
        this.fontProvider = fontProvider;
        this.chooseCreditCardView = chooseCreditCardView;
        this.currencyCode = currencyCode;
        this.context = context;
    }

    /**
     * Inner, not static, so it can use the adapter's fontProvider to set the fonts once per
     * created holder.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView bodyText;

        public HeaderViewHolder(CardListHeaderBinding binding) {
            super(binding.rootView);
            this.headerText = binding.headerText;
            this.bodyText = binding.bodyText;

            fontProvider.setFont(bodyText, "Poppins-Medium");
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }

    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public CreditCardItem creditCardItem;

        public PaymentMethodViewHolder(CreditCardListItemBinding binding) {
            super(binding.rootView);
            this.creditCardItem = binding.creditCardItem;
            // New card holders show the trash can by default; the add-new row hides it when bound.
            creditCardItem.setTrashCanVisible(true);
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;

        // Only view type 1 gets the header layout; types 2, 0 and any other value share the card
        // item layout.
        switch (viewType) {
            case 1: {
                View view = layoutInflater.inflate(R.layout.card_list_header, parent, false);
                // id of the first required child view that could not be found
                int missingId = R.id.body_text;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
                // missingId is advanced before each lookup, so the exception names the first view
                // that is absent. For example, when body_text is found but header_text is not, the
                // message names header_text.
                if (bodyText != null) {
                    missingId = R.id.header_text;
                    TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.header_text);
                    if (headerText != null) {
                        CardListHeaderBinding binding = new CardListHeaderBinding((ConstraintLayout) view, bodyText, headerText);
                        vh = new HeaderViewHolder(binding);
                        break;
                    }
                }
                // Reached only when a lookup fails, because success breaks out of the switch
                // first.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                View view = layoutInflater.inflate(R.layout.credit_card_list_item, parent, false);
                CreditCardItem item = (CreditCardItem) ViewBindings.findChildViewById(view, R.id.credit_card_item);
                if (item == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.credit_card_item)));
                }
                CreditCardListItemBinding binding = new CreditCardListItemBinding((LinearLayout) view, item);
                vh = new PaymentMethodViewHolder(binding);
                break;
            }
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int listType = getItemViewType(position);
        // The position read here is captured by the click lambdas below, so they act on the
        // position from bind time.
        PaymentMethod paymentMethod = list.get(position);

        switch (listType) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The header reuses the brand as its body text and the card holder name as its
                // title, and a blank value skips setText.
                if (!TextUtils.isBlank(paymentMethod.getBrand()))
                    headerViewHolder.bodyText.setText(paymentMethod.getBrand());
                if (!TextUtils.isBlank(paymentMethod.getCardHolderName()))
                    headerViewHolder.headerText.setText(paymentMethod.getCardHolderName());
                break;
            case 2:
                PaymentMethodViewHolder addNewCardViewHolder = (PaymentMethodViewHolder) holder;
                // The add-new row shows the check mark image, puts the add-card label where a card
                // number goes, and hides the card text.
                addNewCardViewHolder.creditCardItem.binding.checkMarkImage.setVisibility(View.VISIBLE);
                addNewCardViewHolder.creditCardItem.setCardNumber(Utils.getString(context, R.string.payment_addNewCreditCard));
                addNewCardViewHolder.creditCardItem.binding.cardText.setVisibility(View.GONE);
                addNewCardViewHolder.creditCardItem.setTrashCanVisible(false);

                addNewCardViewHolder.creditCardItem.setClickListener((v) -> chooseCreditCardView.onAddCardClicked());
                break;
            default:
                PaymentMethodViewHolder regularCardViewHolder = (PaymentMethodViewHolder) holder;
                // Example: with selectedPos 3, only the row bound at position 3 is drawn as
                // selected.
                regularCardViewHolder.creditCardItem.setCardSelected(position == selectedPos);
                regularCardViewHolder.creditCardItem.setCardContext("ChooseCard");
                regularCardViewHolder.creditCardItem.setupView(paymentMethod, acceptedPaymentMethods, currencyCode);
                regularCardViewHolder.creditCardItem.setClickListener(v -> {
                    // Clicking the already selected card does nothing. Example: selectedPos 2,
                    // click row 4, so lastSelectedPos becomes 2 and selectedPos 4, rows 2 and 4
                    // are rebound, and the chooser gets the parsed card.
                    if (position != selectedPos) {

                        lastSelectedPos = selectedPos;
                        selectedPos = position;

                        notifyItemChanged(lastSelectedPos);
                        notifyItemChanged(selectedPos);

                        chooseCreditCardView.onCreditCardClicked(paymentMethod.parseToCreditCard());
                    }
                });
                // cards of brands that are not accepted are dimmed and disabled
                CreditCardItem creditCardItem = regularCardViewHolder.creditCardItem;
                // Both branches set alpha and enabled because holders are recycled; a row reused
                // from an unsupported card would otherwise stay dimmed.
                if (!CreditCardUtils.isSupported(paymentMethod.getBrand(), acceptedPaymentMethods)) {
                    creditCardItem.binding.creditCard.setAlpha(0.5F);
                    creditCardItem.binding.creditCard.setEnabled(false);
                } else {
                    creditCardItem.binding.creditCard.setAlpha(1F);
                    creditCardItem.binding.creditCard.setEnabled(true);
                }
                regularCardViewHolder.creditCardItem.setTrashCanClickListener(v -> {
                    chooseCreditCardView.onDeleteCardClicked((paymentMethod));
                });
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own list type drives the row kind, and an empty list gives 0, which both
        // switches treat as a card row.
        return !Utils.isCollectionEmpty(list) ? list.get(position).getListType() : 0;
    }
}
