/*
 * Wraps a password edit text with a show/hide eye toggle and a blocking view used when the field
 * is disabled. The constructor inflates password_field, binds the three required children, applies
 * an optional passwordHint attribute and starts with masked password input. The eye listener flips
 * passwordIsShowing and swaps the input type and the icon together, so the three stay in step. The
 * remaining methods forward settings and listeners to the bound MaterialEditText or read and write
 * its text.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PasswordFieldBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class PasswordField extends LinearLayout {

    public final PasswordFieldBinding binding;

    /**
     * Records which state the eye toggle last set. Its initial false matches the masked input type
     * the constructor applies.
     */
    public boolean passwordIsShowing = false;

    public PasswordField(Context context) {
        this(context, null);
    }

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.password_field, this, false);
        addView(view);
        // Id reported when a required child view is missing
        int missingId = R.id.blocking_view;
        // Children are looked up in a fixed order, and missingId is advanced before each lookup,
        // so the exception at the end names the first view that was not found.
        View blockingView = ViewBindings.findChildViewById(view, R.id.blocking_view);
        if (blockingView != null) {
            missingId = R.id.password_edit_text;
            MaterialEditText passwordEditText = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.password_edit_text);
            if (passwordEditText != null) {
                missingId = R.id.show_password_image;
                ImageView showPasswordImage = (ImageView) ViewBindings.findChildViewById(view, R.id.show_password_image);
                if (showPasswordImage != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    binding = new PasswordFieldBinding(blockingView, passwordEditText, showPasswordImage);
                    // In the layout preview the constructor stops here, before the application
                    // component and styled attributes are used.
                    if (isInEditMode()) {
                        return;
                    }
                    // Throws NullPointerException if the application's component has not been
                    // created yet.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                    // A TypedArray must be recycled after reading, which happens at the end of
                    // this branch.
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.PasswordField, 0, 0);
                    // Without a passwordHint, the hint from the layout stays.
                    String hint = typedArray.getString(ag.app.android.aeroguest.R.styleable.PasswordField_passwordHint);
                    if (hint != null) {
                        passwordEditText.setHint(hint);
                    }
                    passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setHintColor(Utils.getColor(getContext(), R.color.AG_LightGrey));
                    showPasswordImage.setOnClickListener(v -> {
                        // Switching from masked to visible drops the password variation and shows
                        // the selected eye icon, and the else branch restores both.
                        if (!passwordIsShowing) {
                            binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT);
                            binding.showPasswordImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_password_eye_selected));
                            passwordIsShowing = true;
                        } else {
                            binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            binding.showPasswordImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_password_eye_non_selected));
                            passwordIsShowing = false;
                        }
                        // Puts the cursor back at the end of the text after the input type
                        // changes.
                        binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
                    });
                    typedArray.recycle();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Blocks focus and clicks on the edit text and shows the blocking view. It also hides the eye
     * so the mask can no longer be toggled, and greys the text.
     */
    public final void disable() {
        binding.passwordEditText.setFocusable(false);
        binding.passwordEditText.setClickable(false);
        binding.blockingView.setVisibility(VISIBLE);
        binding.showPasswordImage.setVisibility(GONE);
        binding.passwordEditText.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
    }

    public String getPassword() {
        return binding.passwordEditText.getText();
    }

    public MaterialEditText getPasswordEditText() {
        return binding.passwordEditText;
    }

    public void setCheckForEmptyContent(boolean doCheck) {
        binding.passwordEditText.setCheckForEmptyContent(doCheck);
    }

    public void setEditorClickedListener(TextView.OnEditorActionListener listener) {
        binding.passwordEditText.setOnEditorActionListener(listener);
    }

    public void setFocus() {
        binding.passwordEditText.requestFocus();
    }

    public void setHintColor(int color) {
        binding.passwordEditText.setHintColor(color);
    }

    public void setImeOptions(int imeOptions) {
        binding.passwordEditText.setImeOption(imeOptions);
    }

    public void setPassword(String password) {
        // password must not be null. Leading and trailing whitespace is stripped before it is
        // shown, so getPassword can return something different from the argument.
        binding.passwordEditText.setText(password.trim());
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        binding.passwordEditText.setOnTextChangedListener(textWatcher);
    }
}
