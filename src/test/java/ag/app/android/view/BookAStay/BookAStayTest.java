package ag.app.android.view.BookAStay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.AeroGuestApplication;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.RangeSliderItem;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.Map.MapFragment;
import com.google.android.gms.maps.MapsWithoutPlayServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment;
import ag.app.android.view.Payment.PayFragment.TermsFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.DropInResult;
import com.google.gson.JsonObject;

import java.time.Duration;

import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookAStayTest extends StandInTestServer {
    @Test
    public void aRoomFoundBySearchIsBookedWithAPaidBillAndJoinsTheTrips() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        View screen = search(main, "Copen", "Copenhagen, Denmark");
        waitFor(() -> showsText(screen, "Harbour Point Hotel"));

        // two nights next month, picked on the calendar sheet
        tap(screen.findViewById(R.id.check_in_out_filter));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        fingerTap(sheet.findViewById(R.id.right_arrow_btn));
        View calendar = sheet.findViewById(R.id.book_a_stay_calendar_view);
        tap(textView(calendar, "10"));
        tap(textView(calendar, "12"));
        fingerTap(sheet.findViewById(R.id.calendar_done_button));
        waitFor(() -> showsText(screen, "DKK 2900"));
        // Done closes the calendar; two adults are asked for on the rooms-and-guests sheet, which searches again
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !ShadowDialog.getLatestDialog().isShowing() && screen.findViewById(R.id.check_in_out_filter).isEnabled();
        });
        int searches = (int) server.log().stream().filter(line -> line.contains("Availability")).count();
        tap(screen.findViewById(R.id.room_filter));
        View guests = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        fingerTap(guests.findViewById(R.id.crs_adults_single_step).findViewById(R.id.ag_single_stepper_plus_sign));
        fingerTap(guests.findViewById(R.id.crs_done_button));
        waitFor(() -> server.log().stream().filter(line -> line.contains("Availability")).count() > searches && showsText(screen, "DKK 2900"));
        tap(textView(screen, "Nyhavn Harbour Hotel"));
        Intent hotelIntent = shadowOf(main).getNextStartedActivity();
        BookAStayHotelActivity hotel = Robolectric.buildActivity(BookAStayHotelActivity.class, hotelIntent).setup().get();
        View hotelScreen = hotel.getWindow().getDecorView();
        waitFor(() -> showsText(hotelScreen, "DKK 2900"));

        // its pictures open full screen, counted from the first, and close by touch; its facilities are grouped by kind
        fingerTap(hotelScreen.findViewById(R.id.hotel_images));
        Intent imagesIntent = shadowOf(hotel).getNextStartedActivity();
        assertEquals(PropertyImagesActivity.class.getName(), imagesIntent.getComponent().getClassName());
        PropertyImagesActivity images = Robolectric.buildActivity(PropertyImagesActivity.class, imagesIntent).setup().get();
        assertEquals(" 1", ((TextView) images.findViewById(R.id.inner_view_pager_count_indicator)).getText().toString());
        fingerTap(images.binding.navBar.getBinding().closeButtonView);
        assertTrue(images.isFinishing());
        // with no pictures stored the gallery opens empty and still closes
        ((AeroGuestApplication) images.getApplication()).component.hotelDbProvider.get().db.clearData("PROPERTY_IMAGES");
        PropertyImagesActivity empty = Robolectric.buildActivity(PropertyImagesActivity.class, imagesIntent).setup().get();
        fingerTap(empty.binding.navBar.getBinding().closeButtonView);
        assertTrue(empty.isFinishing());
        tap(textView(hotelScreen, "Facilities and policies"));
        waitFor(() -> showsText(hotelScreen, "Internet access") && showsText(hotelScreen, "Free Wi-Fi in all rooms"));
        hotel.onBackPressed();

        // the first room asked for offers the hotel's rooms that fit; the suite is booked from its screen
        RecyclerView rooms = hotelScreen.findViewById(R.id.hotel_info_rooms);
        waitFor(() -> showsText(rooms, "Harbour Double") && showsText(rooms, "Only 2 rooms left"));
        tap(rooms.getChildAt(0));
        waitFor(() -> showsText(hotelScreen, "Harbour Suite"));
        tap(textView(hotelScreen, "Harbour Suite"));
        waitFor(() -> showsText(hotelScreen, "DKK 5800"));
        fingerTap(hotelScreen.findViewById(R.id.hotel_book_room_button));

        // the booking waits for its bill, which the card provider's answer (set to paid by the test) pays
        PaymentFragment pay = payment(hotel);
        waitFor(() -> showsText(pay.requireView(), "DKK 5800"));
        JsonObject reserved = onServer("Reservations", "HotelName", "Nyhavn Harbour Hotel");
        assertEquals(2, reserved.get("NumberOfAdults").getAsInt());
        // the personal details' button shows the terms of service; "I understand" returns to the same Pay step
        fingerTap(pay.bookAStayLayoutBinding.personalDetails.getBinding().personalDetailsButton);
        TermsFragment terms = childStep(pay, TermsFragment.class);
        fingerTap(terms.binding.closeButton);
        waitFor(() -> !terms.isAdded());
        assertSame(pay, payment(hotel));
        assertEquals(1, java.util.stream.StreamSupport.stream(server.state().getAsJsonArray("Reservations").spliterator(), false)
                .filter(booking -> booking.getAsJsonObject().get("HotelName").getAsString().equals("Nyhavn Harbour Hotel")).count());
        providerAnswers("BILL-" + reserved.get("Id").getAsString(), "Authorised");
        pay.getAdyenCallback().onDropInResult(new DropInResult.Finished("Authorised"));
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        ((PaymentResultFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame)).binding.paymentResultButton.binding.agButton.performClick();

        // the new booking opens on its hotel page and stands in the trips
        assertTrue(hotel.isFinishing());
        shadowOf(main).receiveResult(hotelIntent, Activity.RESULT_OK, shadowOf(hotel).getResultIntent());
        // the hotel screen opened with a scene transition, which the device ends when the guest is back; Robolectric never does
        ((android.view.ViewGroup) main.getWindow().getDecorView()).suppressLayout(false);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(reserved.get("Id").getAsString(), opened.getStringExtra("bookingId"));
        // its hotel page counts the days to the arrival
        HotelUniverseActivity page = Robolectric.buildActivity(HotelUniverseActivity.class, opened).setup().get();
        long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(reserved.get("StartDate").getAsString()));
        waitFor(() -> showsText(page.getWindow().getDecorView(), "Check-in opens in " + days + " days"));
        main.binding.menuTrips.performClick();
        waitFor(() -> showsText(screen, "Harbour Suite"));
        // the trips' pager is as high as its cards
        assertTrue(main.findViewById(R.id.view_pager).getHeight() > 0);
    }

    @Test
    public void theSheetsOpenAndTheFilterKeepsTheHotelsOfTheStarsChosenAndTheSearchKeepsRecentOnes() {
        View screen = search(signInToMainScreen(server), "Copen", "Copenhagen, Denmark");
        waitFor(() -> showsText(screen, "Harbour Point Hotel") && showsText(screen, "Nyhavn Harbour Hotel"));

        // the rooms-and-guests sheet opens with the guests asked for and closes on Done
        tap(screen.findViewById(R.id.room_filter));
        View rooms = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1", ((TextView) rooms.findViewById(R.id.crs_adults_single_step).findViewById(R.id.ag_single_stepper_number)).getText().toString());
        tap(rooms.findViewById(R.id.crs_done_button));
        // opened again, each tap of a room's plus adds one adult to the guests
        tap(screen.findViewById(R.id.room_filter));
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View plus = again.findViewById(R.id.crs_room_filter_list).findViewById(R.id.ag_triple_stepper_plus_sign1);
        fingerTap(plus);
        fingerTap(plus);
        assertEquals("3", ((TextView) again.findViewById(R.id.crs_adults_single_step).findViewById(R.id.ag_single_stepper_number)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        tap(screen.findViewById(R.id.filter_card_view_layout));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // a narrower price range counts only the hotels whose lowest rate lies within it
        RangeSliderItem price = sheet.findViewById(R.id.bs_range_slider);
        assertTrue(showsText(sheet, "2 hotels available"));
        price.setThumbstart(0, 900);
        assertTrue(showsText(sheet, "1 hotel available"));
        price.setThumbstart(0, 1000);
        fingerTap(sheet.findViewById(R.id.bs_star_rating4));
        fingerTap(sheet.findViewById(R.id.bs_done_button));
        waitFor(() -> !showsText(screen, "Harbour Point Hotel"));
        assertTrue(showsText(screen, "Nyhavn Harbour Hotel"));

        // the search opens again on its recent searches
        tap(screen.findViewById(R.id.search_bar_text));
        waitFor(() -> showsText(screen.findViewById(R.id.list_search), "Recent searches")
                && showsText(screen.findViewById(R.id.list_search), "Copenhagen, Denmark"));
    }

    @Test
    public void theMapShowsTheHotelsOfItsAreaAMarkerOpensItsHotelAndTheListButtonGoesBack() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        View screen = search(main, "Copen", "Copenhagen, Denmark");
        waitFor(() -> showsText(screen, "Harbour Point Hotel"));
        tap(screen.findViewById(R.id.map_card_view_layout));
        MapFragment map = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        MapsWithoutPlayServices maps = new MapsWithoutPlayServices(new LatLngBounds(new LatLng(55.60, 12.45), new LatLng(55.75, 12.70)));
        map.onMapReady(maps.map());
        // the hotels of the area the map shows, one marker each
        tap(screen.findViewById(R.id.search_this_area_btn));
        waitFor(() -> maps.markers.size() == 2);

        // a hotel's marker shows its card, and the card opens the hotel
        int nyhavn = maps.markerOptions.get(0).getPosition().latitude == 55.6797 ? 0 : 1;
        map.getMapClusterManager().onMarkerClick(maps.markers.get(nyhavn));
        waitFor(() -> showsText(screen.findViewById(R.id.map_info_window_card), "Nyhavn Harbour Hotel"));
        tap(screen.findViewById(R.id.map_info_window_card));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent hotel = shadowOf(main).getNextStartedActivity();
        assertEquals(BookAStayHotelActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("HB-1001", hotel.getStringExtra("hotel"));
        tap(screen.findViewById(R.id.list_card_view_layout));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof BookAStayFragment
                && showsText(screen, "Harbour Point Hotel"));
    }

    @Test
    public void anUnpaidBillLeavesNoBooking() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        View screen = search(main, "Aarhus", "Aarhus, Denmark");
        waitFor(() -> showsText(screen, "Riverside Aarhus"));
        tap(textView(screen, "Riverside Aarhus"));
        BookAStayHotelActivity hotel = Robolectric.buildActivity(BookAStayHotelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> showsText(hotel.getWindow().getDecorView(), "DKK 1100"));
        ((AgButton) hotel.findViewById(R.id.hotel_info_book_button)).binding.agButton.performClick();
        PaymentFragment pay = payment(hotel);
        waitFor(() -> showsText(pay.requireView(), "DKK 1100"));

        // the card provider's drop-in refuses the payment: the bill stays open and no trip is made
        pay.binding.payBtn.binding.agButton.performClick();
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        String bookingId = onServer("Reservations", "HotelName", "Riverside Aarhus").get("Id").getAsString();
        assertEquals("Open", onServer("Bills", "Id", "BILL-" + bookingId).get("Status").getAsString());
        assertNull(onServer("Bookings", "Id", bookingId));
    }

    @Test
    public void bookAgainFromAnArchivedTripOrItsHotelPageSearchesItsHotel() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        View screen = main.getWindow().getDecorView();
        waitFor(() -> showsText(screen, "Book again"));
        tap(textView(screen, "Book again"));
        waitFor(() -> showsText(screen, "DKK 890"));

        // the trip's hotel page offers it too: its result takes the main screen to the same search
        main.binding.menuTrips.performClick();
        HotelUniverseActivity hotel = openHotelPage(main, "B-again");
        tap(textView(hotel.getWindow().getDecorView(), "Book again"));
        assertTrue(hotel.isFinishing());
        main.onActivityResult(200, shadowOf(hotel).getResultCode(), shadowOf(hotel).getResultIntent());
        waitFor(() -> showsText(screen, "DKK 890"));
        assertEquals("Harbour Point Hotel", ((TextView) screen.findViewById(R.id.search_bar_text)).getText().toString());
        assertFalse(showsText(screen.findViewById(R.id.recently_visited_hotels), "Nyhavn Harbour Hotel"));
    }

    /** Opens the book-a-stay tab and searches the place the input suggests; the tab, with its results on the way. */
    private static View search(NavigationDrawerActivity main, String input, String place) {
        long searches = server.log().stream().filter(line -> line.contains("Availability")).count();
        main.binding.menuBookAStay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // a first visit with no location asks for it and searches for nothing yet
        assertTrue(showsText(screen.findViewById(R.id.recently_visited_hotels), "Turn on location"));
        assertEquals(searches, server.log().stream().filter(line -> line.contains("Availability")).count());
        tap(screen.findViewById(R.id.search_bar_text));
        ((EditText) screen.findViewById(R.id.search_bar_edit_text)).setText(input);
        waitFor(() -> showsText(screen, place));
        tap(textView(screen, place));
        return screen;
    }

    /** The payment of a booking just made, once its bill is there (it is fetched a moment after the booking). */
    private static PaymentFragment payment(BookAStayHotelActivity hotel) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hotel.getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout) instanceof PaymentFragment;
        });
        return (PaymentFragment) hotel.getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout);
    }
}
