/*
 * Builds a labelled text field from its own layout and wraps its inner EditText with the methods
 * screens call. The constructor reads the starting hint, text, input type, IME action, length
 * limit and flags from XML attributes. Typing clears any error and red underline, and shows the
 * checkmark once the trimmed text is not blank, if checkmarks are on. Empty checks go through
 * checkForEmptyContentNoHighlight, and hasEmptyContent builds on it to colour the underline red or
 * grey.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's text field: a hint above the input, an underline that turns red when the field is
 * highlighted, an error text below, and a checkmark once the field is filled. A field that checks for
 * empty content counts as empty when it holds only blanks.
 */
public class MaterialEditText extends LinearLayout {
    public final TextView hintView;
    public final EditText editText;
    public final TextView errorView;
    public final ImageView checkmark;
    /** The views as screens reach them through the field (binding.input). */
    public final Binding binding;
    /** The form this field belongs to, as the registration card's form sets it on its fields. */
    public IMaterialEditText listener;
    /**
     * When false, the field never counts as empty, so hasEmptyContent returns false and resets the
     * underline to grey.
     */
    private boolean checkForEmptyContent = true;
    /**
     * Off unless the XML attribute or setupCheckmark turns it on. The text watcher reads it on
     * each change.
     */
    private boolean showCheckmark;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.material_edit_text, this);
        hintView = findViewById(R.id.material_edit_text_hint);
        editText = findViewById(R.id.material_edit_text_input);
        errorView = findViewById(R.id.material_edit_text_error);
        checkmark = findViewById(R.id.material_edit_text_checkmark);
        // Built after the findViewById calls, since it captures those same views.
        binding = new Binding(editText, checkmark);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText, 0, 0);
        String autofillHint = a.getString(R.styleable.MaterialEditText_android_autofillHints);
        if (autofillHint != null) setAutofillHint(autofillHint);
        if (a.getString(R.styleable.MaterialEditText_editTextHint) != null) setHint(a.getString(R.styleable.MaterialEditText_editTextHint));
        if (a.getString(R.styleable.MaterialEditText_editTextText) != null) setText(a.getString(R.styleable.MaterialEditText_editTextText));
        // The hasValue guards keep the layout's own input type and IME action when the XML leaves
        // them out, so the getInt defaults are not used then.
        if (a.hasValue(R.styleable.MaterialEditText_editTextType)) setEditTextType(a.getInt(R.styleable.MaterialEditText_editTextType, EditorInfo.TYPE_CLASS_TEXT));
        if (a.hasValue(R.styleable.MaterialEditText_editTextImeOption)) editText.setImeOptions(a.getInt(R.styleable.MaterialEditText_editTextImeOption, EditorInfo.IME_ACTION_NEXT));
        checkForEmptyContent = a.getBoolean(R.styleable.MaterialEditText_checkForEmptyContent, true);
        showCheckmark = a.getBoolean(R.styleable.MaterialEditText_showCheckmark, false);
        // setFilters replaces every input filter. A later call to this class's setFilters
        // therefore drops this length limit unless the limit is passed again.
        if (a.hasValue(R.styleable.MaterialEditText_editTextMaxLength)) editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(a.getInt(R.styleable.MaterialEditText_editTextMaxLength, Integer.MAX_VALUE))});
        // Recycled once every attribute has been read. The array must not be touched after this.
        a.recycle();
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error and the red underline, including setText called from
                // code.
                removeError();
                // Blanks alone don't count, so "  " hides the checkmark.
                checkmark.setVisibility(showCheckmark && s.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public String getText() {
        // Returns the raw text. Callers that need blanks to count as empty trim it themselves.
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getHint() {
        return hintView.getText().toString();
    }

    public void setHint(String hint) {
        hintView.setText(hint);
        // The hint is shown both above the input and inside it.
        editText.setHint(hint);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        editText.setSelectAllOnFocus(selectAllOnFocus);
    }

    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
    }

    public void setEditTextType(int inputType) {
        editText.setInputType(inputType);
    }

    /** Changes the input type but keeps the field's font, which a password type would swap for monospace. */
    public void setEditTextNonDefault(int inputType) {
        // The font is read before setInputType, which can replace it, and set back afterwards.
        Typeface typeface = editText.getTypeface();
        editText.setInputType(inputType);
        editText.setTypeface(typeface);
        // Puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    public void setImeOption(int imeOption) {
        editText.setImeOptions(imeOption);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setHintColor(int color) {
        hintView.setTextColor(color);
        editText.setHintTextColor(color);
    }

    /** Digits only, with the number keyboard (a card's security code). */
    public void setOnlyNumbers() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setAutofillHint(String hint) {
        // setAutofillHints exists from API 26 (O); older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) editText.setAutofillHints(hint);
    }

    public void setOnTextChangedListener(TextWatcher textWatcher) {
        // Adds rather than replaces, so each call stacks another watcher beside the built-in one.
        editText.addTextChangedListener(textWatcher);
    }

    public void setCheckForEmptyContent(boolean check) {
        checkForEmptyContent = check;
    }

    public boolean getCheckForEmptyContent() {
        return checkForEmptyContent;
    }

    /** Shows the checkmark, in the hotel's colour, while the field is filled, as DateField's does. */
    public void setupCheckmark(int iconColor, int hotelColor) {
        showCheckmark = true;
        checkmark.setColorFilter(hotelColor);
        // Covers text already in the field, since the watcher reacts only to later changes.
        checkmark.setVisibility(getText().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Whether the field is empty, without marking it. */
    public boolean checkForEmptyContentNoHighlight() {
        // Example: with checking on, "   " trims to "" and counts as empty; with checking off,
        // even an empty field gives false.
        return checkForEmptyContent && getText().trim().isEmpty();
    }

    /** Whether the field is empty; an empty field is marked. */
    public boolean hasEmptyContent() {
        boolean empty = checkForEmptyContentNoHighlight();
        // A filled field gets the grey underline back, so a later call clears an earlier red mark.
        if (empty) highlight();
        else removeHighlight();
        return empty;
    }

    public void highlight() {
        // The underline is the EditText's background, so tinting it recolours only the line.
        editText.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Red)));
    }

    public void removeHighlight() {
        editText.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_MediumGrey)));
    }

    public void showError(String error) {
        highlight();
        errorView.setText(error);
        // A null error still turns the underline red, but hides the text below it.
        errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    public void removeError() {
        removeHighlight();
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Android doesn't pass a parent's enabled state to its children, so the inner EditText is
        // switched too.
        editText.setEnabled(enabled);
    }

    @Override
    public void clearFocus() {
        // Focus sits on the inner EditText, so it is cleared there before the layout's own
        // clearFocus.
        editText.clearFocus();
        super.clearFocus();
    }

    /** A screen that holds fields of this kind. */
    public interface IMaterialEditText {
    }

    public static final class Binding {
        public final EditText input;
        public final ImageView checkmark;

        Binding(EditText input, ImageView checkmark) {
            this.input = input;
            this.checkmark = checkmark;
        }
    }
}
