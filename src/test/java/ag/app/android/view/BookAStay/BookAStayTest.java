package ag.app.android.view.BookAStay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.DropInResult;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookAStayTest extends StandInTestServer {
    @Test
    public void aRoomFoundBySearchIsBookedWithAPaidBillAndJoinsTheTrips() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        main.binding.menuBookAStay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        tap(screen.findViewById(R.id.search_bar_text));
        ((EditText) screen.findViewById(R.id.search_bar_edit_text)).setText("Copen");
        waitFor(() -> showsText(screen, "Copenhagen, Denmark"));
        tap(textView(screen, "Copenhagen, Denmark"));
        waitFor(() -> showsText(screen, "Harbour Point Hotel"));
        tap(textView(screen, "Nyhavn Harbour Hotel"));
        Intent hotelIntent = shadowOf(main).getNextStartedActivity();
        BookAStayHotelActivity hotel = Robolectric.buildActivity(BookAStayHotelActivity.class, hotelIntent).setup().get();
        View hotelScreen = hotel.getWindow().getDecorView();
        waitFor(() -> showsText(hotelScreen, "DKK 1450"));
        tap(((RecyclerView) hotelScreen.findViewById(R.id.hotel_info_rooms)).getChildAt(0));
        waitFor(() -> showsText(hotelScreen, "Harbour Suite"));
        tap(textView(hotelScreen, "Harbour Suite"));
        waitFor(() -> showsText(hotelScreen, "DKK 2900"));
        tap(hotelScreen.findViewById(R.id.hotel_book_room_button));

        // the booking waits for its bill, which the card provider's answer (set to paid by the test) pays
        // (the bill is fetched a moment after the booking is made)
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hotel.getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout) instanceof PaymentFragment;
        });
        PaymentFragment pay = (PaymentFragment) hotel.getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout);
        waitFor(() -> showsText(pay.requireView(), "DKK 2900"));
        JsonObject reserved = onServer("Reservations", "HotelName", "Nyhavn Harbour Hotel");
        providerAnswers("BILL-" + reserved.get("Id").getAsString(), "Authorised");
        pay.getAdyenCallback().onDropInResult(new DropInResult.Finished("Authorised"));
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        ((PaymentResultFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame)).binding.paymentResultButton.binding.agButton.performClick();

        // the new booking opens on its hotel page and stands in the trips
        assertTrue(hotel.isFinishing());
        shadowOf(main).receiveResult(hotelIntent, Activity.RESULT_OK, shadowOf(hotel).getResultIntent());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(reserved.get("Id").getAsString(), opened.getStringExtra("bookingId"));
        main.binding.menuTrips.performClick();
        waitFor(() -> showsText(screen, "Harbour Suite"));
    }
}
