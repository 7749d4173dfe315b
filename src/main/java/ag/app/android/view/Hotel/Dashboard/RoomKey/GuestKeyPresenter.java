/*
 * Drives the room key screen from the health of the guest key endpoint. getGuestKeyHealth shows
 * any cached health at once, then asks the keychain API for fresh health, caches it, and shows it
 * when its description has changed. handleGuestKeyEndpoint maps the status to a view state. For
 * network results that are not settled, it starts a task that calls getGuestKeyHealth again after
 * 3 s, so the screen keeps polling until the status settles or a response is ignored or unchanged.
 * unlockGuestKey relies on the booking stored by an earlier getGuestKeyHealth call.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.GuestKey.GuestKeyEndpointHealth;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

public final class GuestKeyPresenter extends BasePresenter<RoomKeyView> {

  /**
   * Set by getGuestKeyHealth and reused by the refetch task and unlockGuestKey; it is null until
   * the first call.
   */
  public ReservationModel booking;

  @Inject
  public Gson gson;

  @Inject
  public AGLogger logger;

  @Inject
  public Preferences preferences;

  @Inject
  public Context context;

  @Inject
  public KeychainApi keychainApi;

  @Inject
  public KeyDb keyDb;

  @Inject
  public GuestKeyPresenter() {
  }

  /**
   * Each new refetch replaces this reference; earlier tasks are not cancelled here.
   */
  public RefetchGuestKeyHealthTask refetchGuestKeyHealthTask = null;

  public final class RefetchGuestKeyHealthTask extends AsyncTask<Void, Void, Void> {

    @Override
    public final Void doInBackground(Void... voids) {
      try {
        // An interrupt is only printed; onPostExecute still runs, so the refetch just comes
        // sooner.
        Thread.sleep(3000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
      if (!isCancelled()) {
        Log.d("TAGGING", "init ReFetchKeyHealth");
        getGuestKeyHealth(booking);
      }
    }
  }

  public final void getGuestKeyHealth(ReservationModel booking) {
    // Stored before the null checks, so a null booking also replaces the last one.
    this.booking = booking;

    User user = preferences.getCurrentUser();
    if (user != null && booking != null) {
      // Load from Cache
      GuestKeyEndpointHealth cachedHealth = null;
      try {
        // There is one cache entry per user, keyed by "GUEST_KEY" plus the user id; an unreadable
        // entry counts as missing.
        cachedHealth = (GuestKeyEndpointHealth) keyDb.db.getData("GUEST_KEY" + user.getUserId(), GuestKeyEndpointHealth.class);
      } catch (Exception e) {
        // an unreadable cache entry is treated as missing
      }
      final GuestKeyEndpointHealth cacheEndpointHealth = cachedHealth;
      // Cached data is shown with fromCache true, which never starts a refetch; only a network
      // result can start one.
      if (cacheEndpointHealth != null && !TextUtils.isBlank(cacheEndpointHealth.getEndpointId())) {
        handleGuestKeyEndpoint(cacheEndpointHealth, true);
      }
      // Network Request
      String username = user.getUserId();
      String userType = "AG.User";
      String deviceUuid = preferences.getDevId();
      String orgAdminAccountId = booking.getGuestId(user.getUserId());
      String userName = "";
      try {
        // A null name part prints as "null", so a first name with a null last name gives "<first>
        // null"; the catch only covers other failures.
        userName = String.format("%s %s", user.getFirstName(), user.getLastName());
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      String clientAgreementId = booking.getId();
      String phoneNumber = user.getPhoneNumber();
      String hotelId = booking.getHotelId();
      keychainApi.getGuestKeyEndpointHealth(username,
          userType, deviceUuid, userName, orgAdminAccountId, clientAgreementId, phoneNumber, hotelId)
          .enqueue(new ApiCallback<GuestKeyEndpointHealth>() {
        @Override
        public void onSuccess(GuestKeyEndpointHealth data) {
          if (!isViewAttached()) {
            return;
          }
          // A null response, or one for a missing or timed-out endpoint, is neither cached nor
          // shown and starts no refetch, so polling ends here.
          if (data == null ||
              data.getEndpointStatus() != null &&
              (data.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.UnableToFindEndpoint.name()) ||
                  data.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.TimedOutEndpoint.name()))) {
            // responses for missing or timed-out endpoints are ignored
          } else {
            Log.d("GuestKey", "HealthBody: " + gson.toJson(data));
            keyDb.db.putData("GUEST_KEY" + user.getUserId(), data);
            // The result is shown only when there is no usable cached description or a new
            // non-blank one that differs. For example, cached "Ready" and fresh "Ready" is not
            // shown even if the status changed, and no refetch starts.
            if (cacheEndpointHealth == null || TextUtils.isBlank(cacheEndpointHealth.getDescription()) || data != null && !TextUtils.isBlank(data.getDescription()) && !data.getDescription().equals(cacheEndpointHealth.getDescription())) {
              handleGuestKeyEndpoint(data, false);
            }
          }
        }

        @Override
        public void onError(ApiError error) {
          // With no cached status the screen is left as it is; only a cached status other than
          // issued credential falls back to no keys.
          if (isViewAttached() && cacheEndpointHealth != null && cacheEndpointHealth.getEndpointStatus() != null && !cacheEndpointHealth.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.ActiveKeychainWithIssuedCredential.name())) {
            getView().showNoKeysFound();
          }
          logger.logE("Failed getting GuestKeyEndpointHealth, cause: " + error.getMessage());
        }

        @Override
        public void onCustomServerError(ServerErrorResponse errorResponse) {
          // Custom server errors are only logged; the view is not changed and polling ends.
          logger.logE("Failed getting GuestKeyEndpointHealth, cause: " + errorResponse.getMessage());
        }
      });
    } else {
      if (isViewAttached())
        getView().showNoKeysFound();
    }
  }


  /** Asks the hotel's cloud to open the door for the user's guest of the booking. */
  public final void unlockGuestKey() {
    User user = preferences.getCurrentUser();
    GuestKeyPresenter$2 callback = new GuestKeyPresenter$2();
    callback.presenter = this;
    // Needs a current user and a booking from getGuestKeyHealth; if either is null, this throws
    // NullPointerException.
    keychainApi.unlockGuestKey(user.getUserId(), "AG.User", preferences.getDevId(), booking.getGuestId(user.getUserId()),
        booking.getId(), booking.getHotelId()).enqueue(callback);
  }

  public final void handleGuestKeyEndpoint(GuestKeyEndpointHealth data, boolean fromCache) {
    // Defaults to true, so a blank status, or one the switch does not list such as
    // TimedOutEndpoint, keeps polling.
    boolean refetchHealthKey = true;
    if (!TextUtils.isBlank(data.getEndpointStatus())) {
      // valueOf throws IllegalArgumentException for a status name that is not in the enum.
      GuestKeyEndpointHealth.EndpointStatusType endpointStatus = GuestKeyEndpointHealth.EndpointStatusType.valueOf(data.getEndpointStatus());
      switch (endpointStatus) {
        // There is no break here or in the next case, so UnableToFindEndpoint and ReceivedEndpoint
        // fall through and also show the percentage loader.
        case UnableToFindEndpoint: {
          refetchHealthKey = true;
        }
        case ReceivedEndpoint: {
          refetchHealthKey = true;
        }
        case ActiveKeychainMissingCredentials: {
          refetchHealthKey = true;
          final int percentage = data.getEndpointStatusPercentage();
          if (isViewAttached())
            getView().showKeysPercentageLoader(percentage);
          break;
        }
        case ActiveKeychainWithIssuedCredential: {
          // Issued credential and, below, active keychain are settled states that stop polling.
          refetchHealthKey = false;
          if (isViewAttached())
            getView().showActivateKey();
          break;
        }
        case ActiveKeychain: {
          refetchHealthKey = false;
          if (isViewAttached())
            getView().showNoKeyIntegrationOnHotel();
          break;
        }
        case RevokedKey: {
          refetchHealthKey = true;
          if (isViewAttached())
            getView().showKeysRevoked();
          break;
        }
      }
    }
    // Each task ends by calling getGuestKeyHealth, which may start another, so requests repeat
    // about every 3 s plus the round trip.
    if (refetchHealthKey && !fromCache) {
      Log.d("GuestKey", "Started Refetching");
      refetchGuestKeyHealthTask = new RefetchGuestKeyHealthTask();
      refetchGuestKeyHealthTask.execute();
    }
  }
}
