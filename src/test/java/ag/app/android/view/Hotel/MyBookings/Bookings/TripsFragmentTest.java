package ag.app.android.view.Hotel.MyBookings.Bookings;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class TripsFragmentTest extends StandInTestServer {
    @Test
    public void theTripsTabListsTheGuestsBookingsAndATripOpensItsHotelPage() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        // The trips tab is the fragment hosted in the main screen's fragment_layout.
        TripsFragment trips = (TripsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        // The adapter and its active bookings arrive asynchronously, so the test polls until both
        // exist.
        waitFor(() -> trips.adapter != null && !trips.adapter.activeBookings.isEmpty());

        List<String> ids = new ArrayList<>();
        for (ReservationModel booking : trips.adapter.activeBookings) ids.add(booking.getId());
        // The id list is the assertion message, so a failure shows which bookings did load.
        assertTrue(ids.toString(), ids.contains("B-current") && ids.contains("B-upcoming"));

        RecyclerView list = trips.binding.bookingHotelListView;
        // Measuring and laying out at a fixed 1080×1920 makes the list and its pager create their
        // card views. Without this, findCard would find none and return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // each card says where its stay stands: a cancelled and a past stay do not offer check-in
        assertTrue(showsText(findCard(list, "B-cancelled"), "Cancelled"));
        assertTrue(showsText(findCard(list, "B-past"), "Checked out"));
        assertFalse(showsText(findCard(list, "B-cancelled"), "Check-in open"));
        // a finger taps the card the current trips' pager shows first
        StandInTestServer.fingerTap(findCard(list, "B-refund"));
        // A tapped card starts the hotel page, with the booking id passed in the bookingId extra.
        Intent hotelPage = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), hotelPage.getComponent().getClassName());
        assertEquals("B-refund", hotelPage.getStringExtra("bookingId"));

        HotelUniverseActivity hotel = Robolectric.buildActivity(HotelUniverseActivity.class, hotelPage).setup().get();
        waitFor(() -> hotel.presenter.getBooking() != null);
        // onServer fetches the server's Bookings record whose Id is B-refund, and its HotelId must
        // match what the page's presenter loaded.
        assertEquals(StandInTestServer.onServer("Bookings", "Id", "B-refund").get("HotelId").getAsString(), hotel.presenter.getBooking().getHotelId());

        // swiped to, the stay in progress shows its name beside its message icon, and a tap on the card opens its page
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(ids.indexOf("B-current"), false);
        // The pager index used is B-current's position in activeBookings, so pages are expected to
        // follow that list's order.
        ReservationLayout current = findCard(list, "B-current");
        StandInTestServer.fingerTap(current);
        // getGlobalVisibleRect returns true only when some part of the hotel name lies on screen.
        assertTrue(current.findViewById(R.id.hotel_name).getGlobalVisibleRect(new Rect()));
        Intent currentPage = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), currentPage.getComponent().getClassName());
        assertEquals("B-current", currentPage.getStringExtra("bookingId"));
    }

    @Test
    public void aGuestWithNoTripsSeesTheEmptyListRow() {
        // A second seeded guest, identified by country code and number; the log check below shows
        // this guest as user 1002.
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server, "+44", "7700900123");
        TripsFragment trips = (TripsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        // Waiting for the archived-bookings request means the empty row is checked only after the
        // second list has been asked for.
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("GET /v2/User/1002/Bookings/Archived")));
        waitFor(() -> showsText(trips.requireView(), "Find my booking"));
    }

    /** The trip card showing a booking, wherever the list's pager put it. */
    private static ReservationLayout findCard(View view, String bookingId) {
        // A match needs the card's booking to be set, since pager cards may be laid out before
        // their booking is bound.
        if (view instanceof ReservationLayout && ((ReservationLayout) view).booking != null
                && bookingId.equals(((ReservationLayout) view).booking.getId())) {
            return (ReservationLayout) view;
        }
        // The search is depth first in child order, so the first matching card wins, and null is
        // returned when no card shows the booking.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ReservationLayout card = findCard(((ViewGroup) view).getChildAt(i), bookingId);
                if (card != null) return card;
            }
        }
        return null;
    }
}
