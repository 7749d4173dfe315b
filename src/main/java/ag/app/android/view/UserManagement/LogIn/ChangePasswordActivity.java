/*
 * On opening, the activity asks the server to text a code to the number from the extra and reports
 * whether it went out. The save button then sends that number, the typed code and the new password
 * together. Only a successful change sets the result and closes; every failure shows a message and
 * leaves the fields for another try.
 */
package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChangePasswordActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import android.os.Bundle;
import okhttp3.ResponseBody;

/**
 * Changing the password: an SMS code goes to the user's number (extra "PhoneNumber"), and that code with the new
 * password sets it. The screen then closes with RESULT_OK, which the profile takes as done.
 */
public class ChangePasswordActivity extends BaseActivity {
    public ChangePasswordActivityBinding binding;
    public V3UserApi v3UserApi;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; it is passed on to both requests as it stands.
        phoneNumber = getIntent().getStringExtra("PhoneNumber");
        v3UserApi = ((AeroGuestApplication) getApplication()).component.providesUserApiV3Provider.get();
        binding = ChangePasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.confirmButton.setButtonText(Utils.getString(this, R.string.common_save));
        binding.confirmButton.setOnClickListener(v -> changePassword());
        // The code is requested once, as soon as the screen is created, with no button needed.
        v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                showSuccess(Utils.getString(ChangePasswordActivity.this, R.string.signUp_codeSent));
            }

            @Override
            public void onError(ApiError apiError) {
                showError(Utils.getString(ChangePasswordActivity.this, R.string.signUp_codeNotSent));
            }
        });
    }

    /** Sets the new password with the code; a wrong code keeps the screen open. */
    public void changePassword() {
        String code = binding.smsCodeInput.getText();
        // A blank code is refused here, before any request, with the same message a refused code
        // gets.
        if (TextUtils.isBlank(code)) {
            showError(Utils.getString(this, R.string.signUp_wrongCode));
            return;
        }
        v2UserApi.changePassword(phoneNumber, code, binding.passwordField.getPassword()).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // RESULT_OK has to be set before finish for the caller to receive it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ApiError apiError) {
                showError(Utils.getString(ChangePasswordActivity.this, R.string.signUp_wrongCode));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // The server's own description is shown here instead of the generic wrong-code
                // text.
                showError(serverErrorResponse.getDescription());
            }
        });
    }
}
