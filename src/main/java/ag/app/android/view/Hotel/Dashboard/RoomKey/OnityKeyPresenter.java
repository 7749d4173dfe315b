/*
 * Drives the Onity room-key flow for a booking. It polls the key-chain health endpoint and reacts
 * to each endpoint status by updating the RoomKeyView, authorizing the local framework or
 * activating the key, and finally letting the view start unlocking. fetchOnityKeychainHealth hands
 * API results to handleFetchedOnityEndpointHealth. That method either stops or schedules
 * RefetchOnityKeyHealth, a delayed task that calls fetchOnityKeychainHealth again with the stored
 * booking. startScanning then finds a lock and opens it through the callback classes.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.ApiMessage;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.onity.OnityActivateRequest;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.brivono.fs.trframework.TRFramework;

import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jcajce.provider.digest.SHA1$Mappings$$ExternalSyntheticOutline0;

public final class OnityKeyPresenter extends BasePresenter<RoomKeyView> {
  /**
   * Single permit, released after each handled health result.
   */
  public final Semaphore semaphore = new Semaphore(1);
  @Inject public Context context;
  @Inject public AGLogger logger;
  @Inject public KeychainApi keychainApi;
  @Inject public Preferences preferences;
  @Inject public KeyDb keyDb;
  /**
   * Set by each fetch and reused by the delayed refetch, the KeyRevoked cleanup and the no-device
   * log.
   */
  public ReservationModel booking;
  /**
   * True while a credential is being issued. When the issued credential then arrives, unlocking is
   * delayed 3 seconds after the final percentage is shown.
   */
  public boolean issuing = false;
  /**
   * The most recently started refetch task; cancelAsyncTask cancels only this one.
   */
  public RefetchOnityKeyHealth refetchOnityKeyHealth = null;

  @Inject
  public OnityKeyPresenter() {
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  public void attachView(RoomKeyView view) {
    super.attachView(view);
    // Gives OnityUtils the application context rather than the attaching component's context.
    OnityUtils.setApplicationContext(context.getApplicationContext());
  }

  public void cancelAsyncTask() {
    // cancel(true) also interrupts the task's sleep; with no task started this does nothing.
    if (refetchOnityKeyHealth != null) {
      refetchOnityKeyHealth.cancel(true);
    }
  }

  /**
   * Fetch the Onity Key info and/or Authorize to perform actions
   *
   * @param booking to fetch the info with
   */
  public void fetchOnityKeychainHealth(final ReservationModel booking) {
    // Stored before validation, so later refetches reuse it even if this call returns early.
    this.booking = booking;
    final User user = preferences.getCurrentUser();
    // A missing user or booking ends the flow with the no-keys view and schedules no retry.
    if (user == null || booking == null) {
      logger.logE(String.format("%s: %s", "OnityKeyTag", "error in fetch, user: " + user + "and booking: " + booking));
      if (isViewAttached()) {
        getView().showNoKeysFound();
      }
      return;
    }
    final JSONObject payload = new JSONObject();
    final String guestId = booking.getGuestId(user.getUserId());
    OnityKeyChainHealth storedHealth = null;
    try {
      // Cached health is keyed by guest id under the ONITY_KEY prefix, the same key the KeyRevoked
      // case clears.
      storedHealth = (OnityKeyChainHealth) keyDb.db.getData("ONITY_KEY" + guestId, OnityKeyChainHealth.class);
    } catch (Exception e) {
      // treated as no stored key chain health
    }
    final OnityKeyChainHealth cachedHealth = storedHealth;
    // An issued-credential cache lets the view proceed at once. cached=true stops that pass from
    // scheduling a re-poll, and the network result is then stored but handled again only if that
    // pass could not unlock.
    final boolean cachedIssued = cachedHealth != null && "ActiveKeychainWithIssuedCredential".equals(cachedHealth.getEndpointStatus());
    final boolean cachedUnlocks = cachedIssued && isViewAttached() && OnityUtils.hasAuthorizedWithServer();
    if (cachedIssued) {
      handleFetchedOnityEndpointHealth(cachedHealth, true);
    }
    try {
      payload.put("userId:", user.getUserId());
      payload.put("DevId:", preferences.getDevId());
      payload.put("guestId:", booking.getGuestId(user.getUserId()));
      payload.put("hotelId:", booking.getHotelId());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    keychainApi.getOnityKeyChainHealth(user.getUserId(),
        "AG.User",
        preferences.getDevId(),
        guestId,
        booking.getHotelId())
        .enqueue(new ApiCallbackWithRetry<OnityKeyChainHealth>() {
          @Override
          public void onSuccess(OnityKeyChainHealth onityKeyChainHealth) {
            if (isViewAttached()) {
              // A TimedOutEndpoint status re-polls after the server's requestDelay seconds without
              // storing the result; for example, a requestDelay of 15 re-polls 15 s later. Other
              // results, null included, are stored before handling.
              if (onityKeyChainHealth != null && onityKeyChainHealth.getStatus() != null && onityKeyChainHealth.getStatus().equals("TimedOutEndpoint")) {
                startFetchHealthTask(onityKeyChainHealth.getRequestDelay());
              } else {
                keyDb.storeOnityKey(guestId, onityKeyChainHealth);
                // When the cached pass already reached the unlock step, the fresh result is only
                // stored.
                if (onityKeyChainHealth != null && !cachedUnlocks)
                  handleFetchedOnityEndpointHealth(onityKeyChainHealth, false);
              }
            }
          }

          @Override
          public void onError(ApiError ApiError) {
            // With cached health on record the error is not shown; in either case no retry is
            // scheduled here.
            if (cachedHealth == null && isViewAttached()) {
              getView().showNoKeysFound();
            }
          }
        });
  }

  /**
   * Handle the info returned from our OnityKey API calls
   *
   * @param body from the previous call
   */
  public void handleFetchedOnityEndpointHealth(OnityKeyChainHealth body, boolean cached) {
    // body must be non-null. Each status decides whether to poll again and the delay in seconds,
    // which is 5 unless the server gives one. With cached true no poll is scheduled, so a cached
    // pass cannot start a second polling loop beside the network one.
    logger.logI(String.format("%s: %s", "OnityKeyTag", "HandleFetchOnityEndpointHealth"));
    int tryReFetchKeyHealthTime = 5;
    boolean tryReFetchKeyHealth = false;
    if (!TextUtils.isBlank(body.getEndpointStatus())) {
      final java.lang.String endpointStatus = body.getEndpointStatus();
      switch (endpointStatus) {
        // Both issuing states show progress, start authorization and keep polling until the
        // credential is issued.
        case "ActiveKeychainMissingCredentials":
        case "ActiveKeychainWithIssuingCredential":
          issuing = true;
          setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
          startAuth(body.getVerificationCode());
          tryReFetchKeyHealth = true;
          break;
        case "TimedOutEndpoint": {
          tryReFetchKeyHealth = true;
          tryReFetchKeyHealthTime = body.getRequestDelay();
          break;
        }
        case "UnableToFindEndpoint": {
          tryReFetchKeyHealth = true;
          break;
        }
        // A received endpoint stops the pending poll and schedules none, so the flow goes on only
        // through a later fetch.
        case "ReceivedEndpoint": {
          setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
          if (isViewAttached()) {
            getView().postDoorUnlockSession("SetupEndpoint");
          }
          issuing = true;
          cancelAsyncTask();
          Log.d("TAGGING", "call cancelAsyncTask");
          startAuth(body.getVerificationCode());
          break;
        }
        case "KeyRevoked": {
          setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
          if (isViewAttached()) {
            getView().showKeysRevoked();
          }
          // Needs a current user. Clears the cached health so the next fetch does not reuse the
          // revoked key.
          keyDb.db.clearData("ONITY_KEY" + booking.getGuestId(preferences.getCurrentUser().getUserId()));
          tryReFetchKeyHealth = true;
          break;
        }
        case "ActiveKeychainWithIssuedCredential": {
          // Unlocking needs both an attached view and a local authorization; otherwise
          // authorization is requested and polling continues.
          if (isViewAttached() && OnityUtils.hasAuthorizedWithServer()) {
            cancelAsyncTask();
            Log.d("TAGGING", "call cancelAsyncTask");
            // Coming from an issuing state, the final percentage is shown and unlocking starts
            // 3000 ms later, after the view is checked again.
            if (issuing) {
              issuing = false;
              setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
              if (isViewAttached()) {
                new android.os.Handler().postDelayed(() -> {
                  if (isViewAttached()) {
                    getView().startUnlocking();
                  }
                }, 3000);
              }
            } else {
              getView().startUnlocking();
            }
          } else {
            logger.logI(String.format("%s: %s", "OnityKeyTag", "KeyChainIssued but not Authorized"));
            startAuth(body.getVerificationCode());
            tryReFetchKeyHealth = true;
          }
          break;
        }
        default:
          tryReFetchKeyHealth = true;
          break;
      }
    } else {
      // A blank status is treated like an unknown one and polls again in 5 seconds.
      tryReFetchKeyHealth = true;
    }
    semaphore.release();
    if (tryReFetchKeyHealth) {
      if (!cached) {
        startFetchHealthTask(tryReFetchKeyHealthTime);
      }
    }
  }

  public void setOnityKeyLoadingStatus(int percentage) {
    if (isViewAttached()) {
      final RoomKeyView view = getView();
      view.showKeysPercentageLoader(percentage);
    }
  }

  /**
   * Start the authorization process
   *
   * @param verificationCode needed for the Auth request
   */
  public void startAuth(java.lang.String verificationCode) {
    // Without a local authorization, the framework is authorized with the code; with one, the
    // server is told to activate the key. An invalidated-authorization error removes every stored
    // authorization and returns without retrying, and other errors end silently. Activation
    // failures are ignored, and any exception thrown while starting either call is logged.
    try {
      logger.logI(String.format("%s: %s", "OnityKeyTag", "start auth"));
      if (!OnityUtils.hasAuthorizedWithServer()) {
        OnityUtils.authorize(verificationCode, trError -> {
          Log.d("OnityKeyPresenter", "onComplete: ");
          if (trError != null && trError.frameworkError != null &&
              trError.frameworkError.toString().equalsIgnoreCase("TRFrameworkErrorAuthorizationInvalidated")) {
            // authorizations were invalidated, so remove all of them
            TRFramework.sharedInstance.removeAuthorizations(v -> {
              Log.d("OnityKeyPresenter", "onSuccess: v " + v);
            });
            return;
          }
          if (trError == null) {
            logger.logI(String.format("%s: %s", "OnityKeyTag", "successful Auth"));
          }
        });
      } else {
        keychainApi.activateOnityKey(new OnityActivateRequest("AG.User", preferences.getDevId(), preferences.getCurrentUser().getUserId()))
            .enqueue(new ApiCallback<ApiMessage>() {
              @Override
              public void onSuccess(ApiMessage rsp) {
                logger.logD(String.format("%s: %s", "OnityKeyTag", "activate response: " + rsp.getMsg()));
              }

              @Override
              public void onError(ApiError apiError) {

              }
            });
      }

    } catch (Exception e) {
      logger.logE(String.format("%s: %s", "OnityKeyTag",
          SHA1$Mappings$$ExternalSyntheticOutline0.m(e, new StringBuilder().append("Error in authorize: "))));
    }
  }

  /**
   * Scans for the key's lock: the first one found is opened (OnityKeyPresenter$$ExternalSyntheticLambda1).
   */
  public void startScanning() {
    // Delegates in order: scan started, scan ended, devices found (opens the first), scan error.
    OnityUtils.startScanning(new OnityKeyPresenter$$ExternalSyntheticLambda5(this), new OnityKeyPresenter$$ExternalSyntheticLambda6(this),
        new OnityKeyPresenter$$ExternalSyntheticLambda1(this), new OnityKeyPresenter$$ExternalSyntheticLambda3(this));
  }

  /**
   * time is in seconds, and each call replaces the stored task reference.
   */
  public void startFetchHealthTask(int time) {
    Log.d("TAGGING", "tryReFetchKeyHealth");
    refetchOnityKeyHealth = new RefetchOnityKeyHealth();
    refetchOnityKeyHealth.execute(time);
  }

  public class RefetchOnityKeyHealth extends AsyncTask<Integer, Void, Void> {
    @Override
    protected Void doInBackground(Integer... Time) {
      try {
        // The long multiplication keeps large second counts from overflowing int; 10 becomes 10000
        // ms.
        Thread.sleep(Time[0] * 1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void string) {
      // A detached view or a cancelled task skips the refetch, which ends the polling loop.
      if (isViewAttached() && !isCancelled()) {
        Log.d("TAGGING", "init ReFetchKeyHealth");
        OnityKeyPresenter.this.fetchOnityKeychainHealth(booking);
      }
    }
  }
}
