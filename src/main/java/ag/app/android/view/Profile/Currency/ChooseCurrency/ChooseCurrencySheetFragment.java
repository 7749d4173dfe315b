/*
 * Shows a full-height bottom sheet that lets the user pick a currency from a list. onCreateView
 * builds the presenter by hand from the application component and attaches itself as its view. It
 * then shows the loader and fills the list, either from the list cached in preferences or, when
 * that is empty, by a currency request answered by ChooseCurrencyPresenter$1. Both routes end in
 * showCurrencies, and failures end in showError; each of them hides the loader. Picking a row
 * stores the chosen code, tells the optional listener and closes the sheet.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ChooseCurrencySheetFragment extends BaseSheetFragment implements ChooseCurrencyView, CurrencyAdapter.CurrencyListener, Loading {

    /**
     * Filled in onCreateView so the sheet's root can be given the display height.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public CurrencyAdapter adapter;
    /**
     * Receives only the first list passed to showCurrencies; later lists replace the adapter's
     * list without touching this one.
     */
    public ArrayList<Currency> allCurrencies = new ArrayList<>();
    public ListWithSearchFieldLayoutBinding binding;
    @Inject
    public ChooseCurrencyPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    /**
     * Optional; when null, a selection is only stored and the sheet dismissed.
     */
    public CurrencyAdapter.CurrencyListener listener;
    @Inject
    public Preferences preferences;

    @Override
    public void showCurrencies(List<Currency> currencies) {
        // The first call creates the layout manager and adapter around the given list; later calls
        // only swap the adapter's list.
        if (adapter == null) {
            allCurrencies.addAll(currencies);
            binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CurrencyAdapter(currencies, fontProvider, this);
            binding.countryCodeList.setAdapter(adapter);
            binding.countryCodeList.scheduleLayoutAnimation();
        } else {
            adapter.setCurrencies(currencies);
        }
        binding.countryCodeList.scheduleLayoutAnimation();

        // Ends the loading started in onCreateView, on both the cached and the fetched path.
        hideLoading();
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
    }

    @Override
    public void onCurrencySelected(Currency currency) {
        // The stored value is the Gson JSON of the code, not the raw code text.
        this.preferences.sharedPreferences.edit().putString("CurrentCurrency", this.preferences.gson.toJson(currency.getCode())).apply();
        if (listener != null) {
            listener.onCurrencySelected(currency);
        }
        // The listener runs before dismiss, while the sheet is still showing.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);

        // The @Inject fields are assigned here by hand from the application's component.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        ChooseCurrencyPresenter chooseCurrencyPresenter = new ChooseCurrencyPresenter();
        chooseCurrencyPresenter.paymentApi = component.providesPaymentApiProvider.get();
        chooseCurrencyPresenter.context = component.providesContextProvider.get();
        chooseCurrencyPresenter.preferences = component.preferences();
        presenter = chooseCurrencyPresenter;
        preferences = component.preferences();
        fontProvider = component.fontProvider.get();
        // Attached before any request starts, so the callback's isViewAttached checks can pass
        // when it answers.
        presenter.attachView(this);
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // The loader is shown before either way of filling the list is chosen.
        showLoading();

        binding.searchBarEditText.addTextChangedListener(new ChooseCurrencySheetFragment$1(this));
        binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.profile_currency_title));
        binding.searchBarEditText.setHint(Utils.getString(getContext(), R.string.profile_currency_searchHint));
        ArrayList<Currency> allCurrencies = preferences.getAllCurrencies();
        // An empty or missing cache leads to a network request whose callback caches the result
        // and calls showCurrencies.
        if (Utils.isCollectionEmpty(allCurrencies)) {
            presenter.paymentApi.getCurrencies().enqueue(new ChooseCurrencyPresenter$1(presenter));
        } else {
            showCurrencies(allCurrencies);
        }

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setOnShowListener(new ChooseCurrencySheetFragment$$ExternalSyntheticLambda0(this));
        return dialog;
    }

    @Override
    public void showError(String error) {
        // The error text is the dialog's title; the loader is hidden after the dialog is shown.
        ConfirmationDialog.Builder dialog = new ConfirmationDialog.Builder(getContext(), fontProvider);
        dialog.title = error;
        dialog.show();
        hideLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws if the fragment has no dialog or the dialog has no window.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
