package ag.app.android.view.Hotel.Dashboard.RoomKey;

/**
 * The screen behind a key sheet, told when a door was opened so it may ask for an app rating.
 */
public interface RoomKeyFinishedListener {
    void triggerRateAppForKey();
}
