/*
 * One input slot for an SMS code: an inflated edit text with a coloured underline view beneath it.
 * The component registers itself as the edit text's delete-field listener. Enable, focus, alpha,
 * text and selection calls are forwarded to the inner views, so callers can treat the whole
 * component as that single field.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.ConfirmationEditText;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgSmsCodeInputBinding;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public class AgSMSCodeInput extends LinearLayout implements ConfirmationEditText.deleteFieldListener {

    public AgSmsCodeInputBinding binding;

    /**
     * Inflates the same layout as the attribute constructor, with no attributes.
     */
    public AgSMSCodeInput(Context context) {
        this(context, null);
    }

    public AgSMSCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ag_sms_code_input, this, false);
        addView(view);

        // id follows each lookup so the exception names whichever child was not found.
        int id = R.id.number;
        ConfirmationEditText number = (ConfirmationEditText) ViewBindings.findChildViewById(view, R.id.number);
        if (number != null) {
            id = R.id.number_underscore;
            View numberUnderscore = ViewBindings.findChildViewById(view, R.id.number_underscore);
            if (numberUnderscore != null) {
                binding = new AgSmsCodeInputBinding(number, numberUnderscore);

                // The preview keeps the default font and attaches no listener.
                if (isInEditMode()) return;

                AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                app.component.fontProvider.get().setPoppinsRegular(binding.number);
                binding.number.setListener(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * color is a colour resource id, not an ARGB value; Utils.getColor resolves it for both the
     * digit text and the underline.
     */
    public void setTintColor(int color) {
        setUnderscoreColor(color);
        binding.number.setTextColor(Utils.getColor(getContext(), color));
    }

    public void setUnderscoreColor(int color) {
        // Each call installs a new solid ColorDrawable as the underline's background.
        binding.numberUnderscore.setBackground(new ColorDrawable(Utils.getColor(getContext(), color)));
    }

    public ConfirmationEditText getNumberEditText() {
        return binding.number;
    }

    public String getText() {
        // Trimmed, so " 4 " reads as "4" and whitespace alone reads as "".
        return binding.number.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        binding.number.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.number.setEnabled(enabled);
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return binding.number.requestFocus();
    }

    @Override
    public void setAlpha(float alpha) {
        binding.numberUnderscore.setAlpha(alpha);
    }

    public void setSelection(int position) {
        // position must lie within the current text, as EditText.setSelection throws for an
        // out-of-range index.
        binding.number.setSelection(position);
    }
}
