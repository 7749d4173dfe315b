/*
 * Tests ordering room service for a checked-in booking. The flows cover building a cart from the
 * menu, choosing where and when, and paying later or now by card. They also cover refusing an item
 * whose required option is unset, and refusing a card brand the bill does not take. An unreachable
 * server and a menu that cannot be fetched must both be reported. Before the class runs,
 * kitchenAtMidday reseeds the server so each seeded room-service clock reads about noon. Tests
 * reach the menu through openRoomService and menu, fill the cart with addItem, pay through
 * placeOrder and giveSecurityCode, and read the newest order from server state through order.
 */
package ag.app.android.view.inRoomDining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.StandInTestServer;
import standin.StandInServer;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Payment.ChooseCreditCard.ChooseCreditCardFragment;
import ag.app.android.view.Payment.CvcSheetFragment;
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment;
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.ZoneOffset;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomServiceActivityTest extends StandInTestServer {
    /** The kitchen's clock reads about midday, so each test can order "right away" whatever the hour here. */
    @BeforeClass
    public static void kitchenAtMidday() throws IOException {
        // The running shared server is stopped, so the reseeded one built below can take its
        // place.
        server.stop();
        // The seed is read from the stubs folder under the working directory, then changed in
        // memory before a server is built from it.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
        // The offset is 12 minus the current UTC hour, so the zone's clock reads 12 plus the
        // current minutes. At 09:40 UTC it is +03:00, at 23:10 UTC it is -11:00 and at 00:05 UTC
        // it is +12:00, all within ZoneOffset's range of 18 hours either side.
        String zone = ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour()).getId();
        for (JsonElement hotel : seed.getAsJsonArray("Hotels")) {
            // Only hotels whose seed has a RoomService object get the zone; the rest stay as
            // seeded.
            if (hotel.getAsJsonObject().has("RoomService")) hotel.getAsJsonObject().getAsJsonObject("RoomService").addProperty("TimeZoneName", zone);
        }
        serve(new StandInServer(seed));
    }

    @Test
    public void anOrderFromTheMenuGoesOnTheRoomBillAndShowsInMyOrders() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        RoomServiceActivity roomService = openRoomService();
        RoomServiceFragment menu = menu(roomService);
        // where and when: picked up at the reception, for later
        tap(textView(menu.requireView(), "My room 214"));
        // Tapping the current delivery place opens the where-and-when sheet, which is found by its
        // tag among the menu's child fragments.
        WhereWhenSheetFragment whereWhen = (WhereWhenSheetFragment) menu.getChildFragmentManager().findFragmentByTag("WhereWhenSheetTag");
        tap(textView(whereWhen.getDialog().getWindow().getDecorView(), "Pick up"));
        tap(textView(whereWhen.getDialog().getWindow().getDecorView(), "For later"));
        fingerTap(whereWhen.binding.confirmBtn);
        // Idling lets the sheet close and the menu show the new choice before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(menu.requireView(), "Pick up at the reception"));
        addItem(menu, "Club sandwich", null);
        addItem(menu, "Harbour burger", "Medium");
        RoomServicePaymentFragment pay = placeOrder(menu);
        // Once placeOrder returns, the server's order already holds the chosen delivery point and
        // timing.
        assertEquals("AtReception", order().get("DeliveryPoint").getAsString());
        assertFalse(order().get("DeliverRightAway").getAsBoolean());

        // "Pay at check-out" is the hotel's first option: the saved card is checked with its security code
        pay.binding.payBtn.binding.agButton.performClick();
        giveSecurityCode(pay);
        // A status of "Placed" together with "PayLater" shows that paying at check-out still puts
        // the order through.
        waitFor(() -> "Placed".equals(order().get("Status").getAsString()));
        assertEquals("PayLater", order().get("PaymentDueType").getAsString());

        // the room-service page comes back with the way to the guest's orders
        waitFor(() -> {
            // Each poll moves the main looper's clock on by one second, so delayed work on the
            // room-service page can run while the wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return showsText(roomService.getWindow().getDecorView(), "See your room-service orders");
        });
        tap(textView(roomService.getWindow().getDecorView(), "See your room-service orders"));
        // The orders list shows each order by its amount, and this row is the order just placed.
        waitFor(() -> showsText(roomService.getWindow().getDecorView(), "DKK 330.0"));
        // and the order opens with its items and status
        tap(textView(roomService.getWindow().getDecorView(), "DKK 330.0"));
        waitFor(() -> showsText(roomService.getWindow().getDecorView(), "Expected Delivery"));
        assertTrue(showsText(roomService.getWindow().getDecorView(), "Placed"));
    }

    @Test
    public void anItemWhoseRequiredOptionIsNotChosenIsRefused() {
        RoomServiceFragment menu = menu(openRoomService());
        tap(textView(menu.requireView(), "Harbour burger"));
        ItemModificationSheetFragment sheet = sheet(menu);
        // The add button is pressed with the burger's option left unchosen.
        sheet.binding.button.binding.agButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the sheet stays, its unanswered group is marked, and nothing goes in the cart
        assertEquals(sheet, sheet(menu));
        // Red text on "Choose 1" marks the required group that was left unanswered.
        assertEquals(Utils.getColor(menu.getContext(), R.color.AG_Red), textView(sheet.getDialog().getWindow().getDecorView(), "Choose 1").getCurrentTextColor());
        // The cart button stays hidden because nothing was added.
        assertEquals(View.GONE, menu.requireView().findViewById(R.id.button_container).getVisibility());
    }

    @Test
    public void payingAnOrderByCardNowEndsUnpaidWithTheRefusal() {
        RoomServiceFragment menu = menu(openRoomService());
        addItem(menu, "Club sandwich", null);
        RoomServicePaymentFragment pay = placeOrder(menu);
        // Switches to paying now with the saved card instead of the hotel's first option.
        tap(pay.binding.payNowButton);
        pay.binding.payBtn.binding.agButton.performClick();
        giveSecurityCode(pay);

        // the issuer's 3-D Secure challenge is not passed, so the card is refused and the order waits
        waitForMessage(menu.requireActivity().getWindow().getDecorView(), "could not");
        // The refused payment leaves the order at "InCart" instead of placed.
        assertEquals("InCart", order().get("Status").getAsString());
    }

    @Test
    public void aNewCardOfABrandTheBillDoesNotAcceptIsRefused() {
        RoomServiceFragment menu = menu(openRoomService());
        addItem(menu, "Club sandwich", null);
        RoomServicePaymentFragment pay = placeOrder(menu);
        // the card's arrow opens the card choice, whose last row adds a new card
        pay.binding.payNowButton.binding.nextArrow.performClick();
        // Idling lets the card-choice fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseCreditCardFragment choose = (ChooseCreditCardFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame);
        tap(textView(choose.requireView(), "Add a new card"));
        AddCardContentFragment add = (AddCardContentFragment) choose.getChildFragmentManager().findFragmentById(R.id.choose_credit_card_framelayout);
        // No submit follows; the field must reject the card from the typed number alone.
        add.binding.cardNumberField.getEditText().setText("378282246310005");

        waitFor(() -> showsText(add.requireView(), "This card is not supported"));
        assertFalse(add.supportedType);
    }

    @Test
    public void anOrderThatCannotReachTheHotelIsReported() throws IOException {
        RoomServiceFragment menu = menu(openRoomService());
        addItem(menu, "Club sandwich", null);
        // the hotel's server is out of reach when the order goes; a fresh one serves the tests after
        server.stop();
        // The server was stopped just before, so this order request cannot reach it.
        try {
            ((AgButton) menu.requireView().findViewById(R.id.button)).binding.agButton.performClick();
            waitForMessage(menu.requireActivity().getWindow().getDecorView(), "Something went wrong");
        } finally {
            // Runs even if the wait fails, rebuilding the server from the seed with the midday
            // clock so the tests after this one have a server.
            kitchenAtMidday();
        }
    }

    @Test
    public void aMenuThatCannotBeFetchedIsReported() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        // The intent is built by hand with the booking, hotel and HasOrders extras, instead of
        // coming from the hotel page.
        Intent withOrders = new Intent(main, RoomServiceActivity.class).putExtra("BookingId", "B-current").putExtra("HotelId", "H-harbour").putExtra("HasOrders", true);
        RoomServiceActivity roomService = Robolectric.buildActivity(RoomServiceActivity.class, withOrders).setup().get();
        waitForMessage(roomService.getWindow().getDecorView(), "Please contact support");
    }

    /** Signs in, with a saved card, and opens room service from the checked-in booking's hotel page. */
    private static RoomServiceActivity openRoomService() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        // The token from the signed-in session authorizes the card request below.
        String token = ((AeroGuestApplication) main.getApplication()).component.preferences().getToken();
        // the guest's saved card (once for the class: the server keeps it)
        post("v2/Customer/1001/PaymentMethods", "{\"Number\":\"4111111111111111\",\"HolderName\":\"Ada Lovelace\",\"ExpiryMonth\":\"12\",\"ExpiryYear\":\"29\"}", token);
        HotelUniverseActivity hotel = openHotelPage(main, "B-current");
        // The hotel page must show the room-service entry before it is clicked.
        assertEquals(View.VISIBLE, hotel.binding.roomServiceContainer.getVisibility());
        hotel.binding.roomServiceContainer.performClick();
        return startedBy(hotel, RoomServiceActivity.class);
    }

    private static RoomServiceFragment menu(RoomServiceActivity roomService) {
        // Waits first for the fragment and then for a known dish, so callers get a menu whose
        // items are already on screen.
        waitFor(() -> roomService.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof RoomServiceFragment);
        RoomServiceFragment menu = (RoomServiceFragment) roomService.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> showsText(menu.requireView(), "Harbour burger"));
        return menu;
    }

    /** Opens an item from the menu, chooses its option (if any) and adds it to the cart. */
    private static void addItem(RoomServiceFragment menu, String item, String option) {
        tap(textView(menu.requireView(), item));
        ItemModificationSheetFragment sheet = sheet(menu);
        // A null option skips the choice, for items with no required group.
        if (option != null) tap(textView(sheet.getDialog().getWindow().getDecorView(), option));
        sheet.binding.button.binding.agButton.performClick();
        // Idling lets the sheet close and the cart update before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cart's continue button places the order, and its payment screen opens. */
    private static RoomServicePaymentFragment placeOrder(RoomServiceFragment menu) {
        ((AgButton) menu.requireView().findViewById(R.id.button)).binding.agButton.performClick();
        // The payment fragment is looked up by its tag among the menu's child fragments.
        waitFor(() -> menu.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment") != null);
        RoomServicePaymentFragment pay = (RoomServicePaymentFragment) menu.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment");
        // "1111" is the last four digits of the card saved in openRoomService, so this wait ends
        // once the payment screen shows that card.
        waitFor(() -> showsText(pay.requireView(), "1111"));
        return pay;
    }

    /** The card is first sent without its security code, which the server asks for; the guest gives it. */
    private static void giveSecurityCode(RoomServicePaymentFragment pay) {
        // The security-code sheet only appears after the server asks for the code, so the test
        // waits for it before filling it in.
        waitFor(() -> pay.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CvcSheetFragment));
        // The first matching fragment is used; the wait above makes sure one exists, so get does
        // not throw.
        CvcSheetFragment cvc = (CvcSheetFragment) pay.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CvcSheetFragment).findFirst().get();
        cvc.binding.cvcInput.getEditText().setText("737");
        cvc.binding.cvcButton.binding.agButton.performClick();
    }

    /**
     * Returns the first item sheet among the menu's child fragments, or null when none is open.
     * The required-option test compares two calls to show that the same sheet stayed.
     */
    private static ItemModificationSheetFragment sheet(RoomServiceFragment menu) {
        for (Fragment fragment : menu.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ItemModificationSheetFragment) return (ItemModificationSheetFragment) fragment;
        }
        return null;
    }

    /** The latest room-service order on the stand-in server. */
    private static JsonObject order() {
        JsonArray orders = server.state().getAsJsonArray("RoomServiceOrders");
        // The last array element is taken as the newest order, so at least one order must exist;
        // on an empty array get with -1 throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
