/*
 * Compound toggle control that inflates the toggle_button layout into this LinearLayout. It binds
 * an activation indicator, a card and an indicator layout into a ToggleButtonBinding, and the
 * constructor throws if any of them is missing. setColor paints the card and the indicator with
 * one colour, and setOnClickListener routes clicks through the card with a two-second lockout.
 * Every other method dereferences binding, which is set only on the constructor's success path.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ToggleButtonBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class AGToggleButton extends LinearLayout {
    public ToggleButtonBinding binding;

    public AGToggleButton(Context context) {
        this(context, null);
    }

    public AGToggleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated without attaching and then added by hand, so its root becomes the
        // only child this method adds.
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toggle_button, this, false);
        addView(root);
        // Bind the required child views, remembering the id of the one being looked up
        int missingId = R.id.choose_room_filter_activation_indicator;
        ImageView activationIndicator = (ImageView) ViewBindings.findChildViewById(root, R.id.choose_room_filter_activation_indicator);
        if (activationIndicator != null) {
            missingId = R.id.choose_room_filter_card_view;
            CardView chooseRoomFilterCardView = (CardView) ViewBindings.findChildViewById(root, R.id.choose_room_filter_card_view);
            if (chooseRoomFilterCardView != null) {
                missingId = R.id.choose_room_filter_card_view_layout;
                // This child only has to be present; it is not kept in the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.choose_room_filter_card_view_layout) != null) {
                    missingId = R.id.filter_indicator_layout;
                    ConstraintLayout indicatorLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.filter_indicator_layout);
                    if (indicatorLayout != null) {
                        this.binding = new ToggleButtonBinding(activationIndicator, chooseRoomFilterCardView, indicatorLayout);
                        // In the layout editor the method returns before the application context
                        // is cast to AeroGuestApplication.
                        if (isInEditMode()) {
                            return;
                        }
                        // Throws NullPointerException if the application's component is null;
                        // nothing from it is stored.
                        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then names that view, e.g. a missing
        // card reports choose_room_filter_card_view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Any exception from parsing, such as one for a malformed string, is printed, and both colours
     * stay as they were.
     */
    public void setColor(String colorHex) {
        try {
            setColor(Color.parseColor(colorHex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The indicator tint is a single-colour ColorStateList, so every view state shows the same
     * colour as the card background.
     */
    public void setColor(int color) {
        this.binding.chooseRoomFilterCardView.setCardBackgroundColor(color);
        this.binding.chooseRoomFilterActivationIndicator.setImageTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        // Disable the card for two seconds after each click
        this.binding.chooseRoomFilterCardView.setOnClickListener(view -> {
            // The card is disabled before the listener runs, so taps during the callback are
            // ignored; it is re-enabled even when the listener is null.
            this.binding.chooseRoomFilterCardView.setEnabled(false);
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            // The no-argument Handler posts to the looper of the thread handling the click, so
            // re-enabling happens on that same thread after 2000 ms.
            new Handler().postDelayed(() -> this.binding.chooseRoomFilterCardView.setEnabled(true), 2000L);
        });
    }
}
