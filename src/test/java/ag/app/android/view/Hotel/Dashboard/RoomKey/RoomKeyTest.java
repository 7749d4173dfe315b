package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomKeyTest extends StandInTestServer {
    /** The hotel page's key: the map card, once the hotel's key site is known; the door list it opens. */
    private static ChooseKeySheetFragment openDoors(String bookingId) {
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), bookingId);
        waitFor(() -> hotel.getHotelKeySite() != null);
        hotel.binding.googleMapsClickableView.performClick();
        waitFor(() -> hotel.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChooseKeySheetFragment));
        ChooseKeySheetFragment doors = (ChooseKeySheetFragment) hotel.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseKeySheetFragment).findFirst().get();
        waitFor(() -> doors.getView() != null && doors.binding.keyLayout.getChildCount() > 1);
        return doors;
    }

    @Test
    public void aPinHotelsDoorListShowsEachDoorsCode() {
        ChooseKeySheetFragment doors = openDoors("B-pin");
        tap(textView(doors.requireView(), "Front door"));
        waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof PinCodeSheetFragment);
        assertTrue(showsText(doors.getChildFragmentManager().findFragmentByTag("KeySheet").requireView(), "4711"));
    }

    @Test
    public void aHotekDoorOpensOverTheNetwork() {
        ChooseKeySheetFragment doors = openDoors("B-hotek");
        tap(textView(doors.requireView(), "Unlock Main entrance"));
        waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof HotekKeyFragment);
        HotekKeyFragment key = (HotekKeyFragment) doors.getChildFragmentManager().findFragmentByTag("KeySheet");
        key.binding.agButton.binding.agButton.performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.state().has("DoorOpenings") && server.state().getAsJsonArray("DoorOpenings").size() > 0;
        });
        assertEquals("D-main", server.state().getAsJsonArray("DoorOpenings").get(0).getAsJsonObject().get("DoorId").getAsString());
        waitFor(() -> showsText(key.requireView(), "Door unlocked"));
    }

    @Test
    public void withNoNetworkTheHotekKeySaysSo() {
        ChooseKeySheetFragment doors = openDoors("B-hotek");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(textView(doors.requireView(), "Unlock Room 12"));
        waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof HotekKeyFragment);
        View key = doors.getChildFragmentManager().findFragmentByTag("KeySheet").requireView();
        assertTrue(showsText(key, RuntimeEnvironment.getApplication().getString(R.string.common_noInternet)));
    }
}
