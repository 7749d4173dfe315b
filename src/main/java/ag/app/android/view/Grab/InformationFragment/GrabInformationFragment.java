/*
 * Lets the user fill in a first name, a last name and, when they have no email yet, an email
 * address, then saves them through a presenter that updates the profile and may add the email.
 * onCreateView builds the view binding by hand, pulls dependencies from the application component,
 * attaches the presenter and prefills the fields from the stored current user. Users who already
 * have emails see them in a list instead of the email field. Pressing the add button runs
 * saveInformation, which keeps the button loading until the presenter reports back through
 * showError, showEmailAdded or onProfileUpdated; a saved profile is handed on to the listener.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabInformationFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class GrabInformationFragment extends BaseFragment implements GrabInformationView {
    /**
     * Set in onCreateView; the loading and error methods read it, so they rely on the view having
     * been created.
     */
    public GrabInformationFragmentLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;
    /**
     * It is not assigned in this class; onProfileUpdated calls it for every non-null saved user.
     */
    public InformationUpdatedListener listener;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public GrabInformationPresenter presenter;

    public interface InformationUpdatedListener {
        void onInformationAdded(User user);
    }

    /**
     * Reads the form into the stored current user and starts the update; the user object from
     * preferences is edited directly before being passed to the presenter.
     */
    private void saveInformation() {
        try {
            User currentUser = this.preferences.getCurrentUser();
            // Names are only overwritten when the field holds non-blank text, so clearing a name
            // field keeps the stored name.
            if (!TextUtils.isBlank(this.binding.firstNameField.getText())) {
                currentUser.setFirstName(this.binding.firstNameField.getText());
            }
            if (!TextUtils.isBlank(this.binding.lastNameField.getText())) {
                currentUser.setLastName(this.binding.lastNameField.getText());
            }
            // An entered email must be valid; an empty field is saved as is
            if (!this.binding.emailField.hasEmptyContent()
                    && !Patterns.EMAIL_ADDRESS.matcher(this.binding.emailField.getText().trim()).matches()) {
                this.binding.emailField.showError(null);
                this.binding.addInformationButton.setEnabled(true);
            } else {
                currentUser.setEmail(this.binding.emailField.getText().trim());
                // Loading starts before the request so the button shows progress; showError hides
                // it again on failure.
                showLoading();
                this.presenter.updateUser(currentUser);
                this.logger.withMetricI(new GrabInformationFragment$1(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
            this.binding.addInformationButton.setEnabled(true);
        }
    }

    @Override
    public final void showEmailAdded(String email) {
        // Shows a success snackbar with the added address inserted into the
        // profile_addEmailSuccess text.
        showSnackbar(getString(R.string.profile_addEmailSuccess, email), "SuccessSnackBar");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.grab_information_fragment_layout, viewGroup, false);
        // i always holds the id of the view being looked up, so if a lookup returns null the
        // exception at the end names that view, e.g. R.id.first_name_field when every earlier view
        // was found but that one was not.
        int i = R.id.add_information_button;
        AgButton addInformationButton = (AgButton) ViewBindings.findChildViewById(inflate, R.id.add_information_button);
        if (addInformationButton != null) {
            i = R.id.email_field;
            MaterialEditText emailField = (MaterialEditText) ViewBindings.findChildViewById(inflate, R.id.email_field);
            if (emailField != null) {
                i = R.id.emails_recyclerview;
                RecyclerView emailsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.emails_recyclerview);
                if (emailsRecyclerview != null) {
                    i = R.id.first_name_field;
                    MaterialEditText firstNameField = (MaterialEditText) ViewBindings.findChildViewById(inflate, R.id.first_name_field);
                    if (firstNameField != null) {
                        i = R.id.header_text;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_text);
                        if (headerText != null) {
                            i = R.id.information_title;
                            TextView informationTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.information_title);
                            if (informationTitle != null) {
                                i = R.id.last_name_field;
                                MaterialEditText lastNameField = (MaterialEditText) ViewBindings.findChildViewById(inflate, R.id.last_name_field);
                                if (lastNameField != null) {
                                    i = R.id.name_information_layout;
                                    LinearLayout nameInformationLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.name_information_layout);
                                    if (nameInformationLayout != null) {
                                        i = R.id.phone_number_label;
                                        TextView phoneNumberLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.phone_number_label);
                                        if (phoneNumberLabel != null) {
                                            i = R.id.phone_number_text_view;
                                            TextView phoneNumberTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.phone_number_text_view);
                                            if (phoneNumberTextView != null) {
                                                i = R.id.text_layout;
                                                LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.text_layout);
                                                if (textLayout != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    // The root ConstraintLayout is passed twice, as the
                                                    // binding's root and as its topLayout, so topLayout
                                                    // below is the root view itself.
                                                    this.binding = new GrabInformationFragmentLayoutBinding(constraintLayout, addInformationButton, emailField, emailsRecyclerview, firstNameField, headerText, informationTitle, lastNameField, phoneNumberLabel, phoneNumberTextView, constraintLayout);
                                                    // Dependencies are pulled from the application
                                                    // component by hand, and the presenter is built and
                                                    // filled here; attachView follows so the presenter's
                                                    // callbacks can reach this fragment.
                                                    DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
                                                    this.fontProvider = component.fontProvider.get();
                                                    this.preferences = component.preferences();
                                                    GrabInformationPresenter grabInformationPresenter = new GrabInformationPresenter();
                                                    grabInformationPresenter.userApi = component.providesUserApiV2Provider.get();
                                                    grabInformationPresenter.context = component.providesContextProvider.get();
                                                    this.presenter = grabInformationPresenter;
                                                    this.logger = component.providesLoggerProvider.get();
                                                    this.presenter.attachView(this);
                                                    this.fontProvider.setFont(this.binding.headerText, "Poppins-Medium");
                                                    this.fontProvider.setFont(this.binding.informationTitle, "Poppins-Bold");
                                                    this.fontProvider.setFont(this.binding.phoneNumberLabel, "Poppins-Regular");
                                                    this.fontProvider.setFont(this.binding.phoneNumberTextView, "Poppins-Regular");
                                                    User currentUser = this.preferences.getCurrentUser();
                                                    // The button color comes from the HotelColorKey
                                                    // argument, a color string for Color.parseColor. It
                                                    // falls back to the dark purple resource when there
                                                    // are no arguments or no such key.
                                                    int color = getArguments() != null && getArguments().getString("HotelColorKey") != null ? Color.parseColor(getArguments() != null ? getArguments().getString("HotelColorKey") : null) : Utils.getColor(getContext(), R.color.AG_DarkPurple);
                                                    this.binding.addInformationButton.setOnClickListener(view -> saveInformation());
                                                    // Action 0 makes a tap on the root hide the soft
                                                    // keyboard.
                                                    this.binding.topLayout.setOnClickListener(new InformationClickListener(this, 0));
                                                    // A failure while coloring the button is printed and
                                                    // ignored, so the screen still opens.
                                                    try {
                                                        this.binding.addInformationButton.setBackgroundColor(color);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // With no stored current user, the fields stay empty
                                                    // and neither the email list nor the email field is
                                                    // changed.
                                                    if (currentUser != null) {
                                                        if (currentUser.getFirstName() != null) {
                                                            this.binding.firstNameField.setText(currentUser.getFirstName());
                                                        }
                                                        if (currentUser.getLastName() != null) {
                                                            this.binding.lastNameField.setText(currentUser.getLastName());
                                                        }
                                                        // The phone number is only displayed as text, not
                                                        // offered for editing like the names.
                                                        this.binding.phoneNumberTextView.setText(currentUser.getPhoneNumber());
                                                        // Without emails, the email field is shown so the
                                                        // user can add one; otherwise the field is hidden
                                                        // and the existing addresses are listed.
                                                        if (Utils.isCollectionEmpty(currentUser.getEmails())) {
                                                            this.binding.emailField.setVisibility(View.VISIBLE);
                                                            this.binding.emailField.setEditTextType(32);
                                                        } else {
                                                            // Primary email first
                                                            Collections.sort(currentUser.getEmails(), new Comparator<Email>() {
                                                                @Override
                                                                public int compare(Email email, Email email2) {
                                                                    // Comparing the second primary flag against the
                                                                    // first puts true before false, e.g. (primary,
                                                                    // other) yields -1. The sort is stable, so
                                                                    // non-primary addresses keep their order, and it
                                                                    // reorders the user's own list.
                                                                    return Boolean.compare(email2.getPrimary(), email.getPrimary());
                                                                }
                                                            });
                                                            this.binding.emailField.setVisibility(View.GONE);
                                                            this.binding.emailsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                                                            // The adapter gets the same sorted list, so the
                                                            // primary address is the first row.
                                                            this.binding.emailsRecyclerview.setAdapter(new EmailAdapter(currentUser.getEmails(), getContext(), this.fontProvider));
                                                        }
                                                    }
                                                    return this.binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void showError(String message) {
        // Loading is stopped before the message is shown, so every error path, including presenter
        // callbacks, ends the button's loading state.
        hideLoading();
        super.showError(message);
    }

    @Override
    public final void hideLoading() {
        this.binding.addInformationButton.hideLoading();
    }

    @Override
    public final void showLoading() {
        this.binding.addInformationButton.showLoading();
    }

    @Override
    public final void onProfileUpdated(User user) {
        // A null user is ignored, and a saved user goes to the listener; the button's loading
        // state is not ended here.
        if (user != null) {
            this.listener.onInformationAdded(user);
        }
    }
}
