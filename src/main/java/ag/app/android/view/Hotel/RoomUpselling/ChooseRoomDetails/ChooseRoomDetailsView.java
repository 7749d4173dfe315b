package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen ask of it.
 */
public interface ChooseRoomDetailsView extends View, Error {
    void continueFlow(Boolean isAutoChargeEnabled);
    void chooseRoomCompleted();
    void showRoomImages(PropertyImages propertyImages);
}
