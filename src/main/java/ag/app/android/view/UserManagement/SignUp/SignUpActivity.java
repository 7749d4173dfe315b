package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignUpActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Components.ViewClickDispatcher;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A new account, from the sign-in screen: the phone number, a password and the accepted terms, then the SMS code sent
 * to the number, then the account is made and notifications are offered. A number that has an account leads to
 * sign-in.
 */
public class SignUpActivity extends BaseActivity implements SignUpView, CreateUserView, SignUpFieldsComponent.TermsListener,
        ConfirmationCodeFragment.ConfirmationCodeListener {
    public SignUpActivityBinding binding;
    public SignUpPresenter presenter;
    public CreateUserPresenter createUserPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        presenter = new SignUpPresenter();
        presenter.context = this;
        presenter.preferences = preferences;
        presenter.userApi = component.providesUserApiV2Provider.get();
        presenter.v3UserApi = component.providesUserApiV3Provider.get();
        presenter.attachView(this);
        createUserPresenter = component.createUserPresenter();
        createUserPresenter.attachView(this);

        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> finish());
        binding.signUpFieldsComponent.getPhoneNumberField().setFragmentManager(getSupportFragmentManager());
        binding.signUpFieldsComponent.setOnTermsListener(this);
        binding.signUpFieldsComponent.setOnButtonClickListener(v -> presenter.signUp(getPhoneNumber()));
        // a tap beside the fields checks the number and leaves them
        binding.signUpForm.setOnClickListener(new ViewClickDispatcher(this, 2));
    }

    @Override
    public String getPhoneNumber() {
        return binding.signUpFieldsComponent.getPhoneNumberField().getFullPhoneNumber();
    }

    @Override
    public void phoneNumberUnavailable() {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.signUp_phoneNumberInUse, getPhoneNumber());
        builder.confirmationText = Utils.getString(this, R.string.signup_goToLogin);
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                startActivity(new Intent(SignUpActivity.this, SignInActivity.class));
                finish();
            }

            @Override
            public void onActionSkipped() {
            }
        };
        builder.show();
    }

    @Override
    public void showConfirmationCode() {
        ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
        fragment.listener = this;
        Bundle args = new Bundle();
        args.putString("PhoneNumber", getPhoneNumber());
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.sign_up_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void SendNewCode() {
        presenter.sendCode(getPhoneNumber());
    }

    @Override
    public void OnCodeInput(String code) {
        presenter.confirmCode(getPhoneNumber(), code);
    }

    @Override
    public void codeConfirmed() {
        createUserPresenter.createUser(getPhoneNumber(), binding.signUpFieldsComponent.getPassword().trim(), null, null, null,
                binding.signUpFieldsComponent.getCountryCode(), 0f, 0f, null, null, null);
    }

    @Override
    public void codeRefused() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        if (shown instanceof ConfirmationCodeFragment) {
            ((ConfirmationCodeFragment) shown).hideLoading();
            ((ConfirmationCodeFragment) shown).focusFirstNumber();
        }
        showError(Utils.getString(this, R.string.signUp_wrongCode));
    }

    @Override
    public void userLoggedIn() {
        getSupportFragmentManager().beginTransaction().replace(R.id.sign_up_container, new EnableNotificationsFragment()).commitAllowingStateLoss();
        Utils.hideKeyboard(this);
    }

    @Override
    public void onTermsClicked() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class).putExtra("TermsContextKey", "Terms"));
    }

    @Override
    public void onPrivacyPolicyClicked() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class).putExtra("TermsContextKey", "Privacy"));
    }

    @Override
    public void showLoading() {
        binding.signUpFieldsComponent.showLoading(true);
    }

    @Override
    public void hideLoading() {
        binding.signUpFieldsComponent.showLoading(false);
    }
}
