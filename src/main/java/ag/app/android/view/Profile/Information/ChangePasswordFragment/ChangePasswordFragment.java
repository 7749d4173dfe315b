/*
 * Change-password screen. onCreateView inflates the layout, finds three required views and builds
 * the binding, then sets fonts, the button's loader tint and its click handler. The click hands
 * off to the host activity's confirmation-code process. showLoading and hideLoading switch the
 * button's loader through the Loading interface.
 */
package ag.app.android.view.Profile.Information.ChangePasswordFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SocialMediaLinkingLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Profile.Information.YourDetailsView;
import ag.app.android.view.GenericInterfaces.Loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Change-password screen with a title, a description and a reset button. Tapping the button shows
 * its loader and starts the SMS code step of the information screen; Loading lets it hide the loader again.
 */
public class ChangePasswordFragment extends BaseFragment implements Loading {

    /**
     * Assigned by hand in onCreateView from the application component, not by injection.
     */
    @Inject
    public FontProvider fontProvider;
    /**
     * Built in onCreateView and needed by showLoading and hideLoading.
     */
    public SocialMediaLinkingLayoutBinding binding;


    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.change_password_fragment_layout, container, false);

        // Before each lookup, i is set to the id being searched, so the exception names the first
        // view that is missing.
        int i = R.id.change_password_description;
        TextView resetPasswordDescription = (TextView) ViewBindings.findChildViewById(root, R.id.change_password_description);
        if (resetPasswordDescription != null) {
            i = R.id.change_password_title;
            TextView resetPasswordTitle = (TextView) ViewBindings.findChildViewById(root, R.id.change_password_title);
            if (resetPasswordTitle != null) {
                i = R.id.reset_password_text;
                AgTextButton resetPasswordText = (AgTextButton) ViewBindings.findChildViewById(root, R.id.reset_password_text);
                if (resetPasswordText != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) root;
                    binding = new SocialMediaLinkingLayoutBinding(linearLayout, resetPasswordDescription, resetPasswordTitle, resetPasswordText);

                    // Needs an attached activity to reach the application component.
                    fontProvider = ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get();

                    fontProvider.setFont(binding.titleText, "Poppins-Bold");
                    fontProvider.setFont(binding.descriptionText, "Poppins-Regular");

                    ((AgTextButton)binding.socialMediaOptionsLayout).setLoaderTint(Utils.getColor(getContext(), R.color.AG_Purple));
                    ((AgTextButton)binding.socialMediaOptionsLayout).setOnClickListener(android -> {
                        // The loader appears before the hand-off, and the host activity must be a
                        // YourDetailsView or the cast throws.
                        showLoading();
                        // The information screen sends the SMS code and opens the password change.
                        ((YourDetailsView) getActivity()).startConfirmationCodeProcess();
                    });

                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * The support contexts are set after the superclass resumes: feature Profile, sub-feature
     * ChangePassword.
     */
    @Override public void onResume() {
        super.onResume();
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.name());
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ChangePassword.name());
    }

    /**
     * The binding field is cast to AgTextButton to reach its loader; it fails if onCreateView has
     * not built the binding.
     */
    @Override public void showLoading() {
        AgTextButton agTextButton = (AgTextButton) ChangePasswordFragment.this.binding.socialMediaOptionsLayout;
        agTextButton.showLoading();
    }

    @Override
    public void hideLoading() {
        ((AgTextButton) binding.socialMediaOptionsLayout).hideLoading();
    }
}
