package ag.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ag.app.android.Service.WebSocketService;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.Components.TopSnackbar.SnackbarManager;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;

import com.novoda.merlin.MerlinService;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import org.json.JSONException;
import org.json.JSONObject;

import com.brivono.fs.trframework.BleSession;
import com.brivono.fs.trframework.DatabaseHolder;
import com.brivono.fs.trframework.TRFramework;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ble.scanner.core.ScanService;
import com.google.firebase.FirebaseApp;
import com.oblevex.justinmobile.obscured.ExecutionState;
import com.oblevex.justinmobile.obscured.MasterDeviceManagerRegistry;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.solravex.tesalocklibrary.TESALockLib;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.Security;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Tests of the running app extend this: the stand-in server runs on a free local port for the test class, with
 * every API base URL pointed at it, before the application of its first test is created.
 */
public abstract class StandInTestServer {
    protected static StandInServer server;
    /** The account socket's service the main screen binds, as bindDeviceServices set it up. */
    protected static WebSocketService accountSocket;

    /** A push, as the push service hands it to the app: its type, its content's JSON and its text. */
    public static void push(String type, String content, String body, boolean isAppInFocus) {
        try {
            OneSignal.notificationReceived(new OSNotification(body, new JSONObject().put("Type", type).put("Content", content)), isAppInFocus);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started of the type, passing over the others. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !type.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @BeforeClass
    public static void startServer() throws IOException {
        serve(StandInServer.fromSeedFile(Paths.get("stubs/seed.json")));
    }

    /** Starts a stand-in server on this machine and points the app at it. */
    protected static void serve(StandInServer standIn) throws IOException {
        server = standIn.start(0);
        System.setProperty(AeroGuestApplication.API_SETTING, server.baseUrl());
        System.setProperty("remoteconfig.url", server.baseUrl() + "RemoteConfig");
    }

    /**
     * Each test's app is a fresh install, whose pushes are on until it turns them off, and whose events reach none of
     * the screens an earlier test left open (the event bus is the app's own, not the test JVM's), and whose top
     * snackbar waits behind none an earlier test left showing (that one's timeout left with its looper).
     */
    @Before
    public void freshAppState() throws ReflectiveOperationException {
        OneSignal.disablePush(false);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field snackbars = SnackbarManager.class.getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // the Onity lock framework of an earlier test's app: its sessions, framework and store go, as with a new
        // install (the framework's own reset refuses while that app's last sync is still under way, and an open
        // store would be found again under the same file)
        BleSession.sessions.clear();
        TRFramework.sharedInstance = null;
        if (DatabaseHolder.instance != null && DatabaseHolder.instance.database != null) {
            DatabaseHolder.instance.database.close();
        }
        DatabaseHolder.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("trframework_db");
        // the account socket of an earlier test's app closes with that app, so that it hears no later test's events
        if (accountSocket != null && accountSocket.ws != null) {
            accountSocket.ws.cancel();
        }
        accountSocket = null;
        // the TESA library of an earlier test's app: its shared instance, its Firebase app and its scan thread
        TESALockLib.d = null;
        FirebaseApp.clearInstancesForTest();
        if (ScanService.instance != null && ScanService.instance.scanThread != null) {
            ScanService.instance.scanThread.interrupt();
        }
        ScanService.instance = null;
        // the JustIN SDK's connections of an earlier test's app, and a run it left executing
        MasterDeviceManagerRegistry.registry.clear();
        ExecutionState.setExecuting(ExecutionState.Task.BLE, false);
    }

    /** The passport scan screen puts the chip's crypto provider first, which the test JVM's own TLS store cannot load with. */
    @After
    public void dropTheChipsCryptoProvider() {
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens a booking's hotel page at the seeded hotel, once its services are shown. */
    public static HotelUniverseActivity openHotelPage(NavigationDrawerActivity main, String bookingId) {
        String hotelId = onServer("Bookings", "Id", bookingId).get("HotelId").getAsString();
        Intent intent = new Intent(main, HotelUniverseActivity.class).putExtra("bookingId", bookingId).putExtra("HotelId", hotelId);
        HotelUniverseActivity hotel = Robolectric.buildActivity(HotelUniverseActivity.class, intent).setup().get();
        waitFor(() -> hotel.binding.servicesLayout.getChildCount() > 0);
        return hotel;
    }

    /** Starts the check-in of a booking from its hotel page's check-in button. */
    public static CheckInActivity startCheckIn(NavigationDrawerActivity main, String bookingId) {
        HotelUniverseActivity hotel = openHotelPage(main, bookingId);
        hotel.bookingBinding.bookingButton.fullButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(hotel).peekNextStartedActivity() != null);
        Intent checkIn = shadowOf(hotel).getNextStartedActivity();
        assertEquals(String.valueOf(checkIn.getExtras()), CheckInActivity.class.getName(), checkIn.getComponent().getClassName());
        return Robolectric.buildActivity(CheckInActivity.class, checkIn).setup().get();
    }

    /** The check-in step on screen, once it is the given one. */
    public static <T> T step(CheckInActivity checkIn, Class<T> screen) {
        waitFor(() -> screen.isInstance(checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return screen.cast(checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** The activity that the given one started last, created as the device would create it. */
    public static <A extends Activity> A startedBy(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Opens the main screen's profile tab. */
    public static ProfileFragment profileTab(NavigationDrawerActivity main) {
        main.binding.menuProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /**
     * Robolectric binds a service with a null binder unless it is told the service's binder; the connectivity
     * monitor every screen starts, the account socket's service the main screen starts, and the Salto SDK's BLE service
     * an opening starts, are bound as the device would bind them.
     */
    public static void bindDeviceServices() {
        accountSocket = Robolectric.setupService(WebSocketService.class);
        MerlinService service = Robolectric.setupService(MerlinService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MerlinService.class), service.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), WebSocketService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), accountSocket.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), JustinBleService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), JustinBleService.class),
                Robolectric.setupService(JustinBleService.class).onBind(null));
    }

    /** Signs the seeded guest in through the sign-in screen and opens the main screen it leads to. */
    public static NavigationDrawerActivity signInToMainScreen(StandInServer server) {
        return signInToMainScreen(server, "+45", "20304050");
    }

    /** Signs the seeded guest with this phone number in (the second has no address, no currency and no trips). */
    public static NavigationDrawerActivity signInToMainScreen(StandInServer server, String countryCode, String number) {
        bindDeviceServices();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.phoneNumberField.setCountryCode(countryCode);
        signIn.binding.phoneNumberField.getBinding().inputPhoneNumber.setText(number);
        signIn.binding.sendCodeButton.binding.agButton.performClick();
        waitFor(() -> signIn.binding.codeSection.getVisibility() == View.VISIBLE);
        signIn.binding.smsCodeInput.setText(server.issuedCode(countryCode + number));
        signIn.binding.signInButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return startedBy(signIn, NavigationDrawerActivity.class);
    }

    /** Lays the view out at a phone's size and tells whether one of its shown text views reads the text. */
    public static <T> T childStep(Fragment parent, Class<T> screen) {
        waitFor(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(screen::isInstance));
        return screen.cast(parent.getChildFragmentManager().getFragments().stream().filter(screen::isInstance).findFirst().get());
    }

    /** A stroke across the pad, as a finger draws it. */
    public static void sign(View pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int x = 60; x <= 550; x += 10) pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 150 + (x % 40), 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, 550, 150, 0));
    }

    /**
     * Waits for a message shown over the screen: a snackbar, which may queue behind one already shown until that one's
     * time and animation are over, so the clock moves on while it waits.
     */
    public static void waitForMessage(View root, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return showsText(root, text);
        });
    }

    /** Waits, as a guest does, until a message shown over the screen has gone, so that a tap reaches what lies under it. */
    public static void waitForMessageGone(View root, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !showsText(root, text);
        });
    }

    public static boolean showsText(View root, String text) {
        return textView(root, text) != null;
    }

    /** The shown text view that reads the text, once the view is laid out at a phone's size; null if none. */
    public static TextView textView(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        return findText(root, text);
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view the way a finger does: the nearest view that reacts to it. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap at the middle of the part of the view its window shows: the touch goes to the window, so it reaches
     * the view only if the view is laid out there with a size and nothing over it takes the touch.
     */
    public static void fingerTap(View view) {
        view.requestLayout(); // laid out again by its window, whatever size a check of its texts measured it at
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a scroll that brought it on screen has ended
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) fail("no part of it is on screen: " + view);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The guest taps the phone field's country code and picks the country from the sheet that the given manager shows. */
    public static void pickPhoneCountry(PhoneNumberField field, FragmentManager sheets, String country) {
        fingerTap(field.getBinding().countryCodeTopView);
        CountryCodeFragment countries = (CountryCodeFragment) sheets.findFragmentByTag("SheetTag");
        countries.binding.searchBarEditText.setText(country);
        fingerTap(shownRow(countries.binding.countryCodeList, country));
    }

    /** The list's row that reads the text, once the list's window has laid its rows out. */
    public static View shownRow(RecyclerView list, String text) {
        View[] row = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (findText(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The card provider's notice of a payment's outcome, sent to the stand-in backend as the provider would send it. */
    public static void providerAnswers(String billId, String resultCode) {
        assertEquals(204, post("v1/Adyen/Notification", "{\"BillId\":\"" + billId + "\",\"ResultCode\":\"" + resultCode + "\"}", null));
    }

    /** Sends a JSON body to the stand-in server (with the signed-in guest's token, if given); its status. */
    public static int post(String path, String json, String token) {
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            call.setRequestMethod("POST");
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/json");
            if (token != null) call.setRequestProperty("Authorization", "Bearer " + token);
            call.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return call.getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first item of one of the stand-in server's lists whose key holds the value; null when there is none. */
    public static JsonObject onServer(String list, String key, String value) {
        JsonObject state = server.state();
        if (!state.has(list)) return null;
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10);
    }

    /** Waits as long as the app's own delays take, up to the given seconds. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app; the stand-in server saw " + server.log());
    }
}
