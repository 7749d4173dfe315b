/*
 * A tappable star that toggles between checked and unchecked, tints its image, and reports each
 * change to a HotelRatingLayout through isCheckedCallback. A tap goes through starClicked and only
 * recolours the current image, while setChecked also swaps between the filled and hollow
 * drawables. The checked tint comes from setHotelColor, which falls back to the AG_Yellow
 * resource.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.StarButtonBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public class StarButton extends RelativeLayout {

    public final StarButtonBinding binding;
    public boolean isChecked = false;
    public IsCheckedCallback isCheckedCallback;
    /**
     * Stays 0 until setHotelColor runs.
     */
    public int hotelColor;

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.star_button, this, false);
        addView(root);
        ImageView star = (ImageView) ViewBindings.findChildViewById(root, R.id.star);
        if (star == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.star)));
        }
        binding = new StarButtonBinding(star);
        // Clicks anywhere on this layout toggle the star, not just clicks on the image.
        setOnClickListener(this::starClicked);
    }

    void starClicked(View view) {
        // A checked star takes the hotel tint and an unchecked one medium grey; the drawable is
        // not changed here. The callback must be set, and must be a HotelRatingLayout, before the
        // first tap.
        isChecked = !isChecked;
        binding.star.setColorFilter(isChecked ? hotelColor : Utils.getColor(getContext(), R.color.AG_MediumGrey));
        if (isChecked) {
            ((HotelRatingLayout) isCheckedCallback).checked(StarButton.this);
        } else {
            ((HotelRatingLayout) isCheckedCallback).unChecked(StarButton.this);
        }
    }

    public void setIsCheckedCallback(IsCheckedCallback isCheckedCallback) {
        this.isCheckedCallback = isCheckedCallback;
    }

    public void setChecked(boolean checked) {
        // Returning when the state is unchanged keeps the callback from being told twice about the
        // same state.
        if (checked == isChecked) return;
        isChecked = checked;
        if (checked) {
            binding.star.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_star_filled));
            ((HotelRatingLayout) isCheckedCallback).checked(this);
            binding.star.setColorFilter(hotelColor);
        } else {
            binding.star.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_star_hollow));
            ((HotelRatingLayout) isCheckedCallback).unChecked(this);
            // Both states use the hotel tint, unlike starClicked. The callback is notified before
            // the tint is applied.
            binding.star.setColorFilter(hotelColor);
        }
    }

    public void setHotelColor(String color) {
        if (!TextUtils.isBlank(color)) {
            try {
                // Blank input and parse failures both end in AG_Yellow, so every path leaves
                // hotelColor holding a colour.
                hotelColor = Color.parseColor(color);
            } catch (IllegalArgumentException iae) {
                hotelColor = Utils.getColor(getContext(), R.color.AG_Yellow);
            }
        } else {
            hotelColor = Utils.getColor(getContext(), R.color.AG_Yellow);
        }
        try {
            binding.star.setColorFilter(hotelColor);
        } catch (IllegalArgumentException iae) {
            //no-op
        }
    }

    public void setStarImage(Drawable bitmapDrawable) {
        binding.star.setImageDrawable(bitmapDrawable);
        // Reapplies the tint so the new drawable matches the current hotel colour.
        binding.star.setColorFilter(hotelColor);
    }

    public interface IsCheckedCallback {

    }
}
