/*
 * Builds the last sign-up screen and drives phone confirmation and account creation from it. The
 * sign-up button sends the trimmed fields to FinishAccountPresenter.createUser.
 * showConfirmPhoneNumber stacks a ConfirmationCodeFragment whose OnCodeInput and SendNewCode calls
 * come back here and go to the user APIs. codeConfirmed then hands everything to
 * CreateUserPresenter, and userLoggedIn swaps in EnableNotificationsFragment. The terms and
 * privacy versions are read from the presenter's termsAndConditions and privacyPolicy fields,
 * whose requests are started in onCreateView. That method must run first, because it assigns
 * binding and presenter, which every other method uses.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FinishAccountFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.TermsOfService.FullTermsFragment;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.SignIn.SignInActivity;
import ag.app.android.view.UserManagement.SignUp.CreateUserPresenter;
import ag.app.android.view.UserManagement.SignUp.CreateUserView;
import ag.app.android.view.UserManagement.SignUp.EnableNotificationsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

public class FinishAccountFragment extends BaseFragment implements FinishAccountView, SignUpFieldsComponent.TermsListener, ConfirmationCodeFragment.ConfirmationCodeListener, CreateUserView, PhoneNumberField.PhoneNumberFocusListener {

    /**
     * Assigned in onCreateView and dereferenced by nearly every callback, so those callbacks must
     * only run after the view exists.
     */
    public FinishAccountFragmentLayoutBinding binding;
    @Inject public FinishAccountPresenter presenter;
    @Inject public CreateUserPresenter createUserPresenter;
    @Inject public Preferences preferences;
    @Inject public FontProvider fontProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FinishAccountFragmentLayoutBinding.inflate(inflater, container, false);

        // The cast assumes the host application is AeroGuestApplication, and it relies on
        // getActivity() being non-null while the view is being created.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        createUserPresenter = component.createUserPresenter();
        fontProvider = component.fontProvider.get();

        // Each dependency is copied from a component provider before attachView and before the
        // terms requests below, which read presenter.userApi.
        FinishAccountPresenter finishAccountPresenter = new FinishAccountPresenter();
        finishAccountPresenter.userApi = component.providesUserApiV2Provider.get();
        finishAccountPresenter.v3UserApi = component.providesUserApiV3Provider.get();
        finishAccountPresenter.securityApi = component.providesSecurityApiProvider.get();
        finishAccountPresenter.logger = component.providesLoggerProvider.get();
        finishAccountPresenter.context = component.providesContextProvider.get();
        finishAccountPresenter.preferences = component.preferences();
        finishAccountPresenter.v2VGUserApi = component.providesVerifyUserAPIProvider.get();
        presenter = finishAccountPresenter;
        preferences = component.preferences();
        // Both presenters are attached so their API callbacks can reach this fragment through
        // getView().
        presenter.attachView(this);
        createUserPresenter.attachView(this);

        fontProvider.setFont(binding.finishAccountHeaderText, "Poppins-Bold");
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");

        // Each value is trimmed before it is sent, so a first name typed as "  Ann " is submitted
        // as "Ann".
        binding.signUpFields.setOnButtonClickListener(view -> {
            presenter.createUser(binding.signUpFields.getPhoneNumber().trim(), binding.signUpFields.getFirstName().trim(), binding.signUpFields.getLastName().trim(), binding.signUpFields.getEmail().trim(), binding.signUpFields.getCountryCode().trim());
        });

        binding.signUpFields.setOnTermsListener(this);
        binding.signUpFields.binding.signUpButton.setEnabled(false);

        // Registering here is what makes the phone field call focusNumberResult. The child
        // fragment manager lets the field show its own fragments inside this one.
        binding.signUpFields.getPhoneNumberField().phoneNumberFocusListener = this;
        binding.signUpFields.getPhoneNumberField().setFragmentManager(getChildFragmentManager());

        // The header is personalised only when a "FirstNameKey" argument exists; otherwise the
        // layout's own text stays.
        if (getFirstName() != null) {
            binding.finishAccountHeaderText.setText(String.format("%s\n%s", getString(R.string.signUp_welcome, getFirstName()), getString(R.string.finishAccount_title)));
        }

        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Verification.name());
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, view -> {
            if (getActivity() != null) getActivity().finish();
        });
        // Scrolling in any direction hides the soft keyboard.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> Utils.hideKeyboard(getActivity()));

        // Both documents are fetched asynchronously, and their callbacks receive the presenter.
        // The versions read later depend on whether these have finished.
        presenter.userApi.getLatestTermsAndConditions().enqueue(new TermsAndConditionsCallback(presenter));
        presenter.userApi.getLatestPrivacyPolicy().enqueue(new PrivacyPolicyCallback(presenter));

        return binding.getRoot();
    }

    @Override
    public final void SendNewCode() {
        // The raw field text is used here, while OnCodeInput confirms with the E.164 form of the
        // same number.
        String phoneNumber = binding.signUpFields.getPhoneNumber();
        presenter.v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new SendConfirmationCodeCallback(presenter));
    }

    @Override
    public final void OnCodeInput(String code) {
        String e164PhoneNumber = binding.signUpFields.getPhoneNumberField().getE164PhoneNumber();
        // The spinner is shown only while the presenter still holds the view; the request is sent
        // either way.
        if (presenter.isViewAttached()) {
            presenter.getView().showLoading();
        }
        presenter.userApi.confirmPhoneNumber(e164PhoneNumber, code).enqueue(new ConfirmPhoneNumberCallback(presenter));
    }

    @Override
    public final void onTermsClicked() {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        // The "TermsContextKey" extra tells TermsAndConditionsActivity which document to show;
        // onPrivacyPolicyClicked passes "Privacy" instead.
        intent.putExtra("TermsContextKey", "Terms");
        startActivity(intent);
        if (getActivity() != null) getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
    }

    @Override
    public final void onPrivacyPolicyClicked() {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        intent.putExtra("TermsContextKey", "Privacy");
        startActivity(intent);
        if (getActivity() != null) getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
    }

    @Override
    public final void showConfirmPhoneNumber() {

        ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
        fragment.listener = this;
        Bundle args = new Bundle();
        // The password comes from the form. Email, last name, image and social ids come from this
        // fragment's arguments and are null when no arguments were given. The prefix is the
        // alpha-2 code of the stored current country.
        args.putString("Password", binding.signUpFields.getPassword().trim());
        args.putString("Email", getArguments() != null ? getArguments().getString("EmailKey") : null);
        args.putString("FirstName", getFirstName());
        args.putString("LastName", getArguments() != null ? getArguments().getString("LastNameKey") : null);
        args.putString("ImageUrl", getArguments() != null ? getArguments().getString("ImageKey") : null);
        args.putString("FacebookId", getArguments() != null ? getArguments().getString("FacebookKey") : null);
        args.putString("LinkedInId", getArguments() != null ? getArguments().getString("LinkedInKey") : null);
        args.putString("Prefix", preferences.getCurrentCountryCode().getAlpha2Code());
        // Versions stay 0 while the documents have not been loaded
        float termsVersion = 0.0F;
        float privacyVersion = 0.0F;
        // Any exception from reading the version, such as a document that is still null, is
        // swallowed, so the arguments always contain both floats.
        try {
            privacyVersion = presenter.privacyPolicy.getVersion();
        } catch (Exception e) {}
        args.putFloat("PrivacyVersion", privacyVersion);
        try {
            termsVersion = presenter.termsAndConditions.getVersion();
        } catch (Exception e) {}
        args.putFloat("TermsVersion", termsVersion);
        args.putString("PhoneNumber", binding.signUpFields.getPhoneNumber());

        fragment.setArguments(args);

        // The fragment is added over terms_frame_layout and recorded on the back stack, so Back
        // pops it and the form shows again. commitAllowingStateLoss lets the commit go through
        // even after state has been saved, at the cost of the transaction possibly being lost on
        // restore.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.terms_frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        // The form's spinner, started by the sign-up request, is cleared once the code screen is
        // on top.
        hideLoading();
    }

    @Override
    public final void showLoginScreen() {
    }

    @Override
    public final void showFragment(String contentKey, String contentType) {
        // Shown in the same frame as the code screen and on the back stack; only contentKey
        // reaches FullTermsFragment, under "CONTENTKEY".
        Fragment fragment = new FullTermsFragment();
        Bundle args = new Bundle();
        args.putString("CONTENTKEY", contentKey);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.terms_frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void userLoggedIn() {
        // Uses replace without a back-stack entry, so Back cannot return from the notifications
        // screen to the form.
        Fragment fragment = new EnableNotificationsFragment();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.confirm_phone_container, fragment);
        transaction.commitAllowingStateLoss();

        Utils.hideKeyboard(getActivity());
    }

    @Override
    public final void codeConfirmed() {
        // createUser's arguments are positional: phone, password, first name, last name, email,
        // country code, privacy version, terms version, image, LinkedIn id, Facebook id. Swapping
        // the two version floats would still compile but would store them the wrong way round.
        hideLoading();
        // Versions stay 0 while the documents have not been loaded
        float termsVersion = 0.0F;
        float privacyVersion = 0.0F;
        try {
            privacyVersion = presenter.privacyPolicy.getVersion();
        } catch (Exception e) {}
        try {
            termsVersion = presenter.termsAndConditions.getVersion();
        } catch (Exception e) {}
        createUserPresenter.createUser(binding.signUpFields.getPhoneNumber(), binding.signUpFields.getPassword().trim(), getFirstName(), getArguments() != null ? getArguments().getString("LastNameKey") : null, getArguments() != null ? getArguments().getString("EmailKey") : null, binding.signUpFields.getCountryCode(), privacyVersion, termsVersion, getArguments() != null ? getArguments().getString("ImageKey") : null, getArguments() != null ? getArguments().getString("LinkedInKey") : null, getArguments() != null ? getArguments().getString("FacebookKey") : null);
    }

    @Override
    public final void confirmationCodeSent() {
        // The second argument selects the snackbar style, success here and "ErrorSnackBar" in
        // confirmationNotSent.
        showSnackbar(getString(R.string.signUp_codeSent), "SuccessSnackBar");
    }

    @Override
    public final void confirmationNotSent() {
        showSnackbar(getString(R.string.signUp_codeNotSent), "ErrorSnackBar");
    }

    @Override
    public final void confirmationFailed() {
        // Returns when detached, because the child fragment manager and context used below need a
        // host.
        if (!isAdded()) return;

        // Whatever sits in terms_frame_layout is cast to ConfirmationCodeFragment, and the
        // activity to BackButtonListener. If either cast throws, for example with
        // FullTermsFragment on top, it is printed and the spinner reset and back-button re-enable
        // are skipped, but the dialog below still shows.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);
        if (fragment != null) try {
            ((ConfirmationCodeFragment) fragment).hideLoading();
            ConfirmationCodeFragment.BackButtonListener listener = (ConfirmationCodeFragment.BackButtonListener) getActivity();
            if (listener != null) {
                listener.setBackButtonEnabled(true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(getContext(), R.string.signUp_wrongCode);
        builder.confirmationText = Utils.getString(getContext(), R.string.common_tryAgain);
        builder.color = Utils.getColor(getContext(), R.color.AG_DarkPurple);
        // Confirming "try again" refocuses the first digit of the code screen, with the same cast
        // guard; skipping does nothing.
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                Fragment finishNumberField = getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);
                if (finishNumberField != null) try {
                    ((ConfirmationCodeFragment) finishNumberField).focusFirstNumber();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onActionSkipped() {

            }
        };
        builder.show();
    }

    /**
     * Returns null when there are no arguments or no "FirstNameKey" entry, so callers must allow
     * null.
     */
    public final String getFirstName() {
        return getArguments() != null ? getArguments().getString("FirstNameKey") : null;
    }

    @Override
    public final void hideLoading() {
        // The spinner belongs to the sign-up fields component, so showLoading and hideLoading
        // toggle its state and nothing else on screen.
        binding.signUpFields.showLoading(false);
    }

    @Override
    public final void showLoading() {
        binding.signUpFields.showLoading(true);
    }

    @Override
    public final void focusNumberResult(String result) {
        // Only the "Unavailable" result is handled, and only while attached; any other result
        // leaves the form unchanged and the spinner as it was.
        if (result.equals("Unavailable") && isAdded()) {

            final Context context = getContext();
            // The message is formatted with the entered phone number and the literal "Facebook".
            String description = Utils.getString(getContext(), R.string.signUp_tempAccountAlreadyCreated, binding.signUpFields.getPhoneNumber(), "Facebook");

            ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
            builder.title = Utils.getString(getContext(), R.string.common_error);
            builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark);
            builder.infoText = description;
            builder.confirmationText = Utils.getString(getContext(), R.string.signup_goToLogin);
            builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                @Override
                public void onActionConfirmed() {
                    // Going to login marks the user as logged out, opens SignInActivity and
                    // finishes the host so Back does not return to sign-up.
                    preferences.recordLoggedIn(false);

                    Intent intent = new Intent(context, SignInActivity.class);
                    startActivity(intent);

                    if (getActivity() != null) {
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }

                @Override
                public void onActionSkipped() {

                }
            };
            builder.show();

            // The spinner is cleared right after the dialog is shown, without waiting for the
            // user's choice.
            binding.signUpFields.showLoading(false);
        }
    }

}
