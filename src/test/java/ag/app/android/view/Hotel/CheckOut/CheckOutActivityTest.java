/*
 * Drives CheckOutActivity end to end under Robolectric against the test server from the base
 * class, and checks both the screens and the bookings and bills the server holds afterwards. Every
 * test enters through startCheckOut, which signs in, opens the hotel page for a booking, presses
 * its check-out button and builds the activity from the intent that press started. The tests then
 * poll with waitFor, take the fragment in the activity's container, press its bound buttons, and
 * read server records through the booking and bill helpers.
 */
package ag.app.android.view.Hotel.CheckOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.google.gson.JsonObject;

import com.adyen.checkout.dropin.DropInResult;

import java.time.Duration;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tests share the server's state, so they run by name: the back press on the minibar before the minibar's check-out. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CheckOutActivityTest extends StandInTestServer {
    @Test
    public void theGuestChecksOutAndRatesTheStay() {
        CheckOutActivity checkOut = startCheckOut("B-leaving");

        // with a rating to give, the flow leaves out its information step and checks out at once
        waitFor(() -> "CHECKEDOUT".equals(booking("B-leaving").get("CardStatus").getAsString()));

        // then the guest rates the stay
        waitFor(() -> {
            // Each poll moves the main looper's clock on seven seconds, so work posted to it with
            // a delay can run before the container is checked for the rating screen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
            return checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RateHotelFragment;
        });
        RateHotelFragment rate = (RateHotelFragment) checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fourth star of the rating bar; the assertion below expects the stored rating to be
        // 4.
        rate.binding.ratingBar.binding.four.performClick();
        rate.binding.comment.setText("A lovely view of the harbour");
        rate.binding.sendButton.binding.agButton.performClick();
        // Both must hold: sending stores a Rating on the booking and also finishes the activity.
        waitFor(() -> booking("B-leaving").has("Rating") && checkOut.isFinishing());
        assertEquals(4, booking("B-leaving").getAsJsonObject("Rating").get("Rating").getAsInt());
    }

    @Test
    public void aCheckOutThroughTheMinibarBillsTheItemTakenAndChecksOut() {
        CheckOutActivity checkOut = startCheckOut("B-minibar");
        waitFor(() -> checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MinibarFragment);
        MinibarFragment minibar = (MinibarFragment) checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The minibar list fills after the screen appears, so the test waits until both of the
        // booking's items are shown.
        waitFor(() -> minibar.items.size() == 2);
        assertTrue(showsText(minibar.requireView(), "Sparkling water"));

        // the guest took one bottle of water: the button shows its price, and the purchase goes on the bill
        minibar.items.get(0).getAddItem().performClick();
        // One tap on the first item makes the total one bottle of water, shown as DKK 35.
        assertTrue(showsText(minibar.requireView(), "DKK 35"));
        minibar.binding.button.binding.agButton.performClick();
        // The bill may not exist yet, so it is null-checked before its TotalAmount of 35 (one
        // bottle) is read.
        waitFor(() -> bill("B-minibar") != null && bill("B-minibar").get("TotalAmount").getAsDouble() == 35);
        assertEquals("Sparkling water", bill("B-minibar").getAsJsonArray("BillItemList").get(0).getAsJsonObject().get("Header").getAsString());

        // the Pay step shows the bill; the card provider's answer, set to paid by the test, lets the check-out go on
        waitFor(() -> checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFragment);
        PaymentFragment pay = (PaymentFragment) checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The Pay step formats the same amount with two decimals, unlike the minibar button.
        waitFor(() -> showsText(pay.requireView(), "DKK 35.00"));
        assertTrue(showsText(pay.requireView(), "Sparkling water"));
        providerAnswers("BILL-B-minibar", "Authorised");
        // The drop-in result is handed straight to the fragment's callback, so no payment screen
        // of the provider is shown.
        pay.getAdyenCallback().onDropInResult(new DropInResult.Finished("Authorised"));
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        ((PaymentResultFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame)).binding.paymentResultButton.binding.agButton.performClick();
        waitFor(() -> "CHECKEDOUT".equals(booking("B-minibar").get("CardStatus").getAsString()));
        assertEquals("Paid", bill("B-minibar").get("Status").getAsString());
        // the guest is checked out once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds of the main looper, the server log must hold exactly one
        // check-out POST for the guest, so a repeated call would make the count 2.
        assertEquals(1, server.log().stream().filter(line -> line.startsWith("POST /v1/Guest/G-ada-9/CheckOut")).count());
    }

    @Test
    public void aBackPressOnTheMinibarBeforeItsItemsArriveLeavesThemNoScreen() {
        CheckOutActivity checkOut = startCheckOut("B-minibar");
        waitFor(() -> checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MinibarFragment);
        MinibarFragment minibar = (MinibarFragment) checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Back is pressed while the minibar's items are still on their way.
        checkOut.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The presenter has let go of its view, so items arriving later have no screen to update.
        assertFalse(minibar.presenter.isViewAttached());
    }

    /** The hotel page's check-out button opens the check-out; the phone is on vibrate, so the finished loader plays no sound. */
    private static CheckOutActivity startCheckOut(String bookingId) {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), bookingId);
        hotel.bookingBinding.bookingButton.secondaryButton.binding.agButton.performClick();
        // The press starts the activity later, so the test waits until one is recorded; the next
        // line takes it off the shadow's queue.
        waitFor(() -> shadowOf(hotel).peekNextStartedActivity() != null);
        Intent started = shadowOf(hotel).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(CheckOutActivity.class, started).setup().get();
    }

    private static JsonObject bill(String bookingId) {
        // The bill is looked up in the Bills records by its BookingId, and is null while none
        // exists, which the minibar test checks first.
        return onServer("Bills", "BookingId", bookingId);
    }

    @Test
    public void aBillWithANegativeTotalShowsTheMoneyOwed() {
        CheckOutActivity checkOut = startCheckOut("B-refund");

        // The money-owed screen appears in the full-screen frame, not in the usual fragment
        // container.
        waitFor(() -> checkOut.getSupportFragmentManager().findFragmentById(R.id.checkout_full_frame) instanceof MoneyOwedFragment);
        assertTrue(showsText(checkOut.getWindow().getDecorView(), "The hotel owes you money"));
        // With a negative total the booking stays open instead of being checked out.
        assertEquals("CHECKOUTOPEN", booking("B-refund").get("CardStatus").getAsString());
    }

    private static JsonObject booking(String id) {
        // The booking is looked up in the Bookings records by its Id.
        return onServer("Bookings", "Id", id);
    }
}
