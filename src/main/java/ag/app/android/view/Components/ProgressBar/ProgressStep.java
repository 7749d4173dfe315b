/*
 * Draws one circular step marker for a step progress bar, showing either its number or a check
 * mark. The constructor inflates the step layout, binds its three child views into the binding,
 * and throws if any is missing. Outside edit mode it writes count into the number and picks the
 * starting look: Current for step 1, Inactive otherwise. setState switches among three looks.
 * Completed and Current tint the circle with hotelColor, falling back to AG_Yellow. Inactive draws
 * a white circle and shows the number in the tint colour instead.
 */
package ag.app.android.view.Components.ProgressBar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProgressStepBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class ProgressStep extends LinearLayout {

    /**
     * Assigned once in the constructor before any exit, so setState and the colour helpers can use
     * it even in edit mode.
     */
    public final ProgressStepBinding binding;
    /**
     * Colour string handed to Color.parseColor; may be null, in which case every tint falls back
     * to AG_Yellow.
     */
    public final String hotelColor;

    public enum ProgressStepState {
        Completed, Current, Inactive
    }

    /**
     * Step number shown in the circle, starting from 1; setCount only stores it and does not
     * rewrite the text already shown.
     */
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ProgressStep(Context context){
        this(context, null, 0, null);

    }

    /**
     * attrs is not read; the one-argument constructor passes count 0 and a null colour, so that
     * marker starts Inactive showing "0".
     */
    public ProgressStep(Context context, AttributeSet attrs, int count, String hotelColor) {
        super(context, null);

        this.count = count;
        this.hotelColor = hotelColor;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_step, this, false);
        addView(view);

        // Bind the child views, failing on the first one that is missing
        int missingId = R.id.background_circle;
        // missingId is advanced before each lookup so the exception below names the first view
        // that was not found.
        ImageView backgroundCircle = (ImageView) ViewBindings.findChildViewById(view, R.id.background_circle);
        if (backgroundCircle != null) {
            missingId = R.id.check_mark_image;
            ImageView checkMarkImage = (ImageView) ViewBindings.findChildViewById(view, R.id.check_mark_image);
            if (checkMarkImage != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = R.id.step_amount;
                TextView stepAmount = (TextView) ViewBindings.findChildViewById(view, R.id.step_amount);
                if (stepAmount != null) {
                    binding = new ProgressStepBinding(backgroundCircle, checkMarkImage, stepAmount);

                    // Early return if we're in design mode
                    if (isInEditMode()) {
                        return;
                    }

                    // Make sure the application component is available
                    AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                    // Throws NullPointerException here if the application component has not been
                    // created yet.
                    Objects.requireNonNull(app.component);

                    binding.stepAmount.setText(Integer.toString(count));

                    // Example: count 1 gives a tinted circle with a white "1"; count 3 gives a
                    // white circle with a tinted "3".
                    if (count == 1)
                        setState(ProgressStepState.Current);
                    else
                        setState(ProgressStepState.Inactive);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * isDark picks the colour for a number shown on the white inactive circle. That colour is
     * hotelColor, or AG_Yellow when hotelColor is null or fails to parse, matching the circle
     * tint fallback.
     */
    private void setTextColor(boolean isDark) {
        if (isDark) {
            if(hotelColor!=null){
                try
                {
                    binding.stepAmount.setTextColor(Color.parseColor(hotelColor));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    binding.stepAmount.setTextColor(Utils.getColor(getContext() , R.color.AG_Yellow));
                }
            }
            else binding.stepAmount.setTextColor(Utils.getColor(getContext() , R.color.AG_Yellow));
        } else
            binding.stepAmount.setTextColor(Utils.getColor(getContext() , R.color.AG_PureWhite));
    }

    /**
     * Tints a fresh circle_red drawable with SRC_ATOP so only its drawn pixels take the colour.
     * Any exception while loading, parsing or tinting lands in the catch, which repeats the same
     * steps with AG_Yellow.
     */
    public final void setBackgroundColor(){
        try
        {
            Drawable drawable = Utils.getDrawable(getContext() , R.drawable.circle_red);
            drawable.setColorFilter(Color.parseColor(hotelColor), PorterDuff.Mode.SRC_ATOP);
            binding.backgroundCircle.setImageDrawable(drawable);
        }
        catch (Exception e)
        {
            Drawable drawable = Utils.getDrawable(getContext() , R.drawable.circle_red);
            drawable.setColorFilter(Utils.getColor(getContext(), R.color.AG_Yellow), PorterDuff.Mode.SRC_ATOP);
            binding.backgroundCircle.setImageDrawable(drawable);
        }
    }

    /**
     * Each case sets both child visibilities, so states can be applied in any order without
     * leftovers; a null state throws from the switch.
     */
    public void setState(ProgressStepState state) {
        switch (state) {
            case Completed:
                setBackgroundColor();
                binding.checkMarkImage.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the check mark alone occupies the circle.
                binding.stepAmount.setVisibility(View.GONE);
                break;
            case Current:
                setBackgroundColor();
                setTextColor(false);
                binding.checkMarkImage.setVisibility(View.GONE);
                binding.stepAmount.setVisibility(View.VISIBLE);
                break;
            case Inactive:
                // Reuses the circle_red shape but filters it to pure white, so the tinted number
                // from setTextColor(true) stays readable on it.
                Drawable radio = Utils.getDrawable(getContext(), R.drawable.circle_red);
                radio.setColorFilter(Utils.getColor(getContext(), R.color.AG_PureWhite), PorterDuff.Mode.SRC_ATOP);
                binding.backgroundCircle.setImageDrawable(radio);
                binding.checkMarkImage.setVisibility(View.GONE);
                binding.stepAmount.setVisibility(View.VISIBLE);
                setTextColor(true);
                break;
            default:
                break;
        }
    }
}
