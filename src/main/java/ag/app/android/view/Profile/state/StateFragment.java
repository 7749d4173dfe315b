/*
 * Bottom-sheet picker of states or provinces. newInstance stores a country code in the arguments,
 * and onCreateView reads it to pick the list and the title, adds a header entry at the top, and
 * sets up a StatesAdapter and a search field that filters the full list by name. A tapped entry
 * goes to the optional listener and the sheet is dismissed; onDestroy hides the keyboard.
 */
package ag.app.android.view.Profile.state;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.State;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.GenericInterfaces.Loading;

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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StateFragment extends BaseSheetFragment implements StatesAdapter.StateListener, Loading {

    @Inject
    public FontProvider fontProvider;

    @Inject
    public Context context;

    public StatesAdapter statesAdapter;

    public ListWithSearchFieldLayoutBinding binding;
    /**
     * Full, unfiltered list including the header entry; search always filters from this list,
     * never from the adapter's current one.
     */
    public ArrayList<State> allStates = new ArrayList<>();
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Optional receiver of the chosen state, set by the caller; when it is null a tap still
     * dismisses the sheet.
     */
    public StatesAdapter.StateListener listener;

    public static StateFragment newInstance(String countryContext) {
        Bundle args = new Bundle();
        // getAllStates and the title both read "CountryContext", and "CA" in any case selects the
        // province list.
        args.putString("CountryContext", countryContext);
        StateFragment fragment = new StateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        // The show listener runs once the dialog's views exist, so the bottom sheet container can
        // be found and fully expanded instead of left half open.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            ImageView common_white_header_gradient_bar = d.findViewById(R.id.common_white_header_gradient_bar);
            if (common_white_header_gradient_bar != null) {
                common_white_header_gradient_bar.setVisibility(View.GONE);
            }

            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);
        View rootView = binding.rootView;
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
        component.preferences();
        this.fontProvider = component.fontProvider.get();
        this.context = component.providesContextProvider.get();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        binding.searchBarEditText.setHint(Utils.getString(getContext(), R.string.countryPrefix_searchHint));

        allStates = getAllStates();
        // With an empty list no adapter is created, so statesAdapter stays null and the search
        // listener does nothing.
        if (!Utils.isCollectionEmpty(allStates)) {
            String alphabeticalHeaderText = Utils.getString(getContext(), R.string.countryPrefix_alphabetical);

            // The header is inserted at index 0 of allStates itself, so it stays in the full list
            // that search filters.
            allStates.add(0, new State("Header", alphabeticalHeaderText));
            binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
            statesAdapter = new StatesAdapter(allStates, fontProvider, this);
            binding.countryCodeList.setAdapter(statesAdapter);
        }

        if (getDialog() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        if (getArguments() != null) {
            // The literal is on the left, so a null argument just fails the match and gives the
            // state title; with no arguments at all no title is set.
            if ("CA".equalsIgnoreCase(getArguments().getString("CountryContext"))) {
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_province));
            } else {
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_state));
            }
        }
        binding.searchBarEditText.setHint(Utils.getString(context, R.string.state_searchHint));
        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "new" keeps every entry whose lowercased name contains "new",
                // including the header if its name matches; text that is only spaces restores
                // allStates. Matching uses the untrimmed text, so " new" with a leading space
                // matches fewer names.
                if (statesAdapter != null && !Utils.isCollectionEmpty(statesAdapter.stateList)) {
                    if (s.toString().trim().isEmpty()) {
                        statesAdapter.stateList = allStates;
                        statesAdapter.notifyDataSetChanged();
                    } else {
                        String searchText = s.toString().toLowerCase();
                        List<State> filteredList = new ArrayList<>();
                        for (State states : allStates) {
                            if (states.getName().toLowerCase().contains(searchText)) {
                                filteredList.add(states);
                            }
                        }
                        statesAdapter.stateList = filteredList;
                        statesAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyboard closes only when the field becomes empty or holds only spaces.
                if (s.toString().trim().isEmpty()) {
                    Utils.hideKeyboard(getActivity()); // close keyboard after clearing search bar
                }

            }
        });

        return rootView;
    }

    public ArrayList<State> getAllStates() {
        if (getArguments() != null) {
            // The same "CA" rule as the title applies; missing arguments or any other code fall
            // back to US states. Each call returns a new ArrayList, so inserting the header does
            // not change the source list.
            if (getArguments().getString("CountryContext") != null && getArguments().getString("CountryContext").equalsIgnoreCase("CA")) {
                return new ArrayList<>(State.getListOfCAProvinces());
            } else {
                return new ArrayList<>(State.getListOfUSStates());

            }
        } else {
            return new ArrayList<>(State.getListOfUSStates());
        }
    }

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onStateListItemClicked(State state) {
        if (listener != null) {
            this.listener.onStateListItemClicked(state);
        }
        this.dismiss();
    }

    @Override
    public void hideLoading() {
        // Hides the loader and also stops its animation.
        binding.countryCodeLoader.setVisibility(View.GONE);
        binding.countryCodeLoader.cancelAnimation();
    }
}
