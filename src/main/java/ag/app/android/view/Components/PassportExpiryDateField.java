/*
 * Builds a passport-expiry-date input from the date_of_birth_field layout and keeps its text in
 * the shape "dd / mm / yyyy" while the user types. The constructor binds the edit text and the
 * hint view, then sets fonts, input filters and listeners. The shared text watcher inserts or
 * removes the " / " separators based on text length. It also redraws the hint view as the typed
 * text followed by the rest of the template. getDate returns the value with whitespace removed and
 * slashes turned into dashes, and setText accepts only a complete, correctly shaped date.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ag.app.android.aeroguest.databinding.DateOfBirthFieldBinding;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Registration screen component to retrieve the passport expiry date.
 */
public class PassportExpiryDateField extends LinearLayout {

    public final DateOfBirthFieldBinding binding;

    @Inject public FontProvider fontProvider;
    /**
     * Set before each change and read in onTextChanged. It is true when text is being removed with
     * nothing inserted, which selects the deleting branch.
     */
    public boolean backspacePressed = false;
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            backspacePressed = after == 0 && s.length() != 0;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if (backspacePressed) {
                // Deleting the trailing space of a separator leaves length 4 ("12 /") or length 9
                // ("12 / 05 /"). Cutting to length - 3 drops the rest of the separator and the
                // digit before it, giving "1" or "12 / 0".
                if (length == 4 || length == 9) {
                    String date = binding.dateOfBirthEditText.getText().substring(0, length - 3);
                    binding.dateOfBirthEditText.setText(date);
                    // Moving the selection to the end keeps further typing after the trimmed text.
                    binding.dateOfBirthEditText.setSelection(date.length());
                }
            } else {
                // After the second digit of the day (length 2) or the month (length 7), the
                // separator is appended, so "12" becomes "12 / " (length 5). The new lengths 5 and
                // 10 match neither check, so a repeated call adds nothing more.
                if (length == 2 || length == 7) {
                    String date = String.format("%s%s", binding.dateOfBirthEditText.getText(), " / ");
                    binding.dateOfBirthEditText.setText(date);
                    binding.dateOfBirthEditText.setSelection(date.length());
                }
            }
            if (binding.dateOfBirthEditText.getText() != null) {
                // The hint shows the typed text plus the unfilled tail of the 14-character
                // template, so "12 / 0" yields "12 / 0m / yyyy". substring requires the text to be
                // at most 14 characters long.
                binding.hintTextView.setText(
                        String.format("%s%s", binding.dateOfBirthEditText.getText(), "dd / mm / yyyy".substring(binding.dateOfBirthEditText.getText().length())));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every text change hides the edit text's checkmark.
            binding.dateOfBirthEditText.binding.checkmark.setVisibility(View.GONE);
        }
    };

    public PassportExpiryDateField(Context context) {
        this(context, null);
    }

    public PassportExpiryDateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so the layout root becomes a child of this
        // LinearLayout.
        View view = layoutInflater.inflate(R.layout.date_of_birth_field, this, false);
        addView(view);
        // Id reported when a required child view is missing
        int missingId = R.id.date_of_birth_edit_text;
        MaterialEditText dateOfBirthEditText = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.date_of_birth_edit_text);
        if (dateOfBirthEditText != null) {
            missingId = R.id.hint_text_view;
            TextView hintTextView = (TextView) ViewBindings.findChildViewById(view, R.id.hint_text_view);
            if (hintTextView != null) {
                binding = new DateOfBirthFieldBinding((ConstraintLayout) view, dateOfBirthEditText, hintTextView);
                // In the layout preview only the binding is set, and the application component and
                // fonts are never touched.
                if (isInEditMode()) {
                    return;
                }
                fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
                fontProvider.setFont(dateOfBirthEditText, "Poppins-Regular");
                fontProvider.setFont(hintTextView, "Poppins-Regular");
                // 14 is the length of "dd / mm / yyyy", the full formatted date.
                final int maxTextLength = 14;
                // Returning an empty string rejects the whole inserted chunk if any character is
                // not a digit, space or slash, and returning null keeps the input as typed. Pasted
                // text containing a letter is therefore dropped entirely.
                dateOfBirthEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i++) {
                        if (!Character.isDigit(source.charAt(i)) && (source.charAt(i) != ' ') && (source.charAt(i) != '/')) {
                            return "";
                        }
                    }
                    return null;
                }, new InputFilter.LengthFilter(maxTextLength)});
                dateOfBirthEditText.setEditTextType(2);
                dateOfBirthEditText.setBackground(null);
                dateOfBirthEditText.setHint(Utils.getString(getContext(), R.string.registrationCard_passportExpiry));
                dateOfBirthEditText.setSelectAllOnFocus(true);
                hintTextView.setText("dd / mm / yyyy");
                dateOfBirthEditText.setOnTextChangedListener(textWatcher);
                dateOfBirthEditText.setOnFocusChangeListener((v, hasFocus) -> {
                    // Fires only when empty. Whitespace-only text is cleared, so typing starts from
                    // the first digit.
                    if (hasFocus && getDate().length() == 0) {
                        dateOfBirthEditText.setText("");
                    }
                });
                // With the cursor hidden and every click moving the selection to the end, edits
                // happen at the end of the text, which the length-based separator logic depends
                // on.
                dateOfBirthEditText.setCursorVisible(false);
                dateOfBirthEditText.setOnClickListener(v -> dateOfBirthEditText.setSelection(dateOfBirthEditText.getText().length()));
                return;
            }
        }
        // Reached only when a child lookup failed. missingId is updated before each lookup, so it
        // names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void setText(String text) {
        // Blank or partial values are ignored without error and the current text stays. For
        // example, "12/05/2030" without spaces is not accepted.
        if (TextUtils.isBlank(text) || !text.matches("\\d{2} / \\d{2} / \\d{4}")) {
            return;
        }
        binding.dateOfBirthEditText.setText(text);
    }

    public String getDate() {
        // Removes all whitespace and turns slashes into dashes, so "12 / 05 / 2030" gives
        // "12-05-2030" and partial input such as "12 / " gives "12-".
        return binding.dateOfBirthEditText.getText().replaceAll("\\s+","").replace('/', '-');
    }

    public MaterialEditText getMaterialEditText() {
        return binding.dateOfBirthEditText;
    }

    public void setImeOption(int imeOption) {
        binding.dateOfBirthEditText.setImeOption(imeOption);
    }

    /**
     * Uses the same setter through which the constructor installs the formatting watcher.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        binding.dateOfBirthEditText.setOnTextChangedListener(textWatcher);
    }

    public void setupCheckmark(int visibility, int imeOption) {
        binding.dateOfBirthEditText.setupCheckmark(visibility, imeOption);
    }
}
