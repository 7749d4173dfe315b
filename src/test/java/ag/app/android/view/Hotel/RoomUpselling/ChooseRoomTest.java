package ag.app.android.view.Hotel.RoomUpselling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.CheckOut.ConfirmFragment;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseRoomTest extends StandInTestServer {
    @Test
    public void aRoomChosenAtCheckInIsKeptWithTheBookingAndTheCheckInGoesOn() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-choose");
        View screen = checkIn.getWindow().getDecorView();
        waitFor(() -> showsText(screen, "Choose yourself"));
        tap(textView(screen, "Choose yourself"));

        // the first floor's rooms are listed; one opens with its details
        waitFor(() -> showsText(screen, "Room 101"));
        tap(textView(screen, "Room 101"));
        // once the hotel's charging rule is known, the button asks to confirm the room's price
        waitFor(() -> {
            ((AgButton) screen.findViewById(R.id.choose_this_room_button)).binding.agButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Room 101 comes at no extra charge");
        });
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();

        step(checkIn, ConfirmFragment.class);
        assertEquals("101", booking("B-choose").getAsJsonObject("Room").get("Number").getAsString());
    }

    private static JsonObject booking(String id) {
        for (JsonElement e : server.state().getAsJsonArray("Bookings")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
