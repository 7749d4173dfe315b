/*
 * Shows a price level of one to three as three dollar-sign icons, filled from the left. The
 * constructor inflates the layout and checks that all three icons exist, throwing an error that
 * names the first one missing. setDollarRating then switches each icon between the filled and
 * outline drawables.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PriceRatingLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class PriceRating extends LinearLayout {

    public final PriceRatingLayoutBinding binding;

    /**
     * There is only a constructor that takes attributes, so the view is meant to be created from
     * XML or with an explicit AttributeSet.
     */
    public PriceRating(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root =
                inflater.inflate(R.layout.price_rating_layout, this, false);
        addView(root);

        // viewId moves ahead before each lookup, so the exception below names the first missing
        // icon. For example, with dollar_sign_2 absent it reports that ID.
        int viewId = R.id.dollar_sign_1;
        ImageView dollarSign1 = (ImageView) ViewBindings.findChildViewById(root, R.id.dollar_sign_1);
        if (dollarSign1 != null) {
            viewId = R.id.dollar_sign_2;
            ImageView dollarSign2 = (ImageView) ViewBindings.findChildViewById(root, R.id.dollar_sign_2);
            if (dollarSign2 != null) {
                viewId = R.id.dollar_sign_3;
                ImageView dollarSign3 = (ImageView) ViewBindings.findChildViewById(root, R.id.dollar_sign_3);
                if (dollarSign3 != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new PriceRatingLayoutBinding(dollarSign1, dollarSign2, dollarSign3);

                    // Throws NullPointerException if the application's component has not been
                    // created yet.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                    return;
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The count of "$" characters sets how many icons are filled from the left. For example, "$$"
     * fills the first two and leaves the third as an outline. Null or any other string leaves the
     * icons unchanged.
     */
    public void setDollarRating(String rating) {
        if (rating == null) return;
        switch (rating) {
            case "$":
                binding.dollarSign1.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                binding.dollarSign2.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                binding.dollarSign3.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                break;
            case "$$":
                binding.dollarSign1.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                binding.dollarSign2.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                binding.dollarSign3.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                break;
            case "$$$":
                binding.dollarSign1.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                binding.dollarSign2.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                binding.dollarSign3.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                break;
        }
    }
}
