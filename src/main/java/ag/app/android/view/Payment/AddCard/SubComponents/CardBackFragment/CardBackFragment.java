/*
 * Shows the back face of the card preview, with its CVV text. onCreateView inflates the layout,
 * checks that five child views exist, and throws an exception naming the first missing one. It
 * then binds the root and the CVV view and makes the CVV fully opaque. onViewCreated tells the
 * parent fragment that the back face is ready.
 */
package ag.app.android.view.Payment.AddCard.SubComponents.CardBackFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.FragmentCardBackBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public class CardBackFragment extends BaseFragment {
    public FragmentCardBackBinding binding;

    @Override
    public final @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);
        // i tracks the id being checked so the exception message names the missing view.
        int i = R.id.black_bar_view;
        if (ViewBindings.findChildViewById(view, R.id.black_bar_view) != null) {
            i = R.id.guideline6;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline6)) != null) {
                i = R.id.signature_text;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.signature_text)) != null) {
                    i = R.id.stripe_image_view;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.stripe_image_view)) != null) {
                        i = R.id.tv_cvv;
                        TextView tvCvv = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cvv);
                        if (tvCvv != null) {
                            // Only the root and the CVV view are kept in the binding; the other
                            // views are only checked for presence.
                            this.binding = new FragmentCardBackBinding((FrameLayout) view, tvCvv);
                            FontProvider fontProvider = ((AeroGuestApplication) requireActivity().getApplication()).component.fontProvider.get();
                            if (binding.tvCvv != null) {
                                binding.tvCvv.setAlpha(1.0f);
                            }
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the parent is missing or is not an AddCardView, the exception is caught and printed,
        // so the notification is skipped without crashing.
        try {
            ((AddCardView) getParentFragment()).backFragmentRendered();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
