/*
 * Scan-end callback for OnityKeyPresenter, passed second to OnityUtils.startScanning. It records
 * that scanning ended in the app logger and the debug log and changes no state.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

public final class OnityKeyPresenter$$ExternalSyntheticLambda6
    implements OnityUtils.VoidDelegate {
    public final /* synthetic */ OnityKeyPresenter f$0;

    @Override
    public final void onComplete() {
        AGLogger logger = this.f$0.logger;
        logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "Scan ended"}));
        Log.d("OnityKeyPresenter", "Scanning ended");
    }

    public /* synthetic */ OnityKeyPresenter$$ExternalSyntheticLambda6(OnityKeyPresenter onityKeyPresenter) {
        this.f$0 = onityKeyPresenter;
    }
}
