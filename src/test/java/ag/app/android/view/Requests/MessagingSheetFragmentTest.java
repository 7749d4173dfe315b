package ag.app.android.view.Requests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment;

import android.os.Looper;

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
        MessagingSheetFragment messaging = (MessagingSheetFragment) hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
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
        MessagingSheetFragment messaging = (MessagingSheetFragment) hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
        send.binding.subject.setText("Extra pillows");
        send.binding.message.setText("Could we have two more pillows, please?");
        send.binding.sendRequest.performClick();

        waitFor(() -> server.state().has("Requests") && server.state().getAsJsonArray("Requests").size() == 1);
        JsonObject request = server.state().getAsJsonArray("Requests").get(0).getAsJsonObject();
        assertEquals("B-current", request.get("BookingId").getAsString());
        assertEquals("Extra pillows", request.get("Subject").getAsString());
        // the new request opens with its message
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("GET /v1/Booking/B-current/Requests/")));
        waitFor(() -> showsText(messaging.getView(), "Could we have two more pillows, please?"));
    }

    @Test
    public void anEmptyMessageIsRefusedWithTheServersMessage() {
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), "B-current");
        SendRequestFragment send = openNewRequest(hotel);
        send.binding.subject.setText("Extra pillows");
        send.binding.sendRequest.performClick();

        waitFor(() -> showsText(hotel.getWindow().getDecorView(), "Write the hotel a message"));
    }
}
