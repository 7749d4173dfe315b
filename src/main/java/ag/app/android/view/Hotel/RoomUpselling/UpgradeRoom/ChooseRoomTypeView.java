package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

/**
 * The list of upgrade room types; a tap on one opens its rooms in the parent step.
 */
public interface ChooseRoomTypeView {
}
