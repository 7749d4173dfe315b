/*
 * Checks that the profile's privacy policy entry starts TermsAndConditionsActivity. The activity
 * is then built from that same intent, and the test waits until its text begins with "Privacy
 * policy".
 */
package ag.app.android.view.Introduction.TermsAndConditions;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.PayFragment.TermsFragment;
import ag.app.android.view.Profile.ProfileFragment;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest extends StandInTestServer {
    @Test
    public void thePrivacyPolicyEntryShowsTheServersPolicy() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);
        profile.binding.privacyPolicy.performClick();
        // The start is only recorded by Robolectric, so the intent is captured here and used to
        // build the activity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent passes on its extras, and setup() takes the activity
        // through create, start and resume.
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        // The first fragment must be the TermsFragment; the cast fails otherwise.
        TermsFragment terms = (TermsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> terms.binding.termsAndConditionsText.getText().toString().startsWith("Privacy policy"));
    }
}
