/*
 * Robolectric test of the calendar settings. It registers a ContentProvider under
 * CalendarContract.AUTHORITY that serves two fixed calendars. The test opens the settings from the
 * profile, picks the second calendar and confirms, then reopens the screen to find only that
 * calendar checked. The remote config value "UserCalendar" must be non-empty before the settings
 * are opened.
 */
package ag.app.android.view.Profile.CalendarSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarSettingsContentFragmentTest extends StandInTestServer {
    /** The device's calendars: a personal and a work one. */
    public static class DeviceCalendars extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection as its columns, and each row gives id, name
            // and colour in that order. A projection of another length makes addRow throw
            // IllegalArgumentException. Selection and sort order are ignored, so every query
            // returns both rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1L, "Personal", Color.BLUE});
            cursor.addRow(new Object[] {2L, "Work", Color.RED});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Writes and type lookups do nothing: null and 0 are returned, and nothing changes the
            // two rows that query serves.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static CalendarSettingsContentFragment openCalendars(NavigationDrawerActivity main) {
        ProfileFragment profile = profileTab(main);
        // The calendar section must be visible on the profile before it is used as the way into
        // the settings.
        assertEquals(View.VISIBLE, profile.binding.calendarSection.getVisibility());
        profile.binding.calendarSection.performClick();
        // startedBy gives the SettingsActivity opened by the click, and idling lets its fragment
        // reach frame_layout.
        SettingsActivity settings = startedBy(main, SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return (CalendarSettingsContentFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void aChosenCalendarIsKeptForTheNextVisit() {
        // The provider is registered before sign-in, so the app's calendar queries already reach
        // these two rows.
        Robolectric.setupContentProvider(DeviceCalendars.class, CalendarContract.AUTHORITY);
        NavigationDrawerActivity main = signInToMainScreen(server);
        waitFor(() -> !FirebaseRemoteConfig.getInstance().getString("UserCalendar").isEmpty());
        CalendarSettingsContentFragment calendars = openCalendars(main);
        // Two items match the provider's two rows, and confirm stays disabled until one is chosen.
        assertEquals(2, calendars.adapter.getItemCount());
        assertFalse(calendars.binding.confirmButton.binding.agButton.isEnabled());

        // The list is measured and laid out by hand so its view holders exist;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        calendars.binding.calendarsRecyclerview.measure(0, 0);
        calendars.binding.calendarsRecyclerview.layout(0, 0, 1000, 1000);
        // Position 1 is the second row, "Work".
        calendars.binding.calendarsRecyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(calendars.binding.confirmButton.binding.agButton.isEnabled());
        calendars.binding.confirmButton.binding.agButton.performClick();
        // Confirming finishes the settings activity.
        assertTrue(calendars.requireActivity().isFinishing());

        CalendarSettingsContentFragment again = openCalendars(main);
        // The reopened screen checks index 1 and leaves index 0 unchecked, so the choice came back
        // on the next visit.
        assertTrue(again.adapter.calendars.get(1).isChecked());
        assertFalse(again.adapter.calendars.get(0).isChecked());
    }
}
