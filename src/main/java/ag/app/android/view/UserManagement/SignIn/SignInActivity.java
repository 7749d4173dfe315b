/*
 * onCreate either leaves at once for the main screen or sets up the form with the code section
 * hidden. sendCode and confirmCode must run in that order: only a successful send stores
 * phoneNumber and reveals the code section, and confirmCode refuses to run without it. A confirmed
 * code yields a token, which is stored before loadUser fetches the user. loadUser clears the token
 * again if that fetch fails, so a half-finished sign-in is not taken as signed in on the next
 * start.
 */
package ag.app.android.view.UserManagement.SignIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignInActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.SignUp.SignUpActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * The start screen when nobody is signed in: the phone number (with the country code the phone-number
 * field picks), then the SMS code the server sends to it. A good code signs the user in and opens the main
 * screen; a signed-in user goes straight there.
 */
public class SignInActivity extends BaseActivity {
    public SignInActivityBinding binding;
    public V3UserApi v3UserApi;
    /** The number the code was sent to. */
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = preferences.getCurrentUser();
        // All three must hold to skip the form; a stored user with an empty token, for example,
        // still gets the form.
        if (user != null && preferences.isLoggedIn() && !TextUtils.isBlank(preferences.getToken())) {
            showMainScreen();
            // Returning here leaves binding and v3UserApi unset, so nothing below may run on this
            // path.
            return;
        }
        v3UserApi = ((AeroGuestApplication) getApplication()).component.providesUserApiV3Provider.get();
        binding = SignInActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.phoneNumberField.setFragmentManager(getSupportFragmentManager());
        // Stays hidden until a code has been sent to the number.
        binding.codeSection.setVisibility(View.GONE);
        binding.sendCodeButton.setButtonText(Utils.getString(this, R.string.signIn_sendCode));
        binding.signInButton.setButtonText(Utils.getString(this, R.string.signIn_signIn));
        binding.sendCodeButton.setOnClickListener(v -> sendCode());
        binding.signInButton.setOnClickListener(v -> confirmCode());
        findViewById(R.id.create_account_text).setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
    }

    /** Sends an SMS code to the number in the field. */
    public void sendCode() {
        String number = binding.phoneNumberField.getFullPhoneNumber();
        // The check uses the number without its country prefix, so a field holding only the prefix
        // counts as empty.
        if (TextUtils.isBlank(binding.phoneNumberField.getPhoneNumberWithoutPrefix())) {
            showError(Utils.getString(this, R.string.common_invalidPhoneNumber));
            return;
        }
        v3UserApi.sendConfirmationCode(number).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // Stored only now, so the code is later confirmed against the number it went to,
                // even if the field has been edited since.
                phoneNumber = number;
                binding.codeSection.setVisibility(View.VISIBLE);
                binding.smsCodeInput.requestFocus();
                showSuccess(Utils.getString(SignInActivity.this, R.string.signUp_codeSent));
            }

            @Override
            public void onError(ApiError apiError) {
                showError(Utils.getString(SignInActivity.this, R.string.signUp_codeNotSent));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                showError(serverErrorResponse.getDescription());
            }
        });
    }

    /** Signs in with the code: the session's token, then the user, then the main screen. */
    public void confirmCode() {
        String code = binding.smsCodeInput.getText();
        if (phoneNumber == null || TextUtils.isBlank(code)) {
            showError(Utils.getString(this, R.string.signUp_wrongCode));
            return;
        }
        v2UserApi.confirmPhoneNumber(phoneNumber, code).enqueue(new ApiCallback<List<Sessions>>() {
            @Override
            public void onSuccess(List<Sessions> sessions) {
                // A reply with no usable token is treated like a wrong code.
                String token = Utils.getToken(sessions);
                if (TextUtils.isBlank(token)) {
                    showError(Utils.getString(SignInActivity.this, R.string.signUp_wrongCode));
                    return;
                }
                // The token is in place before the user is fetched; loadUser's failure branches
                // undo this.
                preferences.setToken(token);
                loadUser();
            }

            @Override
            public void onError(ApiError apiError) {
                showError(Utils.getString(SignInActivity.this, R.string.signUp_wrongCode));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                showError(serverErrorResponse.getDescription());
            }
        });
    }

    private void loadUser() {
        v2UserApi.getUser(phoneNumber).enqueue(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                preferences.setCurrentUser(user);
                // The user, this flag and the stored token together satisfy the check in onCreate
                // on the next start.
                preferences.recordLoggedIn(true);
                showMainScreen();
            }

            @Override
            public void onError(ApiError apiError) {
                // Emptying the token undoes confirmCode's step, so the next start shows the form
                // again.
                preferences.setToken("");
                showError(Utils.getString(SignInActivity.this, R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                preferences.setToken("");
                showError(serverErrorResponse.getDescription());
            }
        });
    }

    private void showMainScreen() {
        startActivity(new Intent(this, NavigationDrawerActivity.class));
        // finish removes this screen, so back from the main screen does not return to it.
        finish();
    }
}
