/*
 * Robolectric test that the profile tab shows the signed-in guest's name, its section labels as
 * words and the app version text.
 */
package ag.app.android.view.Profile;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends StandInTestServer {
    @Test
    public void theProfileTabShowsTheSignedInGuest() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);

        // The name is waited for because it may be filled in after the tab is shown.
        waitFor(() -> profile.binding.nameText.getText().toString().equals("Ada Lovelace"));
        // its sections read as words, and the version is the app's
        assertTrue(showsText(profile.requireView(), "Personal information"));
        assertTrue(showsText(profile.requireView(), "Privacy policy"));
        // Compared as an exact string, so any change to the version or its format fails this
        // check.
        assertEquals("Version 1.0 (1)", profile.binding.versionText.getText().toString());
    }
}
