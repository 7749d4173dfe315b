package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * A screen that offers the ways to get a room: choose one, upgrade, or let the hotel assign it.
 */
public interface ChooseRoomOptionsView extends Error {
    void setupOptions(RoomUpsellingModel chooseRoom, UpgradeRoomOptions upgradeRoom);

    void updateJourney();

    void chooseRoomCompleted();
}
