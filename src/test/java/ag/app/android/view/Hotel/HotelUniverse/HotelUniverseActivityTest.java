package ag.app.android.view.Hotel.HotelUniverse;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment;
import ag.app.android.Service.WifiService;
import ag.app.android.view.Components.ServiceComponent;
import ag.app.android.view.Hotel.Wifi.WifiInformationFragment;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;



@RunWith(RobolectricTestRunner.class)
public class HotelUniverseActivityTest extends StandInTestServer {
    @Test
    public void cancellingFromTheHotelPageMovesTheTripToTheArchive() {
        // The main screen is kept in a local because its application component supplies the
        // bookings store, and its trips menu is tapped later.
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        HotelUniverseActivity hotel = openHotelPage(main, "B-upcoming");

        // The cancel row is offered only for an upcoming booking; clicking it raises a
        // confirmation dialog rather than cancelling at once.
        assertTrue(showsText(hotel.getWindow().getDecorView(), "Cancel booking"));
        hotel.binding.cancelBookingLayout.performClick();
        // The confirmation is taken as the latest dialog. Its confirm control is an AgButton, so
        // the click goes to the inner agButton in its binding.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AgButton) dialog.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        // The page finishes itself once the cancellation is done, so finishing is the signal that
        // the request went through.
        waitFor(hotel::isFinishing);

        BookingsDb bookingsDb = ((AeroGuestApplication) main.getApplication()).component.bookingsDbProvider.get();
        // The trips menu is tapped before the wait. Then B-upcoming must appear in user 1001's
        // archived list and also be gone from the active one.
        main.binding.menuTrips.performClick();
        waitFor(() -> ids(bookingsDb.getArchivedBookingList("1001")).contains("B-upcoming"));
        assertFalse(ids(bookingsDb.getActiveBookingList("1001")).contains("B-upcoming"));
    }

    @Test
    public void aBookingThatCanNoLongerBeCancelledOffersNoCancellation() {
        HotelUniverseActivity hotel = openHotelPage(StandInTestServer.signInToMainScreen(server), "B-current");
        // For a stay already under way, the cancel row is removed from the layout (GONE, not
        // merely hidden).
        assertEquals(View.GONE, hotel.binding.cancelBookingLayout.getVisibility());
    }

    @Test
    public void aRatingWithoutStarsIsRefusedWithTheServersMessage() {
        HotelUniverseActivity hotel = openHotelPage(StandInTestServer.signInToMainScreen(server), "B-past");
        // For a past booking, the booking button opens the rating form in the page's container,
        // and the wait polls until that fragment is there.
        hotel.bookingBinding.bookingButton.fullButton.binding.agButton.performClick();
        waitFor(() -> hotel.getSupportFragmentManager().findFragmentById(R.id.hoteluniverse_container) instanceof RateHotelFragment);
        RateHotelFragment rate = (RateHotelFragment) hotel.getSupportFragmentManager().findFragmentById(R.id.hoteluniverse_container);
        // The form is sent with no stars chosen.
        rate.binding.sendButton.binding.agButton.performClick();

        // The refusal text comes from the server's answer and may show anywhere under the page's
        // decor view.
        waitForMessage(hotel.getWindow().getDecorView(), "Rate the stay with one to five stars");
    }

    @Test
    public void theWifiTileConnectsAndStartsTheWifiServiceWithThePortal() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        HotelUniverseActivity hotel = openHotelPage(main, "B-current");
        // Each child of the services layout is cast to ServiceComponent, and the tile whose title
        // matches the wifi string is kept.
        ServiceComponent wifiTile = null;
        for (int i = 0; i < hotel.binding.servicesLayout.getChildCount(); i++) {
            ServiceComponent tile = (ServiceComponent) hotel.binding.servicesLayout.getChildAt(i);
            if (tile.binding.serviceTitle.getText().toString().equals(hotel.getString(R.string.hotelUniverse_wifi))) wifiTile = tile;
        }

        wifiTile.binding.topLayout.performClick();
        // The main looper is idled so that the click's fragment transaction commits before the
        // fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        WifiInformationFragment wifi = (WifiInformationFragment) hotel.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WifiInformationFragment).findFirst().get();
        wifi.binding.connectToWifi.binding.agButton.performClick();

        // The started service is found by class name among all services the application started;
        // findFirst().get() throws if it never started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> WifiService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // The hotel's portal address travels to the service in the ActionUrl extra.
        assertEquals("https://wifi.nyhavn.example/portal", started.getStringExtra("ActionUrl"));
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void aLinkToAHotelTheGuestHasNoBookingAtFallsBackToTheMainScreen() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        // setPackage limits resolution to this app, and the resolveActivity check shows the
        // manifest accepts the link before the page is built with it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ag://l/OTHER/SITE9/key")).setPackage(main.getPackageName());
        assertNotNull(main.getPackageManager().resolveActivity(link, 0));
        HotelUniverseActivity hotel = Robolectric.buildActivity(HotelUniverseActivity.class, link).setup().get();

        // With no matching booking the page finishes during setup and starts the main screen
        // instead.
        assertTrue(hotel.isFinishing());
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(hotel).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reduces bookings to their ids in list order, so that containment checks compare plain
     * strings.
     */
    private static java.util.List<String> ids(java.util.List<ReservationModel> bookings) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (ReservationModel booking : bookings) ids.add(booking.getId());
        return ids;
    }
}
