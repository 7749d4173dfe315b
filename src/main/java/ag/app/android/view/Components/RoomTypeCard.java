/*
 * Builds a card that shows one room type: its name, availability, price, picture and up to three
 * feature tiles. The constructor inflates the layout and checks that every required child view
 * exists. It then wraps those views in a RoomTypeLayoutBinding, applies bold fonts and collects
 * the three feature tiles in slot order. setRoomType is the only way data gets in. It colours the
 * availability and price texts, sets the texts, loads the picture with Glide, and fills feature
 * tiles by list position. It also narrows the feature row's weight sum when there are fewer than
 * three features.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomTypeLayoutBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class RoomTypeCard extends LinearLayout {


    /**
     * Assigned in the constructor from the application component's fontProvider.
     */
    @Inject
    public FontProvider fontProvider;
    public final RoomTypeLayoutBinding binding;
    /**
     * Holds the three feature tiles in slot order. setupFeature maps feature index 0, 1 and 2 to
     * these entries, so the add order in the constructor matters.
     */
    public ArrayList roomFeatures = new ArrayList<LargeRoomFeature>();


    public RoomTypeCard(Context context) {
        this(context, null);
    }


    /**
     * The layout is inflated without attaching and then added as this card's single child, so
     * child lookups search under that root. Casting the application context means the card can
     * only be built when the Application is an AeroGuestApplication.
     */
    public RoomTypeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.room_type_layout, this, false);
        addView(view);

        TextView availabilityTextView = (TextView) ViewBindings.findChildViewById(view, R.id.availability_text_view);
        TextView plusSign = (TextView) ViewBindings.findChildViewById(view, R.id.plus_sign);
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.price_text);
        LargeRoomFeature roomFeature1 = (LargeRoomFeature) ViewBindings.findChildViewById(view, R.id.room_feature_1);
        LargeRoomFeature roomFeature2 = (LargeRoomFeature) ViewBindings.findChildViewById(view, R.id.room_feature_2);
        LargeRoomFeature roomFeature3 = (LargeRoomFeature) ViewBindings.findChildViewById(view, R.id.room_feature_3);
        LinearLayout roomFeaturesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.room_features_layout);
        ImageView roomTypeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.room_type_image);
        LinearLayout roomTypeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.room_type_layout);
        TextView roomTypeText = (TextView) ViewBindings.findChildViewById(view, R.id.room_type_text);

        // The first required view that could not be found, or 0 when all are present
        int missingId = 0;
        // Views are checked in a fixed order and only the first absent one is reported. For
        // example, if both plus_sign and price_text are absent, the message names plus_sign.
        if (availabilityTextView == null)
            missingId = R.id.availability_text_view;
        else if (plusSign == null)
            missingId = R.id.plus_sign;
        else if (priceText == null)
            missingId = R.id.price_text;
        else if (roomFeature1 == null)
            missingId = R.id.room_feature_1;
        else if (roomFeature2 == null)
            missingId = R.id.room_feature_2;
        else if (roomFeature3 == null)
            missingId = R.id.room_feature_3;
        else if (roomFeaturesLayout == null)
            missingId = R.id.room_features_layout;
        else if (roomTypeImage == null)
            missingId = R.id.room_type_image;
        else if (roomTypeLayout == null)
            missingId = R.id.room_type_layout;
        else if (roomTypeText == null)
            missingId = R.id.room_type_text;
        if (missingId != 0) {
            // getResourceName turns the numeric ID into its resource name so the exception message
            // is readable.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = new RoomTypeLayoutBinding(availabilityTextView, plusSign, priceText, roomFeature1, roomFeature2,
                roomFeature3, roomFeaturesLayout, roomTypeImage, roomTypeText);
        fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

        roomFeatures.add(binding.roomFeature1);
        roomFeatures.add(binding.roomFeature2);
        roomFeatures.add(binding.roomFeature3);

        // The four header text views share the same bold face. The feature tiles are not given a
        // font here.
        fontProvider.setFont(binding.roomTypeText, "Poppins-Bold");
        fontProvider.setFont(binding.availabilityTextView, "Poppins-Bold");
        fontProvider.setFont(binding.priceText, "Poppins-Bold");
        fontProvider.setFont(binding.plusSign, "Poppins-Bold");
    }

    /**
     * Parses a colour string such as "#1A73E8" and applies it only to the availability and price
     * texts. An unparseable or null string is caught and logged, and the previous colours stay in
     * place.
     */
    private void setupColor(String color) {
        try {
            int col = Color.parseColor(color);
            binding.availabilityTextView.setTextColor(col);
            binding.priceText.setTextColor(col);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the picture asynchronously into the image view and cross-fades it in. If loading
     * fails, the no-image drawable is shown instead. The request is tied to this view through
     * Glide.with(this).
     */
    private void setupImage(String imageUrl) {
        Drawable errorDrawable = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions().error(errorDrawable))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.roomTypeImage);
    }

    /**
     * Below three features, the row's weight sum becomes the feature count: two features give 2,
     * and zero features give 0. With three or more, the weight sum from the layout is kept.
     */
    private void setFeatureLayoutWeightSum(int featuresSize) {
        if (featuresSize >= 3)
            return;
        binding.roomFeaturesLayout.setWeightSum(featuresSize);
    }

    /**
     * Fills tiles by list position: feature 0 goes to the first tile, and the loop stops at
     * position 3. A list of five features therefore fills three tiles and ignores the other two.
     * Each filled tile gets an image, category text and a pluralised room count, and is made
     * visible. Tiles past the list size are not touched.
     */
    private void setupFeature(List<RoomFeature> features) {
        for (RoomFeature feature : features) {
            if (features.indexOf(feature) >= 3)
                break;
            LargeRoomFeature roomFeature = (LargeRoomFeature) roomFeatures.get(features.indexOf(feature));
            roomFeature.setImage(feature.getImageUrl());
            roomFeature.setText(feature.getCategory());
            // The rooms plural picks the wording from getNumberOfRooms, for example 1 versus 2.
            roomFeature.setCountText(Utils.getQuantityString(getContext(), R.plurals.rooms, feature.getNumberOfRooms()));
            roomFeature.setVisibility(VISIBLE);
        }
        setFeatureLayoutWeightSum(features.size());
    }

    /**
     * The colour is applied before the texts. The price shows currency and amount joined by one
     * space, for example "EUR 120". type must be non-null and getTopRoomFeatures must return a
     * list, since both are dereferenced.
     */
    public void setRoomType(RoomType type, String color) {
        setupColor(color);
        String currency = type.getCurrency();
        String price = type.getPrice();
        binding.priceText.setText(String.format("%s %s", currency, price));
        setupImage(type.getImageUrl());
        String availableStatus = type.getAvailableStatus();
        String roomTypeTextString = type.getDescription();
        binding.roomTypeText.setText(roomTypeTextString);
        binding.availabilityTextView.setText(availableStatus);
        setupFeature(type.getTopRoomFeatures());

    }
}
