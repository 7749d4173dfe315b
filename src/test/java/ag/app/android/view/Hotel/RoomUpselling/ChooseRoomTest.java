/*
 * Robolectric tests that drive the check-in's room choice through the app's views. Each test signs
 * in, starts check-in for a booking id, and picks a room from a filtered list, from a room type
 * offered as an upgrade, or from an indoor map. It confirms the room's price in a dialog and then
 * reads the booking and bill back from the server's records by Id. The server-side assertions come
 * only after the UI step that sends the choice. confirmRoom and tapRow are shared by the tests,
 * and bill and booking are thin lookups over onServer.
 */
package ag.app.android.view.Hotel.RoomUpselling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.CheckOut.ConfirmFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.ChooseRoomTransitionFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapsWithoutPlayServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseRoomTest extends StandInTestServer {
    @Test
    public void aRoomChosenAtCheckInIsKeptWithTheBookingAndTheCheckInGoesOn() {
        // The booking id passed to startCheckIn is the same one later handed to booking(), so the
        // final assertion reads the record this check-in changed.
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-choose");
        // Only views in the activity's own window are reachable from this decor view, so the
        // filter sheet and the confirm dialog are reached through ShadowDialog instead.
        View screen = checkIn.getWindow().getDecorView();
        waitFor(() -> showsText(screen, "Choose yourself"));
        tap(textView(screen, "Choose yourself"));

        // the first floor's rooms are listed; the filter on a quiet side narrows them
        waitFor(() -> showsText(screen, "Room 101") && showsText(screen, "Room 102"));
        ((AGToggleButton) screen.findViewById(R.id.sort_filter_button)).binding.chooseRoomFilterCardView.performClick();
        // Idling the main looper runs the work the click posted, so the filter sheet exists before
        // getLatestDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, here the filter sheet; had it
        // not been shown yet, the chain would fail with a NullPointerException.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapRow(textView(sheet, "Quiet side"));
        // The sheet's own count is checked before applying: with only the quiet-side filter on, 2
        // rooms remain.
        assertTrue(showsText(sheet, "2 rooms available"));
        ((AgButton) sheet.findViewById(R.id.choose_room_apply_button)).binding.agButton.performClick();
        // Both halves matter: 101 gone shows the filter removed a room, and 102 still shown shows
        // the list was not simply emptied.
        waitFor(() -> !showsText(screen, "Room 101") && showsText(screen, "Room 102"));

        // a room opens with its details: its picture opens full screen, its features its facilities
        tap(textView(screen, "Room 102"));
        // The room's picture becoming visible marks the details page as loaded before its header
        // is tapped.
        waitFor(() -> screen.findViewById(R.id.hotel_images).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.room_feature_header));
        // The facilities layout is searched for only after the header tap, and its text is checked
        // once it is found.
        waitFor(() -> screen.findViewById(R.id.room_facilities_layout) != null);
        assertTrue(showsText(screen.findViewById(R.id.room_facilities_layout), "Quiet side"));
        screen.findViewById(R.id.hotel_images).performClick();
        // Robolectric records a started activity instead of launching it, so
        // getNextStartedActivity returns the picture's intent, and its target class is compared by
        // name.
        assertEquals(PropertyImagesActivity.class.getName(), shadowOf(checkIn).getNextStartedActivity().getComponent().getClassName());

        // choosing the room keeps it with the booking
        confirmRoom(screen, "Room 102 comes at no extra charge");

        // The booking is read only after the flow reaches ConfirmFragment, because the room number
        // comes from the server's record, not from the screen.
        step(checkIn, ConfirmFragment.class);
        // The room number is read as a string, so the expected value is "102" and not the number
        // 102.
        assertEquals("102", booking("B-choose").getAsJsonObject("Room").get("Number").getAsString());
    }

    @Test
    public void anUpgradeToADearerRoomTypeAddsItsPriceToTheBill() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-choose");
        View screen = checkIn.getWindow().getDecorView();
        waitFor(() -> showsText(screen, "Upgrade your room"));
        tap(textView(screen, "Upgrade your room"));
        waitFor(() -> showsText(screen, "A suite over the harbour"));
        // The room type is chosen by its description text; its rooms are listed only after this
        // tap.
        tap(textView(screen, "A suite over the harbour"));
        // the type's rooms are listed from the top floor down
        waitFor(() -> showsText(screen, "Room 601"));
        tap(textView(screen, "Room 601"));
        // The dialog text must contain exactly "DKK 600.0", decimal included, or confirmRoom keeps
        // clicking.
        confirmRoom(screen, "Room 601 costs DKK 600.0 extra");

        // The booking change is awaited because the confirm click returns before the server
        // records it; reading at once could see the old room.
        waitFor(() -> "601".equals(booking("B-choose").getAsJsonObject("Room").get("Number").getAsString()));
        JsonObject bill = bill("BILL-choose");
        // A delta of 0 demands exactly 600 in TotalAmount, the same upgrade price the dialog
        // showed, while the bill remains Open.
        assertEquals(600, bill.get("TotalAmount").getAsDouble(), 0);
        assertEquals("Open", bill.get("Status").getAsString());
    }

    @Test
    public void onTheIndoorMapATapOnARoomOfTheSecondFloorSelectsIt() throws Exception {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-indoor");
        // step returns the transition fragment; the map fragment is its child, so it is looked up
        // in the child fragment manager, not the activity's.
        ChooseRoomTransitionFragment flow = step(checkIn, ChooseRoomTransitionFragment.class);
        waitFor(() -> flow.getChildFragmentManager().findFragmentById(R.id.map_frame_layout) != null);
        ChooseRoomMapFragment map = (ChooseRoomMapFragment) flow.getChildFragmentManager().findFragmentById(R.id.map_frame_layout);
        // MapsWithoutPlayServices supplies a map object built from these bounds, and it records
        // the markers added to it in markerOptions.
        MapsWithoutPlayServices maps = new MapsWithoutPlayServices(new LatLngBounds(new LatLng(55.672, 12.590), new LatLng(55.674, 12.592)));
        // The ready callback is called by hand with that map, so the fragment starts drawing
        // markers onto it.
        map.mOnMapReadyCallback.onMapReady(maps.map());

        // the map opens on the second floor, which has most rooms on offer; each room of the hotel's map is marked
        waitFor(() -> maps.markerOptions.size() == 4);
        tapRow(textView(map.binding.floorList, "1"));
        waitFor(() -> maps.markerOptions.size() == 6);
        assertEquals("11", maps.markerOptions.get(4).getTitle());
        tapRow(textView(map.binding.floorList, "2"));
        waitFor(() -> maps.markerOptions.size() == 10);

        // room 21's marker shows the room
        assertEquals("21", maps.markerOptions.get(6).getTitle());
        // maps.tap(6) taps the marker at index 6, the first one of floor 2's second drawing, which
        // is room 21.
        maps.tap(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, map.binding.mapInfoWindowCard.getVisibility());
        assertTrue(showsText(map.binding.mapInfoWindowCard, "Room 21"));

        // the list of rooms on offer: a room's details open, and the room is chosen
        View screen = checkIn.getWindow().getDecorView();
        // listViewButton switches from the map to the list, where the same "Choose yourself" entry
        // leads to the rooms.
        map.binding.listViewButton.binding.agButton.performClick();
        waitFor(() -> showsText(screen, "Choose yourself"));
        tap(textView(screen, "Choose yourself"));
        waitFor(() -> showsText(screen, "Room 11"));
        tap(textView(screen, "Room 11"));
        // Only the room's name is required in the dialog text here; no price text is checked.
        confirmRoom(screen, "Room 11");
        step(checkIn, ConfirmFragment.class);
        assertEquals("11", booking("B-indoor").getAsJsonObject("Room").get("Number").getAsString());
    }

    /** Chooses the room whose details are shown, once the dialog asks to confirm the given price. */
    private static void confirmRoom(View screen, String price) {
        // once the hotel's charging rule is known, the button asks to confirm the room's price
        waitFor(() -> {
            ((AgButton) screen.findViewById(R.id.choose_this_room_button)).binding.agButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The null check covers the time before any dialog is shown, and the text check tells
            // the confirm dialog apart from an older dialog, such as the filter sheet.
            return ShadowDialog.getLatestDialog() != null && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), price);
        });
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
    }

    /** A finger's tap on the list row that holds the view, as the list's touch listener reads it. */
    private static void tapRow(View view) {
        // The loop climbs from the given view to the RecyclerView's direct child, so the
        // coordinates below are the row's, in the list's own space. A view outside any
        // RecyclerView ends this climb with an exception.
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // The centre of the row, for example a row at left 0, width 1080, top 200 and height 100
        // gives x 540 and y 250.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same down time and come 50 ms apart, well under the long-press
        // timeout, so the pair reads as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs what the touch handlers posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * onServer looks up the record in the named collection whose given key equals the id.
     */
    private static JsonObject bill(String id) {
        return onServer("Bills", "Id", id);
    }

    private static JsonObject booking(String id) {
        return onServer("Bookings", "Id", id);
    }
}
