/*
 * Builds GrabPresenter by hand from the application's component, then swaps the claim screens in
 * one container. Each swap after the search screen goes on the back stack, and typing in the bar
 * clears that stack. Models too large for arguments go into BookingsDb under a key, and the new
 * fragment receives only that key. The presenter and fragments call back through GrabActivityView,
 * GrabHotelFragment's listener and the location listener to move the guest on.
 */
package ag.app.android.view.Grab;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabActivityLayoutBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.Grab.GrabHotelFragment.GrabHotelFragment;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsFragment;
import ag.app.android.view.Grab.LocationBasedHotelFragment.LocationBasedHotelFragment;
import ag.app.android.view.Grab.SearchFragment.GrabSearchFragment;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The screens that claim a booking made elsewhere, opened from the empty trips list: the hotel search (its bar on
 * top), the hotels of a place, a hotel's options, and finding the booking. With the location suggestion on, the
 * hotel the guest stands at is offered first; started with a site's id ("SiteIdKey"), its hotel's options open.
 */
public class GrabActivity extends BaseActivity implements GrabActivityView, GrabHotelFragment.IGrabHotelFragment,
        LocationBasedHotelFragment.LocationBasedHotelListener {
    public GrabActivityLayoutBinding binding;
    public GrabPresenter presenter;
    public BookingsDb bookingsDb;
    public GrabSearchFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GrabActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        // Every field is set before attachView, so the presenter has all it needs once it is
        // attached.
        presenter = new GrabPresenter();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.v2HotelApi = component.providesShareBookingApiProvider.get();
        presenter.remoteConfig = new FirebaseRemote();
        presenter.preferences = preferences;
        presenter.context = this;
        presenter.attachView(this);

        setNavBarBody(Utils.getString(this, R.string.grab_grabBooking));
        showNavbarClose(false);
        searchFragment = new GrabSearchFragment();
        // The search screen is the root: it is not put on the back stack, so popping the whole
        // stack in search() comes back to it, and commitNow puts it in place before this method
        // goes on.
        getSupportFragmentManager().beginTransaction().replace(R.id.grab_fragment_layout, searchFragment).commitNow();
        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches, not only a confirmed entry.
                search(s.toString());
            }
        });

        // A site id wins over the location suggestion; with neither, the search screen simply
        // stays.
        String siteId = getIntent().getStringExtra("SiteIdKey");
        if (siteId != null) {
            presenter.getSite(siteId);
        } else if (presenter.isLocationSuggestionFeatureEnabled) {
            try {
                Location location = Utils.getCurrentUserLocation(this);
                // A null location also means no request is made.
                if (location != null) presenter.getLocationBasedHotel(location.getLatitude(), location.getLongitude());
            } catch (Exception e) {
                // without the location there is no suggestion
                e.printStackTrace();
            }
        }
    }

    /** What the guest types in the bar searches places; the search screen comes back to show them. */
    public void search(String text) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, so whatever
            // screen is open gives way to the search screen before its text changes.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        searchFragment.searchText = text;
        // The text is stored even when it is too short: "L" only updates searchText, while "Lo"
        // also asks for suggestions, with false so they replace the list instead of extending a
        // section.
        if (text.length() >= 2) searchFragment.presenter.getAutoComplete(text, false);
    }

    private void show(Fragment fragment, ImageView sharedImage) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A shared-element transition is added only when the image has a transition name;
        // otherwise the swap is plain.
        if (sharedImage != null && sharedImage.getTransitionName() != null) transaction.addSharedElement(sharedImage, sharedImage.getTransitionName());
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, for example when a response arrives late, at the cost of the change being lost if
        // that state is restored.
        transaction.replace(R.id.grab_fragment_layout, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void searchForHotels(Prediction prediction, String sessionToken) {
        // The prediction is stored under "GRABPREDICTION" plus its id, and the fragment gets only
        // the id, so it can look up the same entry.
        bookingsDb.db.putData("GRABPREDICTION" + prediction.getId(), prediction);
        GrabHotelFragment fragment = new GrabHotelFragment();
        Bundle args = new Bundle();
        args.putString("PredictionIdKey", prediction.getId());
        args.putString("SessionTokenKey", sessionToken);
        fragment.setArguments(args);
        // The listener is set directly on the fragment, not put in the arguments.
        fragment.iGrabHotelFragment = this;
        show(fragment, null);
    }

    @Override
    public void searchGrabOptions(GrabHotelModel hotel, ImageView hotelImage) {
        // The image is passed on to presenter.getGrabInformationForHotel together with the hotel.
        presenter.getGrabInformationForHotel(hotel, hotelImage);
    }

    @Override
    public void showGrabOptions(GrabBookingResponseModel model, ImageView hotelImage) {
        // The model is stored under its hotel id, and that same id goes in as "GrabOptionsKey".
        bookingsDb.storeGrabOptions(model.getHotelId(), model);
        GrabOptionsFragment fragment = new GrabOptionsFragment();
        Bundle args = new Bundle();
        args.putString("GrabOptionsKey", model.getHotelId());
        // The transition name goes along so the options screen can give its image the same name,
        // which a shared-element transition needs.
        if (hotelImage != null) args.putString("nameKey", hotelImage.getTransitionName());
        fragment.setArguments(args);
        // The bar stays hidden until showSearchBar makes it visible again.
        binding.topBarSearchLayout.setVisibility(View.GONE);
        show(fragment, hotelImage);
    }

    @Override
    public void showLocationBasedHotelFragment(LocationBasedGrabResponse response) {
        bookingsDb.db.putData("LOCATION_BASED_GRAB" + response.getHotelId(), response);
        LocationBasedHotelFragment fragment = new LocationBasedHotelFragment(this);
        Bundle args = new Bundle();
        args.putString("GrabKey", response.getHotelId());
        fragment.setArguments(args);
        // Shown as a dialog fragment under a tag, not in the container, so it does not replace the
        // current screen.
        fragment.show(getSupportFragmentManager(), "LocationBasedHotel");
    }

    @Override
    public void showDetermineBooking() {
        GrabDetermineBookingFragment fragment = new GrabDetermineBookingFragment();
        Bundle args = new Bundle();
        // presenter.grabModel must already hold the hotel's model here, because its hotel id
        // becomes the key the fragment gets.
        args.putString("GrabIdKey", presenter.grabModel.getHotelId());
        fragment.setArguments(args);
        show(fragment, null);
    }

    /** The main screen's book-a-stay tab, in place of this one. */
    @Override
    public void showBookAStay(BookAStayHotel hotel) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.putExtra("ShowBookAStay", true);
        // With CLEAR_TOP, if the main screen is already in the task, the screens above it are
        // closed and it is brought forward; finish also closes this one in case it is not.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showSearchBar() {
        binding.topBarSearchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNavBarBody(String text) {
        binding.grabNavBar.setActivityTitleBody(text);
    }

    @Override
    public void showNavbarClose(boolean show) {
        // Either icon runs onBackPressed; the flag only picks the close icon or the back arrow.
        binding.grabNavBar.setLeftActionIcon(show ? NavBar.Icons.close : NavBar.Icons.backArrow, v -> onBackPressed());
    }

    /** Back to the trips, which load again as they show. */
    @Override
    public void showTripsList(boolean reload) {
        finish();
    }

    @Override
    public void showGrabbedSuccessfully() {
        Toast.makeText(this, Utils.getString(this, R.string.grab_grabbedSuccessfully), Toast.LENGTH_LONG).show();
        // The toast is long enough to remain visible after the screen has closed.
        showTripsList(true);
    }

    @Override
    public void determineBookingFragmentRendered() {
        binding.topBarSearchLayout.setVisibility(View.GONE);
    }
}
