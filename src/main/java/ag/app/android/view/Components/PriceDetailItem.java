/*
 * Shows one payment line for a PaymentDetail as an icon, a description and a price. The
 * constructor inflates the row layout and checks each required child view, throwing an error that
 * names the first one missing. setupView picks the icon and text from the detail's type, then
 * fills in the price.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.PaymentDetail;
import ag.app.android.R;
import ag.app.android.Utils.PaymentUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentDetailItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class PriceDetailItem extends LinearLayout {

    public enum PriceDetailItemType {
        ChooseRoom,
        LocalPrice,
        PayOnArrival
    }

    public final PaymentDetailItemBinding binding;

    public PriceDetailItem(Context context) {
        this(context, null);
    }

    public PriceDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root =
                inflater.inflate(R.layout.payment_detail_item, this, false);
        addView(root);

        // viewId is updated before each lookup, so if a lookup fails it holds that view's ID. For
        // example, a missing image leaves R.id.image, and the exception message names that
        // resource.
        int viewId = R.id.description_text;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.description_text);
        if (descriptionText != null) {
            viewId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
            if (image != null) {
                viewId = R.id.price_text;
                TextView priceText = (TextView) ViewBindings.findChildViewById(root, R.id.price_text);
                if (priceText != null) {
                    // The cast requires the row layout's root to be a ConstraintLayout, otherwise
                    // it throws a ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new PaymentDetailItemBinding(descriptionText, image, priceText);

                    // Fails with a NullPointerException if the application's component has not
                    // been created yet.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                    return;
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setupView(PaymentDetail paymentDetail) {
        if (paymentDetail == null) return;
        // valueOf needs the type string to match a constant exactly, such as "LocalPrice". Any
        // other string throws IllegalArgumentException.
        PriceDetailItemType priceDetailItemType = PriceDetailItemType.valueOf(paymentDetail.getType());
        switch (priceDetailItemType) {
            case ChooseRoom:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_couch));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.payment_paymentDetails_chooseRoom));
                // ChooseRoom shows the price at half opacity, and PayOnArrival hides the price
                // while keeping its space.
                binding.priceText.setAlpha(.5f);
                break;
            case LocalPrice:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_coin_stack));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookAStay_hotelCurrencyDescription));
                break;
            case PayOnArrival:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_card_placeholder));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookAStay_payOnArrivalNote));
                binding.priceText.setVisibility(INVISIBLE);
                break;
        }
        try {
            // Prints the currency in upper case before the formatted amount, for example "eur"
            // becomes "EUR …". If the currency is null or formatting throws, the error is printed
            // and the price text is left as it was.
            binding.priceText.setText(String.format("%s %s", paymentDetail.getCurrency().toUpperCase(), PaymentUtils.formatPaymentString(paymentDetail.getAmount())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
