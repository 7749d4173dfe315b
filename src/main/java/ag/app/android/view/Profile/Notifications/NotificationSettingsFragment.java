/*
 * Inflates the notification settings layout, binds its four child views by hand, and takes the
 * font provider, oneSignalManager and preferences from the application's component. It then shows
 * one switch whose starting state comes from the stored current player. Toggling the switch sends
 * a string resource, chosen by the new checked state, to oneSignalManager.updateCurrentPlayer.
 * onResume sets the support feature and sub-feature context before the base class resumes.
 */
package ag.app.android.view.Profile.Notifications;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.NotificationsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class NotificationSettingsFragment extends BaseFragment {

    public NotificationsFragmentBinding binding;

    @Inject
    public Preferences preferences;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public FontProvider fontProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_fragment, container, false);

        // Bind the child views, remembering which one is missing if any
        NotificationsFragmentBinding viewBinding = null;
        // missingId moves forward before each lookup, so when the chain stops at the first null
        // view it names that view; when all four views are found it is never read.
        int missingId = R.id.enable_notifications_switch;
        SwitchCompat enableNotificationsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.enable_notifications_switch);
        if (enableNotificationsSwitch != null) {
            missingId = R.id.enable_notifications_text;
            TextView enableNotificationsText = (TextView) ViewBindings.findChildViewById(view, R.id.enable_notifications_text);
            if (enableNotificationsText != null) {
                missingId = R.id.notifications_description;
                TextView notificationsDescription = (TextView) ViewBindings.findChildViewById(view, R.id.notifications_description);
                if (notificationsDescription != null) {
                    missingId = R.id.notifications_title;
                    TextView notificationsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.notifications_title);
                    if (notificationsTitle != null) {
                        viewBinding = new NotificationsFragmentBinding((LinearLayout) view, enableNotificationsSwitch,
                                enableNotificationsText, notificationsDescription, notificationsTitle);
                    }
                }
            }
        }
        // A missing view stops creation with a NullPointerException that names the resource,
        // instead of letting later binding field accesses fail.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // The @Inject fields are filled here by hand from the application's component, which needs
        // getActivity() to be non-null; this must come before the font and preference calls below.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        oneSignalManager = component.oneSignalManager();
        preferences = component.preferences();

        fontProvider.setFont(binding.notificationsTitle, "Poppins-Bold");
        fontProvider.setFont(binding.notificationsDescription, "Poppins-Regular");
        fontProvider.setFont(binding.enableNotificationsText, "Poppins-Regular");

        Player currentPlayer = preferences.getCurrentPlayer();
        // With no stored player the switch starts off, and a player that exists but is not enabled
        // also gives off.
        binding.enableNotificationsSwitch.setChecked(currentPlayer != null && currentPlayer.isEnabled());

        // The listener is attached after setChecked, so the starting state above sends no update;
        // every later toggle does.
        binding.enableNotificationsSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Example: switching on passes the notification_PlayerOn string and switching off
            // passes notification_PlayerOff.
            String tag = (isChecked) ? compoundButton.getContext().getString(R.string.notification_PlayerOn) : compoundButton.getContext().getString(R.string.notification_PlayerOff);
            oneSignalManager.updateCurrentPlayer(tag);
        });
        return view;
    }

    @Override
    public void onResume() {
        // Both context values are set before the base class's onResume runs.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.NotificationPreferences.name());
        super.onResume();
    }

}
