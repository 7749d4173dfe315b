/*
 * A points-redemption slider. It inflates a layout with a range seek bar and several text views,
 * checks that every expected child exists, then sets the bar's range and starting value from a
 * fixed count of 1500. Each change of the bar's left value rewrites both the number above the
 * slider and the redeem-points sentence, so both texts track the selected whole-point value.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgSingleSliderItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import androidx.viewbinding.ViewBindings;

public class AgSingleSliderItem extends LinearLayout {

    /**
     * Keeps only three of the five children checked below.
     */
    public final AgSingleSliderItemBinding binding;

    public AgSingleSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ag_single_slider_item, this, false);
        addView(view);

        int id = R.id.points_text;
        // points_text and your_points_textview are checked for presence only; the binding does not
        // keep them.
        if (ViewBindings.findChildViewById(view, R.id.points_text) != null) {
            id = R.id.redeem_text;
            TextView redeemText = (TextView) ViewBindings.findChildViewById(view, R.id.redeem_text);
            if (redeemText != null) {
                id = R.id.single_slider;
                RangeSeekBar singleSlider = (RangeSeekBar) ViewBindings.findChildViewById(view, R.id.single_slider);
                if (singleSlider != null) {
                    id = R.id.slider_top_textview;
                    TextView sliderTopTextview = (TextView) ViewBindings.findChildViewById(view, R.id.slider_top_textview);
                    if (sliderTopTextview != null) {
                        id = R.id.your_points_textview;
                        if (ViewBindings.findChildViewById(view, R.id.your_points_textview) != null) {
                            binding = new AgSingleSliderItemBinding(redeemText, singleSlider, sliderTopTextview);

                            // The editor preview gets the plain layout, with no font, colours,
                            // range or texts applied.
                            if (isInEditMode()) return;

                            AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                            app.component.fontProvider.get().setPoppinsBold(binding.sliderTopTextview);

                            // Fixed count used as both the maximum and the start: the range is 0
                            // to 1500 and the thumb starts at 1500.
                            int currentPoints = 1500;

                            binding.singleSlider.setProgressColor(Utils.getColor(getContext(), R.color.AG_Purple));
                            // Purple progress and a purple circle thumb on the left seek bar, the
                            // only thumb this code reads.
                            binding.singleSlider.getLeftSeekBar().setThumbDrawableId(R.drawable.purple_circle);

                            binding.singleSlider.setRange(0, currentPoints);

                            // Texts are filled in here by hand because the range listener is
                            // attached only after setProgress, so that call cannot reach it.
                            binding.sliderTopTextview.setText(String.valueOf(currentPoints));
                            // The redeem string resource takes the point count as its format
                            // argument.
                            binding.redeemText.setText(Utils.getString(getContext(), R.string.bookAStay_redeemPoints, currentPoints));

                            binding.singleSlider.setProgress(currentPoints);
                            binding.singleSlider.setOnRangeChangedListener(new OnRangeChangedListener() {
                                @Override
                                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                                    // The float is truncated, so 742.8 shows as 742; rightValue is
                                    // not read.
                                    int value = (int) leftValue;
                                    binding.sliderTopTextview.setText(String.valueOf(value));
                                    binding.redeemText.setText(Utils.getString(getContext(), R.string.bookAStay_redeemPoints, value));
                                }
                                @Override
                                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {}
                                @Override
                                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {}
                            });
                            return;
                        }
                    }
                }
            }
        }
        // id names the first child whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
