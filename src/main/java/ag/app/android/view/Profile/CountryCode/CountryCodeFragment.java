/*
 * Shows a full-height bottom sheet where the user picks a country from a searchable list; the
 * picked entry goes to an optional listener and the sheet closes. Country data comes from
 * preferences. When none is stored, onViewCreated asks the phone number controller to fetch it,
 * and hideLoading builds the list once stored data appears; this fragment registers itself as that
 * controller's callback in onCreateView. sortList marks each country as frequent or not, adds two
 * header rows and orders the list by that type, and the search watcher filters the full list while
 * skipping those header rows. The context argument picks the title and is also passed to the
 * adapter.
 */
package ag.app.android.view.Profile.CountryCode;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CountryCodeFragment extends BaseSheetFragment implements
        CountryCodeAdapter.CountryCodeListener,
        PhoneNumberController.ICountryCodesUpdatedCallback {
    @Inject public Preferences preferences;
    @Inject public PhoneNumberController phoneNumberController;
    public ListWithSearchFieldLayoutBinding binding;
    public CountryCodeAdapter countryCodeAdapter;
    /**
     * Filled in onCreateView with the display size; its height becomes the sheet's height.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    @Inject public FontProvider fontProvider;

    /**
     * Full country list used for searching. After setupCountryCodeList it also holds the two
     * header rows, because sortList inserts them into the list it is given; the search filter
     * skips them by type.
     */
    public ArrayList<CountryCode> allCountryCodeArrayList;
    /**
     * Receives the picked country. It may stay null, and then a click only closes the sheet.
     */
    @Nullable
    public CountryCodeAdapter.CountryCodeListener listener;

    /**
     * Arrives as the string argument CountryCodeContext and is parsed with valueOf, so the string
     * must equal a constant name exactly. Nationality and Country get their own titles, while
     * CountryCode and CompanyCountry share the default title.
     */
    public enum CountryCodeContexts{
        Nationality,
        Country,
        CountryCode,

        //Companies
        CompanyCountry
    }

    public static CountryCodeFragment newInstance() {
        return newInstance("CountryCode", "");
    }

    /**
     * Both values are stored as fragment arguments so they are kept when the fragment is
     * re-created. The chosen code is passed to the adapter along with the context.
     */
    public static CountryCodeFragment newInstance(String countryCodeContext, String chosenCountryCode) {
        Bundle args = new Bundle();

        args.putString("CountryCodeContext", countryCodeContext);
        args.putString("ChosenCountryCode", chosenCountryCode);

        CountryCodeFragment fragment = new CountryCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        binding.countryCodeLoader.setVisibility(View.VISIBLE);
        binding.countryCodeLoader.playAnimation();
    }

    @Override
    public void hideLoading() {
        binding.countryCodeLoader.setVisibility(View.GONE);
        binding.countryCodeLoader.cancelAnimation();
        // Build the list once reloaded country codes are available.
        ArrayList<CountryCode> reloaded = preferences.getAllCountryCode();
        // The list is only built when no adapter exists yet, so a later reload does not replace a
        // list that is already shown.
        if (countryCodeAdapter == null && reloaded != null) {
            allCountryCodeArrayList = reloaded;
            setupCountryCodeList(allCountryCodeArrayList);
        }
    }

    @Override
    public void onCountryCodeListItemClicked(CountryCode countryCode) {
        // The listener is optional, and the sheet is dismissed either way.
        if (listener != null) {
            listener.onCountryCodeListItemClicked(countryCode);
        }
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        // Once the dialog shows, the sheet is found by the Material library's standard id and
        // expanded, so it does not open in the collapsed peek state.
        dialog.setOnShowListener(dialog1 -> {
            // Open the sheet fully expanded
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);
        View view = binding.getRoot();

        // Dependencies are read directly from the application component instead of being injected
        // into the annotated fields.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        preferences = component.preferences();
        fontProvider = component.fontProvider.get();
        Context context = component.providesContextProvider.get();
        phoneNumberController = component.phoneNumberController();

        // Registers this fragment with the controller so the controller can report country code
        // updates to it.
        phoneNumberController.countryCodeCallback = this;

        Activity activity = (Activity) requireContext();
        // The screen height in pixels becomes the root view height, so the sheet fills the display
        // when expanded.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        binding.searchBarEditText.setHint(Utils.getString(getContext(), R.string.countryPrefix_searchHint));

        return view;
    }

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // When nothing is stored, the list stays null here and setupCountryCodeList below returns
        // early. The list is then built later in hideLoading.
        if (preferences.getAllCountryCode() != null) {
            allCountryCodeArrayList = preferences.getAllCountryCode();
        } else {
            phoneNumberController.updateListOfCountryCodes();
        }

        CountryCodeContexts context;
        // With no arguments the default context is used. Any string that is not a constant name
        // makes valueOf throw.
        context = CountryCodeContexts.valueOf(getArguments() != null ? getArguments().getString("CountryCodeContext") : "CountryCode");

        switch (context){
            case Nationality:
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.profileDetails_nationality));
                break;
            case Country:
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.countryPrefix_countryTitle));
                break;

            case CountryCode:
            default:
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.profile_countryCode));
                break;
        }

        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String query = charSequence.toString();
                    // An empty query or a lone plus sign restores the whole list, freshly read
                    // from preferences and re-sorted with headers.
                    if (query.trim().isEmpty() || query.trim().equals("+")) {
                        ArrayList<CountryCode> filteredCountryCodeList = preferences.getAllCountryCode();
                        List<CountryCode> restructuredCountryCodeList = sortList(filteredCountryCodeList);

                        countryCodeAdapter.countryCodeList = restructuredCountryCodeList;
                        countryCodeAdapter.notifyDataSetChanged();
                    } else {
                        // Covers a search that starts before the initial data had loaded.
                        if (allCountryCodeArrayList == null) {
                            allCountryCodeArrayList = preferences.getAllCountryCode();
                        }
                        ArrayList<CountryCode> filteredCountryCodeList = new ArrayList<>();

                        if (allCountryCodeArrayList != null) {
                            for (CountryCode countryCode : allCountryCodeArrayList) {
                                // Types 0 and 2 are the header rows added by sortList, so they
                                // never match a search.
                                if (countryCode.getType() != 2 && countryCode.getType() != 0) {
                                    // Text fields match as case-insensitive substrings, but the
                                    // two-letter code must equal the whole query. So "dk" matches
                                    // the entry whose code is DK, while "d" matches no entry by
                                    // code.
                                    if (countryCode.getName().toLowerCase().contains(query.toLowerCase())
                                            || countryCode.getNativeName().toLowerCase().contains(query.toLowerCase())
                                            || countryCode.getDemonym().toLowerCase().contains(query.toLowerCase())
                                            || countryCode.getAlpha2Code().equalsIgnoreCase(query)
                                    ) {
                                        filteredCountryCodeList.add(countryCode);
                                    } else {
                                        // Calling codes are searched only for numeric queries. The
                                        // dot in the pattern matches any character, so "1-2"
                                        // passes while "+44" does not; a query such as "44"
                                        // matches any entry with a calling code containing 44.
                                        if (query.matches("-?\\d+(.\\d+)?")) {
                                            if (countryCode.getCallingCodes() != null && !countryCode.getCallingCodes().isEmpty()) {
                                                for (String callingCode : countryCode.getCallingCodes()) {
                                                    if (callingCode.contains(query)) {
                                                        filteredCountryCodeList.add(countryCode);
                                                        // Stops after the first hit so that one country is
                                                        // not added once per matching code.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        countryCodeAdapter.countryCodeList = filteredCountryCodeList;
                        countryCodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception, such as one from a null name field or from an adapter not yet
                    // created, is printed, and the shown list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Returns at once when the list is null or empty.
        setupCountryCodeList(allCountryCodeArrayList);
    }

    /**
     * Sorts the given list, which adds header rows to it. It then creates a fresh adapter that
     * gets the context and chosen code arguments, using the same defaults as onViewCreated.
     */
    public void setupCountryCodeList(ArrayList<CountryCode> list) {
        if (Utils.isCollectionEmpty(list)) {
            return;
        }
        binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CountryCode> restructuredCountryCodeList = sortList(list);
        countryCodeAdapter = new CountryCodeAdapter(restructuredCountryCodeList, this, fontProvider, getArguments() != null ? getArguments().getString("CountryCodeContext") : "CountryCode", getArguments() != null ? getArguments().getString("ChosenCountryCode") : "");
        binding.countryCodeList.setAdapter(countryCodeAdapter);
    }

    //Sort the list
    public List<CountryCode> sortList(ArrayList<CountryCode> filteredCountryCodeList) {
        // Type 1 marks frequent countries, meaning the five fixed codes plus the device locale's
        // country; type 3 marks all others. An entry with no two-letter code gets type 3.
        filteredCountryCodeList.stream().forEach(countryCode -> {
            boolean isFrequent = false;
            if (countryCode.getAlpha2Code() != null) {
                isFrequent = countryCode.getAlpha2Code().equalsIgnoreCase("DK") || countryCode.getAlpha2Code().equalsIgnoreCase("GB") || countryCode.getAlpha2Code().equalsIgnoreCase("US") || countryCode.getAlpha2Code().equalsIgnoreCase("FI")
                        || countryCode.getAlpha2Code().equalsIgnoreCase("SE") || countryCode.getAlpha2Code().equalsIgnoreCase(Locale.getDefault().getCountry());
            }

            if (isFrequent) {
                countryCode.setType(1);
            } else {
                countryCode.setType(3);
            }
        });

        // Header rows use types 0 and 2, so the sort puts the frequent header first and the
        // alphabetical header between frequent and other countries. Index 6 only has to exist,
        // which needs at least five input entries, because the sort decides the final place.
        filteredCountryCodeList.add(0, new CountryCode(0, Utils.getString(getContext(), R.string.common_frequent)));
        filteredCountryCodeList.add(6, new CountryCode(2, Utils.getString(getContext(), R.string.countryPrefix_alphabetical)));

        // The stream sort is stable, so entries keep their input order within each type. For input
        // AF, DK, US, ZW, AX on a device locale outside these, the result is: frequent header, DK,
        // US, alphabetical header, AF, ZW, AX.
        return filteredCountryCodeList.stream().sorted(Comparator.comparingInt(CountryCode::getType)).collect(Collectors.toList());
    }

}
