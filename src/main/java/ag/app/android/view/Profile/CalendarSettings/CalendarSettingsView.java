package ag.app.android.view.Profile.CalendarSettings;

/**
 * What the calendar list asks of its screen.
 */
public interface CalendarSettingsView {
    void checkForMarkedCalendars();
}
