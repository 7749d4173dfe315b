/*
 * Runs a password change from start to finish. A signed-in user opens contact information from the
 * profile tab and goes to the change-password screen, which starts ChangePasswordActivity. The
 * test reads the SMS code the server issued to the seeded number, types it with a new password and
 * confirms. It then checks the activity's result and the password held in the server's user
 * record. Between screens the main looper is idled, or a condition awaited, because fragments and
 * requests settle later than the calls that start them.
 */
package ag.app.android.view.UserManagement.LogIn;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.Information.ChangePasswordFragment.ChangePasswordFragment;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;
import ag.app.android.view.Profile.Information.YourInformationActivity;
import ag.app.android.view.Profile.ProfileFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends StandInTestServer {
    @Test
    public void theContactSectionChangesThePasswordWithAnSmsCode() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);
        profile.binding.contactInformationSection.performClick();
        YourInformationActivity information = startedBy(main, YourInformationActivity.class);
        // Idling runs the pending fragment transaction; without it the lookup below can find no
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();

        ContactInformationFragment contact = (ContactInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        contact.binding.changePasswordButton.binding.agButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The container id is the same as before. The change-password fragment has taken the
        // contact fragment's place in it, so this cast only holds after the idle above.
        ChangePasswordFragment changePassword = (ChangePasswordFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        fingerTap((View) changePassword.binding.socialMediaOptionsLayout);

        // getNextStartedActivity takes the intent off the shadow's queue. It is handed to
        // buildActivity so the new activity gets the same extras.
        Intent start = shadowOf(information).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), start.getComponent().getClassName());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, start).setup().get();
        // The code is sent as the activity sets up, so the test waits for it to reach the server
        // before reading it.
        waitFor(() -> server.issuedCode("+4520304050") != null);
        activity.binding.smsCodeInput.setText(server.issuedCode("+4520304050"));
        activity.binding.passwordField.getPasswordEditText().setText("NewHarbour2026");
        waitForMessage(activity.getWindow().getDecorView(), "The code is sent");
        // The confirm tap only happens once the "code is sent" message has appeared and then left
        // the screen.
        waitForMessageGone(activity.getWindow().getDecorView(), "The code is sent");
        fingerTap(activity.binding.confirmButton);

        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // User "1001" is the seeded account behind the number; its stored password must equal the
        // one typed.
        assertEquals("NewHarbour2026", passwordOf("1001"));
    }

    private static String passwordOf(String userId) {
        JsonObject user = onServer("Users", "Id", userId);
        // Gives null when the server has no user with that Id.
        return user == null ? null : user.get("Password").getAsString();
    }
}
