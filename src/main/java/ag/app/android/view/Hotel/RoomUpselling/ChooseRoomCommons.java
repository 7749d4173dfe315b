package ag.app.android.view.Hotel.RoomUpselling;

/**
 * The names the room-choice screens pass each other in their arguments. The screens switch on the
 * constants' order, so it stays as it is.
 */
public final class ChooseRoomCommons {
    private ChooseRoomCommons() {
    }

    /** How the screen is shown: inside the half-open sheet over the map, full screen, or as the map or list alone. */
    public enum ViewContexts {
        Transition, FullScreen, MAP_FULLSCREEN, LIST
    }

    /** Which rooms are offered: upgrades, rooms at the booked type, or both. */
    public enum ChooseRoomContexts {
        Upgrade, Choose, All
    }
}
