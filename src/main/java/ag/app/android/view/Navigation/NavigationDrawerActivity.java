/*
 * Hosts the signed-in main screen. When no current user is stored it goes straight to sign-in;
 * otherwise it builds the controller, inflates the layout, binds the socket and key services, and
 * wires the NavBar menu icon and the side-menu rows to tabs. showTab swaps each tab, a fragment,
 * into the single fragment_layout container. The find-destination and map screens are added on top
 * with back-stack entries, so the tab beneath survives. Tabs call back through
 * NavigationDrawerView and NavBar.listener to set the title, switch tabs or sign out, and sign-out
 * by either route ends in showSignIn.
 */
package ag.app.android.view.Navigation;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.NavigationDrawer.NavigationDrawerController;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.NavigationDrawerActivityBinding;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragment;
import ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Hotel.MyBookings.Bookings.TripsFragment;
import ag.app.android.view.Loyalty.LoyaltyListFragment;
import ag.app.android.view.Map.MapFragment;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;
import ag.app.android.view.interact.InteractFragment;

import android.content.Intent;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Service.WebSocketService;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen of a signed-in user: the NavBar on top, the current tab below it, and the side menu
 * (opened from the NavBar's menu icon) that picks the tab: trips, book a stay, loyalty, profile, interact.
 */
public class NavigationDrawerActivity extends BaseActivity implements NavigationDrawerView, NavBar.listener {
    public NavigationDrawerActivityBinding binding;
    public NavigationDrawerController controller;

    /** The account socket's service while the signed-in main screen is open: once bound it connects. */
    public final ServiceConnection webSocketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ((WebSocketService.WebSocketBinder) binder).getService().startService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /** The Seos and DormaKaba key services, which run while the main screen is open; their binders give only the connection. */
    public final ServiceConnection keyChainConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving before anything is inflated or bound keeps binding null, which onDestroy checks
        // to skip unbinding.
        if (preferences.getCurrentUser() == null) {
            showSignIn();
            return;
        }
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        // The controller is built from the logger, preferences, push manager and security API the
        // activity already holds; logOut goes through it.
        controller = new NavigationDrawerController(agLogger, preferences, oneSignalManager, v2SecurityApi);
        binding = NavigationDrawerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // BIND_AUTO_CREATE starts each service if it is not already running; the connection
        // objects are released in onDestroy.
        bindService(new Intent(this, WebSocketService.class), webSocketConnection, BIND_AUTO_CREATE);
        bindService(new Intent(this, KeyChainService.class), keyChainConnection, BIND_AUTO_CREATE);
        bindService(new Intent(this, DormaKabaKeyService.class), keyChainConnection, BIND_AUTO_CREATE);
        // The NavBar's left icon opens the side menu from the start edge, which is the left in
        // left-to-right layouts.
        binding.navBar.setLeftActionIcon(NavBar.Icons.menu, v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.menuTrips.setOnClickListener(v -> showTab(new TripsFragment(), R.string.navigation_trips));
        binding.menuBookAStay.setOnClickListener(v -> showBookAStay(false));
        binding.menuLoyalty.setOnClickListener(v -> showTab(new LoyaltyListFragment(), R.string.navigation_loyalty));
        // The profile tab gets this activity as its NavBar listener so it can change the title and
        // the right icon.
        binding.menuProfile.setOnClickListener(v -> {
            ProfileFragment profile = new ProfileFragment();
            profile.setNavBarListener(this);
            showTab(profile, R.string.navigation_profile);
        });
        binding.menuInteract.setOnClickListener(v -> showTab(new InteractFragment(), R.string.navigation_interact));
        // A tab is chosen only on a fresh start; after recreation the fragment manager brings back
        // the tab that was showing.
        if (savedInstanceState == null && getIntent().getBooleanExtra("ShowBookAStay", false)) {
            // a claim screen's "book a stay"
            showBookAStay(false);
        } else if (savedInstanceState == null) {
            showTab(new TripsFragment(), R.string.navigation_trips);
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            // Guarded by the binding check because unbinding a connection that was never bound
            // throws IllegalArgumentException.
            unbindService(webSocketConnection);
            unbindService(keyChainConnection);
        }
        super.onDestroy();
    }

    /** Puts a tab in place of the current one and closes the side menu. */
    public void showTab(Fragment fragment, int titleId) {
        // The title is set before the swap, so it always matches the tab being shown.
        setNavbarTitleBody(Utils.getString(this, titleId));
        // replace removes everything in the container, including screens added on top by showMap
        // or showFindDestination. commitAllowingStateLoss lets the switch go through even after
        // state was saved, at the cost of the change being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commitAllowingStateLoss();
        // Every tab switch closes the side menu, whether or not it was open.
        binding.drawerLayout.closeDrawers();
    }

    @Override
    public void logOut() {
        // showSignIn is handed to the controller as the callback that finishes sign-out.
        controller.logOut(this::showSignIn);
    }

    /** The session ended elsewhere (e.g. the keychain was gone): back to sign-in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutUserMessage(LogoutUserMessage message) {
        // Unlike logOut, this path does not use the controller: it only logs the reason, marks the
        // user signed out in preferences and leaves.
        agLogger.logI("Signed out: " + message.reason);
        preferences.recordLoggedIn(false);
        showSignIn();
    }

    private void showSignIn() {
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK with CLEAR_TASK empties the whole task, so back cannot return to any signed-in
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A trip's hotel page ends with "Book again" as result 200 and the booking's id: the book-a-stay tab takes it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 together with a non-null BookAgainId acts; the request code is not
        // checked, so any screen returning that pair leads to book-again.
        if (resultCode == 200 && data != null && data.getStringExtra("BookAgainId") != null) {
            directToBookAgain(data.getStringExtra("BookAgainId"));
        }
    }

    @Override
    public void directToBookAgain(String bookingId) {
        BookAStayFragment fragment = new BookAStayFragment();
        fragment.setNavBarListener(this);
        Bundle args = new Bundle();
        // The booking id travels to the book-a-stay tab in its arguments under BookingIdKey.
        args.putString("BookingIdKey", bookingId);
        fragment.setArguments(args);
        showTab(fragment, R.string.navigation_bookAStay);
    }

    @Override
    public void showFindDestination() {
        // The screen is added rather than replaced, so the current tab stays underneath and back
        // removes this screen.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, new FindDestinationFragment())
                .addToBackStack("FindDestination").commitAllowingStateLoss();
    }

    @Override
    public void showMap() {
        // over the results, which stay as they are for the map's list button
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, new MapFragment())
                .addToBackStack("Map").commitAllowingStateLoss();
    }

    @Override
    public void showBookAStay(boolean fromMap) {
        // Coming from the map with something on the back stack, popping the top entry shows the
        // book-a-stay results still underneath. With an empty stack, a fresh book-a-stay tab is
        // built instead.
        if (fromMap && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        BookAStayFragment bookAStay = new BookAStayFragment();
        bookAStay.setNavBarListener(this);
        showTab(bookAStay, R.string.navigation_bookAStay);
    }

    @Override
    public void showText(boolean show, boolean animate) {
        if (show) binding.navBar.showTitle();
        else binding.navBar.hideTitle();
    }

    @Override
    public void setNavbarTitleHeader(String name) {
        binding.navBar.setActivityTitleHeader(name);
    }

    @Override
    public void setNavbarTitleBody(String name) {
        binding.navBar.setActivityTitleBody(name);
    }

    @Override
    public void setOnClick(View.OnClickListener listener) {
        // The tab's click listener is attached to the NavBar's right icon.
        binding.navBar.setRightIconClickListener(listener);
    }
}
