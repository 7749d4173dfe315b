/*
 * A phone number input with a country calling code prefix that asks PhoneNumberController to check
 * the number and passes the result string to one of two listeners. The constructor takes its
 * collaborators from the application component, sets this view as the controller's validation
 * callback and fills the prefix from preferences or a network request. Validation starts either
 * when the input loses focus or through validatePhoneNumber. currentAction records which of the
 * two started it, and triggerResponseCallback uses that to choose the listener. Picking a country
 * in the bottom-sheet picker saves it to preferences and replaces the prefix, so
 * setFragmentManager must be called before the picker is tapped.
 */
package ag.app.android.view.Components;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PhoneInputBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment;
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenter;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenterCallback;
import ag.app.android.view.Profile.CountryCode.CountryCodeView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.adyen.checkout.sepa.UiHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

public class PhoneNumberField extends LinearLayout implements PhoneNumberController.PhoneNumberValidCallback, CountryCodeAdapter.CountryCodeListener, PhoneNumberController.PhoneNumberAvailabilityCallback, CountryCodeView {

    public final PhoneInputBinding binding;

    /**
     * Used to show the country picker sheet and to check for a fragment tagged "SheetTag" in the
     * focus listener; it stays null until setFragmentManager is called.
     */
    public FragmentManager fragmentManager;


    public PhoneNumberFocusListener phoneNumberFocusListener;

    public PhoneNumberInteractionListener phoneNumberInteractionListener;

    @Inject
    public PhoneNumberController phoneNumberController;

    @Inject
    public CountryCodePresenter countryCodePresenter;

    @Inject
    public Preferences preferences;

    /**
     * Tells triggerResponseCallback which listener gets the next result. It is Focus by default,
     * set to Interaction by validatePhoneNumber and set back to Focus by each loss of focus, so
     * the last trigger decides.
     */
    public ActionContext currentAction = ActionContext.Focus;

    public enum ActionContext {
        Interaction,
        Focus
    }

    /**
     * Receives "Invalid", "Available" or "Unavailable" when the check was started by losing focus.
     */
    public interface PhoneNumberFocusListener{
        void focusNumberResult(String phoneNumberResult);
    }

    /**
     * Receives the same result strings when the check was started by validatePhoneNumber.
     */
    public interface PhoneNumberInteractionListener{
        void interactionNumberResult(String result);
    }

    @Inject
    public FontProvider fontProvider;

    public PhoneNumberField(Context context) {
        this(context, null);
    }

    public PhoneNumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PhoneInputBinding.inflate(inflater, this);

        // In the layout editor preview the constructor stops after inflating, so the injected
        // fields stay null and no listeners are set.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication app = ((AeroGuestApplication) context.getApplicationContext());
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = app.component;

        fontProvider = component.fontProvider.get();
        phoneNumberController = component.phoneNumberController();
        preferences = component.preferences();

        countryCodePresenter = component.countryCodePresenter();
        // Attaching this view lets the presenter call back into setupCountryCodePrefix or
        // setDefaultCountryCode.
        countryCodePresenter.attachView(this);

        fontProvider.setFont(binding.inputPhoneNumber, "Poppins-Regular");
        fontProvider.setFont(binding.internationalFormatDisclaimer, "Poppins-Regular");
        fontProvider.setFont(binding.countryCodePrefix, "Poppins-Regular");


