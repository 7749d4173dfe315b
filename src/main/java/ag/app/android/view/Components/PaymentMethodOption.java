/*
 * Shows one icon for a single accepted payment method. The constructor inflates
 * payment_card_option_layout and binds its icon, and setPaymentMethod loads the method's image URL
 * into it with Glide.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.PaymentCardOptionLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class PaymentMethodOption extends LinearLayout {

    public final PaymentCardOptionLayoutBinding binding;

    public PaymentMethodOption(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.payment_card_option_layout, this, false);
        addView(view);

        ImageView icon = (ImageView) requireChildView(view, R.id.icon);
        binding = new PaymentCardOptionLayoutBinding(icon);

        // Construction fails with NullPointerException if the application component is null; the
        // cast also requires an AeroGuestApplication.
        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
    }

    /**
     * Used when options are built in code, as PaymentMethodOptionsDisplay does.
     */
    public PaymentMethodOption(Context context) {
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

    public void setPaymentMethod(AcceptedPaymentMethod method) {
        // Glide loads asynchronously and ties the request to this view's lifecycle, so the icon
        // appears later. method must not be null.
        Glide.with(this).load(method.getImageUrl()).into(binding.icon);
    }
}
