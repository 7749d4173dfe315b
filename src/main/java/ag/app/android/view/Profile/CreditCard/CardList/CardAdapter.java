/*
 * RecyclerView adapter that draws the card list with two row kinds chosen by each card's list
 * type: type 1 gives a no-cards placeholder with an add-card button, any other type gives a card
 * face with masked number, holder name, description, brand image and an edit link. Both click
 * paths cast the listener to AllCardsFragment and call into it: the placeholder button calls
 * onAddCardClicked, and the edit link saves the card to the user store and pushes an
 * EditCardFragment over the list with a shared-element transition. Fonts are applied once per
 * holder at creation, while texts, colours and click handlers are set on every bind.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardListItemBinding;
import ag.app.android.aeroguest.databinding.NoCardsPlaceholderLayoutBinding;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Profile.CreditCard.CardActivityView;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    public final FontProvider fontProvider;

    public final Context context;

    public final CardListener listener;

    public List<CreditCard> creditCards;

    public CardAdapter(List<CreditCard> creditCards,
                       @Nullable FontProvider fontProvider,
                       Context context,
                       CardListener listener) {
        this.creditCards = creditCards;
        this.fontProvider = fontProvider;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        // The card is read before the type check, so the placeholder row's entry is fetched as
        // well.
        final CreditCard cc = this.creditCards.get(position);

        if (getItemViewType(position) == 1) {
            PlaceholderViewHolder holder = (PlaceholderViewHolder) recyclerHolder;
            // CardListener declares no methods, so the cast to AllCardsFragment is what gives
            // access to onAddCardClicked.
            holder.addCard.setOnClickListener(v -> {
                ((AllCardsFragment) listener).onAddCardClicked();
            });
        } else {
            CardViewHolder holder = (CardViewHolder) recyclerHolder;

            if (cc != null) {
                // Colours and alpha are reset on every bind because holders are recycled;
                // otherwise a reused view could keep styling set for another row.
                holder.tvCardNumber.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
                holder.tvCardNumber.setAlpha(1);
                holder.tvMemberName.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
                holder.tvMemberName.setAlpha(1);
                holder.tvValidity.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
                holder.tvValidity.setAlpha(1);
                holder.validThruText.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
                holder.validThruText.setAlpha(1);

                // When a field other than the description is null, its view keeps the text it
                // already had.
                if (cc.getCardHolderName() != null) {
                    holder.tvMemberName.setText(cc.getCardHolderName());
                }

                if (cc.getMaskedNumber() != null) {
                    // Uniform auto-size lets the number shrink to fit its view.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.tvCardNumber, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    // For example "XXXX-XXXX-XXXX-1234" becomes "•••• •••• •••• 1234".
                    String number = cc.getMaskedNumber()
                            .replace("X", "\u2022")
                            .replace("-", " ");
                    holder.tvCardNumber.setText(number);
                }

                // The description is always overwritten, with an empty string when null, so a
                // recycled row never shows another card's name.
                if (cc.getDescription() != null) {
                    holder.tvCardName.setText(cc.getDescription());
                } else {
                    holder.tvCardName.setText("");
                }

                // The expiry is always shown masked, whatever the card holds.
                holder.tvValidity.setText("••/••");

                // A new listener is set on each bind and captures cc, so a click edits the card
                // this row currently shows.
                holder.editCardText.setOnClickListener(v -> {
                    if (listener != null){
                        AllCardsFragment fragment = (AllCardsFragment) listener;
                        try {
                            ((CardActivityView) fragment.getActivity()).showRightActionIcon(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The card is stored under "CREDIT_CARD" plus its id, and the same id is
                        // passed as "CardIdKey", so the edit screen gets both the id and a stored
                        // copy of the card.
                        fragment.userDb.db.putData("CREDIT_CARD" + cc.getCardId(),cc);
                        EditCardFragment nextFragment = new EditCardFragment(fragment);
                        Bundle args = new Bundle();
                        args.putString("CardIdKey",cc.getCardId());
                        nextFragment.setArguments(args);
                        FragmentManager fm = fragment.getChildFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // The card face container is shared under the name "creditCard_transition"
                        // so it can animate into the edit screen.
                        transaction.addSharedElement(holder.container,"creditCard_transition");
                        // Unlike the add-card screen, which is added, the edit screen replaces the
                        // list's content in the frame, and the back stack entry brings the list
                        // back.
                        transaction.replace(R.id.all_cards_list_frame_layout, nextFragment, null);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                        try {
                            ((CardActivityView) fragment.getActivity()).setNavbarTitleBody(Utils.getString(fragment.getContext(), R.string.addCard_editCard));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // With a null brand the image view keeps whatever image it already had.
                if (cc.getBrand() != null) {
                    CreditCardUtils.setCardBrandImage(holder.ivType, cc.getBrand(), context);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        final LayoutInflater si = LayoutInflater.from(context);
        if (viewType == 1) {
            NoCardsPlaceholderLayoutBinding binding = NoCardsPlaceholderLayoutBinding.inflate(si, parent, false);
            return new PlaceholderViewHolder(binding);
        } else {
            CardListItemBinding binding = CardListItemBinding.inflate(si, parent, false);
            return new CardViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return this.creditCards != null ? this.creditCards.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's list type is used directly as the view type; 1 selects the placeholder
        // layout in onCreateViewHolder and onBindViewHolder.
        return creditCards.get(position).getListType();
    }

    /**
     * Has no methods; it only marks the listener type, which the adapter casts to
     * AllCardsFragment.
     */
    public interface CardListener {
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivType;

        public ConstraintLayout container;

        public TextView tvCardNumber;

        public TextView tvCardName;

        public TextView validThruText;

        public TextView editCardText;

        public TextView tvMemberName;

        public TextView tvValidity;

        /**
         * Most views come from the nested card front layout; only the edit link sits in the row's
         * own layout.
         */
        public CardViewHolder(@NonNull CardListItemBinding v) {
            super(v.getRoot());
            ImageView chip = v.cardFrontLayout.cardChipImage;
            this.ivType = v.cardFrontLayout.type;
            this.tvCardNumber = v.cardFrontLayout.tvCardNumber;
            this.container = v.cardFrontLayout.creditCardContainer;
            this.tvMemberName = v.cardFrontLayout.memberName;
            this.validThruText = v.cardFrontLayout.validThruText;
            this.tvValidity = v.cardFrontLayout.validity;
            this.tvCardName = v.cardFrontLayout.cardName;
            this.editCardText = v.editCardText;

            // Fonts are set here rather than in onBindViewHolder, so each view gets its font once
            // per holder, not once per bind.
            fontProvider.setFont(this.editCardText, "Poppins-Bold");
            fontProvider.setFont(this.tvCardNumber, "Poppins-Medium");
            fontProvider.setFont(this.tvMemberName, "Poppins-Regular");
            fontProvider.setFont(this.validThruText, "Poppins-Regular");
            fontProvider.setFont(this.tvValidity, "Poppins-Regular");
        }
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionText;
        public AgTextButton addCard;

        /**
         * Holds the placeholder's description text and add-card button; the click handler for the
         * button is set on each bind.
         */
        public PlaceholderViewHolder(@NonNull NoCardsPlaceholderLayoutBinding v) {
            super(v.getRoot());

            TextView titleText = v.titleText;
            this.descriptionText = v.descriptionText;
            this.addCard = v.addCardButton;

            fontProvider.setFont(titleText, "Poppins-Bold");
            fontProvider.setFont(descriptionText, "Poppins-Regular");
        }
    }
}
