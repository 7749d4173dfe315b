/*
 * Hosts the profile support flow in one frame layout, swapping between the ticket list, the
 * create-ticket form, a current-ticket bottom sheet and a feedback screen. onCreate takes
 * dependencies from the application component, attaches the support presenter, copies the launch
 * intent's InfoKey map and opens the ticket list. Navigation treats the list as the anchor. Back
 * from any other screen rebuilds the list, back on the list closes the activity, and goBack pops
 * to the entry named "list" and reloads the user's tickets.
 */
package ag.app.android.view.Support.ProfileSupport;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums.SupportChildFragment;
import ag.app.android.Model.Support.SupportEnums.SupportContext;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.GenericFramelayoutWithNavbarLayoutBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.SupportFeedbackFragment;
import ag.app.android.view.Support.SupportRequestPresenter;
import ag.app.android.view.Support.SupportRequestSheetFragment;
import ag.app.android.view.Support.SupportRequestView;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;
import ag.app.android.view.Support.UserTicketsCallback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adyen.checkout.sepa.UiHelpers;

import java.util.HashMap;

import javax.inject.Inject;

public class SupportActivity extends BaseActivity implements SupportRequestView {
    public GenericFramelayoutWithNavbarLayoutBinding binding;
    /**
     * Assigned from the application component in onCreate, then attached to this activity before
     * the first child fragment is shown.
     */
    @Inject
    public SupportRequestPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GenericFramelayoutWithNavbarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fills inherited dependency fields by hand from the application's component instead of
        // injecting this activity.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        preferences = component.preferences();
        oneSignalManager = component.oneSignalManager();
        fontProvider = component.fontProvider.get();
        v2SecurityApi = component.providesSecurityApiProvider.get();
        v2UserApi = component.providesUserApiV2Provider.get();
        agLogger = component.providesLoggerProvider.get();
        userDb = component.userDbProvider.get();
        presenter = component.supportRequestPresenter();

        // The close icon routes through onBackPressed, so it follows the same list-or-finish rule
        // as the system back button.
        binding.navBar.setLeftActionIcon(NavBar.Icons.close, v -> onBackPressed());
        binding.navBar.binding.supportAction.setVisibility(View.GONE);

        presenter.attachView(this);

        try {
            // If reading or copying the InfoKey extra throws, for example because it is missing or
            // of another type, only the stack trace is printed. Setup continues and the ticket
            // list still opens.
            HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("InfoKey");
            supportAdditionalContent.putAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showChildFragment(SupportChildFragment.TicketList);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshComments(String ticketId) {
        // Finds any ticket list fragment held by the fragment manager and asks its presenter for
        // the tickets of this id. Nothing happens when no list is present.
        getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(item -> item instanceof SupportTicketListFragment)
                .findAny()
                .ifPresent(item -> ((SupportTicketListFragment) item).presenter.getTickets(ticketId));
    }

    @Override
    public void hideLoading() {
        //TODO: loading is not yet implemented!
    }

    @Override
    public void showChildFragment(SupportChildFragment supportChildFragment) {
        showChildFragment(supportChildFragment, new Bundle());
    }

    /**
     * The caller's bundle becomes the new fragment's arguments and is written into, so keys added
     * here also appear in the caller's bundle.
     */
    @Override
    public void showChildFragment(SupportChildFragment supportChildFragment, Bundle bundle) {
        switch (supportChildFragment) {
            case TicketList -> {
                final String supportContext = SupportContext.Profile.name();

                Fragment ticketListFragment = new SupportTicketListFragment();

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);

                // The list always opens in the Profile support context. Its "list" back-stack name
                // is what goBack pops to.
                bundle.putString("SupportContextKey", supportContext);
                ticketListFragment.setArguments(bundle);
                transaction.replace(R.id.frame_layout, ticketListFragment);
                transaction.addToBackStack("list");
                // Commits even after the activity has saved its state, accepting that the change
                // can be lost if the activity is recreated.
                transaction.commitAllowingStateLoss();
            }
            case CreateTicket -> {
                final String activityName = SupportContext.Profile.name();
                // The form takes its contexts and extra data from the launch intent, not the
                // bundle, so each is null when the launcher did not set it.
                final String subContext = getIntent().getStringExtra("SubContextKey");
                final String mainContexto = getIntent().getStringExtra("MainContextoKey");
                final HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("InfoKey");


                CreateSupportTicketFragment createFragment = CreateSupportTicketFragment.newInstance(activityName,mainContexto,subContext,data,bundle);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.scale_up_top_right_cornor,
                        R.anim.scale_down_top_right_cornor,
                        R.anim.scale_up_top_right_cornor,
                        R.anim.scale_down_top_right_cornor);


                transaction.replace(R.id.frame_layout, createFragment);
                // An unnamed back-stack entry added above the list, so popping inclusively to
                // "list" removes this form as well.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }
            case CurrentTicket -> {
                final String supportContext = SupportContext.Profile.name();
                final HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("InfoKey");

                SupportRequestSheetFragment sheetFragment =
                        new SupportRequestSheetFragment();
                bundle.putString("SupportFeatureContextKey", supportContext);

                // The key is added only when the intent carried data; otherwise it is left absent.
                if (data != null)
                    bundle.putSerializable("SupportAdditionalInformationKey", data);

                sheetFragment.setArguments(bundle);

                UiHelpers.showBottomSheetFragment(sheetFragment, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void ticketCreatedCallback() {
        // The feedback screen replaces the frame without a back-stack entry, and the right nav bar
        // icon is shown once a ticket exists.
        final Fragment fragment = new SupportFeedbackFragment();
        final Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out);

        transaction.replace(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();

        binding.navBar.showRightActionIcon();
    }

    @Override
    public void goBack() {
        // Pops entries down to and including the one named "list", then requests the user's
        // tickets with results going through UserTicketsCallback.
        getSupportFragmentManager().popBackStack("list", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Reload the user's tickets after returning to the list
        presenter.supportApi.getTicketsByUserId().enqueue(new UserTicketsCallback(presenter));
    }


    @Override
    public void finish() {
        super.finish();
        // No enter animation for what is revealed, while the activity slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Back on the ticket list closes the activity. From any other screen, including feedback,
        // it pushes a fresh ticket list instead of popping the back stack.
        Fragment supportFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (supportFragment instanceof SupportTicketListFragment) {
            finish();
        } else {
            showChildFragment(SupportChildFragment.TicketList);
        }
    }
}
