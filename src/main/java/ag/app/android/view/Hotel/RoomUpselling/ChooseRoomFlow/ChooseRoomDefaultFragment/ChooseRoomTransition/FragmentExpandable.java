package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition;

/** A room-choice panel that the transition screen opens to full size and closes again. */
public interface FragmentExpandable {
    void expand();

    void collapse();
}
