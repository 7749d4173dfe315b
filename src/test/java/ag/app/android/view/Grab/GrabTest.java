/*
 * Robolectric tests of the hotel-finding screen reached from the trips list. A guest signs in,
 * searches a town, picks a hotel and acts on one of its options. Each test checks both what the
 * screens show and the JSON state the test server keeps. hotelOptions drives the shared path from
 * the main screen to the options list and is public so other tests can reuse it, while pickArrival
 * and day work the calendar sheet. After each tap the tests wait on visible text, because screens,
 * lists and server answers arrive asynchronously.
 */
package ag.app.android.view.Grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GrabTest extends StandInTestServer {
    @Test
    public void aBookingMadeElsewhereIsFoundByItsArrivalDateAndJoinsTheTrips() {
        NavigationDrawerActivity main = signInToMainScreen(server, "+44", "7700900123");
        GrabActivity grab = hotelOptions(main);
        View screen = grab.getWindow().getDecorView();

        // the booking was made with another phone number: the hotel asks for the arrival date, and finds it by e-mail
        fingerTap(shownRow(screen.findViewById(R.id.options_recycler_view), "Find my booking"));
        waitFor(() -> showsText(screen, "When do you arrive?"));
        // Thirty days ahead means zero to two right-arrow taps in pickArrival, depending on where
        // today falls in its month.
        pickArrival(grab, LocalDate.now().plusDays(30));
        // Waits until the found booking and the text 48213 are both on screen before the add
        // button is pressed.
        waitFor(() -> showsText(screen, "We found your booking") && showsText(screen, "48213"));
        ((AgButton) screen.findViewById(R.id.add_to_trips_button)).binding.agButton.performClick();
        // Adding to trips closes the options activity, and waiting for isFinishing keeps the trips
        // check from racing it.
        waitFor(grab::isFinishing);

        // Switches the main screen to its trips tab, where the claimed booking should now be
        // listed.
        main.binding.menuTrips.performClick();
        View trips = main.getWindow().getDecorView();
        waitFor(() -> showsText(trips, "Nyhavn Harbour Hotel"));
        // Also checks the server side: the first booking in the Grab state must now carry 1002
        // under Claimed, so the trip is not only shown locally.
        assertEquals("1002", server.state().getAsJsonObject("Grab").getAsJsonArray("Bookings").get(0).getAsJsonObject().get("Claimed").getAsString());
    }

    @Test
    public void aWrongBookingNumberIsNotFoundAndCountsTowardsTheCooldown() {
        GrabActivity grab = hotelOptions(signInToMainScreen(server, "+44", "7700900123"));
        View screen = grab.getWindow().getDecorView();
        // Taps the first option row by position rather than by text.
        tap(((RecyclerView) screen.findViewById(R.id.options_recycler_view)).getChildAt(0));
        waitFor(() -> showsText(screen, "When do you arrive?"));

        // found by name alone, so the hotel's booking number is asked for
        pickArrival(grab, LocalDate.now().plusDays(60));
        EditText number = screen.findViewById(R.id.enter_pms_layout).findViewById(R.id.pms_number_edit_text);
        // The booking-number field only shows after the date search, so the test waits for it
        // before typing.
        waitFor(() -> number.isShown());
        number.setText("11111");
        ((AgButton) screen.findViewById(R.id.pms_confirm_button)).binding.agButton.performClick();
        waitFor(() -> showsText(screen, "No booking with that number was found"));
        // has is checked first because GrabCooldown only exists after the first miss;
        // getAsJsonObject would return null and the next get would throw. One wrong number must
        // leave a count of 1 under key 1002.
        waitFor(() -> server.state().has("GrabCooldown") && server.state().getAsJsonObject("GrabCooldown").get("1002").getAsInt() == 1);

        // The right number on the same screen still finds the booking after one miss.
        number.setText("77120");
        ((AgButton) screen.findViewById(R.id.pms_confirm_button)).binding.agButton.performClick();
        waitFor(() -> showsText(screen, "We found your booking"));
    }

    @Test
    public void theOptionToBookAStayOpensTheBookAStayTab() {
        NavigationDrawerActivity main = signInToMainScreen(server, "+44", "7700900123");
        // A second hotel from the same town, so hotelOptions taps a name other than the one its
        // list-ready check waits on.
        GrabActivity grab = hotelOptions(main, "Harbour Point Hotel");
        // The second row is the book-a-stay option.
        tap(((RecyclerView) grab.findViewById(R.id.options_recycler_view)).getChildAt(1));

        // startedBy returns the activity the options screen launched; the options screen must
        // finish and the new main screen must open on BookAStayFragment.
        NavigationDrawerActivity bookAStay = startedBy(grab, NavigationDrawerActivity.class);
        assertTrue(grab.isFinishing());
        assertTrue(bookAStay.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof BookAStayFragment);
    }

    /** From the empty trips list's "find my booking": the hotel searched by its city, and its options. */
    public static GrabActivity hotelOptions(NavigationDrawerActivity main) {
        // The default hotel used by the claim tests.
        return hotelOptions(main, "Nyhavn Harbour Hotel");
    }

    /** The hotel found by its town, and its options. */
    private static GrabActivity hotelOptions(NavigationDrawerActivity main, String hotel) {
        View trips = main.getWindow().getDecorView();
        waitFor(() -> showsText(trips, "Find my booking"));
        tap(textView(trips, "Find my booking"));
        // The tap on the trips link launches GrabActivity, which startedBy picks up from the main
        // screen.
        GrabActivity grab = startedBy(main, GrabActivity.class);
        View screen = grab.getWindow().getDecorView();
        // A partial town name is typed so the suggestion list offers the full town and country,
        // which is then tapped.
        grab.binding.searchBarEditText.setText("Copen");
        waitFor(() -> showsText(screen, "Copenhagen, Denmark"));
        tap(textView(screen, "Copenhagen, Denmark"));
        // the list shows a moment after the hotels arrive
        waitFor(() -> {
            // Each poll moves the main looper on by 100 ms so the delayed list can post. The
            // address text is the sign that the hotels are listed, whichever hotel is tapped next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return showsText(screen, "Nyhavn 71, Copenhagen");
        });
        tap(textView(screen, hotel));
        // The options heading shows once a hotel is chosen.
        waitFor(() -> showsText(screen, "What can we do for you?"));
        return grab;
    }

    /** The arrival date picked on the calendar sheet, a month at a time. */
    private static void pickArrival(GrabActivity grab, LocalDate arrival) {
        tap(grab.findViewById(R.id.arrival_date_layout));
        // The tap opens the calendar as a dialog, so the most recently shown dialog is the sheet.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        // Months are counted across years. With today in month 11 and the arrival in month 1 of
        // the next year, this gives 1*12 + 1 - 11 = 2 taps.
        for (int i = 0; i < (arrival.getYear() - today.getYear()) * 12 + arrival.getMonthValue() - today.getMonthValue(); i++) {
            fingerTap(sheet.findViewById(R.id.right_arrow_btn));
        }
        // The day is matched by its number's text inside the calendar view.
        tap(day(sheet.findViewById(R.id.book_astay_calendar_view), String.valueOf(arrival.getDayOfMonth())));
        fingerTap(sheet.findViewById(R.id.calendar_done_button));
    }

    /**
     * Depth-first search in child order for a TextView whose text equals text exactly; the first
     * match wins, and null means no view matched.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = day(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
