/*
 * Builds the sign-up form: phone number, password, a terms checkbox with a clickable policies
 * text, and a sign-up button. The button starts disabled and is turned on only when phone number
 * and password are filled and the checkbox is ticked. The shared textWatcher rechecks this on each
 * typed change in either field, and the checkbox listener rechecks it on each toggle. Taps on the
 * two policy links go to the TermsListener set through setOnTermsListener. The getters read the
 * entered values back for the caller.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignUpFieldComponentLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class SignUpFieldsComponent extends LinearLayout {

    public TermsListener listener;
    /**
     * Reads binding only when text changes. That happens after the constructor has assigned
     * binding and attached this watcher, so binding is already set when it runs.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // An empty phone number or password, or an unticked checkbox, disables the button. For
            // example, phone "5551234" with password "" keeps it disabled.
            binding.signUpButton.setEnabled(!(binding.phoneNumberField.getPhoneNumber().isEmpty() || binding.passwordField.getPassword().isEmpty() || !binding.signupAcceptTermsCheckbox.isChecked()));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    public SignUpFieldComponentLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;

    public SignUpFieldsComponent(Context context) {
        this(context, null);
    }

    /**
     * Outside edit mode, the context's application must be an AeroGuestApplication, since it is
     * cast to reach the font provider.
     */
    public SignUpFieldsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sign_up_field_component_layout, this, false);
        addView(view);

        TextView agTerms = (TextView) ViewBindings.findChildViewById(view, R.id.ag_terms);
        PasswordField passwordField = (PasswordField) ViewBindings.findChildViewById(view, R.id.password_field);
        PhoneNumberField phoneNumberField = (PhoneNumberField) ViewBindings.findChildViewById(view, R.id.phone_number_field);
        TextView phoneNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.phone_number_label);
        AgButton signUpButton = (AgButton) ViewBindings.findChildViewById(view, R.id.sign_up_button);
        CheckBox signupAcceptTermsCheckbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.signup_accept_terms_checkbox);
        TextView wrongPhoneNumberWarn = (TextView) ViewBindings.findChildViewById(view, R.id.wrong_phone_number_warn);

        // The first required view that could not be found, or 0 when all are present
        int missingId = 0;
        if (agTerms == null)
            missingId = R.id.ag_terms;
        else if (passwordField == null)
            missingId = R.id.password_field;
        else if (phoneNumberField == null)
            missingId = R.id.phone_number_field;
        else if (phoneNumberLabel == null)
            missingId = R.id.phone_number_label;
        else if (signUpButton == null)
            missingId = R.id.sign_up_button;
        else if (signupAcceptTermsCheckbox == null)
            missingId = R.id.signup_accept_terms_checkbox;
        else if (wrongPhoneNumberWarn == null)
            missingId = R.id.wrong_phone_number_warn;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = new SignUpFieldComponentLayoutBinding(agTerms, passwordField, phoneNumberField, phoneNumberLabel,
                signUpButton, signupAcceptTermsCheckbox, wrongPhoneNumberWarn);
        // In the layout editor the constructor stops here. Fonts, the attribute-supplied button
        // text, the watchers, the policy links and the disabled start state are then not applied.
        if (isInEditMode()) {
            return;
        } else {
            AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
            fontProvider = application.component.fontProvider.get();
        }

        // When signUpButtonText is absent, the button keeps its own label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.SignUpFieldsComponent, 0, 0);
        String buttonText = typedArray.getString(ag.app.android.aeroguest.R.styleable.SignUpFieldsComponent_signUpButtonText);
        if (buttonText != null)
            binding.signUpButton.setButtonText(buttonText);
        // The form starts incomplete, so the button stays off until a watcher or the checkbox
        // turns it on.
        binding.signUpButton.setEnabled(false);

        fontProvider.setFont(binding.agTerms, "Poppins-Regular");
        fontProvider.setFont(binding.phoneNumberLabel, "Poppins-Regular");
        fontProvider.setFont(binding.wrongPhoneNumberWarn, "Poppins-Regular");

        fontProvider.setFont(binding.agTerms, "Poppins-Regular");

        // One watcher instance serves both fields, so a change in either field rechecks all three
        // conditions.
        binding.phoneNumberField.setOnTextChangedListener(textWatcher);
        binding.passwordField.setTextWatcher(textWatcher);

        String privacyPolicyMessage = Utils.getString(getContext(), R.string.appPolicies_privacyPolicy);
        String termsOfServiceMessage = Utils.getString(getContext(), R.string.profile_support_termsOfService);
        // Forwards a tap on the terms-of-service text to listener, which has to be set through
        // setOnTermsListener before the user can tap.
        ClickableSpan termsOfService = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onTermsClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // Forwards a tap on the privacy-policy text. This span keeps ClickableSpan's default
        // drawing, so it stays underlined, unlike the terms span.
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onPrivacyPolicyClicked();
            }
        };

        // Both policy names are inserted into the description. Their first occurrence in this
        // string gives each span's start and end.
        String stringForLength = Utils.getString(getContext(), R.string.signUp_acceptingAppPoliciesDescription, privacyPolicyMessage, termsOfServiceMessage);
        String message = Utils.getString(getContext(), R.string.signUp_acceptingAppPoliciesDescription, privacyPolicyMessage, termsOfServiceMessage);

        SpannableString outClickListener = new SpannableString(message);
        // Links are added only when both names appear; otherwise the text is shown without links.
        // For example, if the privacy name starts at index 20 and is 14 characters long, its span
        // covers 20 to 34, end exclusive.
        if (stringForLength.contains(privacyPolicyMessage) && stringForLength.contains(termsOfServiceMessage)) {
            outClickListener.setSpan(privacyPolicy, stringForLength.indexOf(privacyPolicyMessage), stringForLength.indexOf(privacyPolicyMessage) + privacyPolicyMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            outClickListener.setSpan(termsOfService, stringForLength.indexOf(termsOfServiceMessage), stringForLength.indexOf(termsOfServiceMessage) + termsOfServiceMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.agTerms.setText(outClickListener);

        // LinkMovementMethod makes the ClickableSpans react to taps. Link text is set to black,
        // and the transparent highlight hides the tap background.
        binding.agTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        binding.agTerms.setHighlightColor(Utils.getColor(getContext(), R.color.transparent));

        // Toggling the checkbox rechecks through isThereMissingInfo, where a blank password or
        // phone number also counts as missing.
        binding.signupAcceptTermsCheckbox.setOnCheckedChangeListener((compoundButton, b) -> binding.signUpButton.setEnabled(!(isThereMissingInfo() || !binding.signupAcceptTermsCheckbox.isChecked())));
        // Released after the last read of the styled attributes. On the edit-mode path the array
        // is never obtained.
        typedArray.recycle();
    }

    public SignUpFieldComponentLayoutBinding getBinding() {
        return binding;
    }

    public void setOnTermsListener(TermsListener listener) {
        this.listener = listener;
    }

    /**
     * true shows the button's loading state and false hides it.
     */
    public final void showLoading(boolean b) {
        if (b) {
            binding.signUpButton.showLoading();
        } else binding.signUpButton.hideLoading();
    }

    public PhoneNumberField getPhoneNumberField() {
        return binding.phoneNumberField;
    }

    public String getCountryCode() {
        return binding.phoneNumberField.getCountryCode();
    }

    public void setCountryCode(String countryCode) {
        binding.phoneNumberField.setCountryCode(countryCode);
    }

    /**
     * Returns the field's E.164 form via getE164PhoneNumber. The enable checks use the field's
     * getPhoneNumber instead.
     */
    public String getPhoneNumber() {
        return binding.phoneNumberField.getE164PhoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        binding.phoneNumberField.setPhoneNumber(phoneNumber);
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        binding.signUpButton.setOnClickListener(listener);
    }

    /** The name and e-mail the guest gives the new account (blank when left out). */
    public String getFirstName() {
        // These three fields are looked up by ID under this view on each call and are not part of
        // the binding. The cast requires a MaterialEditText under each ID.
        return ((MaterialEditText) findViewById(R.id.first_name_edit_text)).getText();
    }

    public String getLastName() {
        return ((MaterialEditText) findViewById(R.id.last_name_edit_text)).getText();
    }

    public String getEmail() {
        return ((MaterialEditText) findViewById(R.id.email_edit_text)).getText();
    }

    public String getPassword() {
        return binding.passwordField.getPassword();
    }

    /**
     * True when the password or phone number is blank by TextUtils.isBlank.
     */
    public final boolean isThereMissingInfo() {
        return (TextUtils.isBlank(binding.passwordField.getPassword()) || TextUtils.isBlank(binding.phoneNumberField.getPhoneNumber()));
    }

    /**
     * Receives taps on the two links in the policies text, called from the spans' onClick methods.
     */
    public interface TermsListener {
        void onTermsClicked();

        void onPrivacyPolicyClicked();
    }
}
