/*
 * Shows a booking's mobile room key in a bottom sheet and runs the steps that lead up to a door
 * unlock. onCreateView builds the parent presenter and its six lock-provider presenters by hand
 * from the application's component, loads the booking named by the "BookingId" argument, stores a
 * fresh door-unlock case id and keeps the screen on. An unlock runs as a chain: unlockDoor
 * requires GPS, then Bluetooth permissions (the runtime set on Android 12+, the legacy pair
 * below). checkCoarseLocationPermission then requires fine location, and startOpeningDoor logs the
 * adapter's state and hands off to the presenter. The presenter calls back through the RoomKeyView
 * methods, which redraw the AgKeyMainLayout card for each state. Lifecycle steps and status
 * changes go out through postDoorUnlockSession, onPause stops scanning and releases provider
 * semaphores, and onDestroy tears everything down through terminateTasks.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.BroadcastReceiver.BluetoothBroadcastReceiver;
import ag.app.android.Control.BroadcastReceiver.LocationBroadcastReceiver;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.KeyChain.SeosKeyIntegration;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Event.BluetoothActivationMessage;
import ag.app.android.Event.LocationStatusChangedMessage;
import ag.app.android.Event.ResetDormaKabaFailCount;
import ag.app.android.Event.ScreenStateEventMessage;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ArchivedProgramBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Components.NavBar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.Context.LOCATION_SERVICE;
import static android.content.Context.VIBRATOR_SERVICE;

/**
 * Implements RoomKeyView so the attached presenter can drive the key card, and
 * AgKeyMainLayout.IKeyLayout so the card, given this fragment as its listener in onCreateView, can
 * call back into it.
 */
public class RoomKeyBottomSheetFragment extends BaseSheetFragment implements RoomKeyView, AgKeyMainLayout.IKeyLayout {

