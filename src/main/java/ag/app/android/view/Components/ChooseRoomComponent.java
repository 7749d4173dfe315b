/*
 * Renders one room-choice card: a header, a rooms-available line, a two-part price, up to two
 * feature lines with icons and an optional hotel image. The constructor inflates the layout into
 * this view, verifies each expected child and builds the binding. Outside the layout editor it
 * also applies bold and regular fonts from the application component's font provider. setColor
 * stores an accent color that setColoredPriceText and both three-argument feature setters read
 * later, so it must be called before them. Images are loaded with Glide, which shows ic_no_image
 * while loading and on failure.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomComponentBinding;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ChooseRoomComponent extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    /**
     * Accent color as an ARGB int, set only by setColor. Before that call it is 0, which is a
     * fully transparent color, so text colored with it would be invisible.
     */
    public int color;

    /**
     * Final, so the constructor must either assign it or throw; the nested checks below do exactly
     * one of the two on every path.
     */
    public final ChooseRoomComponentBinding binding;

    public ChooseRoomComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.choose_room_component, this, false);
        // The layout root is added as the only child of this LinearLayout and is itself cast to
        // LinearLayout below, so the layout's root must be a LinearLayout.
        addView(view);

        // Every child view of the layout must be present; otherwise the missing id is reported
        int missingId = R.id.arrow;
        // missingId always names the view about to be looked up, so a failed lookup reports that
        // id. The arrow, choose_room_item_divider, content_layout and price_layout views are only
        // checked for presence and are not stored in the binding.
        if (ViewBindings.findChildViewById(view, R.id.arrow) != null) {
            LinearLayout chooseRoomComponentLayout = (LinearLayout) view;
            missingId = R.id.choose_room_item_divider;
            if (ViewBindings.findChildViewById(view, R.id.choose_room_item_divider) != null) {
                missingId = R.id.content_layout;
                if (ViewBindings.findChildViewById(view, R.id.content_layout) != null) {
                    missingId = R.id.feature_one;
                    TextView featureOne = (TextView) ViewBindings.findChildViewById(view, R.id.feature_one);
                    if (featureOne != null) {
                        missingId = R.id.feature_one_image;
                        ImageView featureOneImage = (ImageView) ViewBindings.findChildViewById(view, R.id.feature_one_image);
                        if (featureOneImage != null) {
                            missingId = R.id.feature_one_layout;
                            LinearLayout featureOneLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.feature_one_layout);
                            if (featureOneLayout != null) {
                                missingId = R.id.feature_two;
                                TextView featureTwo = (TextView) ViewBindings.findChildViewById(view, R.id.feature_two);
                                if (featureTwo != null) {
                                    missingId = R.id.feature_two_image;
                                    ImageView featureTwoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.feature_two_image);
                                    if (featureTwoImage != null) {
                                        missingId = R.id.feature_two_layout;
                                        LinearLayout featureTwoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.feature_two_layout);
                                        if (featureTwoLayout != null) {
                                            missingId = R.id.header;
                                            TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                                            if (header != null) {
                                                missingId = R.id.hotel_image;
                                                ImageView hotelImage = (ImageView) ViewBindings.findChildViewById(view, R.id.hotel_image);
                                                if (hotelImage != null) {
                                                    missingId = R.id.hotel_image_card_view;
                                                    CardView hotelImageCardView = (CardView) ViewBindings.findChildViewById(view, R.id.hotel_image_card_view);
                                                    if (hotelImageCardView != null) {
                                                        missingId = R.id.price_first_text;
                                                        TextView priceFirstText = (TextView) ViewBindings.findChildViewById(view, R.id.price_first_text);
                                                        if (priceFirstText != null) {
                                                            missingId = R.id.price_layout;
                                                            if (ViewBindings.findChildViewById(view, R.id.price_layout) != null) {
                                                                missingId = R.id.price_second_text;
                                                                TextView priceSecondText = (TextView) ViewBindings.findChildViewById(view, R.id.price_second_text);
                                                                if (priceSecondText != null) {
                                                                    missingId = R.id.rooms_available;
                                                                    TextView roomsAvailable = (TextView) ViewBindings.findChildViewById(view, R.id.rooms_available);
                                                                    if (roomsAvailable != null) {
                                                                        missingId = R.id.text_layout;
                                                                        LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.text_layout);
                                                                        if (textLayout != null) {
                                                                            binding = new ChooseRoomComponentBinding(chooseRoomComponentLayout,
                                                                                    featureOne, featureOneImage, featureOneLayout,
                                                                                    featureTwo, featureTwoImage, featureTwoLayout,
                                                                                    header, hotelImage, hotelImageCardView,
                                                                                    priceFirstText, priceSecondText, roomsAvailable,
                                                                                    textLayout);

                                                                            // In the layout editor the fonts are not applied and
                                                                            // the application context is not touched.
                                                                            if (isInEditMode()) { return; }

                                                                            AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
                                                                            // Fetched from the application component each time a
                                                                            // card is built; the application context must be an
                                                                            // AeroGuestApplication or the cast above throws
                                                                            // ClassCastException.
                                                                            fontProvider = app.component.fontProvider.get();

                                                                            fontProvider.setPoppinsBold(header);
                                                                            fontProvider.setPoppinsBold(roomsAvailable);
                                                                            fontProvider.setPoppinsRegular(featureOne);
                                                                            fontProvider.setPoppinsRegular(featureTwo);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null color falls back to the AG_Purple resource. Otherwise the string goes through
     * Color.parseColor, which accepts forms like "#RRGGBB" and throws IllegalArgumentException on
     * anything it cannot parse. For example, "#FF0000" stores 0xFFFF0000 and turns the
     * rooms-available text red.
     */
    public void setColor(String color) {
        if (color == null) {
            this.color = Utils.getColor(getContext(), R.color.AG_Purple);
        } else {
            this.color = Color.parseColor(color);
        }
        binding.roomsAvailable.setTextColor(this.color);
    }

    public void setColoredPriceText(String price) {
        // The span covers the whole string, from 0 to its length, so every character of price
        // takes the current accent color; the prefix in priceFirstText is left uncolored.
        SpannableString spannableString = new SpannableString(price);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.priceSecondText.setText(spannableString);
    }

    /**
     * Shared image loader for the feature icons: ic_no_image is shown while the url loads and also
     * when it fails to load.
     */
    public final void setFeatureImage(ImageView imageView, String url) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .into(imageView);
    }

    /**
     * With no url, the hotel image card's visibility is left as it is and only the text block's
     * left margin is set to 0. With a url, the card is made visible and the image is loaded into
     * it.
     */
    public void setImage(String imageUrl) {
        if (imageUrl == null) {
            // The cast assumes textLayout sits in a LinearLayout; any other parent layout would
            // make it throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.textLayout.getLayoutParams();
            params.leftMargin = 0;
            binding.textLayout.setLayoutParams(params);
        } else {
            binding.hotelImageCardView.setVisibility(VISIBLE);
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .into(binding.hotelImage);
        }
    }



    /**
     * Text-only variant: it drops the text's left margin, replaces any text with feature and hides
     * the icon with GONE. The three-argument overload below does not restore that margin or the
     * icon's visibility.
     */
    public void setFeatureOneText(String feature) {
        LayoutParams params = (LayoutParams) binding.featureOne.getLayoutParams();
        params.leftMargin = 0;
        binding.featureOne.setLayoutParams(params);
        binding.featureOne.setText(feature);
        binding.featureOneImage.setVisibility(GONE);
    }


    /**
     * Builds the line as hotel, a middle dot with spaces, then the room count in the accent color.
     * getQuantityString picks the plural form of R.plurals.rooms for roomCount and also passes
     * roomCount as its format argument. For example, hotel "Central" with 3 rooms yields "Central
     * · " followed by the plural text for 3. The whole feature-two row is then made visible.
     */
    public void setFeatureTwoText(String hotel, int roomCount, String url) {
        setFeatureImage(binding.featureTwoImage, url);
        binding.featureTwo.setText(hotel);
        binding.featureTwo.append(" \u00b7 ");
        binding.featureTwo.append(Utils.getColoredString(getContext().getResources().getQuantityString(R.plurals.rooms, roomCount, roomCount), color));
        binding.featureTwoLayout.setVisibility(VISIBLE);
    }

    /**
     * Same as the feature-two version but fills the first row; any text set earlier on featureOne
     * is replaced, not appended to.
     */
    public void setFeatureOneText(String hotel, int roomCount, String url) {
        setFeatureImage(binding.featureOneImage, url);
        binding.featureOne.setText(hotel);
        binding.featureOne.append(" \u00b7 ");
        binding.featureOne.append(Utils.getColoredString(getContext().getResources().getQuantityString(R.plurals.rooms, roomCount, roomCount), color));
        binding.featureOneLayout.setVisibility(VISIBLE);
    }

    /**
     * Returns the full displayed text, including any dot separator and room count added by the
     * three-argument setter.
     */
    public String getFeatureOneText() { return binding.featureOne.getText().toString(); }

    public String getFeatureTwoText() { return binding.featureTwo.getText().toString(); }

    public void setHeaderText(String header) { binding.header.setText(header); }

    public String getHeaderText() { return binding.header.getText().toString(); }

    /**
     * BufferType.SPANNABLE keeps the spans of the given string, such as colored parts, when the
     * header shows it.
     */
    public void setHeaderText(SpannableString spannableString) {
        this.binding.header.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    /**
     * Returns the inflated layout root, which is the single child of this component rather than
     * the component itself.
     */
    public View getLayout() { return binding.chooseRoomComponentLayout; }

    public ImageView getHotelImage() { return binding.hotelImage; }

    public void setPricePrefix(String text) { binding.priceFirstText.setText(text); }

    public void setRoomsAvailableText(String text) { binding.roomsAvailable.setText(text); }


}
