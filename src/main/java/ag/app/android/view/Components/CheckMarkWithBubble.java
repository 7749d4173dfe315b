/*
 * Draws a round check mark whose tint and visibility callers can change, and builds a tooltip
 * anchored to it. The constructor inflates the layout into this view, requires the checkmark child
 * and wraps it, together with the root, in a binding. setColor, flipCheckmark and setupTooltip all
 * work through that binding. setupTooltip keeps the built tooltip and its typeface in public
 * fields.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.CheckMarkWithBubbleBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tooltip.Tooltip;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class CheckMarkWithBubble extends ConstraintLayout {

    public Tooltip tooltip;
    public Typeface typeface;

    public CheckMarkWithBubbleBinding binding;

    public CheckMarkWithBubble(Context context) {
        this(context, null);
    }

    public CheckMarkWithBubble(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.check_mark_with_bubble, this, false);
        addView(view);
        CircleImageView checkmark = (CircleImageView) ViewBindings.findChildViewById(view, R.id.checkmark);
        if (checkmark == null) {
            String resourceName = view.getResources().getResourceName(R.id.checkmark);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is cast to LinearLayout, so a layout whose root is another type fails
        // here with ClassCastException.
        binding = new CheckMarkWithBubbleBinding((LinearLayout) view, checkmark);
        // In the layout editor construction stops after binding, before the application context is
        // cast to AeroGuestApplication.
        if (isInEditMode()) {
            return;
        }
        AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
        binding.rootView.setOnClickListener(v -> {
        });
        Objects.requireNonNull(app.component);
    }

    public void setColor(int color) {
        // A single empty state set matches every view state, so the tint list applies the one
        // given color in all states.
        int[][] states = {
                new int[]{}
        };
        int[] colors = {
                color
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.checkmark.setBackgroundTintList(colorStateList);
    }

    /** Hides the check mark when it shows and shows it when hidden. */
    public void flipCheckmark() {
        // Only VISIBLE counts as shown: a GONE check mark becomes VISIBLE, and a visible one
        // becomes INVISIBLE, which keeps its space in the layout.
        binding.checkmark.setVisibility(binding.checkmark.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    public void setupTooltip(int textColor, int backgroundColor, String text) {
        // Each call builds a new Tooltip and replaces the previous reference in the tooltip field.
        typeface = Typeface.create("Poppins", Typeface.NORMAL);

        Tooltip.Builder tooltipBuilder = new Tooltip.Builder(binding.checkmark);
        tooltipBuilder.mText = text;
        tooltipBuilder.mGravity = Gravity.TOP;
        tooltipBuilder.mCornerRadius = 16f;
        tooltipBuilder.mTypeface = typeface;
        tooltipBuilder.mTextColor = ColorStateList.valueOf(textColor);
        tooltipBuilder.mBackgroundColor = backgroundColor;
        tooltipBuilder.isCancelable = true;

        // Fall back to the default dimensions for anything left unset
        if (tooltipBuilder.mArrowHeight == -1.0F) {
            tooltipBuilder.mArrowHeight = tooltipBuilder.mContext.getResources().getDimension(R.dimen.default_tooltip_arrow_height);
        }
        if (tooltipBuilder.mArrowWidth == -1.0F) {
            tooltipBuilder.mArrowWidth = tooltipBuilder.mContext.getResources().getDimension(R.dimen.default_tooltip_arrow_width);
        }
        if (tooltipBuilder.mMargin == -1.0F) {
            tooltipBuilder.mMargin = tooltipBuilder.mContext.getResources().getDimension(R.dimen.default_tooltip_margin);
        }
        if (tooltipBuilder.mPadding == -1) {
            tooltipBuilder.mPadding = tooltipBuilder.mContext.getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
        }

        this.tooltip = new Tooltip(tooltipBuilder);
    }
}
