package ag.app.android.Service;

import static org.junit.Assert.assertFalse;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest extends StandInTestServer {
    @Test
    public void aMessageOfAnUnknownTypeIsAcknowledgedAndIgnored() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        // The listener is driven only after the server has logged the socket's authentication.
        waitFor(() -> server.log().contains("WS UserWs Authenticate"));

        // A message type the app does not know must still be acknowledged by its MessageId, and
        // the main screen must stay open.
        accountSocket.new WebSocketListener().onMessage(accountSocket.ws, "{\"MessageId\":\"M-new-kind\",\"Type\":\"SomethingNew\"}");
        waitFor(() -> server.log().contains("WS UserWs ACK M-new-kind"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aBookingSharedWithOrClaimedByTheGuestReloadsTheOpenTrips() {
        signInToMainScreen(server);
        waitFor(() -> server.log().contains("WS UserWs Authenticate"));
        for (String type : new String[] {"BookingShared", "BookingClaimed"}) {
            // The count is taken before each message, so each type must cause a bookings load of
            // its own past that count.
            long loads = server.log().stream().filter(line -> line.startsWith("GET /v2/User/1001/Bookings ->")).count();
            accountSocket.new WebSocketListener().onMessage(accountSocket.ws, "{\"MessageId\":\"M-" + type + "\",\"Type\":\"" + type + "\"}");
            waitFor(() -> server.log().stream().filter(line -> line.startsWith("GET /v2/User/1001/Bookings ->")).count() > loads);
        }
    }
}
