/*
 * Hosts the payment card screens. It puts the card list fragment into the frame under a nav bar
 * and lets hosted fragments change the nav bar through the CardActivityView methods. The back
 * button first unwinds the card list fragment's own child back stack, handing the add-card
 * screen's back press to that screen's listener, and closes the activity once nothing is left to
 * pop.
 */
package ag.app.android.view.Profile.CreditCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GenericFramelayoutWithNavbarLayoutBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CardActivity extends BaseActivity implements CardActivityView {
    public GenericFramelayoutWithNavbarLayoutBinding binding;

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing animation with a slide to the right and no entering animation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GenericFramelayoutWithNavbarLayoutBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();
        setContentView(view);

        AeroGuestApplication application = (AeroGuestApplication) getApplication();
        application.component.inject(this);

        // This fragment is added to the back stack, but onBackPressed finishes the activity
        // instead of popping it, so it stays on screen until the activity closes.
        AllCardsFragment fragment = new AllCardsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.profileDetails_title));
        binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.common_paymentMethods));
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> {
            onBackPressed();
        });
        binding.navBar.showRightActionIcon();
        // The add icon gets no click handler here; a hosted fragment sets one through
        // setNavBarRightIconClickListener.
        binding.navBar.setRightActionIcon(NavBar.Icons.add);
    }

    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            super.onBackPressed();
        } else if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment childFragment = fragment.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
            // The add-card screen closes through its own listener rather than a direct pop. With
            // no listener set, the press does nothing.
            if (childFragment instanceof AddCardContentFragment) {
                AddCardContentFragment.AddCardResultListener listener = ((AddCardContentFragment) childFragment).listener;
                if (listener != null) {
                    listener.handleDismiss();
                }
            } else {
                // Other nested screens are popped here, and the title and add icon are reset for
                // the screen underneath.
                fragment.getChildFragmentManager().popBackStack();
                binding.navBar.setActivityTitleBody(Utils.getString(CardActivity.this, R.string.addCard_paymentCard));
                showRightActionIcon(true);
            }
        } else {
            // Finishing directly keeps the card list from being popped off, which would leave an
            // empty frame.
            finish();
        }
    }

    @Override
    public void showRightActionIcon(boolean shouldShow) {
        if (shouldShow) {
            binding.navBar.showRightActionIcon();
        } else {
            binding.navBar.hideRightActionIcon();
        }
    }

    @Override
    public void setNavBarRightIconClickListener(View.OnClickListener listener) {
        binding.navBar.setRightIconClickListener(listener);
    }

    @Override
    public void setNavbarTitleBody(String title) {
        binding.navBar.setActivityTitleBody(title);
    }
}
