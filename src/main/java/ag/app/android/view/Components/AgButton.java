/*
 * Custom button that inflates ag_button into this RelativeLayout and binds the root and seven
 * children into AgButtonBinding. It reads the AgButton styled attributes for text, text size,
 * icon, background, colours and the sticky flag. The root carries the tinted background and the
 * click handler, and a top row shows the text and icon above optional bottom text.
 * checkConstraints re-anchors the top row whenever bottom text is shown. A click runs showLoading,
 * then the caller's listener, then hideLoading after three seconds; setEnabled also toggles the
 * dim overlay, and isSticky decides whether the top row stays visible while loading.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class AgButton extends RelativeLayout {
    public AgButtonBinding binding;
    public Context context;
    public int color;
    @Inject
    public FontProvider fontProvider;
    public boolean isSticky;
    public Animation textAnimation;

    public AgButton(Context context) {
        this(context, null);
    }

    public AgButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isSticky = false;
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ag_button, this, false);
        addView(root);
        // The inflated root is itself the ConstraintLayout bound as agButton; its background is
        // tinted, and it receives the click listener.
        ConstraintLayout agButton = (ConstraintLayout) root;
        // Bind the required child views, remembering the id of the one being looked up
        int missingId = R.id.button_bottom_text;
        TextView buttonBottomText = (TextView) ViewBindings.findChildViewById(root, R.id.button_bottom_text);
        if (buttonBottomText != null) {
            missingId = R.id.button_fill_layout;
            ConstraintLayout buttonFillLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.button_fill_layout);
            if (buttonFillLayout != null) {
                missingId = R.id.button_icon;
                ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.button_icon);
                if (buttonIcon != null) {
                    missingId = R.id.button_text;
                    TextView buttonText = (TextView) ViewBindings.findChildViewById(root, R.id.button_text);
                    if (buttonText != null) {
                        missingId = R.id.button_top_layout;
                        LinearLayout buttonTopLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.button_top_layout);
                        if (buttonTopLayout != null) {
                            missingId = R.id.dim;
                            View dim = ViewBindings.findChildViewById(root, R.id.dim);
                            if (dim != null) {
                                missingId = R.id.loader;
                                LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.loader);
                                if (loader != null) {
                                    this.binding = new AgButtonBinding(agButton, buttonBottomText, buttonFillLayout, buttonIcon, buttonText, buttonTopLayout, dim, loader);
                                    this.context = context;
                                    // The attributes are read from the AgButton styleable and
                                    // recycled on both return paths below.
                                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AgButton, 0, 0);
                                    // The dim overlay starts hidden, matching an enabled button.
                                    dimBackground(false);
                                    Drawable icon = obtainStyledAttributes.getDrawable(R.styleable.AgButton_buttonIcon);
                                    Drawable background = obtainStyledAttributes.getDrawable(R.styleable.AgButton_buttonBackground);
                                    String text = obtainStyledAttributes.getString(R.styleable.AgButton_buttonText);
                                    float textSize = obtainStyledAttributes.getDimension(R.styleable.AgButton_buttonTextSize, 0.0f);
                                                                        this.isSticky = obtainStyledAttributes.getBoolean(R.styleable.AgButton_isSticky, false);
                                    if (this.isSticky) {
                                        // The squared background is set before
                                        // setButtonBackground, so a buttonBackground attribute,
                                        // when present, replaces it; setColor then tints whichever
                                        // background is left.
                                        makeBackgroundSquared();
                                    }
                                    obtainStyledAttributes.getBoolean(R.styleable.AgButton_buttonEnabled, true);
                                    // The defaults are AG_Purple for the fill and AG_PureWhite for
                                    // the text.
                                    this.color = obtainStyledAttributes.getColor(R.styleable.AgButton_buttonColor, ContextCompat.getColor(context, R.color.AG_Purple));
                                    int textColor = obtainStyledAttributes.getColor(R.styleable.AgButton_buttonTextColor, ContextCompat.getColor(context, R.color.AG_PureWhite));
                                    setButtonBackground(background);
                                    setButtonText(text);
                                    setButtonIcon(icon);
                                    setColor(this.color);
                                    setButtonTextColor(textColor);
                                    // In the layout editor the method stops here, so the text
                                    // size, constraints, textAnimation and fontProvider are never
                                    // set up.
                                    if (isInEditMode()) {
                                        obtainStyledAttributes.recycle();
                                        return;
                                    }
                                    // With no buttonTextSize attribute the size is 0, which
                                    // setTextSize ignores.
                                    setTextSize(textSize);
                                    checkConstraints();
                                    this.textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                                    obtainStyledAttributes.recycle();
                                    // fontProvider comes from the application component here, so
                                    // the two font setters work only after the constructor gets
                                    // past edit mode.
                                    this.fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first lookup that returns null; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setBottomFontTypeRegular(boolean regular) {
        // The font name passed to FontProvider is chosen by the flag: regular gives
        // Poppins-Regular, otherwise Poppins-Bold.
        this.fontProvider.setFont(this.binding.buttonBottomText, regular ? "Poppins-Regular" : "Poppins-Bold");
    }

    public void setBottomText(String text) {
        // Blank text hides the bottom line; checkConstraints runs only on the branch that shows
        // it.
        if (!ag.app.android.Utils.TextUtils.isBlank(text)) {
            this.binding.buttonBottomText.setVisibility(View.VISIBLE);
            this.binding.buttonBottomText.setText(text);
            checkConstraints();
            return;
        }
        this.binding.buttonBottomText.setVisibility(View.GONE);
    }

    public void setBottomTextWithAnim(String text) {
        if (!ag.app.android.Utils.TextUtils.isBlank(text)) {
            this.binding.buttonBottomText.setVisibility(View.VISIBLE);
            // The fade plays only when existing non-blank text is replaced, so the first
            // appearance is not animated.
            if (!ag.app.android.Utils.TextUtils.isBlank(this.binding.buttonBottomText.getText().toString())) {
                this.binding.buttonBottomText.startAnimation(this.textAnimation);
            }
            this.binding.buttonBottomText.setText(text);
            checkConstraints();
            return;
        }
        this.binding.buttonBottomText.setVisibility(View.GONE);
    }

    public void setButtonTextColor(String colorHex) {
        // A blank or unparsable string falls back to AG_Purple through getColor, even for text
        // colour.
        setButtonTextColor(getColor(this.context, colorHex));
    }

    public void setButtonTextColor(int color) {
        this.binding.buttonText.setTextColor(color);
    }

    public int getTextColor() {
        return this.binding.buttonText.getCurrentTextColor();
    }

    public void setTopFontTypeRegular(boolean regular) {
        this.fontProvider.setFont(this.binding.buttonText, regular ? "Poppins-Regular" : "Poppins-Bold");
    }

    public String getButtonText() {
        return this.binding.buttonText.getText().toString();
    }

    public String getBottomText() {
        return this.binding.buttonBottomText.getText().toString();
    }

    public void setBottomTextVisibility(int visibility) {
        // Changing visibility here does not re-run checkConstraints.
        this.binding.buttonBottomText.setVisibility(visibility);
    }

    public void setButtonText(String text) {
        if (!ag.app.android.Utils.TextUtils.isBlank(text)) {
            this.binding.buttonText.setVisibility(View.VISIBLE);
            // As in setBottomTextWithAnim, the fade plays only when replacing existing text, and
            // never in the layout editor.
            if (!ag.app.android.Utils.TextUtils.isBlank(this.binding.buttonText.getText().toString()) && !isInEditMode()) {
                this.binding.buttonText.startAnimation(this.textAnimation);
            }
            this.binding.buttonText.setText(text);
            checkConstraints();
            return;
        }
        this.binding.buttonText.setVisibility(View.GONE);
    }

    public void setButtonIcon(Drawable drawable) {
        // A null drawable hides the icon instead of clearing it.
        if (drawable == null) {
            this.binding.buttonIcon.setVisibility(View.GONE);
            return;
        }
        this.binding.buttonIcon.setVisibility(View.VISIBLE);
        this.binding.buttonIcon.setImageDrawable(drawable);
    }

    public void setButtonBackground(Drawable drawable) {
        // A null drawable keeps the current background.
        if (drawable == null) {
            return;
        }
        this.binding.agButton.setBackground(drawable);
    }

    public void setTextSize(float size) {
        // Zero or negative sizes leave the current size unchanged.
        if (size > 0.0f) {
            // COMPLEX_UNIT_PX is used because getDimension in the constructor already returns
            // pixels.
            this.binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public static int getColor(Context context, String colorHex) {
        // Null or blank input returns AG_Purple; a malformed string makes parseColor throw, and
        // the catch also returns AG_Purple.
        int color = ContextCompat.getColor(context, R.color.AG_Purple);
        try {
            return !ag.app.android.Utils.TextUtils.isBlank(colorHex) ? Color.parseColor(colorHex) : color;
        } catch (Exception ignored) {
            return color;
        }
    }

    public void setColor(String colorHex) {
        setColor(getColor(this.context, colorHex));
    }

    public void setColor(int color) {
        this.color = color;
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background resource.
        Drawable mutate = this.binding.agButton.getBackground().mutate();
        DrawableCompat.setTint(mutate, color);
        this.binding.agButton.setBackground(mutate);
    }

    public int getColor() {
        return this.color;
    }

    public void setLoaderTint(int color) {
        // The "**" key path matches every layer of the Lottie animation, so the whole loader takes
        // the colour filter.
        this.binding.loader.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(new SimpleColorFilter(color)));
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        this.binding.agButton.setOnClickListener(view -> {
            // showLoading disables and dims the button before the listener runs; hideLoading
            // re-enables it after 3000 ms, overriding any setEnabled(false) the listener made.
            showLoading();
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            new Handler().postDelayed(() -> hideLoading(), 3000L);
        });
    }

    /**
     * With no bottom text, the top layout is centred in the parent with 8 margins. Otherwise its
     * bottom is pinned to the top of the bottom text.
     */
    public final void checkConstraints() {
        if (this.binding.buttonBottomText.getVisibility() == View.GONE) {
            // Cloning keeps every other constraint in the fill layout; only the top and bottom
            // connections of button_top_layout are replaced.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.buttonFillLayout);
            constraintSet.connect(R.id.button_top_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 8);
            constraintSet.connect(R.id.button_top_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 8);
            constraintSet.applyTo(this.binding.buttonFillLayout);
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.binding.buttonFillLayout);
        constraintSet.connect(R.id.button_top_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.button_top_layout, ConstraintSet.BOTTOM, R.id.button_bottom_text, ConstraintSet.TOP, 0);
        constraintSet.applyTo(this.binding.buttonFillLayout);
    }

    public final void dimBackground(boolean dim) {
        // The dim overlay is shown for disabled buttons and hidden for enabled ones.
        this.binding.dim.setVisibility(dim ? View.VISIBLE : View.GONE);
    }

    public final void showLoading() {
        setEnabled(false);
        // Sticky buttons keep the top row visible beside the loader; other buttons swap the row
        // for the loader.
        if (!this.isSticky) {
            this.binding.buttonTopLayout.setVisibility(View.GONE);
        } else {
            this.binding.buttonTopLayout.setVisibility(View.VISIBLE);
        }
        this.binding.loader.setVisibility(View.VISIBLE);
        this.binding.loader.playAnimation();
    }

    public void setLoaderSize(float scale) {
        this.binding.loader.setScale(scale);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the agButton child is enabled or disabled; super.setEnabled is never called, so
        // this layout's own enabled state does not change.
        this.binding.agButton.setEnabled(enabled);
        dimBackground(!enabled);
    }

    public void setEnabled(boolean enabled, boolean dim) {
        setEnabled(enabled);
        // Dim is applied after setEnabled, overriding the dim state that setEnabled derived from
        // enabled.
        dimBackground(dim);
    }

    public final void hideLoading() {
        // Re-enables and undims, restores the top row whether or not it was hidden, and stops the
        // loader animation.
        setEnabled(true);
        this.binding.buttonTopLayout.setVisibility(View.VISIBLE);
        this.binding.loader.setVisibility(View.GONE);
        this.binding.loader.cancelAnimation();
    }

    /** Whether the button shows its loader. */
    public boolean getLoading() {
        // True from showLoading until hideLoading or hideLoadingAndDim hides the loader.
        return this.binding.loader.getVisibility() == View.VISIBLE;
    }

    public final void hideLoadingAndDim() {
        // Same as hideLoading except the button is left enabled but dimmed.
        setEnabled(true, true);
        this.binding.buttonTopLayout.setVisibility(View.VISIBLE);
        this.binding.loader.setVisibility(View.GONE);
        this.binding.loader.cancelAnimation();
    }

    public final void makeBackgroundSquared() {
        // The new backgrounds are untinted; in the constructor setColor runs afterwards, but later
        // callers must call setColor themselves to re-tint.
        this.binding.agButton.setBackground(Utils.getDrawable(getContext(), R.drawable.button_background_sharp_corners));
        this.binding.dim.setBackground(Utils.getDrawable(getContext(), R.drawable.button_dim_background_sharp_corners));
        // Setting isSticky here makes later showLoading calls keep the top row visible.
        this.isSticky = true;
    }
}
