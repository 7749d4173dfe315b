/*
 * Drives a door-unlock attempt with a mobile-key SDK. openDoor configures and starts a Bluetooth
 * foreground scan for the chosen site's lock, and the SDK then reports back through the
 * reader-connection and HCE listener methods. Results go to the RoomKeyBottomSheetFragment stored
 * by openDoor and to AGLogger, and the closed and failed callbacks finish by calling
 * stopScanningLockDevices. A one-permit semaphore keeps a second scan from starting before the
 * current one is stopped. DoorUnlockCounter timestamps each attempt, and above 10 attempts a
 * CoolDownTask shows a countdown and keeps openDoor from scanning.
 */
package ag.app.android.Control.KeyChain;

import ag.app.android.Control.KeyChain.PayloadHelper.DetailedDidNotUnlockReason;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.Key.Site;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public final class SeosKeyIntegration implements ReaderConnectionListener, HceConnectionListener {

   @Inject public Context context;
   @Inject public DoorUnlockCounter doorUnlockCounter;
   @Inject public Preferences preferences;
   @Inject public AGLogger logger;
   /**
    * Replaced on every openDoor call; all UI feedback from the SDK callbacks goes to this
    * fragment, and each use is guarded by a null check.
    */
   public RoomKeyBottomSheetFragment roomKeyBottomSheetFragment;

   /**
    * Delayed task that stops scanning after 20 seconds; openDoor and stopScanningLockDevices both
    * cancel any pending one.
    */
   public StopScanningHandler   stopScanningHandler = null;
   /**
    * Holds one permit: openDoor must take it before starting a scan, and stopScanningLockDevices
    * gives it back.
    */
   public final Semaphore       scanningSemaphore   = new Semaphore(1);
   /**
    * Obtained lazily from MobileKeysApi the first time a scan is started or stopped, then reused.
    */
   public ReaderConnectionController readerConnectionController = null;
   /**
    * Holds the latest cooldown; openDoor checks whether it is still RUNNING to choose between
    * showing the countdown and scanning.
    */
   public CoolDownTask               coolDownTask            = null;

   @Inject public SeosKeyIntegration(){
   }

   /*Methods*/

   public final void doorUnlocked() {
      // Vibrates every time; when a fragment is set, it also tells the fragment the door opened
      // and records a success metric of 1, otherwise only the debug log is written.
      vibrate();
      if(roomKeyBottomSheetFragment != null) {
         roomKeyBottomSheetFragment.doorUnlocked();
         logger.withMetricI(
            new HashMap<String, Integer>() {{
               put("CommunicatedWithDoorSuccessful", 1);
            }});
      }
      Log.d("RoomKeyTest","Unlocked Door");
   }

   /**
    * Runs when the SDK closes a reader session. Only a SUCCESS status is inspected further; any
    * other status is shown to the fragment as an error and logged.
    */
   @Override public final void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
      Log.d("RoomKeyTest","OpeningStatus " + openingResult.getOpeningStatus()+" - scanning too frequently");
      if(openingResult.getOpeningStatus().equals(OpeningStatus.SUCCESS)) {
         byte[] statusPayload =  openingResult.getStatusPayload();
         // A null or empty payload carries no detail, so SUCCESS with no payload counts as
         // unlocked.
         if(statusPayload != null && Boolean.valueOf(statusPayload.length>0)) {
            // The flag comes from PayloadHelper.partialResult called with 1, 1 and read as a
            // decimal integer: "1" gives true, "0" gives false.
            Boolean unlocked = Boolean.valueOf(statusPayload.length>0) ? Integer.parseInt(PayloadHelper.partialResult(statusPayload, 1, 1)) > 0 : Boolean.FALSE;
            if(unlocked) {
               doorUnlocked();
            }  else  {
               DetailedDidNotUnlockReason didNotUnlockReason = DetailedDidNotUnlockReason.NotApplicable;
               // The reason comes from arguments 9, 2 and is parsed as hexadecimal, so "1A"
               // becomes 26 before DetailedDidNotUnlockReason.fromInt maps it; an empty result
               // leaves NotApplicable.
               String reasonPayload = PayloadHelper.partialResult(statusPayload, 9, 2);
               if(reasonPayload.length() > 0) {
                  didNotUnlockReason = DetailedDidNotUnlockReason.fromInt(Integer.parseInt(reasonPayload, 16));
               }
               // A door that did not unlock is only logged here; the fragment is not told.
               logger.logE(String.format("%s: %s%s", "SeosKeyTag", "failed to unlock door, reason:",
                  String.valueOf(didNotUnlockReason)));
            }
         }  else  {
            doorUnlocked();
         }
      }  else  {
         if(roomKeyBottomSheetFragment != null) {
            roomKeyBottomSheetFragment.doorUnlockedError();
         }
         logger.logE(String.format("%s: %s", "SeosKeyTag",
            String.valueOf(openingResult.getOpeningStatus())));
      }
      // Reached on every outcome, so each closed session releases the scan permit and ends any
      // running scan.
      stopScanningLockDevices();
   }

   /**
    * Runs when the SDK reports a failed reader connection. With no fragment set, nothing is shown,
    * vibrated or logged, and only scanning is stopped.
    */
   @Override public final void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
      if(roomKeyBottomSheetFragment != null) {
         // Stays as the text for statuses without their own message, such as TAP_NOT_SUPPORTED,
         // READER_FAILURE or any name not listed.
         String errorMessage = "Failed to unlock";
         switch (openingStatus.name()) {
            case ("SUCCESS"): {
               // A SUCCESS status is treated as an unlock and returns early, so this call does not
               // stop scanning.
               doorUnlocked();
               return;
            }
            case ("TAP_NOT_SUPPORTED"): {
               break;
            }
            case ("MOTION_NOT_SUPPORTED"): {
               break;
            }
            case ("REJECTED"): {
               errorMessage = "Reader rejected your key";
               break;
            }
            case ("BUSY"): {
               errorMessage = "Reader is too busy to unlock the door";
               break;
            }
            case ("OUT_OF_RANGE"): {
               errorMessage = "Reader is out of range";
               break;
            }
            case ("TIMED_OUT"): {
               errorMessage =  "Time out failure when trying to open the door";
               break;
            }
            case ("READER_ANTI_PASSBACK"): {
               break;
            }
            case ("READER_FAILURE"): {
               break;
            }
            case ("BLUETOOTH_COMMUNICATION_FAILED"): {
               errorMessage = "Bluetooth communication failed when trying to open the door";
               break;
            }
            default: {
               break;
            }
         }
         Fragment keyActivity;
         keyActivity = roomKeyBottomSheetFragment;
         if(keyActivity != null) {
            if(keyActivity.getActivity() != null) {
               Vibrator vibrator = (Vibrator) roomKeyBottomSheetFragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
               // Two 100 ms pulses: one now and one posted 200 ms later on a Handler bound to the
               // current thread's Looper.
               vibrator.vibrate(100);
               new Handler().postDelayed(() ->
                  vibrator.vibrate(100), 200);
            }
         }
         Log.d("RoomKeyTest","Failed to unlock reason: " + openingStatus.name());
         logger.logE(String.format("%s: %s%s", "SeosKeyTag",
            "Failed to unlock door, reason: ", errorMessage));
         // The reason text goes only to the log; the fragment just gets the generic error call.
         roomKeyBottomSheetFragment.doorUnlockedError();
      }
      stopScanningLockDevices();
   }

   /**
    * Runs when a reader session opens: it marks the session in the fragment, timestamps the
    * attempt, vibrates, and then tries to open the reader if the scan trigger is started.
    */
   @Override public final void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
      if(roomKeyBottomSheetFragment != null) {
         roomKeyBottomSheetFragment.postDoorUnlockSession("DoorConnected");
      }
      // Records the time in DoorUnlockCounter, the same counter whose getDoorUnlockCount openDoor
      // compares against 10.
      doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
      vibrate();
      Log.d("RoomKeyTest","Connection opened - scanning too frequently");
      if(reader != null) {
         Log.d("RoomKeyTest","Door reader information: " + reader);
         logger.logI(String.format("%s: %s", "SeosKeyTag",
            "Door reader information" + ": " + reader));
         if(roomKeyBottomSheetFragment != null) {
            roomKeyBottomSheetFragment.doorUnlockCount(doorUnlockCounter.getDoorUnlockCount());
            reader.rssi();
            roomKeyBottomSheetFragment.showUnlockingDoors();
         }
      }
      // Opening is only tried while the scan configuration's root opening trigger is started;
      // otherwise the event is just logged.
      if(readerConnectionController.getScanConfiguration().getRootOpeningTrigger().isStarted()) {
         if(reader == null) {
            Log.d("RoomKeyTest","No reader");
            logger.logI(String.format("%s: %s", "SeosKeyTag",
               "no reader"));
         } else  {
            Log.d("RoomKeyTest","reader" + reader);
            logger.logI(String.format("%s: %s", "SeosKeyTag",
               "reader found"));
            // Seamless opening is tried first and returns at once, proximity is the fallback, and
            // a reader in neither range or supporting neither type is only logged.
            if(reader.isInSeamlessRange() && reader.readerSupportsOpeningType(OpeningType.SEAMLESS)) {
               readerConnectionController.openReader(reader, OpeningType.SEAMLESS);
               logger.logI(String.format("%s: %s", "SeosKeyTag",
                  "opening reader seamless"));
               return;
            }
            if(reader.isInProximityRange() && reader.readerSupportsOpeningType(OpeningType.PROXIMITY)) {
               readerConnectionController.openReader(reader, OpeningType.PROXIMITY);
               logger.logI(String.format("%s: %s", "SeosKeyTag",
                  "opening reader by proximity"));
               return;
            }
            logger.logI(String.format("%s: %s", "SeosKeyTag",
               "reader not in range"));
         }
      } else  {
         logger.logI(String.format("%s: %s", "SeosKeyTag",
            "Did not scan while trying to open door"));
      }
   }

   /**
    * Card-emulation session events are only logged; they change neither the fragment nor the
    * scanning state.
    */
   @Override public final void onHceSessionClosed(int i) {
      logger.logI(String.format("%s: %s", "SeosKeyTag",
         "HCE closed"));
   }

   @Override public final void onHceSessionInfo(ReaderConnectionInfoType openingSessionInfo) {
      if(openingSessionInfo != null) {
         logger.logI(String.format("%s: %s%s", "SeosKeyTag",
            "HCE info: ", String.valueOf(openingSessionInfo)));
      }
   }

   @Override public final void onHceSessionOpened() {
      logger.logI(String.format("%s: %s", "SeosKeyTag",
         "HCE opened"));
   }

   /*Start UnLock Part*/

   public final void openDoor(RoomKeyBottomSheetFragment activity, Site site) {
      // Stores the fragment for later callbacks, then does nothing more unless the SDK is
      // initialized. Each call cancels any pending delayed stop, may start a cooldown, and
      // otherwise prepares the key UI and starts a foreground scan when none is running and the
      // permit is free.
      this.roomKeyBottomSheetFragment = activity;
      if(MobileKeysApi.getInstance().isInitialized()) {
         if(stopScanningHandler != null) {
            stopScanningHandler.cancel(true);
         }
         // Read once and reused below, both for the cooldown test and for the fragment's count
         // display at the end.
         int doorUnlockCount = doorUnlockCounter.getDoorUnlockCount();
         Log.d("RoomKeyTest", "doorUnlockCount: " + doorUnlockCount);
         // At 11 or more attempts, scanning is stopped and a new CoolDownTask starts; execute
         // marks the task RUNNING before it returns, so the check below shows the countdown right
         // away.
         if(doorUnlockCount > 10) {
            stopScanningLockDevices();
            coolDownTask = new CoolDownTask();
            coolDownTask.execute();
         }

         // If there is an active cooldown display a message
         if(coolDownTask != null && coolDownTask.getStatus() == AsyncTask.Status.RUNNING) {
            activity.showCoolDownPeriod(doorUnlockCounter.getSecondsFromFirstCount());
            stopScanningLockDevices();
         } else {
            Site selectedSite = activity.presenter.getSite();
            activity.presenter.setupKeyInfoVideo(selectedSite);
            activity.presenter.setupLockProviderLogo(selectedSite);
            ((AgKeyMainLayout) activity.binding.programStatusCardview).keyReady();
            Log.d("RoomKeyTest", "isScanning: " + isScanning());
            if(roomKeyBottomSheetFragment != null) {
               roomKeyBottomSheetFragment.postDoorUnlockSession("ScanningStarted");
               // The scan start is timestamped as well, separately from the timestamp added when a
               // reader connection opens.
               doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
               // Nothing is reconfigured or started while a scan is already running.
               if(!isScanning()) {
                  if(readerConnectionController == null) {
                     // Initialization is checked again before the controller is fetched; if it
                     // fails, the current user's id is logged, the count is shown and the method
                     // returns.
                     if(!MobileKeysApi.getInstance().isInitialized()) {
                        logger.logE("AssaAbloy Key was not initialized for user " + preferences.getCurrentUser().getUserId());
                        activity.doorUnlockCount(doorUnlockCount);
                        return;
                     }
                     readerConnectionController = MobileKeysApi.getInstance().getReaderConnectionController();
                  }
                  // Limits the scan to the selected site's lock service code, with
                  // performance-optimized scanning and high RSSI sensitivity.
                  readerConnectionController.getScanConfiguration().setLockServiceCodes(site.getLockUUID());
                  readerConnectionController.getScanConfiguration().setScanMode(ScanMode.OPTIMIZE_PERFORMANCE);
                  readerConnectionController.getScanConfiguration().setRssiSensitivity(RssiSensitivity.HIGH);
                  // Nobody in our app currently holds the lock, so we will actually start the scanning
                  if(scanningSemaphore.tryAcquire()) {
                     Log.d("RoomKeyTest", "Acquired lock");
                     // Dont allow any other threads to start scanning before we are finished
                     scanningSemaphore.drainPermits();
                     // Prepare the notification for scanning (for Android 8+)
                     NotificationChannel channel = new NotificationChannel("unlock",
                        "Running foreground scan service", NotificationManager.IMPORTANCE_LOW);
                     // The channel id "unlock" must match the id given to the builder below, or
                     // the notification would have no channel.
                     NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                     Objects.requireNonNull(notificationManager);
                     notificationManager.createNotificationChannel(channel);

                     NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(context, "unlock");
                     // VISIBILITY_SECRET keeps the notification off the lock screen, and
                     // setOnlyAlertOnce stops repeated sound or vibration when it is updated.
                     Notification notification = notificationBuilder
                        .setSmallIcon(R.drawable.ic_aeroguest)
                        .setColor(ContextCompat.getColor(context, R.color.AG_Purple))
                        .setContentTitle(Utils.getString(context, R.string.common_aeroguestIsRunning))
                        .setStyle(new NotificationCompat.BigTextStyle()
                           .setSummaryText(context.getString(R.string.common_aeroguestIsRunning))
                           .setBigContentTitle(context.getString(R.string.key_notification)))
                        .setOnlyAlertOnce(true)
                        .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                        .build();

                     // A failure here is logged and the permit is given back, so a later call
                     // can try to scan again.
                     try {
                        // The built notification is handed to the controller so that the scan runs
                        // in the foreground.
                        readerConnectionController.startForegroundScanning(notification);
                        logger.logI(String.format("%s: %s", "SeosKeyTag",
                           "Started Scanning"));
                        logger.withMetricI(new HashMap<String, Integer>() {{put("BluetoothScanningStarted", 1);}});
                        Log.d("RoomKeyTest", "Started scanning");
                     }
                     catch(Exception exception) {
                        exception.printStackTrace();
                        logger.logE(String.format("%s: %s%s", "SeosKeyTag",
                           "Failed to start scanning: ", String.valueOf(exception)));
                        scanningSemaphore.release();
                     }
                  }
               }
            }
         }
         // Also runs on the cooldown path, so the fragment shows the count that was read at the
         // start of this call.
         activity.doorUnlockCount(doorUnlockCount);
      }
   }

   /**
    * Gives the scan permit back first and cancels the delayed stop. Only when the SDK is
    * initialized and a scan is active does it stop the scan and report ScanningStopped to the
    * fragment.
    */
   public final void stopScanningLockDevices() {
      Log.d("RoomKeyTest", "scanningSemaphore.release");
      scanningSemaphore.release();
      if(stopScanningHandler != null) {
         stopScanningHandler.cancel(true);
      }
      if(MobileKeysApi.getInstance().isInitialized()) {
         if(isScanning()) {
            if(readerConnectionController == null) {
               readerConnectionController = MobileKeysApi.getInstance().getReaderConnectionController();
            }
            // Mode and sensitivity are set to the same values openDoor uses before the scan is
            // stopped.
            readerConnectionController.getScanConfiguration().setScanMode(ScanMode.OPTIMIZE_PERFORMANCE);
            readerConnectionController.getScanConfiguration().setRssiSensitivity(RssiSensitivity.HIGH);
            readerConnectionController.stopScanning();
            if(roomKeyBottomSheetFragment != null) {
               roomKeyBottomSheetFragment.postDoorUnlockSession("ScanningStopped");
            }
            Log.d("RoomKeyTest", "Stopped scanning");
            logger.logI(String.format("%s: %s", "SeosKeyTag",
               "Stopped scanning"));
         }
      }
   }

   /**
    * A single 100 ms pulse, skipped when no fragment is set or the fragment is not attached to an
    * activity.
    */
   public final void vibrate() {
      if(roomKeyBottomSheetFragment != null) {
         if(roomKeyBottomSheetFragment.getActivity() != null) {
            Vibrator vibrator = (Vibrator) roomKeyBottomSheetFragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
         }
      }
   }

   /*Stop UnLock Part*/

   public final class StopScanningHandler extends AsyncTask<Void, Void, Void> {

      /**
       * Sleeps 20 seconds off the main thread. cancel(true) interrupts the sleep, and a cancelled
       * task does not receive onPostExecute, so only a wait that is not cancelled stops scanning.
       */
      public final Void doInBackground(Void... params) {
         try {
            Thread.sleep(20000);
         }
         catch(InterruptedException e) {
            e.printStackTrace();
         }
         return null;
      }

      @Override public final void onPostExecute(Void result) {
         stopScanningLockDevices();
      }
   }

   /**
    * False until a controller has been obtained, so callers need no null check of their own.
    */
   public final boolean isScanning() {
      return readerConnectionController != null && readerConnectionController.isScanning();
   }

   /**
    * Polls the counter about every 600 ms in the background and publishes progress on each pass so
    * the fragment's countdown refreshes; it ends when getSecondsFromFirstCount returns 0.
    */
   public final class CoolDownTask extends AsyncTask<Void, Void, Void> {
      /** The integration whose cooldown this is. */
      public final SeosKeyIntegration outer = SeosKeyIntegration.this;

      public final Void doInBackground(Void... params) {
         long seconds = doorUnlockCounter.getSecondsFromFirstCount();
         while(seconds != 0) {
            try {
               publishProgress();
               Thread.sleep(600);
               doorUnlockCounter.getDoorUnlockCount();
               seconds = doorUnlockCounter.getSecondsFromFirstCount();
            }
            catch(InterruptedException e) {
               // An interrupt does not end the loop; only a value of zero seconds does.
               e.printStackTrace();
            }
         }
         return null;
      }

      public final void onProgressUpdate(Void... params) {
         if(roomKeyBottomSheetFragment != null) {
            roomKeyBottomSheetFragment.showCoolDownPeriod(doorUnlockCounter.getSecondsFromFirstCount());
         }
      }

      /**
       * onPostExecute runs on the main thread, so the Handler created here posts doorUnlockSuccess
       * to the main looper once the countdown ends.
       */
      @Override public final void onPostExecute(Void result) {
         if(roomKeyBottomSheetFragment != null) {
            new Handler().post(() ->
               roomKeyBottomSheetFragment.doorUnlockSuccess());
         }
      }
   }
   /*End UnLock Part*/
}
