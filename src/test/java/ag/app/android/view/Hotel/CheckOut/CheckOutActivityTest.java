package ag.app.android.view.Hotel.CheckOut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest extends StandInTestServer {
    @Test
    public void confirmingChecksTheGuestOut() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), "B-leaving");
        hotel.bookingBinding.bookingButton.secondaryButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(hotel).peekNextStartedActivity() != null);
        Intent started = shadowOf(hotel).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), started.getComponent().getClassName());
        CheckOutActivity checkOut = Robolectric.buildActivity(CheckOutActivity.class, started).setup().get();

        waitFor(() -> checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConfirmFragment);
        ((ConfirmFragment) checkOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.swipeButton.binding.agButton.performClick();

        waitFor(() -> "CHECKEDOUT".equals(booking("B-leaving").get("CardStatus").getAsString()));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
            return checkOut.isFinishing();
        });
    }

    private static JsonObject booking(String id) {
        for (JsonElement e : server.state().getAsJsonArray("Bookings")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
