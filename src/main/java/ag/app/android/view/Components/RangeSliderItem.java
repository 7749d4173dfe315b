/*
 * Provides a LinearLayout that inflates the range slider layout, builds a binding from two text
 * views and a RangeSeekBar, and exposes setters that configure that seek bar. The constructor must
 * complete before any setter is called, because every setter goes through the binding it assigns.
 * If a required child view is missing, construction throws instead. The selected minimum and
 * maximum are plain fields with their own getters and setters, so thumb positions are set
 * separately through setThumbstart.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.RangeSliderBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Wraps the inflated range_slider layout. Every setter below forwards to the RangeSeekBar held in
 * the binding. selectedMinValue and selectedMaxValue hold the thumbs' values, which the sheet that
 * listens to the seek bar stores here as they change; they are never pushed to the seek bar.
 */
public class RangeSliderItem extends LinearLayout {
    
    public float selectedMaxValue;
    public float selectedMinValue;
    /**
     * Final, so it is assigned on the one path where the constructor returns normally; every other
     * path throws before the constructor ends.
     */
    public final RangeSliderBinding binding;


    public RangeSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view, which the binding later casts to LinearLayout.
        View root = inflater.inflate(R.layout.range_slider, this, false);
        addView(root);

        // Look up the child views in order; the first one that is missing is reported below
        int missingId = R.id.max_value_text;
        TextView maxValueText = (TextView) ViewBindings.findChildViewById(root, R.id.max_value_text);
        if (maxValueText != null) {
            missingId = R.id.min_value_text;
            TextView minValueText = (TextView) ViewBindings.findChildViewById(root, R.id.min_value_text);
            if (minValueText != null) {
                missingId = R.id.range_seekbar;
                RangeSeekBar rangeSeekbar = (RangeSeekBar) ViewBindings.findChildViewById(root, R.id.range_seekbar);
                if (rangeSeekbar != null) {
                    // Built only after all three lookups succeed. The casts assume the layout
                    // declares these ids with these view types; a wrong type fails with
                    // ClassCastException rather than the missing-view message.
                    binding = new RangeSliderBinding((LinearLayout) root, maxValueText, minValueText, rangeSeekbar);

                    // In the layout editor preview, the application and attribute work is skipped,
                    // but the binding is already set so the view can still render.
                    if (isInEditMode())
                        return;

                    AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                    application.component.preferences();

                    // Load attributes
                    final TypedArray a = context.obtainStyledAttributes(
                            attrs, ag.app.android.aeroguest.R.styleable.RangeSliderItem, 0, 0);

                    // A TypedArray from obtainStyledAttributes has to be recycled once it is done
                    // with.
                    a.recycle();
                    return;
                }
            }
        }
        // Reached when any lookup above returned null; missingId still holds the id of that first
        // missing view. For example, if max_value_text is found but min_value_text is not, the
        // message names min_value_text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public float getMaxValuePossible() {
        return 0;
    }

    public TextView getMaxValueText() {
        return binding.maxValueText;
    }

    public TextView getMinValueText() {
        return (TextView) binding.minValueText;
    }

    public RangeSeekBar getSeekbar() {
        return (RangeSeekBar) binding.rangeSeekbar;
    }

    public float getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public float getSelectedMinValue() {
        return selectedMinValue;
    }

    /**
     * Both thumbs get the same indicator colour, written directly to each thumb's field.
     */
    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        ((RangeSeekBar) binding.rangeSeekbar).getLeftSeekBar().indicatorBackgroundColor = indicatorBackgroundColor;
        ((RangeSeekBar) binding.rangeSeekbar).getRightSeekBar().indicatorBackgroundColor = indicatorBackgroundColor;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        ((RangeSeekBar) binding.rangeSeekbar).setIndicatorTextDecimalFormat(pattern);
    }

    /**
     * The bounds and step are handed to RangeSeekBar unchanged; this method does no checking of
     * its own.
     */
    public void setRange(float min, float max, float stepsize) {
        ((RangeSeekBar) binding.rangeSeekbar).setRange(min, max, stepsize);
    }

    public void setRangeMode() {
        // 2 = range mode
        ((RangeSeekBar) binding.rangeSeekbar).setSeekBarMode(2);
    }

    public void setSeekbarColor(int seekbarColor) {
        ((RangeSeekBar) binding.rangeSeekbar).setStepsColor(seekbarColor);
    }

    /**
     * Takes a drawable resource id and sets it as the thumb image of both the left and right
     * thumbs.
     */
    public void setSeekbarRound(int thumbDrawable) {
        ((RangeSeekBar) binding.rangeSeekbar).getLeftSeekBar().setThumbDrawableId(thumbDrawable);
        ((RangeSeekBar) binding.rangeSeekbar).getRightSeekBar().setThumbDrawableId(thumbDrawable);
    }

    public void setSelectedMaxValue(float selectedMaxValue) {
        this.selectedMaxValue = selectedMaxValue;
    }

    public void setSelectedMinValue(float selectedMinValue) {
        this.selectedMinValue = selectedMinValue;
    }

    public void setSingleMode() {
        // 1 = single mode
        ((RangeSeekBar) binding.rangeSeekbar).setSeekBarMode(1);
    }

    public void setSteps(int steps) {
        ((RangeSeekBar) binding.rangeSeekbar).setSteps(steps);
    }

    /**
     * The int positions widen to float for setProgress, so fractional start positions cannot be
     * set through this method.
     */
    public void setThumbstart(int leftPosition, int rightPosition) {

        ((RangeSeekBar) binding.rangeSeekbar).setProgress(leftPosition, rightPosition);
    }
}
