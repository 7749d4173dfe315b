package ag.app.android.view.UserManagement.SignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends StandInTestServer {
    @Test
    public void aNewNumberSignsUpWithItsCodeAndLandsOnTheMainScreen() {
        SignUpActivity signUp = openSignUp();
        fill(signUp, "61234567");
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof ConfirmationCodeFragment);
        ConfirmationCodeFragment code = (ConfirmationCodeFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        waitFor(() -> server.issuedCode("+4561234567") != null);
        code.codeInput.binding.input.setText(server.issuedCode("+4561234567"));

        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof EnableNotificationsFragment);
        assertEquals("+4561234567", onServer("Users", "Id", "U-4561234567").get("PhoneNumber").getAsString());
        tap(signUp.findViewById(R.id.not_now_text));
        NavigationDrawerActivity main = startedBy(signUp, NavigationDrawerActivity.class);
        waitFor(() -> showsText(main.getWindow().getDecorView(), "Find my booking"));
    }

    @Test
    public void aNumberInUseLeadsToSignIn() {
        SignUpActivity signUp = openSignUp();
        fill(signUp, "20304050");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(showsText(dialog, "already has an account"));
        tap(textView(dialog, "Go to sign-in"));
        assertEquals(SignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the start screen's "create an account". */
    private static SignUpActivity openSignUp() {
        bindConnectivityMonitor();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.findViewById(R.id.create_account_text));
        return startedBy(signIn, SignUpActivity.class);
    }

    private static void fill(SignUpActivity signUp, String number) {
        signUp.binding.signUpFieldsComponent.setCountryCode("+45");
        signUp.binding.signUpFieldsComponent.getPhoneNumberField().getBinding().inputPhoneNumber.setText(number);
        signUp.binding.signUpFieldsComponent.getBinding().passwordField.binding.passwordEditText.setText("Harbour-2027");
        signUp.binding.signUpFieldsComponent.getBinding().signupAcceptTermsCheckbox.setChecked(true);
        ((AgButton) signUp.binding.signUpFieldsComponent.getBinding().signUpButton).binding.agButton.performClick();
    }
}
