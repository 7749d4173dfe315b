/*
 * Scan-start callback for OnityKeyPresenter, passed first to OnityUtils.startScanning. It records
 * that scanning began in the app logger and the debug log and changes no state.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

public final class OnityKeyPresenter$$ExternalSyntheticLambda5
    implements OnityUtils.VoidDelegate {
    public final /* synthetic */ OnityKeyPresenter f$0;

    @Override
    public final void onComplete() {
        AGLogger logger = this.f$0.logger;
        logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "Scan Started"}));
        Log.d("OnityKeyPresenter", "Scanning started");
    }

    public /* synthetic */ OnityKeyPresenter$$ExternalSyntheticLambda5(OnityKeyPresenter onityKeyPresenter) {
        this.f$0 = onityKeyPresenter;
    }
}
