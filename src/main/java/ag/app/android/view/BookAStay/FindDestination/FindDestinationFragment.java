/*
 * Runs a destination-search screen where a typed query, a tapped recent search, the hotel's own
 * location or the device position each end in prepareSearch. Typing three or more characters asks
 * the presenter for autocomplete predictions, which come back through UpdateList or clickedSeeMore
 * and replace the adapter's rows. Emptying the field restores the per-user recent searches read
 * from shared preferences. The my-location path checks GPS, location permission and connectivity,
 * in that order, before reading the position and passing its coordinates to the presenter.
 * prepareSearch stores the sort order, the selected filter and an updated recent-search list,
 * posts the chosen place on the EventBus and then leaves the screen with a back press.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Event.AutoCompleteSearchResult;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FindDestinationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.await.Connectivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the adapter's click listener. The methods that touch the
 * binding or the injected helpers depend on onCreateView having already run, because that is where
 * injection, attachView and binding inflation happen.
 */
public class FindDestinationFragment extends BaseFragment implements FindDestinationView, AutocompleteSearchAdapter.BookAStayAutoCompleteListener {

    /**
     * These animations are loaded in onCreateView. The show and hide pair toggle the no-results
     * text through listeners that set its visibility at animation start or end.
     */
    public Animation showNoResultsAnimation, hideNoResultsAnimation, moveLocationAnimationUp, moveLocationAnimationDown;

    @Inject
    public FindDestinationPresenter presenter;
    @Inject
    public Preferences preferences;
    @Inject
    public Context context;
    @Inject
    public AGLogger logger;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public HotelDb hotelDb;
    @Inject
    public BookAStayDb bookAStayDb;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;

    /**
     * Created in onCreateView only when the host is a NavigationDrawerActivity; otherwise the
     * first UpdateList or clickedSeeMore call creates it.
     */
    public AutocompleteSearchAdapter autocompleteSearchAdapter;
    public FindDestinationFragmentBinding binding;
    /**
     * This can stay null, and checkLocationAndLoad then treats GPS as available.
     */
    public LocationManager manager;

