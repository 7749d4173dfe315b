/*
 * Lays out payment method icons in two rows. setOptions creates one PaymentMethodOption per
 * method, putting the first four in the top row and the rest in the bottom row.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentCardOptionsLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Payment Options display should show credit card icons within two rows.
 */
public class PaymentMethodOptionsDisplay extends LinearLayout {

    public final PaymentCardOptionsLayoutBinding binding;

    public PaymentMethodOptionsDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.payment_card_options_layout, this, false);
        addView(view);

        LinearLayout bottomOptions = (LinearLayout) requireChildView(view, R.id.bottom_options);
        LinearLayout topOptions = (LinearLayout) requireChildView(view, R.id.top_options);
        binding = new PaymentCardOptionsLayoutBinding(bottomOptions, topOptions);

        // In the layout editor preview the application component is not checked, so the view still
        // renders there.
        if (isInEditMode()) return;

        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
    }

    public PaymentMethodOptionsDisplay(Context context) {
        this(context, null);
    }

    /** Finds a required child of the inflated layout, failing with its resource name when it is absent. */
    private static View requireChildView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Neither row is cleared, so a second call adds its icons after the first set. A list that
     * Utils.isCollectionEmpty reports as empty adds nothing.
     */
    public void setOptions(List<AcceptedPaymentMethod> methods) {
        if (Utils.isCollectionEmpty(methods)) return;

        for (AcceptedPaymentMethod method : methods) {
            PaymentMethodOption option = new PaymentMethodOption(getContext());
            option.setPaymentMethod(method);
            // indexOf returns the position of the first equal element, and the row follows that
            // position. For example, six distinct methods put indices 0 to 3 on top and 4 and 5
            // below; the bottom row has no limit.
            if (methods.indexOf(method) >= 4)
                binding.bottomOptions.addView(option);
            else
                binding.topOptions.addView(option);
        }
    }
}
