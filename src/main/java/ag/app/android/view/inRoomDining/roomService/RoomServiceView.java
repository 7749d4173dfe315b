package ag.app.android.view.inRoomDining.roomService;

import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the room service presenter asks of the menu screen.
 */
public interface RoomServiceView extends View, Loading, Error {
    void setup(RoomServiceMenuModel model);
    void onOrderPlacedSuccess(String orderModel, String billId);
    void showClosed(String nextOpeningTime);
}