        // Each controller instance keeps one validation callback, so the controller's results
        // reach whichever field set itself here.
        phoneNumberController.phoneNumberValidCallback = this;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PhoneNumberField, 0, 0);

        // validateOnFocus defaults to true and turns on validation when focus is lost.
        if(a.getBoolean(R.styleable.PhoneNumberField_validateOnFocus, true)) {
            setOnFocusListener();
        }

        // Availability results reach this field only when checkAvailability is set.
        if(a.getBoolean(R.styleable.PhoneNumberField_checkAvailability, false)) {
            phoneNumberController.phoneNumberAvailabilityCallback = this;
        }

        // Passing null makes setupCountryCodePrefix use the saved country or fetch the list from
        // the server.
        setupCountryCodePrefix(null);

        // Disabling the tap target straight away stops a quick second tap from stacking another
        // bottom sheet before the first one appears.
        binding.countryCodeTopView.setOnClickListener(v -> {
            binding.countryCodeTopView.setEnabled(false);

            CountryCodeFragment fragment = CountryCodeFragment.newInstance();
            fragment.listener = PhoneNumberField.this;

            Utils.hideKeyboard(PhoneNumberField.this.getContext(), binding.inputPhoneNumber);

            UiHelpers.showBottomSheetFragment(fragment, fragmentManager);

            // Re-enable the picker after a short delay to avoid opening it twice
            new Handler().postDelayed(() -> binding.countryCodeTopView.setEnabled(true), 1000);

        });

        // The TypedArray is read only above, and recycling it returns it to the system pool.
        a.recycle();
    }

    public PhoneInputBinding getBinding() {
        return binding;
    }

    public String getCountryCode() {
        return binding.countryCodePrefix.getText().toString();
    }

    /**
     * Joins the prefix and the typed digits without a separator. For example, "+44" and "7700900"
     * give "+447700900". getPhoneNumber builds the same string.
     */
    public String getFullPhoneNumber() {
        return String.format("%s%s", binding.countryCodePrefix.getText().toString(), binding.inputPhoneNumber.getText().toString());
    }
    public String getPhoneNumber(){
        return binding.countryCodePrefix.getText()+binding.inputPhoneNumber.getText().toString();
    }

    public String getPhoneNumberWithoutPrefix(){
        return binding.inputPhoneNumber.getText().toString();
    }

    /**
     * Returns the result of the controller's most recent validation, or "" if no validation has
     * stored one yet.
     */
    public String getE164PhoneNumber(){
        PhoneNumberValidation phoneNumberValidation = phoneNumberController.latestValidation;
        return phoneNumberValidation != null ? phoneNumberValidation.getE164Number() : "";
    }

    /**
     * Removes the current prefix text from the E.164 form. For example, "+447700900" with prefix
     * "+44" gives "7700900". With no validation yet, the result is "".
     */
    public String getE164PhoneNumberNoCountryCode(){
        String fullNumber = getE164PhoneNumber();
        String countryCodePrefix = getCountryCode();
        String result = "";
        try{
            result = fullNumber.replace(String.format("%s", countryCodePrefix),"");
        }catch(Exception ex){
            return result;
        }
        return result;
    }

    public String getInternationalPhoneNumber(){
        PhoneNumberValidation phoneNumberValidation = phoneNumberController.latestValidation;
        return phoneNumberValidation != null ? phoneNumberValidation.getInternationalNumber() : "";
    }

    public void setCountryCode(String countryCode) {
        binding.countryCodePrefix.setText(countryCode);
    }

    @Override
    public void setDefaultCountryCode(String countryCode) {
        this.setCountryCode(countryCode);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnFocusListener() {
        binding.inputPhoneNumber.setOnFocusChangeListener(validateFormatFocusListener);
    }

    public void setOnTextChangedListener(TextWatcher textWatcher) {
        binding.inputPhoneNumber.addTextChangedListener(textWatcher);
    }

    /**
     * A null or empty list means no data has arrived yet, so the saved country is used. The
     * country list is requested from the server only when no saved country has a calling code.
     */
    @Override
    public void setupCountryCodePrefix(ArrayList<CountryCode> countryCodes) {
        if (countryCodes == null || countryCodes.isEmpty()) {
            CountryCode lastCountryCode = preferences.getCurrentCountryCode();
            if (lastCountryCode == null || lastCountryCode.getCallingCodes() == null || lastCountryCode.getCallingCodes().isEmpty()) {
                countryCodePresenter.v2UserApi.getCountryCode()
                        .enqueue(new CountryCodePresenterCallback(countryCodePresenter));
            } else {
                setCountryCode(lastCountryCode.getFirstCallingCodeWithPrefix());
            }
        } else {
            // When a list is given, the controller picks the country. If that country has no
            // calling codes, the current prefix is left unchanged.
            CountryCode countryCode = phoneNumberController.getCountryCode(countryCodes);
            if (countryCode != null && countryCode.getCallingCodes() != null && !countryCode.getCallingCodes().isEmpty()) {
                setCountryCode(countryCode.getFirstCallingCodeWithPrefix());
            }
        }
    }

    /**
     * Gaining focus hides the format disclaimer and darkens the underline. Losing focus greys the
     * underline and starts a Focus-context validation.
     */
    public OnFocusChangeListener validateFormatFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // While a fragment tagged "SheetTag" is in the manager, focus changes are ignored, so
            // showing the sheet does not trigger validation.
            if (fragmentManager != null && fragmentManager.findFragmentByTag("SheetTag") != null) {
                return;
            }

            // getPhoneNumber includes the prefix, so this returns early only when both the prefix
            // and the input are empty.
            if (getPhoneNumber().isEmpty()) {
                return;
            }

            if (hasFocus) {
                binding.internationalFormatDisclaimer.setVisibility(INVISIBLE);

                setUnderlineColor(Utils.getColor(getContext(), R.color.AG_Black));
            } else {
                currentAction = ActionContext.Focus;
                setUnderlineColor(Utils.getColor(getContext(), R.color.AG_LightGrey));
                phoneNumberController.isValidPhoneNumber(getCountryCode(),getFullPhoneNumber());
            }
        }
    };

    public void setUnderlineColor(int color) {
        binding.phoneNumberUnderline.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * The chosen country is saved so that the next setupCountryCodePrefix(null) reuses it instead
     * of fetching.
     */
    @Override
    public void onCountryCodeListItemClicked(CountryCode country) {
        preferences.setCurrentCountryCode(country);
        binding.countryCodePrefix.setText(country.getFirstCallingCodeWithPrefix());
    }

    /**
     * The error UI appears only when the context is a BaseActivity that is not finishing.
     * "Invalid" is still reported to the listener in every case.
     */
    public void phoneNumberError(String errorDescription) {
        if (getContext() != null && getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            List<Fragment> fragments = ((BaseActivity) getContext()).getSupportFragmentManager().getFragments();
            Optional<Fragment> shareBookingFragment = fragments
                    .stream()
                    .filter(postalCodeFragmenttFilter -> postalCodeFragmenttFilter instanceof ShareBookingFragment)
                    .findFirst();

            // If a ShareBookingFragment is among the activity's fragments, a fixed share error is
            // shown instead of the dialog with the controller's description.
            if (shareBookingFragment.isPresent() && shareBookingFragment.get() instanceof ShareBookingFragment) {
                ((BaseActivity) getContext()).showError(Utils.getString(getContext(), R.string.shareKey_unable_to_share));
            } else {
                ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
                builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
                builder.title = errorDescription;
                builder.confirmationText = Utils.getString(getContext(), R.string.common_tryAgain);
                builder.color = Utils.getColor(getContext(), R.color.AG_Purple);
                builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        // "Try again" returns focus to the input with the cursor after the last
                        // digit so the user can edit.
                        binding.inputPhoneNumber.requestFocus();
                        binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.getText().length());
                    }

                    @Override
                    public void onActionSkipped() {}
                };
                builder.show();
            }
        }

        triggerResponseCallback("Invalid");
    }

    /**
     * Moves the cursor to the end after setting the text, so typing continues after the given
     * number.
     */
    public void setPhoneNumber(String number) {
        binding.inputPhoneNumber.setText(number);
        binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.getText().length());
    }

    /**
     * Maps the availability flag to the result strings "Available" and "Unavailable".
     */
    public void phoneNumberAvailability(boolean available) {
        triggerResponseCallback(available ? "Available" : "Unavailable");
    }

    /**
     * Exceptions thrown by either listener are caught and printed, so a failing listener does not
     * propagate into the callback that reported the result.
     */
    public void triggerResponseCallback(String results) {
        try{
            boolean isFocus = currentAction == ActionContext.Focus;

            if(isFocus){
                if(phoneNumberFocusListener != null)
                    phoneNumberFocusListener.focusNumberResult(results);
            }else{
                if(phoneNumberInteractionListener!= null)
                    phoneNumberInteractionListener.interactionNumberResult(results);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Marks the check as Interaction-driven before validating, so the result goes to
     * phoneNumberInteractionListener.
     */
    public void validatePhoneNumber(){
        this.currentAction = ActionContext.Interaction;
        phoneNumberController.isValidPhoneNumber(getCountryCode(),getFullPhoneNumber());
    }
}
