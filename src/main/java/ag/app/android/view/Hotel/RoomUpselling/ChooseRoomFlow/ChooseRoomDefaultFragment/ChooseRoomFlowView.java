package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

/**
 * The room-choice step that hosts the options, room lists, room types and room details, and owns
 * the floor list and the sort/filter button they use.
 */
public interface ChooseRoomFlowView {
    void showListFragment(String filter, String title);

    void showRoomTypeFragment();

    void showDetailFragment(AvailableRoomModel room, ReservationModel booking);

    AgSideScrollerRecyclerView getFloorRecyclerView();

    AGToggleButton getSortFilterButton();

    void handleOnBackPressed();
}
