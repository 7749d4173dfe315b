/*
 * What a Hotek key screen is told: the door opened, the door failed to open, or its loader should
 * end, plus the shared error call.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

public interface HotekKeyView extends View, Error {
    void onDoorUnlocked();

    void onDoorUnlockFailed();

    void hideLoading();
}
