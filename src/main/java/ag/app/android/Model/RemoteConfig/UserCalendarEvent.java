package ag.app.android.Model.RemoteConfig;

/**
 * Who may sync trips into their calendars (remote setting "UserCalendar").
 */
public class UserCalendarEvent extends Feature {
}
