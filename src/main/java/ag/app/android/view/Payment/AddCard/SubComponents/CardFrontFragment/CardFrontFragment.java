package ag.app.android.view.Payment.AddCard.SubComponents.CardFrontFragment;

import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.aeroguest.databinding.CardFrontLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the front face of the card being added, brings forward the part the guest is typing, and
 * tells the parent AddCardView once it is rendered.
 */
public class CardFrontFragment extends BaseFragment {
    /** The card brands the add-card screen sizes card numbers by (brand names without spaces). */
    public enum CardBrands {
        Amex, Discover, Forbrugsforeningen, DISC, Jcb, MasterCard, UnionPay, Visa
    }

    private static final float DIMMED = 0.6f;
    public CardFrontLayoutBinding binding;

    @Override
    public final @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CardFrontLayoutBinding.bind(inflater.inflate(R.layout.card_front_layout, container, false));
        return binding.rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ((AddCardView) getParentFragment()).frontFragmentRendered();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The brand's logo on the card; none for a null brand. */
    public void setCardType(String brand) {
        if (binding == null) return;
        if (brand == null) {
            binding.type.setImageDrawable(null);
        } else {
            CreditCardUtils.setCardBrandImage(binding.type, brand.toLowerCase(), getContext());
        }
    }

    public void onNameFocusChange(boolean hasFocus) {
        if (binding != null) binding.memberName.setAlpha(hasFocus ? 1f : DIMMED);
    }

    public void onExpiryDateFocusChange(boolean hasFocus) {
        if (binding != null) binding.validity.setAlpha(hasFocus ? 1f : DIMMED);
    }

    /** The number side stays as it is while the back of the card is shown for the code. */
    public void onCVCFocusChange(boolean hasFocus) {
        if (binding != null) binding.tvCardNumber.setAlpha(hasFocus ? DIMMED : 1f);
    }
}