    /**
     * Runtime Bluetooth permissions requested together on Android 12 and later; PERMISSIONS[0]
     * (BLUETOOTH_SCAN) is the one unlockDoor checks when deciding whether to show a rationale.
     */
    public final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
    /**
     * Both location permissions are asked for as a pair; the locationPermission handler prefers a
     * fine grant over a coarse one.
     */
    public final String[] LOCATIONPERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Created lazily in registerBroadcastReceivers; null means never registered, which lets repeat
     * registration calls and terminateTasks skip this receiver.
     */
    public BluetoothBroadcastReceiver bluetoothBroadcastReceiver;
    public LocationBroadcastReceiver locationBroadcastReceiver;
    /**
     * Although marked for injection, this field and the injected ones below are assigned by hand
     * in onCreateView from the application component, so they are null until onCreateView has run.
     */
    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public AGLogger logger;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject
    public RoomKeyPresenter presenter;
    @Inject
    public RateAppController rateAppController;
    /**
     * Built by hand in onCreateView; programStatusCardview is used as the AgKeyMainLayout key
     * card, topLevelLayout as the NavBar, programImage as the lock-provider logo and rootView as
     * the ConstraintLayout root.
     */
    public ArchivedProgramBinding binding;
    /**
     * Stays null on a device without Bluetooth; unlockDoor and startOpeningDoor then show the
     * not-supported card instead of going on.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Created and registered in onResume and unregistered in onPause, so onPause depends on
     * onResume having run first.
     */
    public ReaderConnectionCallback readerCallback;
    /**
     * Keeps the legacy enable-Bluetooth system dialog to one showing per fragment instance; on a
     * later attempt with Bluetooth still off, the no-Bluetooth card is shown instead.
     */
    public boolean hasAskedForBluetooth;
    /**
     * Filled from the default display in onCreateView so the root layout can be given the
     * display's full pixel height.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Result of the Android 12+ request: only when all three permissions come back granted does
     * the chain continue to the location check; getOrDefault counts a missing entry as denied.
     */
    public ActivityResultLauncher<String[]> bluetoothRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionsMap -> {

        if ((permissionsMap.getOrDefault(Manifest.permission.BLUETOOTH_CONNECT, false))
                && (permissionsMap.getOrDefault(Manifest.permission.BLUETOOTH_SCAN, false))
                && (permissionsMap.getOrDefault(Manifest.permission.BLUETOOTH_ADVERTISE, false))) {
            checkCoarseLocationPermission();
        } else {
            showNoBluetoothConnection();
        }

    });
    /**
     * Single-permission launcher for the legacy BLUETOOTH request below Android 12; a grant
     * continues to the location check, a denial shows the no-Bluetooth card.
     */
    public ActivityResultLauncher<String> bluetoothScanRequest = registerForActivityResult(new ActivityResultContracts.RequestPermission(), hasBluetoothPermission -> {
        if (hasBluetoothPermission) {
            checkCoarseLocationPermission();
        } else {
            showNoBluetoothConnection();
        }
    });
    /**
     * Result of the location request: fine granted restarts unlockDoor from the top, so GPS and
     * Bluetooth are checked again before the door is opened.
     */
    public ActivityResultLauncher<String[]> locationPermission = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {

        // getOrDefault yields a Boolean; the null checks below guard the unboxing.
        Boolean fineLocationGranted = result.getOrDefault(ACCESS_FINE_LOCATION, false);
        Boolean coarseLocationGranted = result.getOrDefault(ACCESS_COARSE_LOCATION, false);
        if (fineLocationGranted != null && fineLocationGranted) {
            unlockDoor();
        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            // A coarse grant alone does not pass: checkCoarseLocationPermission tests for fine
            // location and so prompts again.
            checkCoarseLocationPermission();
        } else {
            showNoLocationActive();
        }
    });

    /**
     * The Onity, Tesa, Salto and DormaKaba ready callbacks all switch the card to its key-ready
     * state.
     */
    @Override
    public void OnityKeyReady() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
        Utils.getString(getContext(), R.string.key_unlockDescription);
    }

    @Override
    public void TesaKeyReady() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
        Utils.getString(getContext(), R.string.key_unlockDescription);
    }

    /**
     * Called when Bluetooth is usable; for AssaAbloy sites it first records the current time in
     * the Seos unlock counter, then starts the unlock chain.
     */
    @Override
    public void bluetoothReady() {
        Site site = presenter.getSite();
        // Case-sensitive match on the lock provider name; a null site or provider skips the
        // timestamp but still unlocks.
        if (site != null && site.getLockProvider() != null && site.getLockProvider().equals("AssaAbloy")) {
            presenter.assaAbloyKeyPresenter.seosKeyIntegration.doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
        }
        unlockDoor();
    }

    /**
     * Tests ACCESS_FINE_LOCATION whatever the method name says; if it is missing, both location
     * permissions are requested through the disclosure helper with the result going to
     * locationPermission, otherwise the door opening starts.
     */
    public void checkCoarseLocationPermission() {
        if (!prominentDisclosureHelper.hasPermission(ACCESS_FINE_LOCATION)) {
            prominentDisclosureHelper.requestPermission(LOCATIONPERMISSIONS,
                    Utils.getString(getContext(), R.string.shareBooking_locationPermission),
                    locationPermission,
                    shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION));
        } else {
            startOpeningDoor();
        }
    }

    /**
     * Shows the unlock count in the key_startStop text, formatted by TextUtils.getPriceString; any
     * exception is printed and swallowed so a count update cannot crash the screen.
     */
    public void doorUnlockCount(int count) {
        try {
            binding.programStatusText.setText(Utils.getString(getContext(), R.string.key_startStop, TextUtils.getPriceString(count)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success path: reports the unlock timing, schedules the card's return to key-ready, closes
     * the attempt as "DoorUnlockedSuccess" and adds one to the rate-app unlock count.
     */
    @Override
    public void doorUnlocked() {
        ((AgKeyMainLayout) binding.programStatusCardview).doorUnlocked();
        Utils.getString(getContext(), R.string.key_welcome);
        presenter.sendDoorUnlockSuccessTimeCount();
        presenter.initResetKeyReadyLayoutTask();
        presenter.postDoorUnlockSession("DoorUnlockedSuccess");
        rateAppController.bumpUnlockCount();
    }

    /**
     * Failure path: like success it schedules the return to key-ready, but it posts
     * "DoorUnlockedFail" and does not add to the rate-app count.
     */
    @Override
    public void doorUnlockedError() {
        ((AgKeyMainLayout) binding.programStatusCardview).doorUnlockedError();
        presenter.initResetKeyReadyLayoutTask();
        presenter.postDoorUnlockSession("DoorUnlockedFail");
    }

    /** The unlock cooldown is over: the key card shows the key ready again. */
    public void doorUnlockSuccess() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
    }

    /** A reader answered: the key card shows the doors being unlocked. */
    @Override
    public void showUnlockingDoors() {
        ((AgKeyMainLayout) binding.programStatusCardview).startUnlockDoors();
    }

    /**
     * Unlike doorUnlockedError this schedules no reset task, so the card stays in its error state
     * until another callback redraws it.
     */
    @Override
    public void doorUnlockedErrorNoBluetooth() {
        ((AgKeyMainLayout) binding.programStatusCardview).doorUnlockedError();
        presenter.postDoorUnlockSession("DoorUnlockedFail");
    }

    @Override
    public void dormaKabaKeyReady() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
        Utils.getString(getContext(), R.string.key_unlockDescription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the sheet's window animation; requireNonNull throws if the dialog or its window is
        // missing at this point.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                logger.logI("Bluetooth Activated");
                break;
            case Activity.RESULT_CANCELED:
                logger.logI("Bluetooth Activation denied");
                break;
        }
    }

    /**
     * Delivered on the main thread once registerBroadcastReceivers has registered this fragment
     * with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothActivation(BluetoothActivationMessage event) {
        Log.d("TAGGING", "BluetoothActivationMessage");

        // Bluetooth turned off stops the presenter's lock scanning and shows the turn-on card;
        // turned on, setupView rebuilds the key state.
        if (!event.isActivated()) {
            showNoBluetoothConnection();
            presenter.forceStopScanningLockDevices();
        } else {
            presenter.setupView();
            Log.d("TAGGING", "setupView onBluetoothActivation");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the base class to create a BottomSheetDialog; anything else throws
        // ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_key_activity, container, false);
        // Each required child view is looked up by id; a missing one throws with the resource name
        // so a layout change fails at once rather than later.
        AgKeyMainLayout keyMainLayout = (AgKeyMainLayout) ViewBindings.findChildViewById(view, R.id.ag_key_main_layout);
        if (keyMainLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ag_key_main_layout)));
        }
        NavBar appBar = (NavBar) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.app_bar)));
        }
        TextView resetCount = (TextView) ViewBindings.findChildViewById(view, R.id.reset_count);
        if (resetCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.reset_count)));
        }
        ImageView seosImage = (ImageView) ViewBindings.findChildViewById(view, R.id.seos_image);
        if (seosImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seos_image)));
        }
        // The inflated layout's root must be a ConstraintLayout, as it is used both as the binding
        // root and as the view returned below.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new ArchivedProgramBinding(rootLayout, keyMainLayout, appBar, resetCount, seosImage, rootLayout);

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        // The parent presenter and its six lock-provider presenters are created and filled field
        // by field from the component's providers, then hung on the parent; a new provider
        // presenter needs the same wiring here or its fields stay null.
        RoomKeyPresenter roomKeyPresenter = new RoomKeyPresenter();
        roomKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        roomKeyPresenter.preferences = component.preferences();
        roomKeyPresenter.logger = component.providesLoggerProvider.get();
        roomKeyPresenter.context = component.providesContextProvider.get();
        SaltoKeyPresenter saltoKeyPresenter = new SaltoKeyPresenter();
        saltoKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        saltoKeyPresenter.preferences = component.preferences();
        saltoKeyPresenter.helper = component.prominentDisclosureHelper();
        saltoKeyPresenter.logger = component.providesLoggerProvider.get();
        saltoKeyPresenter.context = component.providesContextProvider.get();
        saltoKeyPresenter.keyDb = component.keyDbProvider.get();
        roomKeyPresenter.saltoKeyPresenter = saltoKeyPresenter;
        AssaAbloyKeyPresenter assaAbloyKeyPresenter = new AssaAbloyKeyPresenter();
        assaAbloyKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        assaAbloyKeyPresenter.preferences = component.preferences();
        assaAbloyKeyPresenter.logger = component.providesLoggerProvider.get();
        assaAbloyKeyPresenter.seosKeyIntegration = component.seosKeyIntegrationProvider.get();
        component.providesContextProvider.get();
        assaAbloyKeyPresenter.db = component.hotelDbProvider.get();
        assaAbloyKeyPresenter.keyDb = component.keyDbProvider.get();
        assaAbloyKeyPresenter.gson = component.provideGsonProvider.get();
        roomKeyPresenter.assaAbloyKeyPresenter = assaAbloyKeyPresenter;
        DormaKabaKeyPresenter dormaKabaKeyPresenter = new DormaKabaKeyPresenter();
        dormaKabaKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        dormaKabaKeyPresenter.preferences = component.preferences();
        dormaKabaKeyPresenter.context = component.providesContextProvider.get();
        dormaKabaKeyPresenter.keyDb = component.keyDbProvider.get();
        dormaKabaKeyPresenter.gson = component.provideGsonProvider.get();
        roomKeyPresenter.dormaKabaKeyPresenter = dormaKabaKeyPresenter;
        GuestKeyPresenter guestKeyPresenter = new GuestKeyPresenter();
        guestKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        guestKeyPresenter.preferences = component.preferences();
        guestKeyPresenter.keyDb = component.keyDbProvider.get();
        guestKeyPresenter.logger = component.providesLoggerProvider.get();
        guestKeyPresenter.context = component.providesContextProvider.get();
        guestKeyPresenter.gson = component.provideGsonProvider.get();
        roomKeyPresenter.guestKeyPresenter = guestKeyPresenter;
        TesaPresenter tesaPresenter = new TesaPresenter();
        tesaPresenter.keychainApi = component.providesKeychainApiProvider.get();
        tesaPresenter.preferences = component.preferences();
        tesaPresenter.logger = component.providesLoggerProvider.get();
        tesaPresenter.context = component.providesContextProvider.get();
        tesaPresenter.db = component.hotelDbProvider.get();
        tesaPresenter.gson = component.provideGsonProvider.get();
        tesaPresenter.keyDb = component.keyDbProvider.get();
        roomKeyPresenter.tesaKeyPresenter = tesaPresenter;
        OnityKeyPresenter onityKeyPresenter = new OnityKeyPresenter();
        onityKeyPresenter.keychainApi = component.providesKeychainApiProvider.get();
        onityKeyPresenter.preferences = component.preferences();
        onityKeyPresenter.logger = component.providesLoggerProvider.get();
        onityKeyPresenter.context = component.providesContextProvider.get();
        onityKeyPresenter.keyDb = component.keyDbProvider.get();
        roomKeyPresenter.onityKeyPresenter = onityKeyPresenter;
        roomKeyPresenter.db = component.hotelDbProvider.get();
        component.keyDbProvider.get();
        // Replaces the injected presenter with the hand-built one, so every later presenter call
        // goes to this instance.
        presenter = roomKeyPresenter;
        preferences = component.preferences();
        component.fontProvider.get();
        logger = component.providesLoggerProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        rateAppController = component.rateAppController();
        prominentDisclosureHelper = component.prominentDisclosureHelper();
        // Gives the helper this fragment as its parent before any permission request in the unlock
        // chain passes through it.
        prominentDisclosureHelper.parent = this;


        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sizes the root to the display's full pixel height, taken from the metrics read just
        // above.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));

        // Attached before the booking is set; setupView is only called later, in onResume.
        presenter.attachView(this);


        // The adapter comes from the activity's BluetoothManager, falling back to the default
        // adapter when detached; either can yield null on hardware without Bluetooth.
        if (this.getActivity() != null) {
            BluetoothManager bluetoothManager = getActivity().getSystemService(BluetoothManager.class);
            mBluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // The same booking object is shared with the AssaAbloy presenter, which needs it for its
        // own key handling.
        presenter.booking = getBooking();
        presenter.assaAbloyKeyPresenter.booking = presenter.booking;
        // With no booking the activity is sent back, but the rest of this method still runs, so
        // code below must tolerate a null booking.
        if (presenter.booking == null && getActivity() != null) {
            getActivity().onBackPressed();
        }
        // Support context is tagged with the booking and provider so help requests from this
        // screen carry them.
        if (presenter.booking != null) {
            addAdditionalSupportInformation("BookingId", presenter.booking.getId());
            addAdditionalSupportInformation("HotelId", presenter.booking.getHotelId());
            addAdditionalSupportInformation("HotelName", presenter.booking.getHotelName());
            addAdditionalSupportInformation("KeyProvider", presenter.booking.getProviderName());
        }
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name());

        /*
          Generating unique id for each door unlock session.
         */
        preferences.sharedPreferences.edit().putString("DoorUnlockCaseId", UUID.randomUUID().toString()).apply();
        // First event of the session, posted after the new case id has been stored in preferences.
        postDoorUnlockSession("CreatedDoorUnlockSession");
        // Double-brace HashMap: an anonymous subclass whose initializer puts one metric with value
        // 1.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidEnterKeyScreen", 1);
        }});
        ((AgKeyMainLayout) binding.programStatusCardview).setBooking(getBooking());
        ((AgKeyMainLayout) binding.programStatusCardview).setListener(this);
        // Keeps the display on while the key screen is open, so the phone does not sleep
        // mid-unlock.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        return rootLayout;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new ResetDormaKabaFailCount());
        terminateTasks();
        try {
            //try to prompt "rate app"
            ((RoomKeyFinishedListener) getActivity()).triggerRateAppForKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationStatusChanged(LocationStatusChangedMessage event) {
        Log.d("TAGGING", "BluetoothActivationMessage");

        if (!event.isActivated()) {
            showNoLocationActive();
            presenter.forceStopScanningLockDevices();
        } else {
            presenter.setupView();
            Log.d("TAGGING", "setupView onBluetoothActivation");
        }
    }

    @Override
    public void onPause() {
        readerCallback.unregisterReceiver();
        Log.d("roomkeytest", "onPause Stop");
        SeosKeyIntegration seosKeyIntegration = presenter.assaAbloyKeyPresenter.seosKeyIntegration;
        // The reader controller can be null before scanning has ever started, hence the check
        // before stopping it.
        if (seosKeyIntegration != null && seosKeyIntegration.readerConnectionController != null) {
            seosKeyIntegration.readerConnectionController.stopScanning();
        }
        SeosKeyIntegration scanningIntegration = presenter.assaAbloyKeyPresenter.seosKeyIntegration;
        // A fresh StopScanningHandler is created on the integration and run each time the fragment
        // pauses.
        scanningIntegration.stopScanningHandler = scanningIntegration.new StopScanningHandler();
        scanningIntegration.stopScanningHandler.execute();
        AeroGuestApplication aeroGuestApplication = presenter.dormaKabaKeyPresenter.aeroGuestApplication;
        if (aeroGuestApplication != null) {
            DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
            if (dormaKabaKeyService != null) {
                dormaKabaKeyService.deactivateAllKeys();
            }
        }
        // Wake up every thread still waiting on a lock provider semaphore
        Semaphore assaAbloySemaphore = presenter.assaAbloyKeyPresenter.semaphore;
        // Releases one permit per thread queued at this moment, for example three waiting threads
        // get three permits; getQueueLength is only an estimate, so a thread arriving just after
        // may still wait.
        assaAbloySemaphore.release(assaAbloySemaphore.getQueueLength());
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.scanningSemaphore.release();
        presenter.saltoKeyPresenter.semaphore.release();
        presenter.tesaKeyPresenter.releaseSemaphore();
        presenter.onityKeyPresenter.semaphore.release();
        presenter.tesaKeyPresenter.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ConstraintLayout) binding.rootView).setOnClickListener(null);

        final ReservationModel booking = presenter.booking;

        ((NavBar) binding.topLevelLayout).setBackgroundColor(Utils.getColor(getContext(), R.color.default_background_color));
        ((NavBar) binding.topLevelLayout).setLeftActionIcon(getActivity(), NavBar.Icons.close, v -> dismiss());

        // The room number title is shown only when the booking has a room with a non-blank number;
        // otherwise the nav bar keeps no title set here.
        if (booking != null && booking.getRoom() != null && !TextUtils.isBlank(booking.getRoom().getNumber())) {
            ((NavBar) binding.topLevelLayout).setSoloText(Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
        }

        // A new callback per resume, matching the unregister in onPause; it is registered with the
        // Seos integration so reader events reach it.
        readerCallback = new ReaderConnectionCallback(getContext());
        readerCallback.registerReceiver(presenter.assaAbloyKeyPresenter.seosKeyIntegration);
        presenter.setupView();
        // The provider name is matched to "Ruko" ignoring case; only then is the Tesa presenter
        // told to fetch keys remotely.
        if (presenter != null && presenter.tesaKeyPresenter != null && presenter.booking != null && presenter.booking.getProviderName().equalsIgnoreCase("Ruko"))
            presenter.tesaKeyPresenter.forceFetchRemotely();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenStateSwitched(ScreenStateEventMessage event) {
        if (event.isSwitchedOn()) {
            postDoorUnlockSession("ScreenSwitchedOn");
        } else {
            postDoorUnlockSession("ScreenSwitchedOff");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        postDoorUnlockSession("RoomKeyPageInFocus");
    }

    @Override
    public void onStop() {
        super.onStop();
        postDoorUnlockSession("RoomKeyPageIOutOffFocus");
    }

    @Override
    public void postDoorUnlockSession(String stateString){
        addAdditionalSupportInformation("LatestSessionState",stateString);
        presenter.postDoorUnlockSession(stateString);
    }

    @Override
    public void registerBroadcastReceivers() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        final IntentFilter intentFilter = new IntentFilter();
        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
            // Bluetooth on/off changes are received through ACTION_STATE_CHANGED.
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getActivity().registerReceiver(bluetoothBroadcastReceiver, intentFilter);
        }
        if (locationBroadcastReceiver == null) {
            locationBroadcastReceiver = new LocationBroadcastReceiver();
            // The location receiver gets its own filter for PROVIDERS_CHANGED_ACTION, so it is
            // told when location providers are switched on or off.
            final IntentFilter intentLocationFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
            getActivity().registerReceiver(locationBroadcastReceiver, intentLocationFilter);
        }
    }

    @Override
    public void saltoKeyReady() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
        Utils.getString(getContext(), R.string.key_unlockDescription);
    }

    /** A guest key is ready: the card shows it, and a tap asks the hotel's cloud to open the door. */
    @Override
    public void showActivateKey() {
        ((AgKeyMainLayout) binding.programStatusCardview).keyReady();
        // Each call replaces the card's click listener, so only the latest guest-key unlock
        // handler is active.
        binding.programStatusCardview.setOnClickListener(v -> presenter.guestKeyPresenter.unlockGuestKey());
    }

    @Override
    public void showAssaAbloyLogoImage() {
        // Shown only for AssaAbloy sites; the error and status cards below hide it again.
        binding.programImage.setVisibility(View.VISIBLE);
    }

    public void showBluetoothNotSupported() {
        // Logs the same "BluetoothDisabled" state as a switched-off adapter, but the card shows
        // the no-permission view instead of the turn-on link.
        postDoorUnlockSession("BluetoothDisabled");
        ((AgKeyMainLayout) binding.programStatusCardview).showNoBluetoothPermission();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    public void showCoolDownPeriod(long timeLeft) {
        // Puts the card into its key-fixing state with loader and overlay hidden, then restores
        // the video link and provider logo for the current site.
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_fixing_key));
        statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_fixingYourKey));
        statusCardView.binding.textMain.setText(Utils.getString(statusCardView.getContext(), R.string.key_bluetoothCooldown));
        statusCardView.binding.loader.setVisibility(View.GONE);
        statusCardView.binding.progressOverlay.setVisibility(View.GONE);
        Utils.getString(getContext(), R.string.key_bluetoothCooldown, timeLeft);
        Site site = presenter.getSite();
        presenter.setupKeyInfoVideo(site);
        presenter.setupLockProviderLogo(site);
    }

    @Override
    public void showFixingKey(boolean forceUpdateSuccess) {
        if (forceUpdateSuccess) {
            Utils.getString(getContext(), R.string.key_refetch_key);
        } else {
            Utils.getString(getContext(), R.string.key_refetchFailed_key);
        }
    }

    @Override
    public void showKeyInfoVideoReady(boolean enabled) {
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        if (enabled) {
            statusCardView.binding.videoText.setVisibility(View.VISIBLE);
            statusCardView.binding.videoText.setOnClickListener(v -> textClicked());
        } else {
            statusCardView.binding.videoText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showKeysPercentageLoader(int keysReadyPercentage) {
        Log.d("testest", "Keys Percentage: " + keysReadyPercentage);
        showKeyInfoVideoReady(false);
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_key_image));
        statusCardView.increaseSize(keysReadyPercentage);
        Log.d("testest", "showKeysPercentageLoader: " + keysReadyPercentage);
        statusCardView.binding.lottieView.setVisibility(View.GONE);
        if (keysReadyPercentage == 100) {
            statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_keyReady));
            statusCardView.binding.textMain.setVisibility(View.GONE);
        } else {
            statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_pickingUpYourKey));
            statusCardView.binding.textMain.setText(Utils.getString(statusCardView.getContext(), R.string.key_pickingUpYourKeyDescription));
        }
    }

    @Override
    public void showKeysRevoked() {
        Utils.getString(getContext(), R.string.key_keyRevokedText);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showNoBluetoothConnection() {
        postDoorUnlockSession("BluetoothDisabled");
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.prepareErrorScreen();
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_bluetooth));
        statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_turnOnBluetooth));
        statusCardView.binding.textMain.setText(statusCardView.createLinkToSettings(Utils.getString(statusCardView.getContext(),
                R.string.key_turnOnBluetoothDescription,
                Utils.getString(statusCardView.getContext(), R.string.common_phoneSettings)),
                SettingsQuery.EnableBluetooth));
        statusCardView.binding.textMain.setMovementMethod(LinkMovementMethod.getInstance());
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showNoInternetFound() {
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.prepareErrorScreen();
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_wifi_signal));
        statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_turnOnWifi));
        statusCardView.binding.textMain.setText(Utils.getString(statusCardView.getContext(), R.string.key_turnOnWifiDescription));
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showNoKeyIntegrationOnHotel() {
        Utils.getString(getContext(), R.string.key_getKeyAtReception);
        ((AgKeyMainLayout) binding.programStatusCardview).showNoKeyIntegrationOnHotel();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showNoKeysFound() {
        Utils.getString(getContext(), R.string.key_keyNotFound);
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_key_at_reception));
        statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_getKeyAtReception));
        statusCardView.binding.textMain.setText(Utils.getString(statusCardView.getContext(), R.string.key_getKeyAtReceptionDescription));
        statusCardView.binding.loader.setVisibility(View.GONE);
        statusCardView.binding.progressOverlay.setVisibility(View.GONE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showNoLocationActive() {
        postDoorUnlockSession("LocationDisabled");
        final AgKeyMainLayout statusCardView = (AgKeyMainLayout) binding.programStatusCardview;
        statusCardView.prepareErrorScreen();
        statusCardView.binding.image.setImageDrawable(Utils.getDrawable(statusCardView.getContext(), R.drawable.ic_location));
        statusCardView.binding.textHeader.setText(Utils.getString(statusCardView.getContext(), R.string.key_turnOnLocation));
        statusCardView.binding.textMain.setText(statusCardView.createLinkToSettings(Utils.getString(statusCardView.getContext(),
                R.string.key_turnOnLocationDescription,
                Utils.getString(statusCardView.getContext(), R.string.common_phoneSettings)),
                SettingsQuery.EnableLocation));
        statusCardView.binding.textMain.setMovementMethod(LinkMovementMethod.getInstance());
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    @Override
    public void showPickupKeyAtReception() {
        Utils.getString(getContext(), R.string.key_getKeyAtReceptionDescription);
        ((AgKeyMainLayout) binding.programStatusCardview).showNoKeyIntegrationOnHotel();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
    }

    /**
     * Last step of the unlock chain, reached after the permission checks in unlockDoor; the lint
     * suppression covers the adapter state and scan mode reads.
     */
    @SuppressLint("MissingPermission")
    public void startOpeningDoor() {
        // Reaching this step means location has passed, so it is logged before the Bluetooth
        // checks.
        postDoorUnlockSession("LocationEnabled");
        if (mBluetoothAdapter == null) {
            showBluetoothNotSupported();
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                postDoorUnlockSession("BluetoothEnabled");
                String bluetoothState;
                // The adapter state and scan mode are turned into readable names and posted as
                // session states, so the log shows Bluetooth conditions at unlock time.
                switch (mBluetoothAdapter.getState()) {
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        bluetoothState = "BluetoothStateDisconnected";
                        break;
                    case BluetoothAdapter.STATE_CONNECTING:
                        bluetoothState = "BluetoothStateConnecting";
                        break;
                    case BluetoothAdapter.STATE_CONNECTED:
                        bluetoothState = "BluetoothStateConnected";
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTING:
                        bluetoothState = "BluetoothStateDisconnecting";
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        bluetoothState = "BluetoothStateOff";
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        bluetoothState = "BluetoothStateTurningOn";
                        break;
                    case BluetoothAdapter.STATE_ON:
                        bluetoothState = "BluetoothStateOn";
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        bluetoothState = "BluetoothStateTurningOff";
                        break;
                    default:
                        bluetoothState = "BluetoothStateUnknown";
                        break;
                }
                postDoorUnlockSession(bluetoothState);
                String scanMode;
                switch (mBluetoothAdapter.getScanMode()) {
                    case BluetoothAdapter.SCAN_MODE_NONE:
                        scanMode = "ScanModeNone";
                        break;
                    case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
                        scanMode = "ScanModeConnectable";
                        break;
                    case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
                        scanMode = "ScanModeConnectableDiscoverable";
                        break;
                    default:
                        scanMode = "ScanModeUnknown";
                        break;
                }
                postDoorUnlockSession(scanMode);
                // With Bluetooth on, the presenter takes over the unlock using the application
                // instance.
                presenter.startUnlockingProcess((AeroGuestApplication) getActivity().getApplication());
            } else {
                showNoBluetoothConnection();
            }
        }
    }

    @Override
    public void startUnlocking() {
        unlockDoor();
    }

    public void terminateTasks() {
        // Full teardown used by onDestroy: metric, detach, event and broadcast unregistering,
        // closing the session, then cancelling every background task the presenters own.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidLeaveKeyScreen", 1);
        }});
        presenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            if (bluetoothBroadcastReceiver != null) {
                getActivity().unregisterReceiver(bluetoothBroadcastReceiver);
            }
            if (locationBroadcastReceiver != null) {
                getActivity().unregisterReceiver(locationBroadcastReceiver);
            }
        } catch (IllegalArgumentException exception) {
            logger.logE(exception.getMessage());
        }
        postDoorUnlockSession("CloseDoorUnlockSession");
        // Drops the Seos integration's reference to this fragment so it no longer calls back into
        // a destroyed screen.
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.roomKeyBottomSheetFragment = null;
        presenter.assaAbloyKeyPresenter.cancelAsyncTask();
        presenter.saltoKeyPresenter.cancelAsyncTask();
        presenter.dormaKabaKeyPresenter.cancelAsyncTask();
        // The guest health task and reset task may never have been started, hence the null checks
        // before cancelling.
        if (presenter.guestKeyPresenter.refetchGuestKeyHealthTask != null) {
            presenter.guestKeyPresenter.refetchGuestKeyHealthTask.cancel(true);
        }
        if (presenter.resetKeyReadyLayoutTask != null) {
            presenter.resetKeyReadyLayoutTask.cancel(true);
        }

    }

    /**
     * Opens the site's key-info video as video/mp4 through an ACTION_VIEW intent; the metric is
     * logged even when there is no URL, in which case an error is shown and logged.
     */
    public void textClicked() {
        final Site pms = presenter.getSite();
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidGoToKeyVideo", 1);
        }});
        if (pms != null && pms.getKeyInfoVideo() != null && pms.getKeyInfoVideo().getUrl() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(pms.getKeyInfoVideo().getUrl()), "video/mp4");
            startActivity(intent);
        } else {
            showError(Utils.getString(getContext(), R.string.key_errorNoKeyInfoVideo));
            logger.logE(Utils.getString(getContext(), R.string.key_errorNoKeyInfoVideo));
        }
    }

    /**
     * Entry of the unlock chain, called again from the location result, startUnlocking and
     * bluetoothReady, so each pass checks everything from the start.
     */
    public void unlockDoor() {

        LocationManager locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(LOCATION_SERVICE);
        // Only the GPS provider counts; with GPS off the chain stops here, even if other location
        // sources are on.
        boolean isLocationEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isLocationEnabled) {
            showNoLocationActive();
            return;
        }

        Log.d("TAGGING", "Unlock door method");

        // Android 12 and later need the three runtime Bluetooth permissions; any one missing
        // triggers a request whose result goes to bluetoothRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    || !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_SCAN)
                    || !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                prominentDisclosureHelper.requestPermission(PERMISSIONS,
                        Utils.getString(getContext(), R.string.key_allowBluetoothDescription),
                        bluetoothRequest,
                        shouldShowRequestPermissionRationale(PERMISSIONS[0]));
            } else {
                checkCoarseLocationPermission();
            }
        } else {
            // Below Android 12 the request fires only when both legacy permissions are missing;
            // while that prompt is pending, the adapter is also checked and the system enable
            // dialog is started at most once.
            if (!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH)
                    && !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                prominentDisclosureHelper.requestPermission(Manifest.permission.BLUETOOTH,
                        Utils.getString(getContext(), R.string.key_allowBluetoothDescription),
                        bluetoothScanRequest,
                        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH));

                if (mBluetoothAdapter == null) {
                    showBluetoothNotSupported();
                } else {
                    if (!hasAskedForBluetooth && !mBluetoothAdapter.isEnabled()) {
                        logger.logI("Activating Bluetooth");
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                        hasAskedForBluetooth = true;
                    } else if (hasAskedForBluetooth && !mBluetoothAdapter.isEnabled()) {
                        showNoBluetoothConnection();
                    }
                }
            } else if (!prominentDisclosureHelper.hasPermission(ACCESS_COARSE_LOCATION)) {
                checkCoarseLocationPermission();
            } else {
                // With coarse location held, this branch goes straight to startOpeningDoor without
                // the fine-location check.
                startOpeningDoor();
            }
        }

    }

    @Override
    public void vibrate(int time) {
        // Vibrates for the given milliseconds; any exception, such as a null activity, is printed
        // and swallowed.
        try {
            Vibrator v = (Vibrator) (getActivity()).getSystemService(VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(time);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void addSupportAdditionalInfo(String providerName) {
        // Tags the support context with the lock provider reported by the presenter.
        addAdditionalSupportInformation("LockProvider", providerName);
    }

    @Override
    public AeroGuestApplication getAppContext() {
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        return (AeroGuestApplication) getActivity().getApplication();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    public void hideAssaAbloyLogoImage() {
        binding.programImage.setVisibility(View.GONE);
    }

    public ReservationModel getBooking() {
        // Looks up the booking by the "BookingId" argument on each call; without arguments it
        // returns null, which onCreateView treats as no booking.
        return getArguments() != null ? bookingsDb.getBooking(getArguments().getString("BookingId")) : null;
    }

    /**
     * Passed to createLinkToSettings to say which settings screen an error card's link leads to;
     * the Bluetooth and location cards use EnableBluetooth and EnableLocation.
     */
    public enum SettingsQuery {
        Permission,
        EnableBluetooth,
        EnableLocation
    }
}
