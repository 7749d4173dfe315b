/*
 * A tappable row with a label, an optional leading icon, a trailing arrow, read-more text or
 * checkmark, a notification dot and a bottom separator. The constructor inflates the binding into
 * this view, then reads XML attributes to set the label, choose which trailing element shows and
 * apply fonts. setOnClickListener routes taps to the inner top layout, flips the checkmark and
 * briefly disables the row. setOnReadMoreClickListener throttles the read-more control in the same
 * way. The other setters change the bound views directly, and shortDescription is a plain stored
 * string.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.R;
import ag.app.android.aeroguest.databinding.UnderlinedItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import javax.inject.Inject;

public class UnderlinedItem extends LinearLayout {


    public final UnderlinedItemBinding binding;
    /**
     * Only stored and returned here, and nothing in this view displays it.
     */
    public String shortDescription;

    /**
     * Despite the annotation, the constructor assigns this from the application component, and in
     * edit mode it stays null.
     */
    @Inject
    public FontProvider fontProvider;

//--------------------------
// INITIALIZATION
//--------------------------

    public UnderlinedItem(Context context) {
        this(context, null);
    }

    public UnderlinedItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The binding inflates its layout with this view as the parent, so no separate addView
        // follows.
        binding = UnderlinedItemBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);

        // The layout editor preview stops here, so XML attributes and fonts are not applied there.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication agApp = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = agApp.component.fontProvider.get();

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.UnderlinedItem, 0, 0);
        String labelText = styledAttributes.getString(R.styleable.UnderlinedItem_labelText);
        String readMoreText = styledAttributes.getString(R.styleable.UnderlinedItem_readMore);
        // When an attribute is absent, the arrow and the separator default to shown and read-more
        // defaults to hidden.
        boolean hasArrow = styledAttributes.getBoolean(R.styleable.UnderlinedItem_hasArrow, true);
        boolean hasBottomSeparator = styledAttributes.getBoolean(R.styleable.UnderlinedItem_hasBottomSeparator, true);
        boolean hasReadMoreText = styledAttributes.getBoolean(R.styleable.UnderlinedItem_hasReadMoreText, false);

        setLabel(labelText);
        binding.arrow.setVisibility(hasArrow ? VISIBLE : INVISIBLE);

        binding.readMore.setVisibility(hasReadMoreText ? VISIBLE : INVISIBLE);
        // Read-more takes precedence over the arrow: with hasReadMoreText true, the arrow is
        // hidden even if hasArrow is true.
        if (hasReadMoreText) {
            binding.arrow.setVisibility(INVISIBLE);  // You can't have both of these.
        }
        // Without a readMore attribute, the text from the layout stays in place.
        if (readMoreText != null) {
            binding.readMoreText.setText(readMoreText);
        }

        binding.separator.setVisibility(hasBottomSeparator ? VISIBLE : INVISIBLE);

        fontProvider.setPoppinsMedium(binding.labelText);
        fontProvider.setPoppinsBold(binding.readMoreText);

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after this call.
        styledAttributes.recycle();
    }

    /**
     * Shows the checkmark with its tooltip on the right-hand side of the underlined item and hides the arrow.
     */
    public void setupCheckmark(int checkMarkBackgroundColor, int checkmarkColor, String tooltipText) {

        binding.checkmark.setColor(checkmarkColor);
        binding.checkmark.setupTooltip(checkMarkBackgroundColor, checkmarkColor, tooltipText);
        binding.checkmark.setVisibility(VISIBLE);
        binding.checkmark.binding.checkmark.setVisibility(VISIBLE);  // a tap on the row may have flipped it
        binding.arrow.setVisibility(GONE);  // You cannot have both a checkmark and an arrow.
    }


//--------------------------
// METHODS
//--------------------------

    public String getLabelText() {
        return binding.labelText.getText().toString();
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setLabel(String labelText) {
        binding.labelText.setText(labelText);
    }

    public void setLabelFont(String fontPath) {
        fontProvider.setFont(binding.labelText, fontPath);
    }

    public void setLineColor(int color) {
        binding.separator.setBackgroundColor(color);
    }

    public void setNotificationDot(boolean visible) {
        binding.notificationDot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Attaches to the inner top layout rather than to this view. With a null listener, the
        // attached handler does nothing on a tap.
        binding.topLayout.setOnClickListener(v -> {

            if (listener != null) {
                // The checkmark is flipped before the caller's listener runs.
                binding.checkmark.flipCheckmark();
                listener.onClick(v);

                // Disabling and enabling the button to prevent furious pressing which messes
                // up the checkmark animation.

                binding.topLayout.setEnabled(false);
                // Re-enables the row 500 ms later, posted to the looper of the thread that handled
                // the click.
                new Handler().postDelayed(() -> binding.topLayout.setEnabled(true), 500);
            }
        });
    }

    public void setOnReadMoreClickListener(OnClickListener listener) {

        // The control is disabled before the listener runs and re-enabled 1000 ms later. The
        // listener is called without a null check, so it must be non-null.
        binding.readMore.setOnClickListener(v -> {

            binding.readMore.setEnabled(false);
            listener.onClick(v);

            new Handler().postDelayed(() -> binding.readMore.setEnabled(true), 1000);
        });
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSingleLine() {
        binding.labelText.setSingleLine(true);
    }

    public void setTextColor(int color) {
        binding.labelText.setTextColor(color);
    }


    /**
     * Does the same as setLabelFont.
     */
    public void setTextFont(String textFont) {
        fontProvider.setFont(binding.labelText, textFont);
    }

    public void setIconDrawable(Drawable drawable) {
        binding.itemIcon.setVisibility(View.VISIBLE);
        binding.itemIcon.setImageDrawable(drawable);
        // Cloning copies the inner layout's current constraints, so the others are kept and only
        // the label's start edge moves to 12 dp after the icon, converted to pixels for this
        // screen.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.constraintLayout);

        constraintSet.connect(binding.labelText.getId(), ConstraintSet.START,
                     binding.itemIcon.getId(), ConstraintSet.END,
                         Utils.convertDpToPixel(12, getContext()));

        constraintSet.applyTo(binding.constraintLayout);
    }
}
