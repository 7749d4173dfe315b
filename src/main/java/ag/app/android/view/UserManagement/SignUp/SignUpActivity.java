/*
 * onCreate wires three presenters to this activity: SignUpPresenter, built by hand, takes the
 * number and the code; CreateUserPresenter makes the account; SocialMediaPresenter handles
 * Facebook and LinkedIn sign-up. The form, the code screen, the social-media finishing step and
 * the notifications step replace one another in sign_up_container. Most presenter calls read the
 * number fresh from the phone field through getPhoneNumber. A separate FinishAccountPresenter only
 * holds the two policy documents fetched at start, whose versions codeConfirmed sends with the
 * account.
 */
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
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.Utils.TextUtils;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.PrivacyPolicyCallback;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.TermsAndConditionsCallback;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.adyen.checkout.sepa.UiHelpers;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

/**
 * A new account, from the sign-in screen: the phone number, a password and the accepted terms, then the SMS code sent
 * to the number, then the account is made and notifications are offered. A number that has an account leads to
 * sign-in.
 */
public class SignUpActivity extends BaseActivity implements SignUpView, CreateUserView, SignUpFieldsComponent.TermsListener,
        ConfirmationCodeFragment.ConfirmationCodeListener, SocialMediaView, LinkedInSheetFragment.HandleLinkedInResultListener {
    public SignUpActivityBinding binding;
    public SignUpPresenter presenter;
    public CreateUserPresenter createUserPresenter;
    public SocialMediaPresenter socialMediaPresenter;
    /**
     * Never attached to a view; only its logger and its two document fields are used, the fields
     * being filled by the callbacks started in onCreate.
     */
    private final FinishAccountPresenter policies = new FinishAccountPresenter();
    /**
     * Receives the Facebook login result that onActivityResult forwards.
     */
    public CallbackManagerImpl callbackManager = new CallbackManagerImpl();
    public LoginButton facebookButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        // Unlike the other two presenters, this one is built here and given its context,
        // preferences and both user APIs by hand before it attaches.
        presenter = new SignUpPresenter();
        presenter.context = this;
        presenter.preferences = preferences;
        presenter.userApi = component.providesUserApiV2Provider.get();
        presenter.v3UserApi = component.providesUserApiV3Provider.get();
        presenter.attachView(this);
        createUserPresenter = component.createUserPresenter();
        createUserPresenter.attachView(this);
        // The latest terms and privacy policy, whose versions the new account accepts, as the social-media way loads them
        policies.logger = component.providesLoggerProvider.get();
        // Both requests run while the user fills in the form; if either has not answered when the
        // code is confirmed, its version goes out as 0.
        presenter.userApi.getLatestTermsAndConditions().enqueue(new TermsAndConditionsCallback(policies));
        presenter.userApi.getLatestPrivacyPolicy().enqueue(new PrivacyPolicyCallback(policies));

        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> finish());
        binding.signUpFieldsComponent.getPhoneNumberField().setFragmentManager(getSupportFragmentManager());
        binding.signUpFieldsComponent.setOnTermsListener(this);
        binding.signUpFieldsComponent.setOnButtonClickListener(v -> presenter.signUp(getPhoneNumber()));
        socialMediaPresenter = component.socialMediaPresenter();
        socialMediaPresenter.attachView(this);
        // The login button is made in code and never shown; the Facebook text clicks it through
        // performClick, so the SDK's own login flow runs.
        facebookButton = new LoginButton(this);
        facebookButton.setPermissions(Arrays.asList("public_profile", "email"));
        // A cancelled login does nothing; an error shows the SDK's message.
        facebookButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                signUpWithFacebook(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                showError(e.getMessage());
            }
        });
        findViewById(R.id.facebook_sign_up_text).setOnClickListener(v -> facebookButton.performClick());
        findViewById(R.id.linked_in_sign_up_text).setOnClickListener(v -> {
            LinkedInSheetFragment sheet = new LinkedInSheetFragment();
            sheet.linkedInResultListener = this;
            UiHelpers.showBottomSheetFragment(sheet, getSupportFragmentManager());
        });
        // a tap beside the fields checks the number and leaves them
        binding.signUpForm.setOnClickListener(new ViewClickDispatcher(this, 2));
    }

    /** Facebook's profile (its name split into first and last, and its e-mail) goes with the token. */
    private void signUpWithFacebook(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, (profile, response) -> {
            // A missing name makes getString throw and a null profile fails on first use; both
            // land in the catch and are shown as an error.
            try {
                String name = profile.getString("name").trim();
                // Split at the last space: "X Y Z" gives first name "X Y" and last name "Z", while
                // a single word "X" gives first name "X" and an empty last name.
                int last = name.lastIndexOf(' ');
                // optString yields an empty string, not an exception, when the profile has no
                // e-mail.
                socialMediaPresenter.signUpThirdParty(SocialMediaPresenter.ThirdPartyType.Facebook.name(), token.getToken(), token.getUserId(),
                        last < 0 ? name : name.substring(0, last), last < 0 ? "" : name.substring(last + 1), profile.optString("email"));
            } catch (Exception e) {
                showError(e.getMessage());
            }
        });
        Bundle fields = new Bundle();
        // Asks the Graph request for only these three fields.
        fields.putString("fields", "id,name,email");
        request.setParameters(fields);
        request.executeAsync();
    }

    @Override
    public void handleProfileResult(LinkedInProfile profile, String code) {
        // LinkedIn's code goes where Facebook sends its access token, and the profile id where
        // Facebook's user id goes.
        socialMediaPresenter.signUpThirdParty(SocialMediaPresenter.ThirdPartyType.LinkedIn.name(), code, profile.getId(),
                profile.getFirstName(), profile.getLastName(), profile.getEmail());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the Facebook SDK's request code are forwarded to the callback
        // manager; other results are not passed on.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** A social-media account with no account here yet: its name and e-mail go to the finishing step. */
    @Override
    public void showFinishAccount() {
        // Names, e-mail and both ids come from the state SocialMediaPresenter kept from the
        // sign-up attempt, under the keys the fragment reads.
        FinishAccountFragment fragment = new FinishAccountFragment();
        Bundle args = new Bundle();
        args.putString("FirstNameKey", socialMediaPresenter.socialMediaFirstName);
        args.putString("LastNameKey", socialMediaPresenter.socialMediaLastName);
        args.putString("EmailKey", socialMediaPresenter.socialMediaEmail);
        args.putString("FacebookKey", socialMediaPresenter.facebookId);
        args.putString("LinkedInKey", socialMediaPresenter.linkedInId);
        fragment.setArguments(args);
        // The back-stack entry lets back return to the form; commitAllowingStateLoss lets the
        // change go through even after the activity's state was saved, in which case it may not be
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.sign_up_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** A social-media account that has an account here: signed in. */
    @Override
    public void showTripsList() {
        // A new task with a cleared stack drops sign-in and sign-up, so back cannot return to
        // them.
        startActivity(new Intent(this, NavigationDrawerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public String getPhoneNumber() {
        // Read from the field on each call, so every step uses the number as it stands at that
        // moment, country code included.
        return binding.signUpFieldsComponent.getPhoneNumberField().getFullPhoneNumber();
    }

    @Override
    public void phoneNumberUnavailable() {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.signUp_phoneNumberInUse, getPhoneNumber());
        builder.confirmationText = Utils.getString(this, R.string.signup_goToLogin);
        // Confirming opens sign-in and closes this screen; skipping does nothing, leaving the form
        // open for another number.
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
        // The fragment reports SendNewCode and OnCodeInput back through this listener.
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
        SignUpFieldsComponent fields = binding.signUpFieldsComponent;
        // The password is trimmed, blank names and e-mail go as null, and the image URL and both
        // social-media ids are null on this phone-number path; a privacy policy that never arrived
        // sends 0f as its version.
        createUserPresenter.createUser(getPhoneNumber(), fields.getPassword().trim(), blankAsNull(fields.getFirstName()), blankAsNull(fields.getLastName()),
                blankAsNull(fields.getEmail()), fields.getCountryCode(),
                policies.privacyPolicy != null ? policies.privacyPolicy.getVersion() : 0f, policies.termsAndConditions != null ? policies.termsAndConditions.getVersion() : 0f, null, null, null);
    }

    private static String blankAsNull(String text) {
        // A blank value gives null, otherwise the trimmed text, so " Ann " is sent as "Ann".
        return TextUtils.isBlank(text) ? null : text.trim();
    }

    @Override
    public void codeRefused() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        // Only a code screen that is still showing is reset; the error message appears either way.
        if (shown instanceof ConfirmationCodeFragment) {
            ((ConfirmationCodeFragment) shown).hideLoading();
            ((ConfirmationCodeFragment) shown).focusFirstNumber();
        }
        showError(Utils.getString(this, R.string.signUp_wrongCode));
    }

    @Override
    public void userLoggedIn() {
        // Replaces whatever the container shows with the notifications step, adding no back-stack
        // entry of its own.
        getSupportFragmentManager().beginTransaction().replace(R.id.sign_up_container, new EnableNotificationsFragment()).commitAllowingStateLoss();
        Utils.hideKeyboard(this);
    }

    @Override
    public void onTermsClicked() {
        // Opens the terms screen with "Terms" under TermsContextKey; the privacy link below
        // differs only by sending "Privacy".
        startActivity(new Intent(this, TermsAndConditionsActivity.class).putExtra("TermsContextKey", "Terms"));
    }

    @Override
    public void onPrivacyPolicyClicked() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class).putExtra("TermsContextKey", "Privacy"));
    }

    @Override
    public void showLoading() {
        // Loading is shown and hidden by the fields component rather than by a separate view.
        binding.signUpFieldsComponent.showLoading(true);
    }

    @Override
    public void hideLoading() {
        binding.signUpFieldsComponent.showLoading(false);
    }
}
