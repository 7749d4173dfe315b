package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ContactInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Profile.Email.EmailFragment;
import ag.app.android.view.Profile.Information.UserUpdatedListener;
import ag.app.android.view.Profile.Information.YourDetailsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The contact section of the profile information screen: the user's phone number, their e-mail addresses, and the
 * way to a new password. An address opens the e-mail screen over this one, and so does adding one. It edits
 * nothing itself, so it never has unsaved changes.
 */
public class ContactInformationFragment extends BaseFragment implements UserUpdatedListener, EmailFragment.EmailChangeSuccessListener {
    public ContactInformationFragmentBinding binding;
    public Preferences preferences;
    public UserDb userDb;
    public V2UserApi v2UserApi;
    public YourDetailsView listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContactInformationFragmentBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        preferences = application.component.preferences();
        userDb = application.component.userDbProvider.get();
        v2UserApi = application.component.providesUserApiV2Provider.get();
        binding.addEmailButton.setOnClickListener(v -> openEmail(null));
        binding.changePasswordButton.setButtonText(Utils.getString(getContext(), R.string.changePassword_title));
        binding.changePasswordButton.setOnClickListener(v -> {
            if (listener != null) listener.showChangePassword();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.phoneNumberText.setText(preferences.getCurrentUser().getPhoneNumber());
        listEmails();
    }

    /** Reads the user again, as the e-mail screen may have changed their addresses, and lists them. */
    public void setupEmails() {
        v2UserApi.getUser(preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                preferences.setCurrentUser(user);
                if (binding != null) listEmails();
            }

            @Override
            public void onError(ApiError apiError) {
            }
        });
    }

    /** Lists the stored user's e-mail addresses, one row each; a row opens its address. */
    private void listEmails() {
        binding.emailsList.removeAllViews();
        User user = preferences.getCurrentUser();
        if (user == null || user.getEmails() == null) return;
        for (Email email : user.getEmails()) {
            TextView row = new TextView(getContext());
            row.setText(email.getEmail());
            row.setOnClickListener(v -> openEmail(email));
            binding.emailsList.addView(row);
        }
    }

    /** Opens the e-mail screen on an address (stored for it under "EMAIL" plus its id), or to add one (null). */
    private void openEmail(Email email) {
        EmailFragment fragment = new EmailFragment();
        fragment.setListener(this);
        if (email != null) {
            userDb.db.putData("EMAIL" + email.getId(), email);
            Bundle arguments = new Bundle();
            arguments.putString("EmailIdKey", email.getId());
            fragment.setArguments(arguments);
        }
        getChildFragmentManager().beginTransaction().add(R.id.email_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public User getUser() {
        return preferences.getCurrentUser();
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void stopLoading() {
        if (binding != null) binding.changePasswordButton.hideLoading();
    }
}
