/*
 * Five-star rating control. The constructor binds five StarButtons and registers this view as each
 * one's IsCheckedCallback. checked and unChecked change a running star count, swap in the filled
 * or hollow star image, and call checkButtonPressed, which notifies the listener and keeps the
 * checked stars contiguous from star one upward. setRating clears every star and then checks the
 * first n through setChecked; it never assigns the count field itself.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelRatingLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public class HotelRatingLayout extends LinearLayout implements StarButton.IsCheckedCallback {

    /**
     * Count of checked stars; in this class only checked (+1) and unChecked (-1) change it, and
     * getRating returns it unchanged.
     */
    public int rating;
    /**
     * Optional; while it is null, presses are not reported.
     */
    public RatingSelectedListener ratingSelectedListener;
    public final HotelRatingLayoutBinding binding;

    public HotelRatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the root itself for the lookups below;
        // addView then adds it as this view's child.
        final View root = inflater.inflate(R.layout.hotel_rating_layout, this, false);
        addView(root);

        // Bind the star buttons, reporting the first one that is missing
        int missingId = R.id.five;
        // The lookups run in the order five, four, one, three, two, so missingId names the first
        // missing star in that order.
        final StarButton five = (StarButton) ViewBindings.findChildViewById(root, R.id.five);
        if (five != null) {
            missingId = R.id.four;
            final StarButton four = (StarButton) ViewBindings.findChildViewById(root, R.id.four);
            if (four != null) {
                missingId = R.id.one;
                final StarButton one = (StarButton) ViewBindings.findChildViewById(root, R.id.one);
                if (one != null) {
                    missingId = R.id.three;
                    final StarButton three = (StarButton) ViewBindings.findChildViewById(root, R.id.three);
                    if (three != null) {
                        missingId = R.id.two;
                        final StarButton two = (StarButton) ViewBindings.findChildViewById(root, R.id.two);
                        if (two != null) {
                            final LinearLayout rootLayout = (LinearLayout) root;
                            binding = new HotelRatingLayoutBinding(five, four, one, three, two);

                            // Every star reports its check changes back to this view, and those
                            // reports drive the cascade in checkButtonPressed.
                            binding.one.setIsCheckedCallback(this);
                            binding.two.setIsCheckedCallback(this);
                            binding.three.setIsCheckedCallback(this);
                            binding.four.setIsCheckedCallback(this);
                            binding.five.setIsCheckedCallback(this);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Logs the count after this press's increment or decrement, then notifies the listener on
     * every press in either direction, before cascading. Checking star n checks the stars below
     * it, and unchecking star n unchecks the stars above it. For example, checking three checks
     * one and two, while unchecking two unchecks three to five and leaves one checked.
     */
    public final void checkButtonPressed(StarButton starButton, boolean isCheckedToggle) {
        Log.d("hotel rating", "checkButtonPressed: " + rating);
        if (ratingSelectedListener != null) {
            ratingSelectedListener.onRatingSelected();
        }
        // Checking one changes no other star; unchecking it clears two to five.
        if (starButton == binding.one) {
            if (!isCheckedToggle) {
                binding.two.setChecked(false);
                binding.three.setChecked(false);
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if (starButton == binding.two) {
            if (isCheckedToggle) {
                binding.one.setChecked(true);
            } else {
                binding.three.setChecked(false);
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if (starButton == binding.three) {
            if (isCheckedToggle) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
            } else {
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if (starButton == binding.four) {
            if (isCheckedToggle) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
            } else {
                binding.five.setChecked(false);
            }
        } else if (starButton == binding.five) {
            if (isCheckedToggle) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
            }
        }
    }

    public final void checked(StarButton starButton) {
        // Increments before the cascade, so the logged count and a listener that reads getRating
        // already include this star.
        rating++;
        starButton.setStarImage(Utils.getDrawable(getContext(), R.drawable.ic_star_filled));
        checkButtonPressed(starButton, true);
    }

    public final void unChecked(StarButton starButton) {
        rating--;
        // Decrements and swaps in the hollow image before the cascade runs, so the log and the
        // listener already see this star removed.
        starButton.setStarImage(Utils.getDrawable(getContext(), R.drawable.ic_star_hollow));
        checkButtonPressed(starButton, false);
    }

    /**
     * Passes the same color string to every star.
     */
    public void setHotelColor(String hotelColor) {
        binding.one.setHotelColor(hotelColor);
        binding.two.setHotelColor(hotelColor);
        binding.three.setHotelColor(hotelColor);
        binding.four.setHotelColor(hotelColor);
        binding.five.setHotelColor(hotelColor);
    }

    /**
     * @param rating number of stars to check
     * @throws IllegalArgumentException if rating > 5
     */
    public void setRating(int rating) throws IllegalArgumentException {
        // Values of zero or below pass this check and match no case in the switch, which leaves
        // every star unchecked.
        if (rating > 5) {
            throw new IllegalArgumentException("Value must be 5 or lower");
        }
        // All stars are cleared first so that a lower rating does not leave higher stars checked
        // from before.
        binding.one.setChecked(false);
        binding.two.setChecked(false);
        binding.three.setChecked(false);
        binding.four.setChecked(false);
        binding.five.setChecked(false);

        switch (rating) {
            case 1:
                binding.one.setChecked(true);
                break;
            case 2:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                break;
            case 3:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                break;
            case 4:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
                break;
            case 5:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
                binding.five.setChecked(true);
                break;
        }
    }

    public int getRating() {
        return rating;
    }

    public void setRatingSelectedListener(RatingSelectedListener ratingSelectedListener) {
        this.ratingSelectedListener = ratingSelectedListener;
    }

    public interface RatingSelectedListener {
        void onRatingSelected();
    }
}
