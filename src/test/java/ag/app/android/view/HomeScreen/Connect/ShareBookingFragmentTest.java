/*
 * Robolectric tests of sharing a booking with another guest. Sharing happens by phone number from
 * the hotel page's share screen, by a push that opens the shared-booking dialog, and by NFC, where
 * the app serves the share link as an emulated tag. Tests sign in as the server's default guest
 * and open the share screen through openShare. Some then log out and sign in as the recipient to
 * see the booking in that guest's trips. Checks cover the screens as well as the server's JSON
 * state and request log.
 */
package ag.app.android.view.HomeScreen.Connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import ag.app.android.view.OneSignal.SharedBookingDialogActivity;

import ag.app.android.Service.HostCardEmulationService;
import ag.app.android.view.HomeScreen.Connect.NFCSharing.ShareBookingNfcActivity;

import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShareBookingFragmentTest extends StandInTestServer {
    @Test
    public void aBookingSharedByPhoneNumberStandsInTheOtherGuestsTrips() {
        // The default signed-in guest is the one who shares.
        NavigationDrawerActivity ada = signInToMainScreen(server);
        ShareBookingFragment share = openShare(ada);
        View screen = share.requireView();
        // The same number the recipient signs in with later.
        shareWith(share, "United Kingdom", "7700900123");
        // The recipient's name on the share screen shows the server matched the number to a guest.
        waitFor(() -> showsText(screen, "Alan Turing"));

        // Logging out starts another activity; waiting for it makes the next sign-in begin from a
        // logged-out state.
        ada.logOut();
        waitFor(() -> shadowOf(ada).getNextStartedActivity() != null);

        NavigationDrawerActivity alan = signInToMainScreen(server, "+44", "7700900123");
        // The shared booking's hotel appears on the recipient's main screen.
        waitFor(() -> showsText(alan.getWindow().getDecorView(), "Nyhavn Harbour Hotel"));
    }

    @Test
    public void anInvalidPhoneNumberIsRefusedBeforeTheBookingIsShared() {
        ShareBookingFragment share = openShare(signInToMainScreen(server));
        // Log size taken before sharing, so only requests made after this mark are inspected.
        int sent = server.log().size();
        // Two digits under Denmark's code must be refused on the device.
        shareWith(share, "Denmark", "12");
        waitForMessage(share.requireActivity().getWindow().getDecorView(), "Invalid phone number");
        // No request after the mark may contain /Share; the whole log is the failure message so a
        // stray request can be seen.
        assertFalse(server.log().toString(), server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.contains("/Share")));
    }

    @Test
    public void thePushOfASharedBookingOpensTheDialogWithTheSenderAndTheHotel() {
        bindDeviceServices();
        // The payload carries the sender, the hotel, and the stay's start and end as separate
        // year, month and day numbers. The dialog formats these into the date range it shows.
        push("BookingShared", "{\"SenderPhoneNumber\":\"+4520304050\",\"SenderFirstName\":\"Ada\",\"SenderLastName\":\"Lovelace\",\"HotelName\":\"Nyhavn Harbour Hotel\","
                + "\"StartDateYear\":2027,\"StartDateMonth\":1,\"StartDateDay\":1,\"EndDateYear\":2027,\"EndDateMonth\":1,\"EndDateDay\":3}", "Ada shared a booking", false);

        // nextStarted returns the intent the push handling launched. The dialog activity is then
        // built from that intent by hand so its screen can be inspected.
        Intent opened = nextStarted(SharedBookingDialogActivity.class);
        SharedBookingDialogActivity dialog = Robolectric.buildActivity(SharedBookingDialogActivity.class, opened).setup().get();
        View screen = dialog.getWindow().getDecorView();
        assertTrue(showsText(screen, "Ada Lovelace shared a booking with you"));
        assertTrue(showsText(screen, "Nyhavn Harbour Hotel"));
        assertTrue(showsText(screen, "Fri, Jan 1, 2027 – Sun, Jan 3, 2027"));
        ((AgButton) dialog.findViewById(R.id.shared_booking_accept)).binding.agButton.performClick();
        // Accepting the share opens the main screen.
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNfcShareServesTheLinkOfANewShareAsATag() throws Exception {
        // The device feature, the adapter hardware and the adapter's enabled flag are all set, so
        // NFC counts as both present and on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        NavigationDrawerActivity ada = signInToMainScreen(server);
        // The B-family booking, whose hotel later shows in the recipient's trips.
        ShareBookingFragment share = openShare(ada, "B-family");
        tap(share.requireView().findViewById(R.id.share_by_nfc_text));
        ShareBookingNfcActivity nfc = startedBy(share.requireActivity(), ShareBookingNfcActivity.class);
        Intent[] served = new Intent[1];
        // Started services are drained until the HostCardEmulationService intent appears, and
        // other services are skipped. The match is kept in a one-slot array because the lambda can
        // only capture effectively final locals.
        waitFor(() -> {
            for (Intent next = shadowOf(nfc).getNextStartedService(); next != null; next = shadowOf(nfc).getNextStartedService()) {
                if (HostCardEmulationService.class.getName().equals(next.getComponent().getClassName())) served[0] = next;
            }
            return served[0] != null;
        });

        // the other phone reads the tag: select it, its capability container, then its NDEF file
        HostCardEmulationService tag = Robolectric.buildService(HostCardEmulationService.class, served[0]).create().startCommand(0, 1).get();
        // Each answer ends in a two-byte status word, which must be 9000, success in ISO 7816-4.
        for (byte[] command : new byte[][] {HostCardEmulationService.APDU_SELECT, HostCardEmulationService.CAPABILITY_CONTAINER_OK,
                HostCardEmulationService.READ_CAPABILITY_CONTAINER, HostCardEmulationService.NDEF_SELECT_OK}) {
            byte[] answer = tag.processCommandApdu(command, null);
            assertEquals("9000", HostCardEmulationService.bytesToHex(Arrays.copyOfRange(answer, answer.length - 2, answer.length)));
        }
        byte[] length = tag.processCommandApdu(HostCardEmulationService.NDEF_READ_BINARY_NLEN, null);
        // NLEN is read big-endian from the first two bytes: 0x00 0x2A gives 42.
        int size = ((length[0] & 0xff) << 8) | (length[1] & 0xff);
        // READ BINARY, instruction 0xB0, from offset 2, past the two length bytes, asking for size
        // bytes. The first size bytes of the answer are the NDEF message, and the trailing status
        // word is cut off.
        byte[] read = tag.processCommandApdu(new byte[] {0x00, (byte) 0xb0, 0x00, 0x02, (byte) size}, null);
        NdefMessage message = new NdefMessage(Arrays.copyOfRange(read, 0, size));

        // The share the server issued for B-family supplies the Id and Code that the join link
        // must contain, followed by the NFC type query.
        JsonObject issued = onServer("NfcShares", "BookingId", "B-family");
        assertEquals("https://join.guestlink.example/b/" + issued.get("Id").getAsString() + "/" + issued.get("Code").getAsString() + "?type=NFC",
                message.getRecords()[0].toUri().toString());
        // Pending main-looper work runs before the screen is checked for the shared message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(nfc.getWindow().getDecorView(), "The booking was shared"));

        // the other phone's guest opens the link, and the booking joins that guest's trips
        ada.logOut();
        waitFor(() -> shadowOf(ada).getNextStartedActivity() != null);
        NavigationDrawerActivity alan = signInToMainScreen(server, "+44", "7700900123");
        // The link's path, with its leading slash dropped, is requested against the test server's
        // base URL, as the recipient's phone would open it.
        HttpURLConnection opened = (HttpURLConnection) new URL(server.baseUrl() + message.getRecords()[0].toUri().getPath().substring(1)).openConnection();
        opened.setRequestProperty("Authorization", "Bearer " + alan.preferences.getToken());
        // A 204 with the recipient's token means the server accepted the join, with no body
        // returned.
        assertEquals(204, opened.getResponseCode());
        alan.binding.menuTrips.performClick();
        waitFor(() -> showsText(alan.getWindow().getDecorView(), "Harbour Point Hotel"));
    }

    private static ShareBookingFragment openShare(NavigationDrawerActivity main) {
        return openShare(main, "B-upcoming");
    }

    /**
     * Opens the hotel page for bookingId and goes from there to its share screen.
     */
    private static ShareBookingFragment openShare(NavigationDrawerActivity main, String bookingId) {
        HotelUniverseActivity hotel = openHotelPage(main, bookingId);
        // The share container only becomes visible once the hotel page has loaded, so tapping
        // earlier would find nothing.
        waitFor(() -> hotel.binding.shareContainer.getVisibility() == View.VISIBLE);
        tap(textView(hotel.binding.shareBookingItem, "Share booking"));
        ShareBookingFragment share = (ShareBookingFragment) hotel.getSupportFragmentManager().findFragmentById(R.id.hoteluniverse_container);
        // Waits until the screen shows the booking's hotel name, read from the server's record,
        // followed by a comma, as the sign the share screen holds this booking.
        waitFor(() -> showsText(share.requireView(), onServer("Bookings", "Id", bookingId).get("HotelName").getAsString() + ", "));
        return share;
    }

    /** The guest taps the country code, picks the country from the sheet, and shares by the number. */
    private static void shareWith(ShareBookingFragment share, String country, String number) {
        // The country is chosen on a sheet shown through the fragment's child fragment manager.
        pickPhoneCountry(share.phoneNumberField, share.getChildFragmentManager(), country);
        share.phoneNumberField.getBinding().inputPhoneNumber.setText(number);
        ((AgButton) share.requireView().findViewById(R.id.share_button)).binding.agButton.performClick();
    }
}
