/*
 * Robolectric tests for the hotel page's messaging sheet: sending a new request, answering an
 * existing one, receiving the hotel's reply live and refusing an empty message. openNewRequest and
 * openTowelsRequest find the sheet by its tag and wait for the seeded request to be listed before
 * going on. threadShows scrolls a thread to its end before looking for text. Live replies travel
 * over the app's web socket, so those tests wait for its authentication in the server log before
 * posting.
 */
package ag.app.android.view.Requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment;

import android.os.Looper;
import java.time.Duration;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingSheetFragmentTest extends StandInTestServer {
    /** Opens the hotel page's messaging sheet and its new-request form. */
    private static SendRequestFragment openNewRequest(HotelUniverseActivity hotel) {
        hotel.binding.contactSupportItem.binding.topLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the tag SheetTag rather than by a container id.
        MessagingSheetFragment messaging = (MessagingSheetFragment) hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
        waitFor(() -> showsText(messaging.requireView(), "Fresh towels")); // the booking's requests are listed first
        // The nav bar's right icon opens the new-request form as a child fragment of the sheet.
        messaging.binding.sheetNavBar.getBinding().rightActionIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SendRequestFragment) messaging.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendRequestFragment).findFirst().get();
    }

    @Test
    public void aRequestSentFromTheHotelPageReachesTheHotel() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        HotelUniverseActivity hotel = openHotelPage(main, "B-current");
        SendRequestFragment send = openNewRequest(hotel);
        // The same sheet is looked up again so its view can be read once the request opens.
        MessagingSheetFragment messaging = (MessagingSheetFragment) hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
        send.binding.subject.setText("Extra pillows");
        send.binding.message.setText("Could we have two more pillows, please?");
        fingerTap(send.binding.sendRequest);

        waitFor(() -> onServer("Requests", "Subject", "Extra pillows") != null);
        JsonObject request = onServer("Requests", "Subject", "Extra pillows");
        // The request is stored against the booking whose page it was sent from.
        assertEquals("B-current", request.get("BookingId").getAsString());
        // the new request opens with its message
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("GET /v1/Booking/B-current/Requests/" + request.get("Id").getAsString())));
        waitFor(() -> showsText(messaging.getView(), "Could we have two more pillows, please?"));
    }

    /** Opens the seeded request from the hotel page's messaging sheet, once its thread is shown. */
    private static SpecificRequestFragment openTowelsRequest(HotelUniverseActivity hotel) {
        hotel.binding.contactSupportItem.binding.topLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessagingSheetFragment messaging = (MessagingSheetFragment) hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
        waitFor(() -> showsText(messaging.requireView(), "Fresh towels"));
        // Tapping the listed request opens its thread.
        tap(textView(messaging.requireView(), "Fresh towels"));

        waitFor(() -> messaging.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SpecificRequestFragment));
        SpecificRequestFragment request = (SpecificRequestFragment) messaging.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpecificRequestFragment).findFirst().get();
        // Waits until the adapter is set and the hotel's seeded reply is shown before returning
        // the thread.
        waitFor(() -> request.adapter != null && showsText(request.requireView(), "would you like them daily?"));
        return request;
    }

    /** Whether the thread shows the text, once scrolled down to its end as the guest scrolls. */
    private static boolean threadShows(SpecificRequestFragment request, String text) {
        // Scrolls to the last row, at index count minus one.
        request.binding.recyclerView.scrollToPosition(request.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list lays out its new row on the next frame
        return showsText(request.requireView(), text);
    }

    @Test
    public void aRequestOpensWithTheHotelsReplyAndTakesTheGuestsAnswer() {
        SpecificRequestFragment request = openTowelsRequest(openHotelPage(signInToMainScreen(server), "B-current"));
        // Opening the thread marks the latest message as seen on the server.
        waitFor(() -> onServer("Requests", "Id", "RQ-towels").get("LastRequestIsSeen").getAsBoolean());
        request.binding.messageInput.setText("Yes please, every morning.");
        // a character taken back leaves a message that can still be sent
        request.binding.messageInput.getText().delete(25, 26);
        fingerTap(request.binding.sendReply);
        waitFor(() -> "Yes please, every morning".equals(onServer("Requests", "Id", "RQ-towels").get("LastRequestMessage").getAsString()));
        waitFor(() -> threadShows(request, "Yes please, every morning"));
    }

    @Test
    public void theHotelsReplyArrivesLiveInTheOpenRequest() {
        SpecificRequestFragment request = openTowelsRequest(openHotelPage(signInToMainScreen(server), "B-current"));
        // Replies are pushed over the web socket, so the app must be authenticated on it before
        // the reply is posted.
        waitFor(() -> server.log().contains("WS UserWs Authenticate"));

        // Posts the hotel's reply straight to the server; 204 is its success status.
        assertEquals(204, post("v1/Requests/RQ-towels/Reply", "{\"Message\":\"Housekeeping comes at nine\"}", null));
        waitFor(() -> threadShows(request, "Housekeeping comes at nine"));
        // the app acknowledged the event
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("WS UserWs ACK ")));
    }

    @Test
    public void anEmptyMessageIsRefusedWithTheServersMessage() {
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), "B-current");
        SendRequestFragment send = openNewRequest(hotel);
        // Only the subject is filled in; the message stays empty.
        send.binding.subject.setText("Extra pillows");
        fingerTap(send.binding.sendRequest);

        // The refusal text comes from the server's answer, so it is waited for in the window.
        waitForMessage(hotel.getWindow().getDecorView(), "Write the hotel a message");
    }
}
