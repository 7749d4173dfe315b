/*
 * A text button that can swap its label for a Lottie loading animation. It inflates a box holding
 * a loader and a label, and reads the label's text, colour and font weight from XML attributes.
 * Click handling is attached to the inner box. showLoading and hideLoading switch which of label
 * and loader is visible, and start or cancel the animation. setOnClickListener wraps the caller's
 * handler so the box is disabled around each tap.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgTextButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class AgTextButton extends ConstraintLayout {

    public AgTextButtonBinding binding;

    @Inject
    public FontProvider fontProvider;

    /**
     * This constructor inflates nothing, so binding stays null; only the attribute constructor
     * builds the children.
     */
    public AgTextButton(Context context) {
        super(context);
    }

    public AgTextButton (Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ag_text_button, this, false);
        addView(view);

        int id = R.id.ag_text_button_box;
        ConstraintLayout box = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ag_text_button_box);
        if (box != null) {
            id = R.id.ag_text_button_loader;
            LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ag_text_button_loader);
            if (loader != null) {
                id = R.id.ag_text_button_text;
                TextView agTextButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.ag_text_button_text);
                if (agTextButtonText != null) {
                    binding = new AgTextButtonBinding(box, loader, agTextButtonText);
                    // Styled attributes come from the app's own R class; the values are copied out
                    // below before the array is recycled.
                    final TypedArray ta = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.AgTextButton, 0, 0);

                    // text is null when textButtonText is absent, which leaves the label empty.
                    String text = ta.getString(ag.app.android.aeroguest.R.styleable.AgTextButton_textButtonText);
                    // Colour falls back to the purple resource; regularFont defaults to false,
                    // which means bold.
                    int textColor = ta.getColor(ag.app.android.aeroguest.R.styleable.AgTextButton_textButtonColor, Utils.getColor(getContext(), R.color.AG_Purple));
                    boolean regularFont = ta.getBoolean(ag.app.android.aeroguest.R.styleable.AgTextButton_regularFont, false);

                    // Text and colour are set before the edit-mode return so that the editor
                    // preview shows them.
                    setText(text);
                    setTextColor(textColor);

                    // A TypedArray must be recycled after use; every value needed is already in
                    // locals.
                    ta.recycle();

                    // The font needs the application component, so the preview keeps the default
                    // typeface.
                    if (isInEditMode()) return;

                    AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                    fontProvider = (app.component.fontProvider.get());

                    setFontTypeRegular(regularFont);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private void setFontTypeRegular(boolean regularFont) {
        // true picks the regular weight, false the bold one.
        fontProvider.setFont(binding.agTextButtonText, regularFont ? "Poppins-Regular" : "Poppins-Bold");
    }

    private void setText(String text) {
        binding.agTextButtonText.setText(text);
    }

    private void setTextColor(int color) {
        binding.agTextButtonText.setTextColor(color);
    }

    public void setLoaderTint(int color) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        // The "**" key path matches every layer, so the filter tints the whole animation with one
        // colour.
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(filter);
        // The callback is added again on every call, each one setting the colour filter for all
        // layers.
        binding.agTextButtonLoader.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }

    public final void showLoading() {
        // GONE removes the label from layout, so the loader takes its place inside the box.
        binding.agTextButtonText.setVisibility(View.GONE);
        binding.agTextButtonLoader.setVisibility(View.VISIBLE);
        binding.agTextButtonLoader.playAnimation();
    }

    public final void hideLoading() {
        // Reverses showLoading: the label comes back and the animation is stopped.
        binding.agTextButtonText.setVisibility(View.VISIBLE);
        binding.agTextButtonLoader.setVisibility(View.GONE);
        binding.agTextButtonLoader.cancelAnimation();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The wrapper goes on the inner box, not on this layout, and is installed even when
        // listener is null.
        binding.agTextButtonBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Block repeated taps for two seconds
                binding.agTextButtonBox.setEnabled(false);

                // A null listener still gets the disable and later re-enable.
                if (listener != null) {
                    listener.onClick(v);
                }

                // new Handler() uses the looper of the thread running onClick, the main thread for
                // clicks; the re-enable is queued once the listener returns and runs 2000 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.agTextButtonBox.setEnabled(true);
                    }
                }, 2000);
            }
        });
    }
}