    /**
     * The permission prompt launched through prominentDisclosureHelper reports back here; only a
     * grant continues to getUserLocation, and a denial does nothing.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) getUserLocation();
    });

    /**
     * This is static and takes the fragment explicitly, so the click listener passes
     * FindDestinationFragment.this. It logs the tap metric before any check, so the metric is
     * counted even when the search cannot proceed.
     */
    public static void checkLocationAndLoad(FindDestinationFragment fragment) {

        fragment.logger.withMetricI(new HashMap<String, Integer>() {{
            put("BookAStayUserTappedSearchFromMyLocation", 1);
        }});

        // The GPS test passes when there is no manager or the GPS provider is enabled. Only a
        // present manager with GPS off falls through to the enable-GPS error at the bottom.
        if ((fragment.manager == null) || ((fragment.manager != null) && fragment.manager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {

            // With permission already held, the request is skipped and the connectivity check runs
            // next.
            if (fragment.prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {

                if (Connectivity.isConnected(fragment.getContext()))
                    fragment.getUserLocation();
                else
                    fragment.showError(Utils.getString(fragment.getContext(), R.string.common_networkNotReachable));
            } else {

                // Without permission, the disclosure helper shows the usage text and may launch
                // requestPermissionLauncher. The rationale flag is read here, at tap time, so the
                // helper sees whether the system would show a rationale.
                fragment.prominentDisclosureHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Utils.getString(fragment.getContext(), R.string.ios_privacy_NSLocationAlwaysUsageDescription),
                        fragment.requestPermissionLauncher, fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
            }
        } else
            fragment.showError(Utils.getString(fragment.getContext(), R.string.common_enableGPS));
    }

    @SuppressLint("MissingPermission")
    public final void getUserLocation() {

        try {

            binding.findDestinationLoader.setVisibility(View.VISIBLE);
            binding.searchMyLocationLayout.setEnabled(false);

            // This can return null when no position is available, and that case gets the same
            // location-denied message as a thrown exception.
            Location userLocation = Utils.getCurrentUserLocation(getContext());

            if (userLocation != null)
                presenter.getUserLocation(userLocation.getLatitude(), userLocation.getLongitude());
            else {

                hideLoading();
                showError(Utils.getString(getContext(), R.string.bookAStay_locationDenied));
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            hideLoading();
            showError(Utils.getString(getContext(), R.string.bookAStay_locationDenied));
        }
    }

    /**
     * Creating the adapter here does not attach it to listSearch; only onCreateView sets the
     * RecyclerView's adapter. The no-results text is animated only when its visibility actually
     * has to change, which avoids replaying an animation on every keystroke.
     */
    @Override
    public final void UpdateList(List<Prediction> predictions) {

        if (autocompleteSearchAdapter == null)
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, this);
        else
            autocompleteSearchAdapter.setPredictions(predictions);

        // For example, an empty result while the text is GONE starts showNoResultsAnimation, whose
        // start listener makes it VISIBLE. A later non-empty result starts the hide animation,
        // whose end listener sets it back to GONE.
        if (predictions.size() == 0) {
            if (binding.noResultsText.getVisibility() == View.GONE)
                binding.noResultsText.startAnimation(showNoResultsAnimation);
        } else {
            if (binding.noResultsText.getVisibility() == View.VISIBLE)
                binding.noResultsText.startAnimation(hideNoResultsAnimation);
        }

        binding.listSearch.scheduleLayoutAnimation();
    }

    /**
     * Same update as UpdateList but without re-running the list layout animation, so expanding a
     * group with see more does not replay the entry effect.
     */
    @Override
    public final void clickedSeeMore(List<Prediction> predictions) {

        if (autocompleteSearchAdapter == null)
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, this);
        else
            autocompleteSearchAdapter.setPredictions(predictions);

        if (predictions.size() == 0) {
            if (binding.noResultsText.getVisibility() == View.GONE)
                binding.noResultsText.startAnimation(showNoResultsAnimation);
        } else {
            if (binding.noResultsText.getVisibility() == View.VISIBLE)
                binding.noResultsText.startAnimation(hideNoResultsAnimation);
        }
    }

    /**
     * Capitalised variant required by the view interface; it behaves exactly like showError below,
     * clearing the loader and re-enabling the my-location row.
     */
    @Override
    public final void ShowError(String errorMessage) {

        super.showError(errorMessage);
        hideLoading();
    }

    public final String getHotelAddress() {

        // A missing argument bundle looks up the empty id. The result is either a hotel or null,
        // and null yields an empty address.
        Hotel hotel = hotelDb.getHotel(getArguments() != null ? getArguments().getString("HotelIdKey") : "");

        // Builds the address as city, street name and street number joined by single spaces.
        return hotel != null ? hotel.getAddress().getCity() + " " + hotel.getAddress().getStreetName() + " " + hotel.getAddress().getStreetNumber() : "";
    }

    /**
     * The stored list is keyed by the current user's id, so each user sees only their own recent
     * searches. This assumes getCurrentUser is non-null.
     */
    public final ArrayList<Prediction> getRecentBookAStaySearchItems() {

        User user = preferences.getCurrentUser();
        String userId = user.getUserId();
        String recentSearchesJson = preferences.sharedPreferences.getString("RecentSearchedACBookAStayResults" + userId, null);
        Type type = new TypeToken<ArrayList<Prediction>>() {}.getType();
        // Gson returns null for a null JSON string, which is why the filter below is guarded by
        // the JSON check. The no-recent-searches case reaches the empty-list branch.
        ArrayList<Prediction> recentSearches = preferences.gson.fromJson(recentSearchesJson, type);
        ArrayList<Prediction> searches;

        if (recentSearchesJson != null) {

            // Skip stored entries that have neither an id nor a description
            ArrayList<Prediction> validSearches = new ArrayList<>();

            for (Prediction prediction : recentSearches) {

                if (prediction.getId() == null && prediction.getDescription() == null)
                    continue;

                validSearches.add(prediction);
            }

            recentSearches = validSearches;
        }

        // The caller always gets a new list and never null, so callers can decorate it and insert
        // headers without touching the parsed list.
        if (recentSearches != null && recentSearches.size() >= 1) {

            ArrayList<Prediction> recentSearchesFromDb = recentSearches;
            // The initializer block also schedules the list layout animation, so a non-empty
            // result replays the list's entry animation as a side effect of this call.
            searches = new ArrayList<Prediction>() {{
                addAll(recentSearchesFromDb);
                binding.listSearch.scheduleLayoutAnimation();
            }};
        } else
            searches = new ArrayList<>();

        return searches;
    }

    /**
     * Loader hidden as INVISIBLE rather than GONE, so the layout does not shift. Re-enabling the
     * row undoes the disabling done in getUserLocation and onRequestPermissionsResult.
     */
    public final void hideLoading() {

        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is inflated before injection, but nothing reads an injected field until the
        // lines below, so the order is harmless.
        binding = FindDestinationFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) requireActivity().getApplication()).component.inject(this);
        // Gives the disclosure helper this fragment as its host, which requestPermission uses to
        // show its prompt.
        prominentDisclosureHelper.parent = this;

        presenter.attachView(this);

        // Tapping the collapsed top bar hides it and moves focus and the keyboard into the real
        // search field.
        binding.topBarSearchLayout.setOnClickListener(view -> {

            binding.listSearch.scheduleLayoutAnimation();
            binding.topBarSearchLayout.setVisibility(View.INVISIBLE);
            binding.searchBarEditText.requestFocus();
            Utils.showKeyboard(binding.searchBarEditText, getContext());
        });

        // Setting empty text fires onTextChanged with start 0, count 0 and before at least 1,
        // which restores the recent-search list.
        binding.clearSearchBtn.setOnClickListener(view -> binding.searchBarEditText.setText(""));

        binding.searchHotelLocation.setOnClickListener(v -> {

            // Builds a Hotel-type prediction from the hotel id in the arguments and its address,
            // then runs the normal search path with no coordinates.
            Prediction prediction = new Prediction(Prediction.PredictionType.Hotel.name(), getHotelAddress());
            prediction.setId(getArguments() != null ? getArguments().getString("HotelIdKey") : "");

            prepareSearch(prediction, null);
        });

        binding.searchMyLocationLayout.setOnClickListener(v -> checkLocationAndLoad(FindDestinationFragment.this));

        showNoResultsAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_from_top);
        hideNoResultsAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pushed_out_top);
        moveLocationAnimationUp = AnimationUtils.loadAnimation(getActivity(), R.anim.follow_out_to_top);
        // moveLocationAnimationDown reuses the push_in_from_top resource that
        // showNoResultsAnimation uses.
        moveLocationAnimationDown = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_from_top);

        hideNoResultsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                binding.noResultsText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        showNoResultsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                binding.noResultsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        FragmentActivity activity = getActivity();

        binding.listSearch.setLayoutManager(new LinearLayoutManager(activity));

        // Read once here, so a LocationManager obtained at creation is what checkLocationAndLoad
        // tests later.
        manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        fontProvider.setPoppinsRegular(binding.searchBarEditText);
        fontProvider.setPoppinsRegular(binding.searchMyLocationDescription);


        // Only a NavigationDrawerActivity host gets the recent searches, adapter, scroll handler
        // and text watcher. In any other host the hotel-location button stays visible, and the
        // list and field are not wired here.
        if (activity instanceof NavigationDrawerActivity) {

            binding.searchHotelLocation.setVisibility(View.GONE);
            binding.searchBarEditText.requestFocus();
            List<Prediction> predictions = getRecentBookAStaySearchItems();

            // Decorates the recent list for the adapter. For example, three stored searches become
            // five rows: a recent-searches header, three items with the first marked
            // LeadingItemType, and an empty header at the end.
            if (!Utils.isCollectionEmpty(predictions)) {

                for (Prediction prediction : predictions) {

                    // The item type is reset first, so only the first entry keeps the leading
                    // marker set below. Marking every entry as recent lets the adapter tell them
                    // apart from live predictions.
                    prediction.setItemType("");
                    prediction.setRecent(true);
                }

                predictions.get(0).setItemType("LeadingItemType");
                predictions.add(0, new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches)));
                predictions.add(predictions.size(), new Prediction("HeaderItemType", ""));
                binding.clearSearchBtn.setVisibility(View.VISIBLE);
                // Puts the cursor at the end of any existing text.
                binding.searchBarEditText.setSelection(binding.searchBarEditText.getText().length());
            }

            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, this);
            binding.listSearch.setAdapter(autocompleteSearchAdapter);
            // Keeps up to eight off-screen rows cached, which roughly covers the header, the six
            // recent searches this code keeps and the trailing row.
            binding.listSearch.setItemViewCacheSize(8);

            binding.listSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    // Only a positive scroll delta hides the keyboard. Scrolling back up leaves it
                    // open.
                    if (dx > 0 || dy > 0)
                        Utils.hideKeyboard(activity);
                }
            });

            binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // One character inserted at position 0 into an empty span, for example the
                    // first typed letter, only replays the list animation. Presenter results
                    // arrive later through UpdateList.
                    if ((start == 0 && count == 1) && before == 0)
                        binding.listSearch.scheduleLayoutAnimation();
                    else if (start == 0 && count == 0 && before >= 1) {

                        // A deletion at position 0 that inserts nothing, such as the clear button
                        // or deleting the first character, rebuilds the decorated recent list.
                        // That list is shown only if at least one recent search exists; otherwise
                        // the current rows stay.
                        List<Prediction> searches = getRecentBookAStaySearchItems();

                        if (!Utils.isCollectionEmpty(searches)) {

                            for (Prediction prediction : searches) {

                                prediction.setItemType("");
                                prediction.setRecent(true);
                            }

                            searches.get(0).setItemType("LeadingItemType");
                            searches.add(0, new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches)));
                            searches.add(searches.size(), new Prediction("HeaderItemType", ""));
                            binding.clearSearchBtn.setVisibility(View.GONE);
                            binding.listSearch.scheduleLayoutAnimation();
                            autocompleteSearchAdapter.setPredictions(searches);
                            binding.listSearch.setItemViewCacheSize(8);
                        }
                    }

                    // The clear button's visibility is decided in layers: hidden for an empty
                    // adapter, shown otherwise, then hidden again for empty text. An empty field
                    // therefore always hides it, whatever the adapter holds.
                    if (autocompleteSearchAdapter != null && autocompleteSearchAdapter.getItemCount() == 0)
                        binding.clearSearchBtn.setVisibility(View.GONE);
                    else
                        binding.clearSearchBtn.setVisibility(View.VISIBLE);

                    if (s.length() == 0)
                        binding.clearSearchBtn.setVisibility(View.GONE);

                    // The threshold means "Par" triggers a presenter autocomplete request while
                    // "Pa" does not. Each later keystroke past two characters sends another
                    // request.
                    if (s.length() > 2)
                        presenter.getAutoComplete(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Counted once per view creation in the drawer host, not once per search.
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("BookAStayUserTappedFindDestination", 1);
            }});

            binding.listSearch.scheduleLayoutAnimation();
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {

        // Hides the keyboard before the base class tears down, while the activity reference may
        // still be available.
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the first result is checked, and it must be a fine-location grant. Denials and
        // other permissions are ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {

            binding.findDestinationLoader.setVisibility(View.VISIBLE);
            binding.searchMyLocationLayout.setEnabled(false);
            getUserLocation();
        }
    }

    /**
     * Brings the keyboard back up each time the fragment resumes, so returning to the screen puts
     * the user straight back into typing.
     */
    @Override
    public final void onResume() {

        Utils.showKeyboard(binding.searchBarEditText, getContext());
        super.onResume();
    }

    @Override
    public final void onShowMoreClick(String buttonText) {
        // The button text is passed unchanged, and the expanded rows come back through
        // clickedSeeMore.
        presenter.iterateSeeMore(buttonText);
    }

    @Override
    public final void onPlaceClick(Prediction prediction) {

        prepareSearch(prediction, null);
    }

    /**
     * All selection paths end here. The order matters because the stored filter, the recent list
     * and the EventBus event must exist before onBackPressed removes this screen.
     */
    @Override
    public final void prepareSearch(Prediction prediction, LatLng latLng) {

        // Stores the presenter's current session token as JSON under a shared key that is not
        // scoped per user.
        preferences.sharedPreferences.edit().putString("SearchToken", preferences.gson.toJson(presenter.sessionToken)).apply();

        // Only predictions whose group type matches the AgPartner constant report back to the
        // presenter for ranking.
        if (prediction.getPredictionGroupType() != null
                && prediction.getPredictionGroupType().equals(Prediction.PredictionGroupType.AgPartner.toString()))
            presenter.updatePredictionOnSearchRank(prediction);

        LocationSearchPlace locationSearchPlace = new LocationSearchPlace(prediction.getId(), prediction.getDescription(), prediction.getPredictionGroupType(), prediction.getPredictionType());

        if (prediction.getPredictionType() != null) {

            // valueOf requires the stored type string to match an enum constant name exactly. Each
            // branch logs one metric, and the three transport types share a single metric.
            switch (Prediction.PredictionType.valueOf(prediction.getPredictionType())) {

                case Hotel:
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedHotelLocationSearch", 1);
                    }});
                    break;
                case Organization:
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedHotelGroupLocationSearch", 1);
                    }});
                    break;
                case Area:
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedCityLocationSearch", 1);
                    }});
                    break;
                case Landmark:
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedLandmarkLocationSearch", 1);
                    }});
                    break;
                case BusStation:
                case TrainStation:
                case Airport:
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedTransportLocationSearch", 1);
                    }});
            }
        }

        ChoosePropertyFilter filter = bookAStayDb.getFilter();

        // Sort priority: a search from the user's location sorts by distance from that location,
        // an Organization sorts by price ascending, and anything else sorts by distance from the
        // centre. For example, a hotel picked from the list while fromUserLocation is false gets
        // DistanceFromCenter.
        if (presenter.fromUserLocation)
            filter.setSortBy("DistanceFromLocation");
        else if (Prediction.PredictionType.Organization.name().equals(prediction.getPredictionType()))
            filter.setSortBy("PriceLowToHigh");
        else
            filter.setSortBy("DistanceFromCenter");

        bookAStayDb.storeFilter(filter);

        // Only my-location searches carry coordinates and the MyLocationItemType marker. Other
        // paths pass null coordinates, which are then not used.
        if (presenter.fromUserLocation) {

            locationSearchPlace.setItemType("MyLocationItemType");
            locationSearchPlace.setLatLng(latLng);
        }

        Utils.hideKeyboard(getActivity());
        String userId = preferences.getCurrentUser().getUserId();
        BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(userId);

        // With no saved filter for this user, a fresh one is built, so a first search still stores
        // a selection.
        if (bookAStayFilter == null)
            bookAStayFilter = new BookAStayFilter();

        bookAStayFilter.setLocationSearchPlace(locationSearchPlace);
        bookAStayFilter.setPrediction(prediction);
        bookAStayFilter.setSessionToken(presenter.sessionToken);
        preferences.setSelectedBookAStayFilter(userId, bookAStayFilter);

        // Trim the stored recent searches and put this prediction first unless it is already stored
        ArrayList<Prediction> recentSearches = new ArrayList<>();
        String recentSearchesJson = preferences.sharedPreferences.getString("RecentSearchedACBookAStayResults" + userId, null);

        if (recentSearchesJson != null) {

            Type type = new TypeToken<ArrayList<Prediction>>() {}.getType();
            recentSearches = preferences.gson.fromJson(recentSearchesJson, type);

            // With six or more stored entries, the sixth is dropped before the new one is added at
            // the front. For example, six stored plus a new place gives six: the new place
            // followed by the first five old ones. A place already present is not moved or
            // duplicated, so the list then stays at five.
            if (recentSearches.size() >= 6)
                recentSearches.remove(5);

            if (!Prediction.listContainsPlaceId(recentSearches, prediction.getId()))
                recentSearches.add(0, prediction);
        } else
            recentSearches.add(0, prediction);

        // Written under the same per-user key that getRecentBookAStaySearchItems reads, so the
        // next visit shows this search first.
        preferences.sharedPreferences.edit().putString("RecentSearchedACBookAStayResults" + userId, preferences.gson.toJson(recentSearches)).apply();

        // Subscribers receive the chosen place and whether it came from the device location.
        EventBus.getDefault().post(new AutoCompleteSearchResult(locationSearchPlace, presenter.fromUserLocation));

        // Closes this screen with a back press, and only while it is still attached to an
        // activity.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Same as ShowError. Every error display also clears the loader, so a failed lookup leaves the
     * my-location row usable again.
     */
    @Override
    public final void showError(String errorMessage) {
        super.showError(errorMessage);
        hideLoading();
    }
}
