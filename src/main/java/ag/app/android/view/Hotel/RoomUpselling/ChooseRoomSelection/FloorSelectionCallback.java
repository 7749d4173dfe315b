package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

/** Told when the guest picks a room from the list. */
public interface FloorSelectionCallback {
    void onChooseRoomSelected(AvailableRoomModel room);
}
