package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRDevice;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

/**
 * The outcome of an opening, handed to the key screen's delegate (a null error: the door opened).
 */
public final class OnityUtils$8 implements TRFramework.TRDeviceActionDelegate {
    public final OnityUtils.ErrorDelegate delegate;

    public OnityUtils$8(OnityUtils.ErrorDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete(TRDevice device, TRError error) {
        delegate.onComplete(error);
    }
}
