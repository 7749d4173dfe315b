/*
 * A LinearLayout counter with minus and plus buttons around a number and a type label. The
 * constructor gets a FontProvider from the application's component, inflates the stepper layout,
 * and reads the Stepper XML attributes for range and label. Both button handlers read the count
 * through getValue, check a bound and write through setValue, which keeps value and the amount
 * text in step. The bounds can be changed later, but changing them does not move the current value
 * into the new range.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.StepperLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class Stepper extends LinearLayout {

    public final StepperLayoutBinding binding;

    public int minValue;
    public int maxValue;
    /**
     * Writing this field directly skips the amount text update that setValue performs.
     */
    public int value;
    public StepperListener listener;
    @Inject
    public FontProvider fontProvider;

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);

        // There is no edit-mode check, so the application context must be an AeroGuestApplication
        // or the cast throws.
        DaggerIApplicationsComponent$IApplicationsComponentImpl iApplicationsComponent = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = iApplicationsComponent.fontProvider.get();

        LayoutInflater layoutinfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutinfalter.inflate(R.layout.stepper_layout, this, false);
        addView(view);

        TextView amount = (TextView) findRequiredView(view, R.id.amount);
        RelativeLayout minusButton = (RelativeLayout) findRequiredView(view, R.id.minus_button);
        RelativeLayout plusButton = (RelativeLayout) findRequiredView(view, R.id.plus_button);
        TextView typeView = (TextView) findRequiredView(view, R.id.type);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new StepperLayoutBinding(amount, minusButton, plusButton, typeView);

        TypedArray a = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.Stepper, 0, 0);

        // With no attributes the range is 0 to 15.
        int min = a.getInt(ag.app.android.aeroguest.R.styleable.Stepper_stepperMin, 0);
        int max = a.getInt(ag.app.android.aeroguest.R.styleable.Stepper_stepperMax, 15);
        String type = a.getString(ag.app.android.aeroguest.R.styleable.Stepper_stepperType);
        // The starting value is the minimum; with stepperMin 2 and stepperMax 5, the amount shows
        // 2.
        int defaultValue = min;

        this.value = defaultValue;
        this.minValue = min;
        this.maxValue = max;

        plusButton.setOnClickListener(v -> {
            // The plus guard stops at or above maxValue. The minus guard compares with ==, so it
            // stops only at the exact bound; a value already below minValue, set through setValue,
            // setMinValue or setMaxValue, keeps moving.
            if (getValue() >= maxValue) {
                return;
            }

            // With maxValue 15 and value 14, one tap sets 15 and the next tap returns early.
            setValue(value + 1);
        });

        minusButton.setOnClickListener(v -> {
            if (getValue() == minValue) {
                return;
            }
            setValue(value - 1);
        });

        // Shows min directly, matching the value assigned above without going through setValue.
        binding.amount.setText(String.valueOf(min));

        // A blank or missing stepperType keeps the layout's own text in the type view.
        if (!ag.app.android.Utils.TextUtils.isBlank(type)) {
            binding.type.setText(type);
        }

        fontProvider.setPoppinsRegular(binding.type);

        a.recycle();
    }

    // Looks up a child of the inflated layout and fails if the layout does not contain it.
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public void setTypeText(String text) {
        if (!ag.app.android.Utils.TextUtils.isBlank(text)) {
            binding.type.setText(text);
        }
    }

    /**
     * Accepts any int, even outside the bounds. Any exception from setText is swallowed after
     * value has already been assigned.
     */
    public void setValue(int value) {
        try {
            this.value = value;

            binding.amount.setText(String.valueOf(value));
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the amount TextView itself, so a caller can change its text without changing value.
     */
    public TextView getAmountView() {
        return binding.amount;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only stores the bound: lowering maxValue to 3 while value is 5 keeps 5 shown, and the plus
     * button then returns early.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Only stores the bound; value and the amount text are left as they are.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public interface StepperListener {

    }
}
