package ag.app.android.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentWebSocketServiceTest extends StandInTestServer {
    @Test
    public void aPaymentResultOnThePaymentWebSocketReachesThePayStepThatWaitsForIt() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-paying");
        PaymentFragment pay = step(checkIn, PaymentFragment.class);
        waitFor(() -> showsText(pay.requireView(), "DKK 1800.00"));
        // the pay step started the payment socket for its bill; it runs as the device runs a started service
        Intent socket = shadowOf(checkIn.getApplication()).getNextStartedService();
        // Other services may have started first, so intents are taken in order until the payment
        // socket's intent turns up.
        while (!PaymentWebSocketService.class.getName().equals(socket.getComponent().getClassName())) {
            socket = shadowOf(checkIn.getApplication()).getNextStartedService();
        }
        // Robolectric only records a started service, so the test creates it and delivers the
        // start command itself.
        Robolectric.buildService(PaymentWebSocketService.class, socket).create().startCommand(0, 1);
        // The provider answers only after the server has logged this bill's socket.
        waitFor(() -> server.log().contains("WS PaymentWs BILL-paying"));

        providerAnswers("BILL-paying", "Authorised");
        waitFor(() -> showsText(pay.requireView(), "Payment successful, you are checked in"));
        assertEquals("Paid", onServer("Bills", "Id", "BILL-paying").get("Status").getAsString());
    }
}
