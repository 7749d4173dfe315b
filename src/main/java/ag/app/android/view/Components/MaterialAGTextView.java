/*
 * Shows a text row with a hint, an input text, an arrow and a read-more card. The constructor
 * inflates material_text_view as its single child and checks for six child views in a fixed order.
 * It wraps five of them and the root in binding. Outside edit mode it then fetches the font
 * provider from the application component and applies the XML hint, the read-more text and the
 * hint colour. After construction every public method reads or writes one bound view: text methods
 * go to input and hint methods go to hintText.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MaterialTextViewBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class MaterialAGTextView extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;
    public final MaterialTextViewBinding binding;

    public MaterialAGTextView(Context context) {
        this(context, null);
    }

    public MaterialAGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent without attaching lets the inflated root's layout attributes
        // resolve as ConstraintLayout params; addView then attaches it explicitly, so root becomes
        // the only child.
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.material_text_view, this, false);
        addView(root);
        // Bind the required child views; missingId tracks the view that was not found
        int missingId = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, R.id.arrow);
        if (arrow != null) {
            missingId = R.id.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(root, R.id.hint_text);
            if (hintText != null) {
                missingId = R.id.input;
                TextView input = (TextView) ViewBindings.findChildViewById(root, R.id.input);
                if (input != null) {
                    missingId = R.id.material_divider;
                    // The divider only has to exist; it is not kept in the binding.
                    if (ViewBindings.findChildViewById(root, R.id.material_divider) != null) {
                        missingId = R.id.read_more;
                        CardView readMore = (CardView) ViewBindings.findChildViewById(root, R.id.read_more);
                        if (readMore != null) {
                            missingId = R.id.read_more_text;
                            TextView readMoreText = (TextView) ViewBindings.findChildViewById(root, R.id.read_more_text);
                            if (readMoreText != null) {
                                binding = new MaterialTextViewBinding(arrow, hintText, input, readMore, readMoreText,
                                        (ConstraintLayout) root);
                                // In the layout editor the constructor stops here, so attributes,
                                // colour and fonts keep their layout defaults and this constructor
                                // leaves fontProvider unassigned, which setFonts relies on.
                                if (isInEditMode()) {
                                    return;
                                }
                                fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

                                // The hint colour defaults to AG_Black.
                                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialAGTextView, 0, 0);
                                // An attribute that is absent reads back as null and clears the
                                // hint. This sets the TextView hint, whereas the public setHint
                                // method writes hintText's actual text.
                                binding.hintText.setHint(typedArray.getString(R.styleable.MaterialAGTextView_hintText));
                                binding.readMoreText.setText(typedArray.getString(R.styleable.MaterialAGTextView_readMoreText));
                                int color = typedArray.getColor(R.styleable.MaterialAGTextView_materialTextColor,
                                        Utils.getColor(getContext(), R.color.AG_Black));
                                binding.hintText.setTextColor(color);
                                binding.hintText.setAlpha(1f);
                                setFonts();
                                // Recycled only after the last attribute read; the array must not
                                // be used afterwards.
                                typedArray.recycle();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; for example, if arrow and hint_text exist but input does
        // not, missingId is R.id.input and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setText(CharSequence text) {
        binding.input.setText(text);
    }

    public String getText() {
        return binding.input.getText().toString();
    }

    /**
     * INVISIBLE rather than GONE keeps the read-more card's space in the layout while the arrow is
     * shown.
     */
    public void setArrowVisible() {
        binding.readMore.setVisibility(INVISIBLE);
        binding.arrow.setVisibility(VISIBLE);
    }

    public void setFonts() {
        fontProvider.setFont(binding.hintText, "Poppins-Regular");
        fontProvider.setFont(binding.input, "Poppins-Regular");
        fontProvider.setFont(binding.readMoreText, "Poppins-Bold");
    }

    public void setHint(String hint) {
        binding.hintText.setText(hint);
        binding.hintText.setAlpha(1f);
    }

    public void setHintTextColor(int color) {
        binding.hintText.setTextColor(color);
    }

    /**
     * Arguments arrive as left, right, top, bottom and are passed, each converted from dp, in the
     * left, top, right, bottom order MarginLayoutParams expects. The new params fill the parent
     * both ways and replace whatever topLevelLayout had.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(Utils.convertDpToPixel(left, getContext()), Utils.convertDpToPixel(top, getContext()), Utils.convertDpToPixel(right, getContext()), Utils.convertDpToPixel(bottom, getContext()));
        binding.topLevelLayout.setLayoutParams(params);
        invalidate();
        requestLayout();
    }

    /**
     * Adds rather than replaces: each call registers another watcher on input, and earlier ones
     * keep firing.
     */
    public void setOnTextChangedListener(TextWatcher textWatcher) {
        binding.input.addTextChangedListener(textWatcher);
    }

    /**
     * Same effect as the CharSequence overload; a String argument selects this one at compile
     * time.
     */
    public void setText(String text) {
        binding.input.setText(text);
    }

    public void setTextColor(int color) {
        binding.input.setTextColor(color);
    }
}
