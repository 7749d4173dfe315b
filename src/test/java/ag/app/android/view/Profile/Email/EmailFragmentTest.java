/*
 * Robolectric tests that drive the contact information screen to add, list, delete and refuse an
 * email address, then check the test server's record of user 1001. Each test signs in, opens the
 * contact section through openContact and reaches the email form through emailScreen. Both helpers
 * idle the main looper before looking up a fragment, so pending fragment transactions have been
 * committed.
 */
package ag.app.android.view.Profile.Email;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;
import ag.app.android.view.Profile.Information.YourInformationActivity;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmailFragmentTest extends StandInTestServer {
    /**
     * Signs in, taps the profile's contact information section and returns the fragment that the
     * started YourInformationActivity placed in its information frame.
     */
    private static ContactInformationFragment openContact() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        profileTab(main).binding.contactInformationSection.performClick();
        YourInformationActivity information = startedBy(main, YourInformationActivity.class);
        // Without idling, the activity's fragment transaction may not have run yet, and the lookup
        // could return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (ContactInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
    }

    /**
     * Returns the email form that the contact fragment put in its child email container. Call it
     * after the click that opens the form.
     */
    private static EmailFragment emailScreen(ContactInformationFragment contact) {
        shadowOf(Looper.getMainLooper()).idle();
        return (EmailFragment) contact.getChildFragmentManager().findFragmentById(R.id.email_container);
    }

    @Test
    public void anAddedAddressIsListedAndCanBeDeletedAgain() {
        ContactInformationFragment contact = openContact();
        contact.binding.addEmailButton.binding.agButton.performClick();
        EmailFragment add = emailScreen(contact);
        // The address is padded with spaces, yet the lookup below uses the bare address, so the
        // save is expected to trim it.
        add.binding.emailAddressField.setText(" ada@work.example ");
        add.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> add.presenter.changesHasOccurred);
        assertNotNull(storedEmail("ada@work.example"));

        contact.getChildFragmentManager().popBackStack();
        // Two rows means the address the guest already had plus the new one. The later wait for
        // one row after deletion relies on the same count.
        waitFor(() -> contact.binding.emailsList.getChildCount() == 2);
        // Row index 1 is the added address, and tapping it opens the form with a delete button.
        contact.binding.emailsList.getChildAt(1).performClick();
        EmailFragment edit = emailScreen(contact);
        edit.binding.deleteEmailAddress.binding.agButton.performClick();
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        // Both the server record and the list must drop the address; while either still has it,
        // the wait continues.
        waitFor(() -> storedEmail("ada@work.example") == null && contact.binding.emailsList.getChildCount() == 1);
    }

    @Test
    public void anEmptyAddressIsRefusedBeforeAnythingIsSent() {
        ContactInformationFragment contact = openContact();
        contact.binding.addEmailButton.binding.agButton.performClick();
        EmailFragment add = emailScreen(contact);
        // Log size before the save, so that only lines added by this click are searched below.
        int sent = server.log().size();
        add.binding.emailAddressField.setText("   ");
        add.binding.saveButton.binding.agButton.performClick();
        // Runs the click's pending main-thread work before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.startsWith("POST /v2/User/Email")));
    }

    /**
     * Returns the first entry in user 1001's Emails array whose Email equals the address exactly,
     * or null when none does.
     */
    private static JsonObject storedEmail(String address) {
        for (JsonElement e : onServer("Users", "Id", "1001").getAsJsonArray("Emails")) {
            if (e.getAsJsonObject().get("Email").getAsString().equals(address)) return e.getAsJsonObject();
        }
        return null;
    }
}
