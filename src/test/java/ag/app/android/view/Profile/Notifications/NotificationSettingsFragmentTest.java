/*
 * Robolectric test that turning the notifications switch off in settings disables push for the
 * signed-in guest's device record on the test server. It waits for the device's Players record to
 * exist before opening settings, then polls its IsEnabled flag through playerEnabled.
 */
package ag.app.android.view.Profile.Notifications;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentTest extends StandInTestServer {
    @Test
    public void switchingNotificationsOffTurnsTheDevicesPushOffOnTheServer() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        main.binding.menuProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the device to register, so there is a record whose flag can change.
        waitFor(() -> playerEnabled() != null);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        profile.binding.notificationPreferencesSection.performClick();

        SettingsActivity settings = startedBy(main, SettingsActivity.class);
        NotificationSettingsFragment notifications = (NotificationSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The switch starts on, so one click turns it off.
        assertTrue(notifications.binding.enableNotificationsSwitch.isChecked());
        notifications.binding.enableNotificationsSwitch.performClick();

        // Boolean.FALSE.equals is false for null, so while the record is missing the wait
        // continues.
        waitFor(() -> Boolean.FALSE.equals(playerEnabled()));
    }

    /** Whether the server pushes to the signed-in guest's device; null before the device registers. */
    private static Boolean playerEnabled() {
        JsonObject player = onServer("Players", "UserId", "1001");
        // Null when user 1001 has no Players row.
        return player == null ? null : player.get("IsEnabled").getAsBoolean();
    }
}
