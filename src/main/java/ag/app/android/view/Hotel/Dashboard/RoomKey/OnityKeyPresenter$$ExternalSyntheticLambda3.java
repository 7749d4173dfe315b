/*
 * Error callback for an OnityKeyPresenter scan, which writes the error message to both the debug
 * log and the app logger.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFrameworkError;

public final class OnityKeyPresenter$$ExternalSyntheticLambda3
    implements OnityUtils.ErrorDelegate {
    public final /* synthetic */ OnityKeyPresenter f$0;

    @Override
    public final void onComplete(TRError error) {
        OnityKeyPresenter onityKeyPresenter = this.f$0;
        Log.d("OnityKeyPresenter", "Scan error: " + error.message);
        AGLogger logger = onityKeyPresenter.logger;
        logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "Scan error: " + error.message}));
        if (error.frameworkError == TRFrameworkError.TRFrameworkErrorDiscoveryCancelled) {
            Log.d("OnityKeyPresenter", "Discovery cancelled error, ignoring it");
            onityKeyPresenter.logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "Discovery cancelled error, ignoring it"}));
        }
    }

    public /* synthetic */ OnityKeyPresenter$$ExternalSyntheticLambda3(OnityKeyPresenter onityKeyPresenter) {
        this.f$0 = onityKeyPresenter;
    }
}
