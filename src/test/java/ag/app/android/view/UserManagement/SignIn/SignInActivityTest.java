/*
 * Tests SMS sign-in through the app's own launcher intent. A valid code opens the main screen and
 * logs the user in, and a wrong code keeps the user on sign-in. Log-out from the profile tab leads
 * back to sign-in. Each test gets its activity from launch. sendCode then picks Denmark, types the
 * local number and waits for the code section, and the code is read back from the server. One test
 * also renders the first screen to a PNG file.
 */
package ag.app.android.view.UserManagement.SignIn;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.ProfileFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;


/**
 * Native graphics mode lets the draw in writeScreen put real pixels into the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInActivityTest extends StandInTestServer {
    /**
     * The +45 country code chosen in sendCode plus the typed "20304050" gives this number, the one
     * the server issues codes to.
     */
    private static final String NUMBER = "+4520304050";
    /** The launcher as the manifest names it, with the code sent to the seeded user's number. */
    private static SignInActivity launch() {
        // Device services are bound before the activity is built, so its setup can use them.
        StandInTestServer.bindDeviceServices();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (SignInActivity) Robolectric.buildActivity(SignInActivity.class, launcher).setup().get();
    }

    private static void sendCode(SignInActivity activity) {
        pickPhoneCountry(activity.binding.phoneNumberField, activity.getSupportFragmentManager(), "Denmark");
        activity.binding.phoneNumberField.getBinding().inputPhoneNumber.setText("20304050");
        activity.binding.sendCodeButton.binding.agButton.performClick();
        // The code section only turns visible once the send request has been answered, so by then
        // the server holds an issued code.
        waitFor(() -> activity.binding.codeSection.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theIssuedCodeSignsInAndOpensTheMainScreen() throws IOException {
        SignInActivity activity = launch();
        writeScreen(activity, "target/start-screen.png");
        sendCode(activity);

        activity.binding.smsCodeInput.setText(server.issuedCode(NUMBER));
        activity.binding.signInButton.binding.agButton.performClick();

        // peek leaves the intent queued; the assertion below takes it with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", activity.preferences.getCurrentUser().getUserId());
        assertTrue(activity.preferences.isLoggedIn());
    }

    @Test
    public void aWrongCodeKeepsTheUserOnSignIn() {
        SignInActivity activity = launch();
        sendCode(activity);
        String issued = server.issuedCode(NUMBER);

        // Picks a code that surely differs from the issued one: an issued "000000" gets "111111",
        // and any other gets "000000".
        activity.binding.smsCodeInput.setText(issued.equals("000000") ? "111111" : "000000");
        activity.binding.signInButton.binding.agButton.performClick();

        // Waits for the server log to show the confirm request answered with status 400. The
        // asserts then run after the app has its refusal, and the idle runs what the app posted in
        // response.
        waitFor(() -> server.log().stream().anyMatch(line -> line.contains("/Confirm") && line.endsWith("-> 400")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(activity.preferences.isLoggedIn());
    }

    @Test
    public void logOutFromTheProfileTabReturnsToSignIn() {
        SignInActivity signIn = launch();
        sendCode(signIn);
        signIn.binding.smsCodeInput.setText(server.issuedCode(NUMBER));
        signIn.binding.signInButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);

        NavigationDrawerActivity main = startedBy(signIn, NavigationDrawerActivity.class);
        ProfileFragment profile = profileTab(main);
        profile.binding.logoutText.performClick();

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.preferences.isLoggedIn());
    }

    private static void writeScreen(SignInActivity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // Measures the window and lays it out at exactly 1080 by 1920 pixels, because a root view
        // that was never laid out has no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Math.max keeps each side at least 1, as createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and its folder must exist for the stream
        // to open.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
