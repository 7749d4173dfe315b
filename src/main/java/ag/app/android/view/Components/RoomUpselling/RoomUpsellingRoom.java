/*
 * Renders one room offer as a card: the constructor inflates the item layout as a child, injects
 * dependencies and hides every optional part, and each setter later reveals only the part it
 * receives data for. Callers fill the card through the setters for header, availability, room
 * number, floor and price. The three price setters share one price layout and its pre-price, price
 * and post-price texts, so later calls overwrite what earlier ones wrote. The font provider is
 * only usable after the injection step in the constructor.
 */
package ag.app.android.view.Components.RoomUpselling;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomUpsellingRoomItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class RoomUpsellingRoom extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;
    /**
     * Views of the inflated child layout; every setter reads and writes through this binding
     * rather than through this container.
     */
    public final RoomUpsellingRoomItemBinding binding;
    /**
     * Kept so the setters can look up localized strings.
     */
    public final Context context;

    public RoomUpsellingRoom(Context context) {
        this(context, null);
    }

    public RoomUpsellingRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added explicitly, so the item layout becomes a child
        // of this view and the binding is bound to that child.
        View view = inflater.inflate(R.layout.room_upselling_room_item, this, false);
        addView(view);
        binding = RoomUpsellingRoomItemBinding.bind(view);

        // In the layout editor preview the application component is not available, so construction
        // stops before injection and the parts keep their layout defaults.
        if (isInEditMode()) {
            return;
        }

        ((AeroGuestApplication) context.getApplicationContext()).getComponent().inject(RoomUpsellingRoom.this);

        // Needs the font provider that the injection call just above assigned.
        fontProvider.setPoppinsBold(binding.roomUpsellingRoomHeaderText);

        // Every optional part starts hidden; each setter makes its own part visible only when it
        // is given data.
        binding.roomUpsellingRoomHeaderText.setVisibility(GONE);
        binding.roomUpsellingRoomDescriptionText.setVisibility(GONE);
        binding.roomUpsellingRoomNumber.setVisibility(GONE);
        binding.roomUpsellingRoomAdultsChildren.setVisibility(GONE);
        binding.roomUpsellingRoomFloor.setVisibility(GONE);
        binding.roomUpsellingRoomPriceLayout.setVisibility(GONE);
        binding.roomUpsellingPrePriceText.setVisibility(GONE);
        binding.roomUpsellingPriceText.setVisibility(GONE);
        binding.roomUpsellingPostPriceText.setVisibility(GONE);
    }

    public TextView getRoomHeaderText() {
        return binding.roomUpsellingRoomHeaderText;
    }

    /**
     * A real amount shows as "+" followed by "amount currency", for example "25.0", "EUR" gives
     * "+" and "25.0 EUR". Otherwise the raw value is shown with an empty prefix. The post-price
     * text is left as it was.
     */
    public void setAdditionalRoomPrice(String additionalRoomPrice, String additionalRoomCurrency, String additionalRoomTextColorCode) {
        // The second branch is chosen for null, for the localized no-extra-charge text in any
        // letter case, and for exactly "0.0". Strings such as "0" or "0.00" still take the "+"
        // branch.
        if (additionalRoomPrice != null && !additionalRoomPrice.equalsIgnoreCase(context.getString(R.string.roomUpselling_noExtraCharge)) &&
                !additionalRoomPrice.equals("0.0")) {
            binding.roomUpsellingRoomPriceLayout.setVisibility(VISIBLE);
            binding.roomUpsellingPrePriceText.setVisibility(VISIBLE);
            binding.roomUpsellingPriceText.setVisibility(VISIBLE);

            binding.roomUpsellingPrePriceText.setText("+");
            binding.roomUpsellingPriceText.setText(String.format("%s %s", additionalRoomPrice, additionalRoomCurrency));

            if (!TextUtils.isBlank(additionalRoomTextColorCode)) {
                // Color.parseColor expects a color string such as "#RRGGBB".
                binding.roomUpsellingPriceText.setTextColor(Color.parseColor(additionalRoomTextColorCode));
            }
        } else {
            binding.roomUpsellingRoomPriceLayout.setVisibility(VISIBLE);
            binding.roomUpsellingPriceText.setVisibility(VISIBLE);

            binding.roomUpsellingPriceText.setText(additionalRoomPrice);
            binding.roomUpsellingPrePriceText.setVisibility(VISIBLE);
            // The prefix stays visible but empty, which replaces a "+" written by an earlier call
            // on the same card.
            binding.roomUpsellingPrePriceText.setText("");

            if (!TextUtils.isBlank(additionalRoomTextColorCode)) {
                binding.roomUpsellingPriceText.setTextColor(Color.parseColor(additionalRoomTextColorCode));
            }
        }
    }

    /**
     * Shows "from", then "amount currency", then the lowercased "extra" text, for example "15.0",
     * "USD" gives from / 15.0 USD / extra. A null price or exactly "0.0" changes nothing.
     */
    public void setExtraRoomPrice(String extraRoomPrice, String extraRoomCurrency, String extraRoomTextColorCode) {
        if (extraRoomPrice != null && !extraRoomPrice.equals("0.0")) {
            binding.roomUpsellingRoomPriceLayout.setVisibility(VISIBLE);
            binding.roomUpsellingPrePriceText.setVisibility(VISIBLE);
            binding.roomUpsellingPrePriceText.setVisibility(VISIBLE);
            binding.roomUpsellingPriceText.setVisibility(VISIBLE);
            binding.roomUpsellingPostPriceText.setVisibility(VISIBLE);

            binding.roomUpsellingPrePriceText.setText(context.getString(R.string.hotelBedsArea_from));
            binding.roomUpsellingPriceText.setText(String.format("%s %s", extraRoomPrice, extraRoomCurrency));
            // Lowercasing uses the default locale.
            binding.roomUpsellingPostPriceText.setText(context.getString(R.string.common_extra).toLowerCase());

            if (!TextUtils.isBlank(extraRoomTextColorCode)) {
                binding.roomUpsellingPriceText.setTextColor(Color.parseColor(extraRoomTextColorCode));
            }
        }
    }

    /**
     * Writes only the no-extra-charge text into the pre-price slot. The price and post-price texts
     * keep the text and visibility they already had.
     */
    public void setFreeRoomPrice() {
        binding.roomUpsellingRoomPriceLayout.setVisibility(VISIBLE);

        binding.roomUpsellingPrePriceText.setVisibility(VISIBLE);
        binding.roomUpsellingPrePriceText.setText(context.getString(R.string.roomUpselling_noExtraCharge));
    }

    /**
     * The availability line is always made visible, even for a null text. When no color string is
     * given it falls back to the app yellow.
     */
    public void setRoomAvailabilityText(String roomAvailabilityText, String roomAvailabilityTextColor) {
        binding.roomUpsellingRoomDescriptionText.setVisibility(VISIBLE);

        binding.roomUpsellingRoomDescriptionText.setText(roomAvailabilityText);
        fontProvider.setPoppinsBold(binding.roomUpsellingRoomDescriptionText);

        if (!TextUtils.isBlank(roomAvailabilityTextColor)) {
            binding.roomUpsellingRoomDescriptionText.setTextColor(Color.parseColor(roomAvailabilityTextColor));
        } else {
            binding.roomUpsellingRoomDescriptionText.setTextColor(Utils.getColor(context, R.color.AG_Yellow));
        }
    }

    public void setRoomFloorText(String roomFloorText) {
        // -1 marks an unparsable floor. A literal "-1" therefore also leaves the floor row hidden.
        int roomFloorInt = -1;

        try {
            roomFloorInt = Integer.parseInt(roomFloorText);
        } catch (NumberFormatException ignore) { }

        if (roomFloorInt != -1) {
            // Floors 1 to 3 get ordinal strings and any other number, including 0, gets the
            // generic one. For example, "2" uses the second-floor text and "12" uses the numbered
            // text with "12". The original string is passed as the format argument.
            if (roomFloorInt == 1) {
                binding.roomUpsellingRoomFloor.setAgTextView(context.getString(R.string.common_firstFloor, roomFloorText));
            } else if (roomFloorInt == 2) {
                binding.roomUpsellingRoomFloor.setAgTextView(context.getString(R.string.common_secondFloor, roomFloorText));
            } else if (roomFloorInt == 3) {
                binding.roomUpsellingRoomFloor.setAgTextView(context.getString(R.string.common_thirdFloor, roomFloorText));
            } else {
                binding.roomUpsellingRoomFloor.setAgTextView(context.getString(R.string.common_numberFloor, roomFloorText));
            }

            binding.roomUpsellingRoomFloor.setVisibility(VISIBLE);
            binding.roomUpsellingRoomFloor.setAgImageView(Utils.getDrawable(getContext(), R.drawable.ic_floor));
        }
    }

    public void setRoomHeaderText(String roomHeaderText) {
        // A null header is ignored and the header stays in its previous state.
        if (roomHeaderText != null) {
            binding.roomUpsellingRoomHeaderText.setVisibility(VISIBLE);
            binding.roomUpsellingRoomHeaderText.setText(roomHeaderText);
        }
    }

    public void setRoomNumberText(String roomNumberText) {
        // A null number is ignored. Otherwise the number is formatted into the localized room
        // label and shown with the room icon.
        if (roomNumberText != null) {
            binding.roomUpsellingRoomNumber.setVisibility(VISIBLE);
            binding.roomUpsellingRoomNumber.setAgTextView(context.getString(R.string.common_roomWithNumber, roomNumberText));
            binding.roomUpsellingRoomNumber.setAgImageView(Utils.getDrawable(getContext(), R.drawable.ic_room_number));
        }
    }

    public ImageView getRoomImageView() {
        return binding.roomUpsellingRoomItemImage;
    }

    public void setClickListener(AvailableRoomModel model, RoomUpsellingRoomListener listener) {
        // Clicks on the inner room layout call the listener with no arguments. Setting a new
        // listener replaces the previous one.
        binding.roomUpsellingRoomLayout.setOnClickListener(view -> listener.availableRoomModelOnClicked());
    }

    public interface RoomUpsellingRoomListener {
        void availableRoomModelOnClicked();
    }
}
