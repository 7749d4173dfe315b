package ag.app.android.view.Profile.SocialMedia;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class SocialMediaLinkingFragmentTest extends StandInTestServer {
    @Test
    public void linkingFacebookFromTheProfileRecordsTheAccount() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);
        profile.binding.socialAccountsSection.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        SocialMediaLinkingFragment linking = (SocialMediaLinkingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        linking.sMOptionsBinding.facebookButton.performClick();

        waitFor(() -> "fb-test-user".equals(facebookIdOf("U-ada")));
        // the account's name becomes the user's, on the server and in the stored user
        waitFor(() -> "User".equals(linking.presenter.preferences.getCurrentUser().getLastName()));
        assertEquals("Test Facebook", linking.presenter.preferences.getCurrentUser().getFirstName());
    }

    private static String facebookIdOf(String userId) {
        for (JsonElement e : server.state().getAsJsonArray("Users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("Id").getAsString().equals(userId)) return user.has("FacebookId") ? user.get("FacebookId").getAsString() : null;
        }
        return null;
    }
}
