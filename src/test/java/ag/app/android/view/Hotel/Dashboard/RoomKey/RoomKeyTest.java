package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.DormaKabaSettings;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityErrorConverter;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.brivono.fs.trframework.BleSession;
import com.google.gson.JsonObject;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.TESALockLib;
import com.telmerex.mobile.sdk.a_2;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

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

    private RoomKeyBottomSheetFragment keyScreen;
    private NavigationDrawerActivity main;

    /**
     * The key screen is closed, as its guest would, so that its polling of the key's health ends with the test; the
     * scan's stop it then schedules 20 s later is not waited for, as it would hold the next test's tasks.
     */
    @After
    public void closeKeyScreen() {
        if (keyScreen != null) {
            shadowOf(Looper.getMainLooper()).idle();
            keyScreen.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            keyScreen.presenter.assaAbloyKeyPresenter.seosKeyIntegration.stopScanningHandler.cancel(true);
        }
    }

    /** The key screen of a checked-in booking at the Seos hotel, with the phone's location and Bluetooth permitted. */
    private RoomKeyBottomSheetFragment openSeosKey(boolean bluetoothOn) {
        permitLocationAndBluetooth(bluetoothOn);
        return openKeyScreen("B-current");
    }

    private static void permitLocationAndBluetooth(boolean bluetoothOn) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(bluetoothOn);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /** The hotel page's key (its map card) of a booking, from the signed-in main screen. */
    private RoomKeyBottomSheetFragment openKeyScreen(String bookingId) {
        main = signInToMainScreen(server);
        // the main screen binds the key services; Robolectric creates no bound service
        Robolectric.setupService(KeyChainService.class);
        Robolectric.setupService(DormaKabaKeyService.class);
        HotelUniverseActivity hotel = openHotelPage(main, bookingId);
        waitFor(() -> hotel.getHotelKeySite() != null);
        hotel.binding.googleMapsClickableView.performClick();
        waitFor(() -> hotel.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoomKeyBottomSheetFragment && f.getView() != null));
        keyScreen = (RoomKeyBottomSheetFragment) hotel.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoomKeyBottomSheetFragment).findFirst().get();
        return keyScreen;
    }

    /** Whether the key screen's card shows the text, after letting its delayed steps run. */
    private static boolean keyCardShows(RoomKeyBottomSheetFragment key, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ((AgKeyMainLayout) key.binding.programStatusCardview).binding.textHeader.getText().toString().equals(text);
    }

    @Test
    public void theSeosKeyIsSetUpFromItsInvitationAndOpensTheDoor() {
        RoomKeyBottomSheetFragment key = openSeosKey(true);
        // the health is fetched again 5 s after the endpoint's set-up, and the issued key is used 3 s later
        waitFor(() -> keyCardShows(key, "Door unlocked"), 20);
        JsonObject endpoint = server.state().getAsJsonArray("SeosEndpoints").get(0).getAsJsonObject();
        assertEquals("ActiveKeychainWithIssuedCredential", endpoint.get("EndpointStatus").getAsString());
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("POST /seos/Endpoints -> 200")));
    }

    @Test
    public void withBluetoothOffTheKeyScreenAsksForIt() {
        RoomKeyBottomSheetFragment key = openSeosKey(false);
        waitFor(() -> keyCardShows(key, RuntimeEnvironment.getApplication().getString(R.string.key_turnOnBluetooth)), 20);
    }

    @Test
    public void aGuestKeyOpensTheDoorThroughTheHotelsCloud() {
        RoomKeyBottomSheetFragment key = openKeyScreen("B-guestkey");
        waitFor(() -> keyCardShows(key, "Unlock door"));
        key.binding.programStatusCardview.performClick();
        waitFor(() -> keyCardShows(key, "Door unlocked"));
        assertTrue(server.state().getAsJsonArray("DoorOpenings").toString().contains("\"GuestId\":\"G-ada-24\""));
        waitFor(() -> keyCardShows(key, "Unlock door"));
    }

    @Test
    public void aDormaKabaKeyIsRegisteredSynchronisedAndOpensTheRoomsLock() {
        permitLocationAndBluetooth(true);
        RoomKeyBottomSheetFragment key = openKeyScreen("B-dormakaba");
        waitFor(() -> keyCardShows(key, RuntimeEnvironment.getApplication().getString(R.string.key_keyReady)));
        // the phone is held to the room's lock
        DormaKabaSettings.getSdkManager(RuntimeEnvironment.getApplication()).holdToLock("41");
        waitFor(() -> keyCardShows(key, "Door unlocked"));
        // the opening is logged to the server after the lock has answered
        waitFor(() -> String.valueOf(server.state().get("DoorOpenings")).contains("\"lockProvider\":\"DormaKaba\""));
        // another room's lock answers that the key is not valid for it
        DormaKabaSettings.getSdkManager(RuntimeEnvironment.getApplication()).holdToLock("12");
        waitFor(() -> keyCardShows(key, "Unlock failed"));
    }

    private static boolean holdsDeployedKey(a_2 sdk) {
        try {
            return sdk.getAllFiles().stream().anyMatch(file -> file.getFileState() == TelmerexNeonFileState.DEPLOYED);
        } catch (TelmerexMobileSdkException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDormaKabaKeyTheHotelDeactivatedNoLongerOpens() {
        permitLocationAndBluetooth(true);
        RoomKeyBottomSheetFragment key = openKeyScreen("B-dormakaba");
        waitFor(() -> keyCardShows(key, RuntimeEnvironment.getApplication().getString(R.string.key_keyReady)));
        post("telmerex/Keys/VKH41/Deactivate", "{}", null);
        // the lock SDK's backend tells the phone by push, and the SDK synchronises its key files
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        a_2 sdk = DormaKabaSettings.getSdkManager(RuntimeEnvironment.getApplication());
        waitFor(() -> !holdsDeployedKey(sdk));
        // the key screen finds no key for the booking any more, and the room's lock does not open
        waitFor(() -> keyCardShows(key, RuntimeEnvironment.getApplication().getString(R.string.key_getKeyAtReception)));
        String openings = String.valueOf(server.state().get("DoorOpenings"));
        sdk.holdToLock("41");
        assertFalse(keyCardShows(key, "Door unlocked"));
        assertEquals(openings, String.valueOf(server.state().get("DoorOpenings")));
    }

    @Test
    public void aSaltoKeyOpensItsRoomsLockAndAnotherLockRefusesIt() {
        permitLocationAndBluetooth(true);
        // the phone is held to the lock of the booking's room
        RoomKeyBottomSheetFragment key = openKeyScreen("B-salto");
        BluetoothLeScanner scanner = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        SaltoLock room = new SaltoLock("H-salto/51", "5A:17:00:00:00:51");
        waitFor(() -> room.advertise(scanner) && keyCardShows(key, "Door unlocked"), 20);
        assertTrue(room.opened);
        // held to another room's lock when the key screen tries again (8 s later), the key is refused
        SaltoLock other = new SaltoLock("H-salto/52", "5A:17:00:00:00:52");
        waitFor(() -> other.advertise(scanner) && keyCardShows(key, "Unlock failed"), 20);
        assertFalse(other.opened);
    }

    @Test
    public void aSaltoOpeningWithNoLockInRangeEndsWhenTheScanTimesOut() {
        permitLocationAndBluetooth(true);
        RoomKeyBottomSheetFragment key = openKeyScreen("B-salto");
        // no lock answers the scan: the SDK ends the opening with its time-out code
        waitFor(() -> keyCardShows(key, "Unlock failed"), 30);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("code: 410")));
    }

    /** A lock's advertisement, heard close by (signal -50) by each scan the phone runs. */
    static void advertise(BluetoothLeScanner scanner, BluetoothDevice device, byte[] record) {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    @Test
    public void aPinHotelsDoorListShowsEachDoorsCode() {
        ChooseKeySheetFragment doors = openDoors("B-pin");
        tap(textView(doors.requireView(), "Front door"));
        waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof PinCodeSheetFragment);
        assertTrue(showsText(doors.getChildFragmentManager().findFragmentByTag("KeySheet").requireView(), "4711"));
        // Close leaves the hotel page
        fingerTap(doors.getChildFragmentManager().findFragmentByTag("KeySheet").requireView().findViewById(R.id.ag_button));
        assertTrue(doors.requireActivity().isFinishing());
    }

    @Test
    public void aHotekDoorOpensOverTheNetwork() {
        ChooseKeySheetFragment doors = openDoors("B-hotek");
        tap(textView(doors.requireView(), "Unlock Main entrance"));
        waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof HotekKeyFragment);
        HotekKeyFragment key = (HotekKeyFragment) doors.getChildFragmentManager().findFragmentByTag("KeySheet");
        fingerTap(key.binding.agButton);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.state().has("DoorOpenings") && server.state().getAsJsonArray("DoorOpenings").size() > 0;
        });
        assertTrue(server.state().getAsJsonArray("DoorOpenings").toString().contains("\"DoorId\":\"D-main\""));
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
        // its button messages the hotel's support; no door is opened
        int sent = server.log().size();
        fingerTap(key.findViewById(R.id.ag_button));
        assertEquals(SupportActivity.class.getName(), shadowOf(doors.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.contains("Hotek/Unlock")));
    }

    @Test
    public void anOnityKeyIsActivatedFindsItsRoomsLockAndOpensIt() {
        OnityLock lock = new OnityLock(4661, 4096);
        RoomKeyBottomSheetFragment key = openIssuedOnityKey(lock);
        // the lock answers the session: the key's credential authorizes it and the execute command opens the door
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return lock.answerConnection();
        }, 20);
        waitFor(() -> keyCardShows(key, "Door unlocked"), 30);
        assertTrue(lock.opened);
    }

    @Test
    public void anOnityLockThatDoesNotAnswerFailsTheOpeningInTheConvertersWords() {
        RoomKeyBottomSheetFragment key = openIssuedOnityKey(new OnityLock(4661, 4096));
        // the lock does not answer the connection: the opening fails with the framework's error
        waitFor(() -> keyCardShows(key, "Unlock failed"), 30);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("error in onitykey: " + OnityErrorConverter.DeviceCommunicationFailure)));
    }

    @Test
    public void aTesaEndpointIsVerifiedActivatedItsCardListedAndTheDoorOpens() {
        permitLocationAndBluetooth(true);
        RoomKeyBottomSheetFragment key = openKeyScreen("B-tesa");
        // the endpoint's e-mail is verified at TESA with its code, the endpoint activated, and its card fetched
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return server.state().has("RukoEndpoints") && server.state().getAsJsonArray("RukoEndpoints").get(0).getAsJsonObject().has("Activated");
        }, 40);
        JsonObject card = server.state().getAsJsonArray("RukoEndpoints").get(0).getAsJsonObject().getAsJsonObject("Card");
        assertEquals("[SiteCard{Vesterbro TESA Hotel, lock 71}]", TESALockLib.getAvailableCards(RuntimeEnvironment.getApplication()).toString());
        // the issued key picks the card and looks for a door; the room's lock is in range and opens for the card
        TesaLock lock = new TesaLock("71", card.get("key").getAsString());
        BluetoothLeScanner scanner = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return lock.advertiseUntilConnected(scanner);
        }, 30);
        waitFor(() -> keyCardShows(key, "Door unlocked"), 20);
        assertTrue(lock.opened);
        // the key screen's next try opens the door again
        lock.opened = false;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            lock.advertise(scanner);
            return lock.opened;
        }, 30);
        // signing out of the app signs the phone out of TESA too
        main.logOut();
        waitFor(() -> !onServer("RukoEndpoints", "GuestId", "G-ada-41").has("TesaSession"));
        waitFor(() -> !FireBaseMessagingService.a(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTesaVerificationWithAWrongCodeIsRefusedAndLeavesThePhoneSignedOut() {
        Context app = RuntimeEnvironment.getApplication();
        Boolean[] verified = new Boolean[1];
        TESALockLib.requestEmailVerification(app, "guest-0000@tesa.example", "000000", result -> verified[0] = result);
        waitFor(() -> verified[0] != null);
        assertFalse(verified[0]);
        assertFalse(FireBaseMessagingService.a(app));
    }

    /**
     * The Onity hotel's key screen until the framework opens a session with the room's lock: the health is fetched
     * again 5 s after each step (the phone authorized, then the key activated and issued), the issued key starts the
     * scan 3 s later, the lock advertises, and the scan finds it with the key's credential.
     */
    private RoomKeyBottomSheetFragment openIssuedOnityKey(OnityLock lock) {
        permitLocationAndBluetooth(true);
        RoomKeyBottomSheetFragment key = openKeyScreen("B-onity");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return server.state().has("OnityEndpoints") && server.state().getAsJsonArray("OnityEndpoints").get(0).getAsJsonObject().has("Activated");
        }, 40);
        BluetoothLeScanner scanner = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !shadowOf(scanner).getScanCallbacks().isEmpty();
        }, 20);
        lock.advertise(scanner);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !BleSession.getSessions().isEmpty();
        }, 20);
        return key;
    }
}
