package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * This class provides a fast way for accessing different views from the card front layout.
 */
public final class CardFrontLayoutBinding {

    /**
     * The top parent view.
     */
    @NonNull
    public final CardView rootView;

    /**
     * The card chip image from the card front layout.
     */
    @NonNull
    public final ImageView cardChipImage;

    /**
     * The card name from the card front layout.
     */
    @NonNull
    public final TextView cardName;

    /**
     * The credit card container from the card front layout.
     */
    @NonNull
    public final ConstraintLayout creditCardContainer;

    /**
     * The member name from the card front layout.
     */
    @NonNull
    public final TextView memberName;

    /**
     * The credit card number from the card front layout.
     */
    @NonNull
    public final TextView tvCardNumber;

    /**
     * The image representing the type of the card from the card front layout.
     */
    @NonNull
    public final ImageView type;

    /**
     * The valid thru text from the card front layout.
     */
    @NonNull
    public final TextView validThruText;

    /**
     * The validity text from the card front layout.
     */
    @NonNull
    public final TextView validity;

    /**
     * Stores the views as given, with no null checks. Use bind() to get the presence checks.
     */
    public CardFrontLayoutBinding(@NonNull CardView rootView, @NonNull ImageView cardChipImage,
                                  @NonNull TextView cardName, @NonNull ConstraintLayout creditCardContainer,
                                  @NonNull TextView memberName, @NonNull TextView tvCardNumber,
                                  @NonNull ImageView type, @NonNull TextView validThruText,
                                  @NonNull TextView validity) {
        this.rootView = rootView;
        this.cardChipImage = cardChipImage;
        this.cardName = cardName;
        this.creditCardContainer = creditCardContainer;
        this.memberName = memberName;
        this.tvCardNumber = tvCardNumber;
        this.type = type;
        this.validThruText = validThruText;
        this.validity = validity;
    }

    /**
     * @param rootView The root view which sets the card front.
     * @return Returns a new binding which matches the views with the layout.
     */
    @NonNull
    public static CardFrontLayoutBinding bind(@NonNull View rootView) {
        // rootView must be a CardView, or the cast on return throws ClassCastException. Views are
        // checked in the order below, and only the first missing one is reported.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.card_chip_image;
            ImageView cardChipImage = ViewBindings.findChildViewById(rootView, id);
            if (cardChipImage == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.credit_card_container;
            ConstraintLayout creditCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditCardContainer == null) {
                break missingId;
            }

            // The expiry date layout must exist for binding to succeed, but it is not stored in
            // the binding.
            id = R.id.expiry_date_layout;
            LinearLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateLayout == null) {
                break missingId;
            }

            id = R.id.member_name;
            TextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.type;
            ImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.valid_thru_text;
            TextView validThruText = ViewBindings.findChildViewById(rootView, id);
            if (validThruText == null) {
                break missingId;
            }

            id = R.id.validity;
            TextView validity = ViewBindings.findChildViewById(rootView, id);
            if (validity == null) {
                break missingId;
            }

            // Only these nine views are kept; the expiry date layout was checked for presence
            // only.
            return new CardFrontLayoutBinding((CardView) rootView, cardChipImage, cardName, creditCardContainer, memberName, tvCardNumber, type, validThruText, validity);
        }
        // getResourceName throws Resources.NotFoundException if the id itself is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
