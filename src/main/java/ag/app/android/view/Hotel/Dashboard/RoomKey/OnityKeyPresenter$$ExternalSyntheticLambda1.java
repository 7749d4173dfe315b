/*
 * Handles the device list a scan reports for OnityKeyPresenter, as the third callback
 * startScanning registers. When the view is still attached, it starts a full key sync and then
 * opens the first device found, routing the open result to
 * OnityKeyPresenter$$ExternalSyntheticLambda7. With no devices it only logs an error.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils$8;

import android.util.Log;

import com.brivono.fs.trframework.TRDevice;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRSyncType;

import java.util.ArrayList;

public final class OnityKeyPresenter$$ExternalSyntheticLambda1
    implements OnityUtils.DeviceListDelegate {
    public final /* synthetic */ OnityKeyPresenter f$0;

    /**
     * Nothing happens once the view has detached. The sync starts whether or not any device was
     * found, and its result is only logged.
     */
    public final void onComplete(ArrayList devices) {
        OnityKeyPresenter onityKeyPresenter = this.f$0;
        Log.d("OnityKeyPresenter", "handleDevicesReturned: ");
        onityKeyPresenter.logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "handleDevicesReturned"}));
        if (onityKeyPresenter.isViewAttached()) {
            OnityUtils.updateKey(false, TRSyncType.TRSyncTypeFull, new OnityUtils.SyncCompleteDelegate() {
                @Override
                public final void onComplete(TRError error) {
                    Log.d("OnityKeyPresenter", "onComplete: ");
                    onityKeyPresenter.logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "Updatekey onComplete"}));
                }
            });
            // Only index 0 is used, so with several locks in range the first one reported is
            // opened. Discovery is stopped before the open request is sent.
            if (!devices.isEmpty()) {
                TRDevice device = (TRDevice) devices.get(0);
                OnityUtils.sharedFramework().deviceRegistry.stopDiscovery();
                onityKeyPresenter.logger.logI(String.format("%s: %s", new Object[]{"OnityKeyTag", "OpenOnityDoor"}));
                OnityKeyPresenter$$ExternalSyntheticLambda7 openDelegate = new OnityKeyPresenter$$ExternalSyntheticLambda7(onityKeyPresenter);
                OnityUtils.sharedFramework().requestOpen(device, "1234", true, new OnityUtils$8(openDelegate));
            } else if (onityKeyPresenter.booking != null) {
                AGLogger logger = onityKeyPresenter.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("OnityKeyPresenter");
                sb.append(" found no devices for booking ");
                sb.append(onityKeyPresenter.booking.getId());
                logger.logE(sb.toString());
            }
        }
    }

    public /* synthetic */ OnityKeyPresenter$$ExternalSyntheticLambda1(OnityKeyPresenter onityKeyPresenter) {
        this.f$0 = onityKeyPresenter;
    }
}
