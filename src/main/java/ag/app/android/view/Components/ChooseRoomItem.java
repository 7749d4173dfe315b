/*
 * Builds a selectable room card. The constructor inflates the card layout, checks each required
 * child view and wraps them in a binding, then applies typefaces unless it is running in the
 * layout editor. setRoom fills the card from an AvailableRoomModel: up to two features with icons,
 * the room image, and either a price with a status in the caller's colour or a grey occupied
 * state. Every image slot is loaded through loadImage with a placeholder. setOnRoomClickedListener
 * wraps the caller's handler so the card ignores taps for a second after each click.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ChooseRoomItem extends LinearLayout {

    /**
     * Final, so every constructor path either assigns it or throws; setRoom and the click listener
     * depend on it.
     */
    public final ChooseRoomItemBinding binding;

    /**
     * Holds the model last passed to setRoom, and is null before the first call.
     */
    public AvailableRoomModel room;

    /**
     * Marked for injection, but the constructor fetches it from the application component itself;
     * it stays null in edit mode.
     */
    @Inject
    public FontProvider fontProvider;

    /**
     * Delegates with null attributes so code-created and XML-inflated cards both inflate the
     * layout.
     */
    public ChooseRoomItem(Context context) {
        this(context, null);
    }

    public ChooseRoomItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // direct child of this layout; that root is later cast to CardView.
        View view = inflater.inflate(R.layout.choose_room_item, this, false);
        this.addView(view);

        // look up every required child view; the first missing one is reported below
        int missingId;
        // Each lookup stores its id in missingId before the null check. A break therefore leaves
        // the id of the first missing view for the exception below. The guideline and the room
        // number image are checked for presence but not kept.
        bindViews:
        {
            missingId = R.id.book_a_stay_image_guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.choose_room_currency;
            TextView currencyText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (currencyText == null) break bindViews;

            missingId = R.id.choose_room_item_border;
            View borderView = ViewBindings.findChildViewById(view, missingId);
            if (borderView == null) break bindViews;

            missingId = R.id.choose_room_item_header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (headerText == null) break bindViews;

            missingId = R.id.choose_room_item_image;
            ImageView roomImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (roomImage == null) break bindViews;

            missingId = R.id.choose_room_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (priceText == null) break bindViews;

            // The inflated root itself serves as the outer card, so the layout's root element must
            // be a CardView or this cast throws.
            CardView outerCardView = (CardView) view;

            missingId = R.id.plus_text;
            TextView plusText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (plusText == null) break bindViews;

            missingId = R.id.price_layout;
            ConstraintLayout priceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (priceLayout == null) break bindViews;

            missingId = R.id.room_feature_one_image;
            ImageView featureOneImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (featureOneImage == null) break bindViews;

            missingId = R.id.room_feature_two_image;
            ImageView featureTwoImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (featureTwoImage == null) break bindViews;

            missingId = R.id.room_item_first_feature;
            TextView firstFeatureText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (firstFeatureText == null) break bindViews;

            missingId = R.id.room_item_room_number;
            TextView roomNumberText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (roomNumberText == null) break bindViews;

            missingId = R.id.room_item_second_feature;
            TextView secondFeatureText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (secondFeatureText == null) break bindViews;

            missingId = R.id.room_item_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (statusText == null) break bindViews;

            missingId = R.id.room_number_image;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            binding = new ChooseRoomItemBinding(currencyText, borderView, headerText, roomImage, priceText,
                    outerCardView, plusText, priceLayout, featureOneImage, featureTwoImage, firstFeatureText,
                    roomNumberText, secondFeatureText, statusText);

            // In the layout editor the constructor stops once the binding exists, because the
            // application component is not available there; fonts and padding stay at their XML
            // values.
            if (isInEditMode()) {
                return;
            }

            // Requires the application context to be the application class that exposes component.
            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

            fontProvider.setPoppinsBold(binding.chooseRoomItemHeader);
            fontProvider.setPoppinsBold(binding.roomItemStatus);
            fontProvider.setPoppinsBold(binding.chooseRoomCurrency);
            fontProvider.setPoppinsBold(binding.chooseRoomPrice);
            fontProvider.setPoppinsRegular(binding.roomItemRoomNumber);
            fontProvider.setPoppinsRegular(binding.roomItemFirstFeature);
            fontProvider.setPoppinsRegular(binding.roomItemSecondFeature);
            fontProvider.setPoppinsBold(binding.plusText);

            // Removes extra font padding above and below the text of these five labels.
            binding.chooseRoomItemHeader.setIncludeFontPadding(false);
            binding.roomItemStatus.setIncludeFontPadding(false);
            binding.roomItemFirstFeature.setIncludeFontPadding(false);
            binding.roomItemSecondFeature.setIncludeFontPadding(false);
            binding.roomItemRoomNumber.setIncludeFontPadding(false);
            // Returning here is the only way a fully bound card skips the throw below; the throw
            // is reached only through a break.
            return;
        }

        // The message carries the full resource name of the missing id, for example the name of
        // price_layout if that view was absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Colours only the status, currency and price; the header, room number and feature texts keep
     * their layout colours.
     */
    private void setTextColor(int color) {
        binding.roomItemStatus.setTextColor(color);
        binding.chooseRoomCurrency.setTextColor(color);
        binding.chooseRoomPrice.setTextColor(color);
    }

    /**
     * Clears any earlier request on the view first, so a slow result from a previously shown room
     * cannot land on it. With a null url the view is cleared and nothing new is loaded.
     */
    public final void loadImage(ImageView targetImageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(Utils.getDrawable(getContext(), R.drawable.ic_no_image));

        RequestManager requestManager = Glide.with(getContext());
        Objects.requireNonNull(requestManager).clear(targetImageView);

        if (url != null) {
            RequestBuilder<Bitmap> gifRequestBuilder = Glide
                    .with(getContext())
                    .asBitmap()
                    .apply(requestOptions)
                    .load(url);

            // The custom target's setResource puts the decoded bitmap straight onto the same
            // ImageView.
            gifRequestBuilder.into(new BitmapImageViewTarget(targetImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    targetImageView.setImageBitmap(resource);
                }
            });
        }
    }

    public AvailableRoomModel getRoom() {
        return room;
    }

    /**
     * Expects a non-null room with a non-null type. A null description leaves the previous header
     * text in place, while the room number is always rewritten through the common_roomWithNumber
     * string.
     */
    public void setRoom(AvailableRoomModel room, int color) {
        this.room = room;
        if (room.getDescription() != null)
            binding.chooseRoomItemHeader.setText(room.getDescription());

        binding.roomItemRoomNumber.setText(Utils.getString(getContext(),
                R.string.common_roomWithNumber, room.getNumber()));

        List<RoomFeature> roomFeatures = room.getRoomFeatures();
        // Only the first two features are shown, and any further ones are ignored. INVISIBLE keeps
        // each hidden row's space. For example, one feature shows the first row and hides the
        // second; a null or empty list hides both.
        if (!Utils.isCollectionEmpty(roomFeatures)) {
            if (roomFeatures.size() >= 1) {
                binding.roomFeatureOneImage.setVisibility(VISIBLE);
                binding.roomItemFirstFeature.setVisibility(VISIBLE);

                binding.roomItemFirstFeature.setText(roomFeatures.get(0).getDescription());
                loadImage(binding.roomFeatureOneImage, roomFeatures.get(0).getImageUrl());
            } else {
                binding.roomFeatureOneImage.setVisibility(INVISIBLE);
                binding.roomItemFirstFeature.setVisibility(INVISIBLE);
            }

            if (roomFeatures.size() >= 2) {
                binding.roomFeatureTwoImage.setVisibility(VISIBLE);
                binding.roomItemSecondFeature.setVisibility(VISIBLE);

                binding.roomItemSecondFeature.setText(roomFeatures.get(1).getDescription());
                loadImage(binding.roomFeatureTwoImage, roomFeatures.get(1).getImageUrl());
            } else {
                binding.roomFeatureTwoImage.setVisibility(INVISIBLE);
                binding.roomItemSecondFeature.setVisibility(INVISIBLE);
            }
        } else {
            binding.roomFeatureOneImage.setVisibility(INVISIBLE);
            binding.roomItemFirstFeature.setVisibility(INVISIBLE);
            binding.roomFeatureTwoImage.setVisibility(INVISIBLE);
            binding.roomItemSecondFeature.setVisibility(INVISIBLE);
        }

        // The main room image goes through the same placeholder-and-clear path as the feature
        // icons.
        loadImage(binding.chooseRoomItemImage, room.getImage());

        // The border is hidden on every setRoom call.
        binding.chooseRoomItemBorder.setVisibility(INVISIBLE);
        // A type of "NotAvailable", in any letter case, greys the text, shows the occupied string
        // and hides the price block without clearing its text. Any other type fills currency,
        // amount and status and applies the caller's colour.
        if (room.getType().equalsIgnoreCase("NotAvailable")) {
            setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
            binding.roomItemStatus.setText(Utils.getString(getContext(), R.string.chooseRoom_occupied));
            binding.priceLayout.setVisibility(INVISIBLE);
        } else {
            binding.chooseRoomCurrency.setText(room.getCurrency());
            binding.chooseRoomPrice.setText(room.getAmount());
            binding.priceLayout.setVisibility(VISIBLE);

            binding.roomItemStatus.setText(room.getAvailableStatus());

            setTextColor(color);
        }

    }

    /**
     * Disables the card before calling the listener, so a second tap within 1000 ms never reaches
     * it. The re-enable is posted to a Handler bound to the calling thread's looper, which for a
     * click is the main thread.
     */
    public void setOnRoomClickedListener(OnClickListener listener) {
        binding.outerCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.outerCardView.setEnabled(false);
                listener.onClick(v);

                // re-enable the card one second after the click
                new Handler().postDelayed(() -> binding.outerCardView.setEnabled(true), 1000);
            }
        });
    }
}
