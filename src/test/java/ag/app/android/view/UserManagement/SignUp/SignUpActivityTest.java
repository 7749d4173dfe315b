/*
 * Tests account creation from the sign-in screen's create-account link. A new number confirms its
 * SMS code and goes through the notifications step to the main screen. A number already in use is
 * sent back to sign-in through a dialog. A Facebook sign-up completes its account with a phone
 * number and password, and the same Facebook account then signs in directly. openSignUp and fill
 * set up each test's starting screen and form input. The assertions read user records and policy
 * versions from the server's state.
 */
package ag.app.android.view.UserManagement.SignUp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Grab.GrabActivity;
import ag.app.android.view.Grab.GrabTest;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends StandInTestServer {
    @Test
    public void aNewNumberSignsUpWithItsCodeAndLandsOnTheMainScreen() {
        SignUpActivity signUp = openSignUp();
        // "61234567" belongs to no seeded user, so the sign-up goes on to the code step.
        fill(signUp, "61234567");
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof ConfirmationCodeFragment);
        ConfirmationCodeFragment code = (ConfirmationCodeFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        waitFor(() -> server.issuedCode("+4561234567") != null);
        // The code is only typed, with no button tap; the next wait relies on the entry alone
        // moving the flow on.
        code.codeInput.binding.input.setText(server.issuedCode("+4561234567"));

        // The notifications step appears only after the code was accepted, so the user record can
        // be read just after.
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof EnableNotificationsFragment);
        // Server user Ids are the number without its plus sign: "+4561234567" is stored under Id
        // "4561234567".
        assertEquals("+4561234567", onServer("Users", "Id", "4561234567").get("PhoneNumber").getAsString());
        // the account accepts the latest terms and privacy policy
        assertEquals(onServer("Users", "Id", "4561234567").get("TermsAndConditionsVersion").getAsFloat(),
                server.state().getAsJsonObject("Policies").getAsJsonObject("TermsAndConditions").get("Version").getAsFloat(), 0);
        // A delta of 0 makes this an exact match with the server's current privacy-policy version,
        // as the assertion above does for the terms.
        assertEquals(onServer("Users", "Id", "4561234567").get("PrivacyPolicyVersion").getAsFloat(),
                server.state().getAsJsonObject("Policies").getAsJsonObject("PrivacyPolicy").get("Version").getAsFloat(), 0);
        // Declining notifications hands over to the main screen.
        tap(signUp.findViewById(R.id.not_now_text));
        NavigationDrawerActivity main = startedBy(signUp, NavigationDrawerActivity.class);
        // The test waits for the main screen's booking text before GrabTest opens the hotel
        // options from it.
        waitFor(() -> showsText(main.getWindow().getDecorView(), "Find my booking"));

        // the new account has no e-mail yet, so finding a booking first asks for the guest's details
        GrabActivity grab = GrabTest.hotelOptions(main);
        fingerTap(shownRow(grab.findViewById(R.id.options_recycler_view), "Find my booking"));
        // The add-information button appears in place of a booking search, showing that the
        // guest's details are asked for first.
        waitFor(() -> grab.findViewById(R.id.add_information_button) != null && grab.findViewById(R.id.add_information_button).isShown());
    }

    @Test
    public void aNumberInUseLeadsToSignIn() {
        SignUpActivity signUp = openSignUp();
        // "20304050" is the seeded user's number, so the server refuses this sign-up.
        fill(signUp, "20304050");
        // The dialog is taken as the latest one Robolectric has recorded, and it must also be
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(showsText(dialog, "already has an account"));
        tap(textView(dialog, "Go to sign-in"));
        // The intent is read straight after the tap, with no wait, so the dialog button must start
        // sign-in at once.
        assertEquals(SignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFacebookAccountFinishesItsAccountAndThenSignsInWithIt() {
        SignUpActivity signUp = openSignUp();
        tap(signUp.findViewById(R.id.facebook_sign_up_text));
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof FinishAccountFragment);
        FinishAccountFragment finish = (FinishAccountFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        // The greeting uses the first and last name from the Facebook profile the server returns.
        waitFor(() -> showsText(finish.requireView(), "Welcome, Test Facebook"));

        SignUpFieldsComponent fields = finish.binding.signUpFields;
        fields.setCountryCode("+45");
        fields.getPhoneNumberField().getBinding().inputPhoneNumber.setText("62345678");
        // Validation is called directly; the wait below checks that getPhoneNumber then holds the
        // accepted number.
        fields.getPhoneNumberField().validatePhoneNumber();
        waitFor(() -> !fields.getPhoneNumber().isEmpty());
        fields.getBinding().passwordField.binding.passwordEditText.setText("Harbour-2027");
        fields.getBinding().signupAcceptTermsCheckbox.setChecked(true);
        fields.getBinding().signUpButton.binding.agButton.performClick();
        // In this flow the code fragment sits in the finish fragment's own child container, not in
        // the activity's sign-up container.
        waitFor(() -> finish.getChildFragmentManager().findFragmentById(R.id.terms_frame_layout) instanceof ConfirmationCodeFragment);
        ConfirmationCodeFragment code = (ConfirmationCodeFragment) finish.getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);
        waitFor(() -> server.issuedCode("+4562345678") != null);
        code.codeInput.binding.input.setText(server.issuedCode("+4562345678"));
        waitFor(() -> finish.getChildFragmentManager().findFragmentById(R.id.confirm_phone_container) instanceof EnableNotificationsFragment);
        // The new number's account must carry the Facebook Id and take its first name from the
        // profile.
        assertEquals("fb-test-user", onServer("Users", "Id", "4562345678").get("FacebookId").getAsString());
        assertEquals("Test Facebook", onServer("Users", "Id", "4562345678").get("FirstName").getAsString());
        // notifications on: the system asks the guest, and the trips open once the guest has answered
        waitForMessageGone(signUp.getWindow().getDecorView(), "The code is sent");
        fingerTap(finish.requireView().findViewById(R.id.enable_notifications_button));
        ShadowActivity.PermissionsRequest asked = shadowOf(signUp).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // The activity must stay open while the permission request is unanswered.
        assertFalse(signUp.isFinishing());
        // The system's answer is fed in by hand as a grant; the idle then runs what the activity
        // posts in reply.
        signUp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signUp.isFinishing());
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        // the same Facebook account now signs in
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        tap(again.findViewById(R.id.facebook_sign_up_text));
        // A second Facebook tap finishes the activity with no finish-account step, since that
        // account now exists.
        waitFor(again::isFinishing);
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the start screen's "create an account". */
    private static SignUpActivity openSignUp() {
        // Device services are bound before SignInActivity is built.
        bindDeviceServices();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.findViewById(R.id.create_account_text));
        return startedBy(signIn, SignUpActivity.class);
    }

    /**
     * Puts +45 and the given local number into the form, with a fixed password and the terms
     * checked, then taps sign up. The test that calls it decides what should follow from that
     * number.
     */
    private static void fill(SignUpActivity signUp, String number) {
        signUp.binding.signUpFieldsComponent.setCountryCode("+45");
        signUp.binding.signUpFieldsComponent.getPhoneNumberField().getBinding().inputPhoneNumber.setText(number);
        signUp.binding.signUpFieldsComponent.getBinding().passwordField.binding.passwordEditText.setText("Harbour-2027");
        signUp.binding.signUpFieldsComponent.getBinding().signupAcceptTermsCheckbox.setChecked(true);
        fingerTap(signUp.binding.signUpFieldsComponent.getBinding().signUpButton);
    }
}
