package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition;

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;

import androidx.fragment.app.Fragment;

/**
 * The room-choice step with the indoor map under a sheet: its children move the sheet.
 */
public interface ChooseRoomTransitionView extends ChooseRoomFlowView {
    Fragment getCurrentChildFragment();

    void setViewState(int state);
}
