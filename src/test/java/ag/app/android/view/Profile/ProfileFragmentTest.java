package ag.app.android.view.Profile;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Receipts.ReceiptsActivity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends StandInTestServer {
    @Test
    public void theProfileTabShowsTheSignedInGuest() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);

        waitFor(() -> profile.binding.nameText.getText().toString().equals("Ada Lovelace"));
    }

    @Test
    public void theReceiptsEntryOpensAllTheGuestsReceipts() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        profileTab(main).binding.receiptsSection.performClick();

        Intent receipts = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiptsActivity.class.getName(), receipts.getComponent().getClassName());
        assertNull(receipts.getStringExtra("BookingId"));
    }
}
