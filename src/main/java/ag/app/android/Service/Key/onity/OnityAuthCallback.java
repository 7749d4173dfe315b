/*
 * Receives the result of an Onity authorization and logs it to Logcat and to the owning service's
 * logger. A null error, or one with no frameworkError, is logged as success. If the error's name
 * is TRFrameworkErrorAuthorizationInvalidated, the framework's shared instance is told to remove
 * its authorizations, with an empty completion callback.
 */
package ag.app.android.Service.Key.onity;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

public final class OnityAuthCallback implements OnityUtils.ErrorDelegate {

  private static final String TAG = "OnityKeyService";

  private final OnityKeyService service;

  public OnityAuthCallback(OnityKeyService onityKeyService) {
    service = onityKeyService;
  }

  @Override
  public final void onComplete(TRError error) {
    Log.d(TAG, "Onity auth started");
    service.logger.logI(String.format("%s: %s", TAG,"Onity auth started"));
    // A null error, or one with no frameworkError value, counts as success.
    if (error == null || error.frameworkError == null) {
      Log.d(TAG, "startAuth: successful auth");
      service.logger.logI(String.format("%s: %s", TAG,"startAuth: successful auth"));

    } else {
      Log.d(TAG, "startAuth: failed auth");
      // The enum name is compared as text, ignoring case; any other failure is written only to
      // Logcat, not to service.logger.
      if (error.frameworkError.toString().equalsIgnoreCase("TRFrameworkErrorAuthorizationInvalidated")) {
        // authorization is invalidated, remove it
        TRFramework.sharedInstance.removeAuthorizations(new TRFramework.TRErrorDelegate() {
          @Override
          public void onComplete(TRError trError) {
          }
        });
      }
    }
  }
}
