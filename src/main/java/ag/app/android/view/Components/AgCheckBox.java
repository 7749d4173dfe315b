/*
 * A labelled check box that shows one registration-card rule. It inflates a layout holding a check
 * box and a text view, and uses the rule's description as the label. When the rule has read-more
 * content, it appends an underlined tappable link. Call setupCheckBox after construction: the
 * error styling, the link handler and the check-change callback all read the rule and colour it
 * stores. The link forwards taps through the listener given to setListener.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgCheckBoxBinding;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public class AgCheckBox extends LinearLayout {

    /**
     * Assigned only inside initialize, which the constructor skips in the layout editor preview,
     * so every method here relies on a runtime-built view.
     */
    public AgCheckBoxBinding binding;
    public AgCheckBoxListener listener;

    /**
     * Tint for the box when no error is shown, parsed by Color.parseColor, for example "#6A1B9A";
     * when null, showError(false) leaves the current tint as it is.
     */
    public String color;
    /** The rule the box shows, from setupCheckBox. */
    public CheckBoxRules rule;

    public AgCheckBox(Context context) {
        this(context, null);
    }

    public AgCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the editor preview nothing is inflated and the application font lookup is not
        // attempted.
        if (isInEditMode()) return;

        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this LinearLayout's only child.
        View view = inflater.inflate(R.layout.ag_check_box, this, false);
        addView(view);

        // id always holds the view being looked up, so the exception at the end names the first
        // child that was missing.
        int id = R.id.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
        if (checkBox != null) {
            id = R.id.mainText;
            TextView mainText = (TextView) ViewBindings.findChildViewById(view, R.id.mainText);
            if (mainText != null) {
                binding = new AgCheckBoxBinding(checkBox, mainText);

                AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                app.component.fontProvider.get().setFont(binding.mainText, "Poppins-Regular");
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With true, the label and the box tint both turn red. With false, the label goes back to
     * black and the tint is rebuilt from color; a parse failure is only logged, and the tint stays
     * as it was.
     */
    public final void showError(boolean error) {
        if (error) {
            binding.mainText.setTextColor(Utils.getColor(getContext(), R.color.AG_Red));
            binding.checkBox.setButtonTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Red)));

        } else {
            binding.mainText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));

            try {
                if (color != null) {
                    binding.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * rule and color are stored before anything else because showError and both tap handlers read
     * these fields.
     */
    public void setupCheckBox(CheckBoxRules rule, String color) {
        this.rule = rule;
        this.color = color;
        showError(rule.isShowError());

        // SPANNABLE buffer type lets the read-more span be appended to the description below.
        binding.mainText.setText(rule.getDescription(), TextView.BufferType.SPANNABLE);

        // The link is added when either the HTML or the plain read-more text is non-blank.
        if (!TextUtils.isBlank(rule.getReadMoreAsHTML()) || !TextUtils.isBlank(rule.getReadMore())) {

            // The leading space separates the link from the description. For a label of "Read
            // more", the string is 10 chars long and the spans below cover indices 1 to 10, so the
            // space itself is neither clickable nor underlined.
            SpannableString spanString = new SpannableString(" " + Utils.getString(getContext(), R.string.bookAStay_readMore));

            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        // The listener is expected to be the registration card screen
                        RegistrationCardFragment fragment = (RegistrationCardFragment) listener;
                        // HTML terms are stored under the rule's hotel id before showTerms is
                        // called with the plain read-more text, the terms title and the check-in
                        // subtitle.
                        if (rule.getReadMoreAsHTML() != null) {
                            fragment.hotelDb.storeCustomTerms(rule.getHotelId(), rule.getReadMoreAsHTML());
                        }
                        fragment.showTerms(rule.getHotelId(), rule.getReadMore(),
                                Utils.getString(fragment.getContext(), R.string.registrationCard_termsTitle),
                                Utils.getString(fragment.getContext(), R.string.bookings_checkIn));
                    }
                }
            };

            spanString.setSpan(click, 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new UnderlineSpan(), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.mainText.append(spanString);
        }

        // LinkMovementMethod routes taps on the ClickableSpan to onClick; it is set even when no
        // link was appended.
        binding.mainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(AgCheckBoxListener listener) {
        this.listener = listener;
    }

    /** Each tap marks the rule this box shows as checked or not, then hands the rule on. */
    public void setOnCheckedListener(OnRuleCheckedListener listener) {
        // The check box keeps only one change listener, so each call replaces the previous one.
        // Changes made before setupCheckBox has set rule are ignored.
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (rule == null) return;
            rule.setChecked(checked);
            listener.onRuleChecked(rule);
        });
    }

    /**
     * Marker type with no methods; the read-more handler casts it to the fragment type to reach
     * its members.
     */
    public interface AgCheckBoxListener {
    }

    /**
     * Called after the rule's checked flag has been updated to the new state.
     */
    public interface OnRuleCheckedListener {
        void onRuleChecked(CheckBoxRules rule);
    }
}
