package ag.app.android.view.Profile;

import static ag.app.android.StandInTestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInTestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theProfileTabShowsTheSignedInGuest() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        main.binding.menuProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);

        waitFor(() -> profile.binding.nameText.getText().toString().equals("Ada Lovelace"));
    }
}
