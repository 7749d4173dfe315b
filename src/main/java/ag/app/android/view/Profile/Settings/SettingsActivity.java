/*
 * Hosts one settings screen chosen by a string extra. onCreate inflates a layout with a nav bar
 * and a frame, injects the activity, maps the extra to a SettingContexts value, and places the
 * matching fragment into R.id.frame_layout. finish adds a slide-out-right exit animation.
 */
package ag.app.android.view.Profile.Settings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.GenericFramelayoutWithNavbarLayoutBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Profile.CalendarSettings.CalendarSettingsContentFragment;
import ag.app.android.view.Profile.Currency.CurrencyFragment;
import ag.app.android.view.Profile.Notifications.NotificationSettingsFragment;
import ag.app.android.view.Profile.SocialMedia.SocialMediaLinkingFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SettingsActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be the exact name of a SettingContexts constant, for
     * example "Currency".
     */
    public static final String SETTINGS_CONTEXT = "SettingsContextKey";
    public GenericFramelayoutWithNavbarLayoutBinding binding;

    /**
     * valueOf matches these names with case, so the extra must use exactly this spelling.
     */
    public enum SettingContexts {
        Notifications, SocialMedia, Calendar, Currency
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenericFramelayoutWithNavbarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        AeroGuestApplication application = (AeroGuestApplication) getApplication();
        application.component.inject(this);

        // The back arrow calls finish(), which also plays the exit animation below.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, view -> finish());
        try {
            String passedKey = getIntent() != null ? getIntent().getStringExtra(SettingsActivity.SETTINGS_CONTEXT) : null;
            Fragment launchedFragment = null;
            // A string that is not a constant name, such as "currency", makes valueOf throw
            // IllegalArgumentException; the catch logs it, no fragment is added, and the frame
            // stays empty.
            switch (SettingContexts.valueOf(passedKey)) {
                case Notifications:
                    launchedFragment = new NotificationSettingsFragment();
                    break;
                case SocialMedia:
                    launchedFragment = new SocialMediaLinkingFragment();
                    break;
                case Calendar:
                    launchedFragment = new CalendarSettingsContentFragment();
                    Bundle bundle = new Bundle();
                    // Only the calendar fragment gets arguments, with its context set to
                    // "Regular".
                    bundle.putString("CalendarSettingsContext", "Regular");
                    launchedFragment.setArguments(bundle);
                    break;
                case Currency:
                    launchedFragment = new CurrencyFragment();
                    break;
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, launchedFragment);
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of possibly losing it on restore.
            transaction.commitAllowingStateLoss();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), with no enter animation, so the closing screen slides out to
        // the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

}
