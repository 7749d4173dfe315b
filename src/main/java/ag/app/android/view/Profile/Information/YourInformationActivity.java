/*
 * Hosts the profile details screen. It shows one of the personal, contact or address editing
 * fragments in a single container, passes their save requests to UpdateUserPresenter, and reacts
 * to the presenter's results as its view. The fragment to show comes from the ContextKey intent
 * extra in onCreate. Back navigation first unwinds a fragment's child stack, then offers to save
 * unsaved changes before leaving. The fragment in information_framelayout is cast to
 * UserUpdatedListener to read the edited user, report changes and stop loading; the presenter is
 * attached in onCreate and detached in onDestroy.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.YourDetailsActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.AgDoubleStepper$$ExternalSyntheticOutline0;
import ag.app.android.view.Components.AgTripleStepper$$ExternalSyntheticLambda2;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;
import ag.app.android.view.Profile.Information.ChangePasswordFragment.ChangePasswordFragment;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;
import ag.app.android.view.Profile.Information.PersonalInformationFragment.PersonalInformationFragment;
import ag.app.android.view.UserManagement.LogIn.ChangePasswordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class YourInformationActivity extends BaseActivity implements YourDetailsView, NavBar.listener
{
    public YourDetailsActivityBinding binding;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public UpdateUserPresenter presenter;

    /**
     * Called by the presenter after a successful save. RESULT_OK tells the caller the profile
     * changed, and calling the superclass back handling skips this class's onBackPressed, so the
     * save dialog is not shown again.
     */
    @Override
    public final void callOnBackPressed() {
        this.setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * After finishing, applies the slide-out-right exit animation with no enter animation.
     */
    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Stops loading on the fragment in the container. If that fragment is absent or is not a
     * UserUpdatedListener, the resulting exception is printed and ignored.
     */
    public final void hideLoading() {
        try {
            ((UserUpdatedListener)this.getSupportFragmentManager().findFragmentById(R.id.information_framelayout)).stopLoading();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1337 is the request code used in startConfirmationCodeProcess, so only a successful
        // return from ChangePasswordActivity shows the password-changed message.
        if (requestCode == 1337 && resultCode == RESULT_OK) {
            this.showSuccess(Utils.getString(this, R.string.profile_passwordChanged));
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
            // A fragment's own child back stack is unwound one step at a time before the screen
            // itself is left.
            if (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getChildFragmentManager().popBackStack();
                return;
            }
            final UserUpdatedListener userUpdatedListener = (UserUpdatedListener)fragment;
            // With no unsaved changes the activity finishes; with changes, a dialog lets the user
            // choose between saving and discarding.
            if (userUpdatedListener != null) {
                if (!userUpdatedListener.hasChanges()) {
                    this.finish();
                    return;
                }
                this.showSaveChangesDialog(userUpdatedListener);
            }
            else {
                // With no fragment in the container, falls back to the activity's own fragment
                // back stack.
                this.getSupportFragmentManager().popBackStack();
            }
        }
        catch (final Exception ex) {
            // Any failure above, such as a fragment that is not a UserUpdatedListener, falls back
            // to the default back behaviour.
            ex.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(R.layout.your_details_activity, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // required view that was absent. For example, it names information_framelayout when the
        // nav bar exists but the container does not.
        int missingId = R.id.app_bar;
        final NavBar navBar = (NavBar)ViewBindings.findChildViewById(inflate, missingId);
        if (navBar != null) {
            missingId = R.id.information_framelayout;
            if ((FrameLayout)ViewBindings.findChildViewById(inflate, R.id.information_framelayout) != null) {
                final YourDetailsActivityBinding binding = new YourDetailsActivityBinding((ConstraintLayout)inflate, navBar);
                this.binding = binding;
                this.setContentView(binding.getRoot());
                // Member injection
                final DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication)this.getApplication()).component;
                // Dependencies are taken from the application's component here and must be set
                // before the presenter is attached and used below.
                super.preferences = component.preferences();
                this.oneSignalManager = component.oneSignalManager();
                super.fontProvider = component.fontProvider.get();
                this.v2SecurityApi = component.providesSecurityApiProvider.get();
                this.v2UserApi = component.providesUserApiV2Provider.get();
                this.agLogger = component.providesLoggerProvider.get();
                this.userDb = component.userDbProvider.get();
                this.presenter = component.updateUserPresenter();
                this.fontProvider = component.fontProvider.get();
                final UserDb db = component.userDbProvider.get();
                this.preferences = component.preferences();
                // The view is attached before the ContextKey check, because the fragment switch
                // below runs only when isViewAttached() is true.
                this.presenter.attachView(this);
                final UpdateUserPresenter presenter = this.presenter;
                String stringExtra;
                if (this.getIntent() != null) {
                    stringExtra = this.getIntent().getStringExtra("ContextKey");
                }
                else {
                    stringExtra = null;
                }
                // Without a ContextKey extra, no fragment is shown. An extra matching no
                // ContextKeys constant makes valueOf throw IllegalArgumentException. Example:
                // "Contact" has ordinal 1 and opens the contact fragment.
                if (presenter.isViewAttached() && stringExtra != null) {
                    final int ordinal = UpdateUserPresenter.ContextKeys.valueOf(stringExtra).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                presenter.getView().showAddressFragment();
                            }
                        }
                        else {
                            presenter.getView().showContactFragment();
                        }
                    }
                    else {
                        presenter.getView().showPersonalInformationFragment();
                    }
                }
                // The title starts hidden; showText later toggles title and body visibility.
                this.binding.appBar.hideTitle();
                this.binding.appBar.setActivityTitleHeaderNoAnimations(Utils.getString(this, R.string.profileDetails_title));
                this.binding.appBar.setLeftActionIcon(this, NavBar.Icons.backArrow, new AgTripleStepper$$ExternalSyntheticLambda2(this, 3));
                return;
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks profile as the current support feature each time the screen returns to the
        // foreground.
        supportFeatureContext = SupportEnums.SupportFeatures.Profile.label;
    }

    @Override
    public final void setNavbarTitleHeader(final String s) {
        this.binding.appBar.setActivityTitleHeaderNoAnimations(s);
    }

    @Override
    public final void setOnClick(final View.OnClickListener onClickListener) {
        this.binding.appBar.getBinding().activityTitle.setOnClickListener(onClickListener);
    }

    /**
     * The info fragments replace the container without a back stack entry, so back is handled by
     * this activity's change check. commitAllowingStateLoss lets the swap happen even after state
     * has been saved.
     */
    @Override
    public final void showAddressFragment() {
        this.binding.appBar.setActivityTitleBodyNoAnimations(Utils.getString(this, R.string.profile_addressInformation));
        final AddressInformationFragment fragment = new AddressInformationFragment();
        fragment.listener = this;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.information_framelayout, fragment, null);
        backStackRecord.commitAllowingStateLoss();
    }

    /**
     * The password fragment is instead added on top, with slide animations and a back stack entry,
     * so popping it reveals the fragment underneath.
     */
    @Override
    public final void showChangePassword() {
        final ChangePasswordFragment fragment = new ChangePasswordFragment();
        final FragmentTransaction animatedRecord = AgDoubleStepper$$ExternalSyntheticOutline0.createAnimatedRecord(this.getSupportFragmentManager(), R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        animatedRecord.add(R.id.information_framelayout, fragment, null);
        animatedRecord.addToBackStack(null);
        animatedRecord.commitAllowingStateLoss();
    }

    @Override
    public final void showContactFragment() {
        this.binding.appBar.setActivityTitleBodyNoAnimations(Utils.getString(this, R.string.profile_travelIdentity_contactInformation));
        final ContactInformationFragment fragment = new ContactInformationFragment();
        fragment.listener = this;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.information_framelayout, fragment, null);
        backStackRecord.commitAllowingStateLoss();
    }

    /**
     * Errors and successes also end the fragment's loading state, after the base class shows the
     * message.
     */
    @Override
    public final void showError(final String s) {
        super.showError(s);
        this.hideLoading();
    }

    /**
     * Returns when finishing so no dialog is built for a closing activity. Neither dialog button
     * has an action attached, and loading is stopped after showing it.
     */
    @Override
    public final void showInvalidDateDialog() {
        if (this.isFinishing()) {
            return;
        }
        final ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, this.fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.profile_date_invalid);
        builder.confirmationText = Utils.getString(this, R.string.common_tryAgain);
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public final void onActionConfirmed() {
            }

            @Override
            public final void onActionSkipped() {
            }
        };
        builder.show();
        this.hideLoading();
    }

    @Override
    public final void showPersonalInformationFragment() {
        this.binding.appBar.setActivityTitleBodyNoAnimations(Utils.getString(this, R.string.profile_personalInformation));
        final PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.listener = this;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.information_framelayout, fragment, null);
        backStackRecord.commitAllowingStateLoss();
    }

    /**
     * Offers save or discard, and is skipped when the activity is finishing.
     */
    public final void showSaveChangesDialog(final UserUpdatedListener userUpdatedListener) {
        if (this.isFinishing()) {
            return;
        }
        final ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, this.fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.profile_saveChanges_confirmation);
        builder.confirmationText = Utils.getString(this, R.string.common_saveChanges);
        builder.skipText = Utils.getString(this, R.string.common_discard);
        builder.showSkipTextButton = true;
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public final void onActionConfirmed() {
                // Saves the user held by the fragment that was current when back was pressed; on
                // success the presenter calls callOnBackPressed to leave.
                YourInformationActivity.this.presenter.updateUser(userUpdatedListener.getUser());
            }

            @Override
            public final void onActionSkipped() {
                // Discarding calls the superclass finish directly, which bypasses this class's
                // finish override and its exit animation.
                YourInformationActivity.super.finish();
            }
        };
        builder.show();
    }

    @Override
    public final void showSuccess(final String s) {
        super.showSuccess(s);
        this.hideLoading();
    }

    /**
     * b toggles the nav bar shadow and title together; b2 toggles the body text.
     */
    @Override
    public final void showText(final boolean b, final boolean b2) {
        this.binding.appBar.showShadow(b);
        if (b) {
            this.binding.appBar.showTitle();
        }
        else {
            this.binding.appBar.hideTitle();
        }
        if (b2) {
            this.binding.appBar.showBody();
        }
        else {
            this.binding.appBar.hideBody();
        }
    }

    @Override
    public final void startConfirmationCodeProcess() {
        try {
            final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
            // Only fragments implementing Loading have their loading hidden here.
            if (fragment instanceof Loading) {
                ((Loading)fragment).hideLoading();
            }
            // The phone number and calling-code prefix come from Preferences. A missing current
            // user or country code raises an exception that is printed, and the activity is not
            // started.
            final String firstCallingCodeWithPrefix = this.preferences.getCurrentCountryCode().getFirstCallingCodeWithPrefix();
            final Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("PhoneNumber", this.preferences.getCurrentUser().getPhoneNumber());
            intent.putExtra("Prefix", firstCallingCodeWithPrefix);
            intent.putExtra("ChangePasswordContext", "ChangePassword");
            // Request code 1337 is matched in onActivityResult.
            this.startActivityForResult(intent, 1337);
            this.hideLoading();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void saveUser(final User user) {
        this.presenter.updateUser(user);
    }

    @Override
    public final void onUpdateClicked() {
        // Reads the edited user from the fragment in the container. Unlike in hideLoading, a
        // fragment that is not a UserUpdatedListener is not caught here.
        this.saveUser(((UserUpdatedListener) this.getSupportFragmentManager().findFragmentById(R.id.information_framelayout)).getUser());
    }

    @Override
    public final void setNavbarTitleBody(final String s) {
        this.binding.appBar.setActivityTitleBodyNoAnimations(s);
    }
}
