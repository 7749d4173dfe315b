package ag.app.android.Handler.OneSignal;

import static org.junit.Assert.assertEquals;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneSignalHandlerFactoryTest extends StandInTestServer {
    private static long tripLoads() {
        return server.log().stream().filter(line -> line.startsWith("GET /v2/User/1001/Bookings ->")).count();
    }

    @Test
    public void eachPushReachesItsScreenOrEvent() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        View screen = main.getWindow().getDecorView();

        // at the hotel, in the app: its message in a snackbar
        push("HotelArea", "{\"BookingId\":\"B-current\"}", "Welcome to Nyhavn Harbour Hotel", true);
        waitFor(() -> showsText(screen, "Welcome to Nyhavn Harbour Hotel"));

        // a booking received: the trips load again
        long loads = tripLoads();
        push("BookingReceived", "{\"BookingId\":\"B-family\"}", "A booking was added to your trips", true);
        waitFor(() -> tripLoads() > loads);

        // the hotel answered a request, seen from outside the app: the booking's hotel page opens
        push("RequestReply", "{\"BookingId\":\"B-current\"}", "The hotel answered your request", false);
        assertEquals("B-current", nextStarted(HotelUniverseActivity.class).getStringExtra("bookingId"));

        // support answered, in the app: the nav bar's support dot and the message
        push("SupportMessageReply", "{\"TicketID\":\"T-1001\"}", "Support answered your ticket", true);
        waitFor(() -> main.binding.navBar.getBinding().notificationDot.getVisibility() == View.VISIBLE);
        waitFor(() -> showsText(screen, "Support answered your ticket"));

        // points earned: the programme's screen opens
        push("LoyaltyPointsReceived", "{\"RewardId\":\"RW-harbour\"}", "You earned points", false);
        Intent points = nextStarted(LoyaltyUniverseActivity.class);
        assertEquals("RW-harbour", points.getStringExtra("RewardsKey"));
        // this install never opened the programme: its screen shows it as the server has it
        LoyaltyUniverseActivity programme = Robolectric.buildActivity(LoyaltyUniverseActivity.class, points).setup().get();
        waitFor(() -> "Active".equals(programme.binding.cardStatus.getText().toString()));
        assertEquals(View.GONE, programme.binding.joinButton.getVisibility());
    }
}
