/*
 * Profile form for viewing and editing the user's postal address. onCreateView inflates the
 * layout, looks up every required child view and builds the binding, then takes FontProvider and
 * Preferences from the application component. onViewCreated fills the fields from the stored
 * user's address and wires the save button to the NavBar listener. It also opens the country and
 * state pickers as fragments stacked over main_container, each with this fragment as its listener.
 * Picks come back through onCountryCodeListItemClicked and onStateListItemClicked, which update
 * the text fields and the shared state and countryContext fields. getUser rebuilds an Address from
 * the form, and hasChanges compares that Address with the stored one.
 */
package ag.app.android.view.Profile.Information.AddressInformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.State;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AddressInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.Information.UserUpdatedListener;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Profile.state.StatesAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import java.util.Objects;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Implements three listener interfaces so that one instance can receive results from the host and
 * from both pickers.
 */
public class AddressInformationFragment extends BaseFragment implements UserUpdatedListener, CountryCodeAdapter.CountryCodeListener,
        StatesAdapter.StateListener{

    /**
     * Assigned in onCreateView, so every method that touches views needs onCreateView to have run
     * first.
     */
    public AddressInformationFragmentBinding binding;

    @Inject public FontProvider fontProvider;
    @Inject public Preferences preferences;

    /**
     * The save button forwards to onUpdateClicked only when this is set; while it is null, a tap
     * does nothing.
     */
    public NavBar.listener listener;
    /**
     * Holds the state code, not the shown name: setupState stores address.getState() and
     * onStateListItemClicked stores item.Code, while stateField shows the name. Null means no
     * state is chosen.
     */
    public String state;
    /**
     * Alpha-2 code of the country last picked from the list, or of the stored country. It is set in
     * onCountryCodeListItemClicked and setupState and is passed to the state picker.
     */
    public String countryContext;

    /**
     * Builds a new Address from the current text of each field and attaches it to the user from
     * preferences. The country is taken from countryField, so it is the shown country name, not an
     * alpha-2 code.
     */
    @Override public User getUser() {
        User currentUser = preferences.getCurrentUser();
        Address address = new Address();

        address.setStreetName(binding.streetField.getText());
        address.setCity(binding.cityField.getText());
        address.setPostcode(binding.zipCodeField.getText());
        address.setCountry(binding.countryField.getText());
        // State is set only when non-null, so after a country change clears it the Address carries
        // no state.
        if(state != null) address.setState(state);

        address.setStreetNumber(binding.streetNumberField.getText());

        currentUser.setAddress(address);
        return currentUser;
    }

    /**
     * A missing stored address counts as an empty Address, so a first entry is compared against
     * blanks; the result depends on Address.equals.
     */
    @Override
    public boolean hasChanges() {
        Address userAddress = preferences.getCurrentUser().getAddress();
        if(userAddress == null) userAddress = new Address();

        return !userAddress.equals(getUser().getAddress());
    }

    @Override
    public void onCountryCodeListItemClicked(CountryCode item) {
        // The state text and code are cleared because the old state belonged to the previous country.
        binding.stateField.setText("");
        state = null;
        binding.countryField.setText(item.getName());
        countryContext = item.getAlpha2Code();
        // The state row is shown only for countries that Utils lists as having states. Otherwise
        // it is hidden, and the state cleared above leaves no stale code behind.
        if(Utils.countryHasStatesAccordingToApexx(item.getAlpha2Code())){
            binding.stateFieldContainer.setVisibility(View.VISIBLE);
        }else{
            binding.stateFieldContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The Bundle parameter is named state and shadows the field within this method. Before each
     * lookup, i is set to the id being searched, so the exception names the first missing view;
     * for example, a layout without street_field fails with that id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = inflater.inflate(R.layout.address_information_fragment, container, false);

        int i = R.id.address_information_description;
        TextView addressInformationDescription = (TextView) ViewBindings.findChildViewById(root, R.id.address_information_description);
        if (addressInformationDescription != null) {
            i = R.id.address_information_title;
            TextView addressInformationTitle = (TextView) ViewBindings.findChildViewById(root, R.id.address_information_title);
            if (addressInformationTitle != null) {
                i = R.id.city_field;
                MaterialEditText cityField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.city_field);
                if (cityField != null) {
                    i = R.id.country_clickable_view;
                    View countryClickableView = ViewBindings.findChildViewById(root, R.id.country_clickable_view);
                    if (countryClickableView != null) {
                        i = R.id.country_field;
                        MaterialEditText countryField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.country_field);
                        if (countryField != null) {
                            i = R.id.nested_scroll_view;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.nested_scroll_view);
                            if (nestedScrollView != null) {
                                i = R.id.save_button;
                                AgButton saveButton = (AgButton) ViewBindings.findChildViewById(root, R.id.save_button);
                                if (saveButton != null) {
                                    i = R.id.save_button_container;
                                    ConstraintLayout saveButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.save_button_container);
                                    if (saveButtonContainer != null) {
                                        i = R.id.state_clickable_view;
                                        View stateClickableView = ViewBindings.findChildViewById(root, R.id.state_clickable_view);
                                        if (stateClickableView != null) {
                                            i = R.id.state_field;
                                            MaterialEditText stateField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.state_field);
                                            if (stateField != null) {
                                                i = R.id.state_field_container;
                                                ConstraintLayout stateFieldContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.state_field_container);
                                                if (stateFieldContainer != null) {
                                                    i = R.id.street_field;
                                                    MaterialEditText streetField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.street_field);
                                                    if (streetField != null) {
                                                        i = R.id.street_number_field;
                                                        MaterialEditText streetNumberField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.street_number_field);
                                                        if (streetNumberField != null) {
                                                            i = R.id.zip_code_field;
                                                            MaterialEditText zipCodeField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.zip_code_field);
                                                            if (zipCodeField != null) {

                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout root1 = (ConstraintLayout) root;
                                                                binding = new AddressInformationFragmentBinding(root1, addressInformationDescription, addressInformationTitle,
                                                                        cityField, countryClickableView, countryField, nestedScrollView, saveButton,
                                                                        stateClickableView, stateField, stateFieldContainer, streetField, streetNumberField,
                                                                        zipCodeField);

                                                                // Needs the fragment to be attached, since
                                                                // getActivity() is dereferenced to reach the
                                                                // application component.
                                                                DaggerIApplicationsComponent$IApplicationsComponentImpl component =
                                                                        ((AeroGuestApplication) getActivity().getApplication()).component;
                                                                fontProvider = component.fontProvider.get();
                                                                preferences = component.preferences();

                                                                return root1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Only non-blank stored values are copied, so blank parts keep the layout's defaults.
     * setupState runs only when a country is present, because it resolves a code from the country
     * name.
     */
    @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fontProvider.setFont(binding.addressInformationTitle, "Poppins-Bold");
        fontProvider.setFont(binding.addressInformationDescription, "Poppins-Regular");

        // An exception during prefill or listener setup, for example with no current user, is
        // printed and skipped; the click listeners below are still wired.
        try{
            Address address = preferences.getCurrentUser().getAddress();
            if(address != null){
                if (!TextUtils.isBlank(address.getStreetName())) binding.streetField.setText(address.getStreetName());
                if (!TextUtils.isBlank(address.getStreetNumber())) binding.streetNumberField.setText(address.getStreetNumber());
                if (!TextUtils.isBlank(address.getCity())) binding.cityField.setText(address.getCity());
                if (!TextUtils.isBlank(address.getPostcode())) binding.zipCodeField.setText(address.getPostcode());
                if (!TextUtils.isBlank(address.getCountry())) {
                    binding.countryField.setText(address.getCountry());
                    setupState(address);
                }
            }

            // Street and zip code move focus on with Next, and city ends input with Done.
            binding.streetField.setImeOption(EditorInfo.IME_ACTION_NEXT);
            binding.zipCodeField.setImeOption(EditorInfo.IME_ACTION_NEXT);
            binding.cityField.setImeOption(EditorInfo.IME_ACTION_DONE);

            // Hide the keyboard while the form is scrolled
            binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Runs synchronously on every scroll event. It hides the soft keyboard of the
                    // root window and clears FLAG_ALT_FOCUSABLE_IM on the activity window.
                    Runnable runnable = () -> {
                        InputMethodManager inputMethodManager = ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
                        if(inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);

                        Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    };
                    runnable.run();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

        binding.saveButton.setOnClickListener(view1 -> {
            if(listener != null) listener.onUpdateClicked();
        });

        binding.countryClickableView.setOnClickListener(view12 -> {
            // The picker gets the Country context name and an empty second argument. It is added
            // over main_container on the back stack, so Back returns to this form, and
            // commitAllowingStateLoss lets the commit run even after state has been saved.
            CountryCodeFragment cp = CountryCodeFragment.newInstance(CountryCodeFragment.CountryCodeContexts.Country.name(), "");
            cp.listener = this;
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, cp).addToBackStack(null).commitAllowingStateLoss();
        });

        binding.stateClickableView.setOnClickListener(view13 -> {
            // countryContext is null here until a country with states has been picked or loaded.
            StateFragment stateFragment = StateFragment.newInstance(countryContext);
            // Makes the state picker report its choice to onStateListItemClicked.
            stateFragment.listener = AddressInformationFragment.this;
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, stateFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        });
    }

    @Override public void onResume() {
        // The support feature context is set to Profile and the sub-feature to AddressInformation
        // before the superclass resumes.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AddressInformation.name());
        super.onResume();
    }

    public void setupState(Address address){
        // Finds the alpha-2 code by matching the stored country name against the full country list
        // in preferences.
        String alpha2Code = User.getCountryCodeFromCountry(preferences.getAllCountryCode(), address.getCountry()).getAlpha2Code();
        if(Utils.countryHasStatesAccordingToApexx(alpha2Code)){
            binding.stateFieldContainer.setVisibility(View.VISIBLE);
            // countryContext is set only for countries with states, so the state picker gets a
            // code only in that case.
            countryContext = alpha2Code;

            if(!TextUtils.isBlank(address.getState())){
                // The field shows the name that State.doCodeParse gives for the country and stored
                // code, while the state field keeps the raw code for getUser.
                binding.stateField.setText(State.doCodeParse(address.getCountry(), address.getState()));
                state = address.getState();
            }
        }
    }

    @Override
    public void onStateListItemClicked(State item) {
        binding.stateField.setText(item.getName());
        // Shows the name but stores the code, keeping the same split that setupState uses.
        state = item.Code;
    }

    /**
     * Ends the save button's loading indicator, once an update has finished.
     */
    @Override
    public void stopLoading(){
        binding.saveButton.hideLoading();
    }
}
