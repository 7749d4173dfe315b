package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.view.GenericInterfaces.Error;

/**
 * A screen that shows rooms to choose from, once its presenter has loaded them.
 */
public interface ChooseRoomSelectionView extends Error {
    void setupList();
}
