/*
 * Shows six underscore markers under one SmsEditText and turns what is typed there into a
 * six-character confirmation code. The constructor inflates the layout, builds the binding, and
 * makes this view the edit text's listener and text watcher. After setupTextListener switches on
 * checkLength, the watcher makes each insertion overwrite the characters after it instead of
 * pushing them right. Whenever the text holds six characters, the watcher asks the listener to
 * confirm the code. Markers are highlighted only through alpha: 1.0 for the active one and 0.2 for
 * the rest.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.SmsEditText;
import ag.app.android.aeroguest.databinding.SmsConfirmationEditTextLayoutBinding;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public class SmsConfirmationInput extends LinearLayout implements SmsEditText.ConfirmationEditTextListener {

    public final SmsConfirmationEditTextLayoutBinding binding;
    public ConfirmSmsCodeListener listener;
    /**
     * Holds the markers in order, number 1 first. It stays empty in edit mode, because the
     * constructor returns before adding them.
     */
    public ArrayList<View> underscores = new ArrayList<>();

    /**
     * Stays false until setupTextListener runs. While it is false the watcher neither marks nor
     * removes characters, so insertions shift the text as usual.
     */
    public boolean checkLength = false;

    public ConfirmSmsCodeListener getListener() {
        return listener;
    }

    public void setListener(ConfirmSmsCodeListener listener) {
        this.listener = listener;
    }

    public TextWatcher watcher = new TextWatcher() {

        private int mStart;
        private int mEnd;
        // Set while the watcher edits the text itself, so the nested afterTextChanged that the
        // replace triggers returns at once instead of deleting again.
        private boolean formatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // on insertion, mark as many following characters as were inserted for removal (overwrite mode)
            if (checkLength) {
                // -1 means there is nothing to remove. It stays -1 for deletions and replacements,
                // where before is non-zero.
                mStart = -1;
                if (before == 0) {
                    mStart = start + count;
                    // Marks as many following characters as were inserted, clamped to the end of
                    // the text. Example: typing "9" at index 1 of "1234" gives "19234" with start
                    // 1 and count 1, so mStart 2 and mEnd 3 mark the old "2". Typing at the end
                    // gives mStart equal to the length, which is an empty range.
                    mEnd = Math.min(mStart + count, s.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (formatting) return;

            if (mStart >= 0 && checkLength) {
                formatting = true;
                // In the example, removing [2, 3) leaves "1934", so the new digit replaced the one
                // after the cursor.
                editable.replace(mStart, mEnd, "");
                formatting = false;
            }

            // Checked after any overwrite, so both a sixth digit and an overwrite that leaves six
            // characters trigger confirmation. The listener must be a ConfirmationCodeFragment for
            // the cast to succeed.
            if (editable.length() == 6) {
                if (listener != null) {
                    ((ConfirmationCodeFragment) listener).confirmVerificationCode();
                }
            }
        }
    };

    public SmsConfirmationInput(Context context) {
        this(context, null);
    }

    public SmsConfirmationInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sms_confirmation_edit_text_layout, this, false);
        addView(root);

        // bind the inflated layout's views, failing on the first one that is missing
        int missingId = R.id.input;
        SmsEditText input = (SmsEditText) ViewBindings.findChildViewById(root, R.id.input);
        if (input != null) {
            missingId = R.id.number_1_underscore;
            View underscore1 = ViewBindings.findChildViewById(root, R.id.number_1_underscore);
            if (underscore1 != null) {
                missingId = R.id.number_2_underscore;
                View underscore2 = ViewBindings.findChildViewById(root, R.id.number_2_underscore);
                if (underscore2 != null) {
                    missingId = R.id.number_3_underscore;
                    View underscore3 = ViewBindings.findChildViewById(root, R.id.number_3_underscore);
                    if (underscore3 != null) {
                        missingId = R.id.number_4_underscore;
                        View underscore4 = ViewBindings.findChildViewById(root, R.id.number_4_underscore);
                        if (underscore4 != null) {
                            missingId = R.id.number_5_underscore;
                            View underscore5 = ViewBindings.findChildViewById(root, R.id.number_5_underscore);
                            if (underscore5 != null) {
                                missingId = R.id.number_6_underscore;
                                View underscore6 = ViewBindings.findChildViewById(root, R.id.number_6_underscore);
                                if (underscore6 != null) {
                                    missingId = R.id.under_score_layout;
                                    // The underscore layout only has to exist; it is not passed to
                                    // the binding.
                                    if (ViewBindings.findChildViewById(root, R.id.under_score_layout) != null) {
                                        binding = new SmsConfirmationEditTextLayoutBinding(input, underscore1,
                                                underscore2, underscore3, underscore4, underscore5, underscore6);

                                        // In a layout editor preview the view stops here with the
                                        // binding built, so it skips the font, the marker list and
                                        // all listeners.
                                        if (isInEditMode()) return;

                                        ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider
                                                .get().setFont(input, "Poppins-Regular");

                                        underscores.add(underscore1);
                                        underscores.add(underscore2);
                                        underscores.add(underscore3);
                                        underscores.add(underscore4);
                                        underscores.add(underscore5);
                                        underscores.add(underscore6);

                                        input.setListener(this);
                                        input.addTextChangedListener(watcher);
                                        input.setOnFocusChangeListener(new OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View view, boolean focus) {
                                                // Only a newly focused, empty field lights the first
                                                // marker. Losing focus, or gaining it with text
                                                // present, leaves the alpha values as they are.
                                                if (focus && binding.input.getText() != null
                                                        && binding.input.getText().length() == 0) {
                                                    // highlight the first underscore
                                                    highlightUnderScore(binding.number1Underscore);
                                                }
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the id of that first missing
        // view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public String getConfirmationCode() {
        return binding.input.getText().toString();
    }

    @Override
    public void clearHighlights() {
        for (View underscore : underscores) {
            underscore.setAlpha(.2f);
        }
    }

    /**
     * Gives the matching marker full alpha and dims the rest. The match uses View.equals, which
     * compares identity, so a view that is not in the list dims all six.
     */
    public void highlightUnderScore(View underscore) {
        for (View javaUnderscore : underscores) {
            if (javaUnderscore.equals(underscore)) {
                javaUnderscore.setAlpha(1.0f);
            } else {
                javaUnderscore.setAlpha(.2f);
            }
        }
    }

    @Override
    public void setupTextListener() {
        this.checkLength = true;
    }

    public interface ConfirmSmsCodeListener {

    }
}
