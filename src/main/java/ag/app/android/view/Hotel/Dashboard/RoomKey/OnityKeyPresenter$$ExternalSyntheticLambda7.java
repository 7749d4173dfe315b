/*
 * Serves two unrelated callers through one captured value. As an error delegate it receives the
 * result of opening an Onity door and updates OnityKeyPresenter's view. As an activity result
 * callback it asks FindDestinationFragment for the user location when the Boolean result is true.
 * Each method casts f$0 to its own type, so an instance must be used only through the method
 * matching the object it was built with.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityErrorConverter;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.brivono.fs.trframework.TRError;

public final class OnityKeyPresenter$$ExternalSyntheticLambda7
    implements ActivityResultCallback, OnityUtils.ErrorDelegate {
    /**
     * Holds an OnityKeyPresenter or a FindDestinationFragment, depending on which constructor
     * caller built it.
     */
    public final /* synthetic */ Object f$0;

    @Override
    public final void onComplete(TRError error) {
        int i2;
        OnityKeyPresenter onityKeyPresenter = (OnityKeyPresenter) this.f$0;
        if (onityKeyPresenter.isViewAttached()) {
            Log.d("OnityKeyPresenter", "onComplete: ");
            AGLogger logger = onityKeyPresenter.logger;
            logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "openDevice onComplete"}));
            // A null error means the door opened. A non-null error whose frameworkError is null,
            // or whose int value is 6, is only logged above and leaves the view as it is.
            if (error == null) {
                onityKeyPresenter.getView().doorUnlocked();
            } else if (error.frameworkError != null && error.frameworkError.intVal() != 6) {
                int intVal = error.frameworkError.intVal();
                try {
                    AGLogger errorLogger = onityKeyPresenter.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("error in onitykey: ");
                    OnityErrorConverter onityErrorConverter = OnityErrorConverter.NotApplicable;
                    // Searches linearly for the converter whose code equals intVal and falls back
                    // to NotApplicable, so a code matching no entry logs NotApplicable. i2 only
                    // mirrors length.
                    OnityErrorConverter[] values = OnityErrorConverter.values();
                    int length = values.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length) {
                            i2 = length;
                            onityErrorConverter = OnityErrorConverter.NotApplicable;
                            break;
                        }
                        onityErrorConverter = values[i3];
                        i2 = length;
                        if (onityErrorConverter.getCode() == intVal) {
                            break;
                        }
                        i3++;
                        length = i2;
                    }
                    sb.append(onityErrorConverter);
                    errorLogger.logE(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a failed open, key health is fetched again in 10 seconds, and the view
                // shows the error at once.
                onityKeyPresenter.startFetchHealthTask(10);
                onityKeyPresenter.getView().doorUnlockedError();
            }
        }
    }

    public /* synthetic */ OnityKeyPresenter$$ExternalSyntheticLambda7(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        FindDestinationFragment findDestinationFragment = (FindDestinationFragment) this.f$0;
        Boolean bool = (Boolean) obj;
        // Unboxing requires a non-null Boolean; false does nothing.
        if (bool.booleanValue()) {
            findDestinationFragment.getUserLocation();
        }
    }
}
