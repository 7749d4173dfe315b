package ag.app.android.view.inRoomDining.roomServiceActivity;

import ag.app.android.mvp.View;

/**
 * The room-service host activity, as a payment result tells it apart from other hosts.
 */
public interface RoomServiceActivityView extends View {
}
