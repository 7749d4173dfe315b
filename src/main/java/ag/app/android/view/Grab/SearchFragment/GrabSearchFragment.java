/*
 * Search screen for finding hotels, either by typed text or by the device's location. Each time
 * the view is created it builds its own GrabSearchPresenter from the application component and
 * attaches itself to it. It then shows recent searches or asks the presenter for autocomplete
 * results. The presenter reports back through updatedSearchResults and clickedSeeMore, which share
 * one adapter. Picking a place saves it as a recent search and passes it, with the presenter's
 * session token, to the hosting GrabActivityView. The "my location" row checks GPS, then
 * permission, then connectivity before reading the current location and asking the presenter for
 * results around it.
 */
package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.LogEvent;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.FindDestination.AutocompleteSearchAdapter;
import ag.app.android.view.Grab.GrabActivityView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adyen.checkout.await.Connectivity;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GrabSearchFragment extends BaseFragment implements GrabSearchView, AutocompleteSearchAdapter.BookAStayAutoCompleteListener {
    /**
     * Read only in onCreateView, where it chooses between recent searches and an autocomplete
     * request.
     */
    public String searchText;

    @Inject
    public AGLogger logger;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject
    public GrabSearchPresenter presenter;

    public GrabFragmentLayoutBinding binding;
    public LocationManager manager;
    public ActivityResultLauncher<String> requestPermissionLauncher;
    public AutocompleteSearchAdapter autocompleteSearchAdapter;

    public GrabSearchFragment() {
        // The launcher is registered in the constructor because AndroidX requires registration
        // before the fragment is created. The callback logs the grant result and reads the
        // location only when permission was granted; it relies on logger, which onCreateView sets.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            logger.withMetricI(metrics -> {
                metrics.put(LogEvent.EVENT, LogEvent.GRAB_ALLOW_LOCATION);
                metrics.put(LogEvent.VALUE, String.valueOf(isGranted));
            });
            if (isGranted) {
                getUserLocation();
            }
        });
    }

    @Override
    public final void updatedSearchResults(List<Prediction> predictions) {
        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, this);
            binding.recyclerview.setAdapter(autocompleteSearchAdapter);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        binding.recyclerview.scheduleLayoutAnimation();
    }

    @Override
    public final void clickedSeeMore(List<Prediction> predictions) {
        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, this);
            binding.recyclerview.setAdapter(autocompleteSearchAdapter);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public final void onPlaceClick(Prediction prediction) {
        try {
            preferences.setRecentGrabSearchedLocations(preferences.getCurrentUser().getUserId(), prediction);
            Utils.hideKeyboard(getActivity());
            ((GrabActivityView) getActivity()).searchForHotels(prediction, presenter.sessionToken);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GrabFragmentLayoutBinding.inflate(inflater, container);
        // Cleared so that the first result update after a new inflation attaches an adapter to the
        // new RecyclerView instead of updating an adapter bound to the old view.
        autocompleteSearchAdapter = null;

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;

        fontProvider = component.fontProvider.get();

        // The presenter is rebuilt on every view creation from component providers, replacing any
        // injected instance, and its dependencies are set before attachView.
        GrabSearchPresenter grabSearchPresenter = new GrabSearchPresenter();
        grabSearchPresenter.bookAStayApi = component.providesBookAStayApiProvider.get();
        grabSearchPresenter.logger = component.providesLoggerProvider.get();
        grabSearchPresenter.context = component.providesContextProvider.get();
        grabSearchPresenter.preferences = component.preferences();
        presenter = grabSearchPresenter;

        logger = component.providesLoggerProvider.get();
        preferences = component.preferences();
        prominentDisclosureHelper = component.prominentDisclosureHelper();

        prominentDisclosureHelper.parent = this;

        presenter.attachView(this);

        manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        fontProvider.setFont(binding.searchMyLocationDescription, "Poppins-Regular");

        // A query of fewer than two characters counts as empty and shows recent searches instead
        // of searching.
        if (TextUtils.isBlank(searchText) || searchText.length() < 2) {
            List<Prediction> recentSearches = presenter.getRecentSearches();
            if (!Utils.isCollectionEmpty(recentSearches)) {
                // The list returned by getRecentSearches is changed in place. Each entry is marked
                // recent with a blank type, the first becomes the leading item, and a titled
                // header goes in front with an empty header after as padding. For example, three
                // recents become five rows: header, leading, recent, recent, padding.
                for (Iterator<Prediction> iterator = recentSearches.iterator(); iterator.hasNext(); ) {
                    Prediction item = iterator.next();
                    item.setItemType("");
                    item.setRecent(true);
                }
                recentSearches.get(0).setItemType("LeadingItemType");

                Prediction recentSearchHeader = new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches));
                recentSearches.add(0, recentSearchHeader);

                Prediction padding = new Prediction("HeaderItemType", "");
                recentSearches.add(recentSearches.size(), padding);

                updatedSearchResults(recentSearches);
            }
        } else {
            presenter.getAutoComplete(searchText, false);
        }

        binding.searchMyLocationLayout.setOnClickListener(view -> {
            logger.withMetricI(metrics -> {
                metrics.put(LogEvent.EVENT, LogEvent.GRAB_USE_LOCATION);
            });

            // A null manager skips the GPS check. The order is GPS, then permission, then
            // connectivity, and each failure shows its own error.
            if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showError(Utils.getString(getContext(), R.string.common_enableGPS));
            } else {
                if (!prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    prominentDisclosureHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Utils.getString(getContext(), R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription),
                            requestPermissionLauncher, shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
                } else {
                    if (Connectivity.isConnected(getContext())) {
                        getUserLocation();
                    } else {
                        showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
                    }
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Shows the loader and disables the row to block repeat taps while the presenter handles the
     * request. When the location is null or an exception is thrown, handleGPSError restores both.
     */
    public final void getUserLocation() {
        try {
            binding.findDestinationLoader.setVisibility(View.VISIBLE);
            binding.searchMyLocationLayout.setEnabled(false);
            Location location = Utils.getCurrentUserLocation(getContext());
            if (location != null) {
                presenter.getAroundLocationCall(location.getLatitude(), location.getLongitude());
            } else {
                handleGPSError();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleGPSError();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // This older permission callback also triggers a location read, but only when the first
        // permission is fine location and it was granted.
        if (permissions.length > 0 && permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getUserLocation();
            }
        }
    }

    /**
     * Hides the loader and re-enables the row before showing the location-denied message.
     */
    public final void handleGPSError() {
        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
        showError(Utils.getString(getContext(), R.string.bookAStay_locationDenied));
    }

    @Override
    public final void onShowMoreClick(String type) {
        // count which "see more" entry was pressed, then reload the results
        Context context = presenter.context;
        // The type is compared with the formatted "see more" labels for hotels and hotel groups to
        // count which one was pressed. Any other type only triggers the reload with the stored
        // query, with the see-more flag set to true.
        if (type.equals(Utils.getString(context, R.string.bookAStay_search_SeeMore,
                Utils.getString(context, R.string.bookAStay_search_hotels)))) {
            presenter.amountSeeMoreHotelsPressed++;
        } else if (type.equals(Utils.getString(context, R.string.bookAStay_search_SeeMore,
                Utils.getString(context, R.string.bookAStay_search_hotelGroup)))) {
            presenter.amountSeeMoreOrganizationsPressed++;
        }
        presenter.getAutoComplete(presenter.storedValue, true);
    }

    @Override
    public final void searchForHotels(Prediction prediction) {
        onPlaceClick(prediction);
    }

    @Override
    public final void showError(String errorText) {
        // Every error shown through this screen also hides the loader and re-enables the location
        // row, so a failed request never leaves the row locked.
        super.showError(errorText);
        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
    }
}
