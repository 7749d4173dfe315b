package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ContactInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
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
 * way to a new password. It edits nothing itself, so it never has unsaved changes.
 */
public class ContactInformationFragment extends BaseFragment implements UserUpdatedListener {
    public ContactInformationFragmentBinding binding;
    public Preferences preferences;
    public YourDetailsView listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContactInformationFragmentBinding.inflate(inflater, container, false);
        preferences = ((AeroGuestApplication) requireActivity().getApplication()).component.preferences();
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
        setupEmails();
    }

    /** Lists the stored user's e-mail addresses, one row each. */
    public void setupEmails() {
        binding.emailsList.removeAllViews();
        User user = preferences.getCurrentUser();
        if (user == null || user.getEmails() == null) return;
        for (Email email : user.getEmails()) {
            TextView row = new TextView(getContext());
            row.setText(email.getEmail());
            binding.emailsList.addView(row);
        }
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
    public void stopLoading() {
        binding.changePasswordButton.hideLoading();
    }
}
