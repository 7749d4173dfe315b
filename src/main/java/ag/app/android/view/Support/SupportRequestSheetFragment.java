/*
 * A bottom-sheet dialog that hosts the support screens as child fragments in one frame layout and
 * moves between them. On creation it takes the presenter and user store from the application's
 * Dagger component, attaches itself as the presenter's view, and picks a first screen from its
 * arguments: the create-ticket form when the context flag is set, a single ticket when a ticket
 * key is known, and otherwise a ticket fetch by the presenter. Each screen is pushed onto the
 * child back stack. The dialog's back handler, goBack and the nav bar pop that stack, and the
 * sheet dismisses itself once the stack is empty. Dismissal posts a HideSupportFragment event on
 * the default EventBus.
 */
package ag.app.android.view.Support;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Event.HideSupportFragment;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SupportRequestFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SupportRequestSheetFragment extends BaseSheetFragment implements SupportRequestView,
        FragmentManager.OnBackStackChangedListener {

    public SupportRequestFragmentLayoutBinding binding;

    /**
     * Although marked for injection, this and userdb are assigned by hand in onCreateView from the
     * application component, before anything reads them.
     */
    @Inject
    public SupportRequestPresenter presenter;

    @Inject
    public UserDb userdb;

    /**
     * Built in onCreateDialog; its back handler shares the child back stack with goBack.
     */
    public BottomSheetDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = SupportRequestFragmentLayoutBinding.inflate(inflater, container, false);
        // The cast assumes the running Application is an AeroGuestApplication; any other type
        // throws ClassCastException here.
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
        this.presenter = component.supportRequestPresenter();
        this.userdb = component.userDbProvider.get();
        // Attaching comes before any presenter call below, so the presenter already has this view
        // when getTickets or showChildFragment runs.
        presenter.attachView(this);

        // Missing arguments or a missing ContextKey both read as false.
        boolean isCreateTicketContext = this.getArguments() != null && this.getArguments().getBoolean("ContextKey",false);

        if(isCreateTicketContext){
            // The create-ticket path returns early, so it registers the back-stack listener itself
            // instead of reaching the registration below.
            getChildFragmentManager().addOnBackStackChangedListener(this);
            showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
            return binding.getRoot();
        }

        // A stored ticket's own ID wins over the raw argument. For example, TicketKey "42" with no
        // readable stored ticket still yields "42", which opens CurrentTicket with TicketKey "42".
        String ticketKey = null;
        if(getTicket() != null){
            ticketKey = getTicket().getTicketID();
        } else if(getArguments() != null){
            ticketKey = getArguments().getString("TicketKey");
        }

        if(ticketKey == null){
            // With no key, the first screen is left to the presenter's ticket fetch. The progress
            // bar stays visible until hideLoading runs.
            presenter.getTickets();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TicketKey", ticketKey);
            showChildFragment(SupportEnums.SupportChildFragment.CurrentTicket, bundle);
        }
        getChildFragmentManager().addOnBackStackChangedListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog has built the dialog; requireNonNull throws if the dialog or
        // its window is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onBackStackChanged() {
        // Fires after pops too, so popping the only remaining screen closes the whole sheet.
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                int backStackSize = getChildFragmentManager().getBackStackEntryCount();
                if (backStackSize >= 1) {
                    getChildFragmentManager().popBackStack();
                    setNavBarCloseState();
                    return;
                }
                super.onBackPressed();
            }
        };

        dialog.setDismissWithAnimation(true);
        // The progress bar shows when the dialog appears, unless a child screen is already on the
        // back stack. hideLoading, called at the end of showChildFragment, hides it.
        dialog.setOnShowListener(dialogInterface -> {
            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        // The event is posted before the base dismissal runs.
        EventBus.getDefault().post(new HideSupportFragment());
        super.onDismiss(dialog);
    }

    @Override
    public void refreshComments(String ticketID){
        // Any SupportTicketListFragment among the children is used. If none is present, nothing is
        // refreshed.
        SupportTicketListFragment ticketListFragment = (SupportTicketListFragment)getChildFragmentManager()
                .getFragments()
                .stream()
                .filter(t -> t instanceof SupportTicketListFragment)
                .findAny()
                .orElse(null);
        if(ticketListFragment != null){
            ticketListFragment.presenter.getTickets(ticketID);
        }
    }

    @Override
    public void showChildFragment(SupportEnums.SupportChildFragment childFragment) {
        // Callers without extra data get an empty bundle.
        showChildFragment(childFragment, new Bundle());
    }

    @Override
    public void showChildFragment(SupportEnums.SupportChildFragment childFragment, Bundle bundle) {
        Fragment fragment;
        androidx.fragment.app.FragmentTransaction mFragmentTransaction;
        NavBar.Icons backArrow = NavBar.Icons.backArrow;

        // The fragment transaction needs a live, attached host. When this guard returns,
        // hideLoading is skipped too.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded())
            return;

        switch (childFragment) {
            case CreateTicket:
                // The feature context, sub-feature and additional information come from this
                // sheet's own arguments. The passed bundle is only forwarded to newInstance.
                String context = SupportEnums.SupportContext.Default.name();
                String featureContext = null;
                if (getArguments() != null) {
                    featureContext = getArguments().getString("SupportFeatureContextKey");
                }
                String feature = null;
                if (getArguments() != null) {
                    feature = getArguments().getString("SubSupportFeatureContextKey");
                }

                HashMap<String,String> supportAdditionalInformation = null;
                // A missing, mistyped or unreadable SupportAdditionalInformationKey value leaves
                // the map null instead of failing the screen.
                try {
                    if (getArguments() != null) {
                        supportAdditionalInformation = (HashMap<String, String>) getArguments().getSerializable("SupportAdditionalInformationKey");
                    }
                }catch (Exception e){
                    supportAdditionalInformation = null;
                }

                fragment = CreateSupportTicketFragment.newInstance(context, featureContext, feature, supportAdditionalInformation, bundle);
                mFragmentTransaction = getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor, R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor);
                // The screen is added, not replaced, so the previous screen stays underneath and
                // reappears when this entry is popped.
                mFragmentTransaction.add(R.id.frame_layout, fragment, null);
                mFragmentTransaction.addToBackStack(null);
                // Allowing state loss keeps the commit from throwing after the host saved its
                // state, at the cost that the change may be dropped on restore.
                mFragmentTransaction.commitAllowingStateLoss();
                // With no loaded tickets there is no list to go back to, so the nav bar offers
                // close; otherwise it offers a back arrow.
                if(Utils.isCollectionEmpty(presenter.tickets)){
                    setNavBarCloseState();
                } else {
                    binding.navBar.setLeftActionIcon(backArrow, v -> goBack());
                }
                break;
            case TicketList:
                fragment = new SupportTicketListFragment();
                context = SupportEnums.SupportContext.Default.name();
                // The context key is written into the caller's bundle, which then becomes the list
                // fragment's arguments.
                bundle.putString("SupportContextKey",context);
                fragment.setArguments(bundle);
                mFragmentTransaction = getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                mFragmentTransaction.add(R.id.frame_layout, fragment, null);
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commitAllowingStateLoss();
                // The ticket list is treated as a top screen, so its nav action closes the sheet.
                setNavBarCloseState();
                break;
            case CurrentTicket:
                fragment = new SupportTicketFragment();
                fragment.setArguments(bundle);
                mFragmentTransaction = getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                mFragmentTransaction.add(R.id.frame_layout, fragment, null);
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commitAllowingStateLoss();
                // A single ticket always gets a back arrow, which calls goBack.
                binding.navBar.setLeftActionIcon(backArrow, v -> goBack());
                break;
        }

        // Reached after each case, hiding the progress bar that the show listener may have made
        // visible.
        hideLoading();
    }

    public void setNavBarCloseState() {
        // Close dismisses the whole sheet, whatever remains on the child back stack.
        binding.navBar.setLeftActionIcon(NavBar.Icons.close, view -> dismiss());
    }

    @Override
    public void goBack() {
        // Follows the same rule as the dialog's back press: pop when any entry exists, else
        // dismiss. After a pop the icon is always set to close, whatever screen is uncovered.
        if (getChildFragmentManager().getBackStackEntryCount() >= 1) {
            getChildFragmentManager().popBackStack();
            setNavBarCloseState();
            return;
        }
        dismiss();
    }

    /**
     * Looks up the stored ticket under "TICKET" plus the TicketKey argument, so key "42" reads
     * "TICKET42". The result is null when there are no arguments or the read throws.
     */
    public Ticket getTicket(){
        Ticket ticket = null;
        if(this.getArguments() != null) {
            String ticketKey = getArguments().getString("TicketKey");
            try {
                ticket = (Ticket) this.userdb.db.getData("TICKET" + ticketKey, Ticket.class);
            } catch (Exception e) {
                // an unreadable stored ticket is treated as absent
            }
        }
        return ticket;
    }

    @Override
    public void ticketCreatedCallback() {
        Fragment feedbackSubmissionFragment = new SupportFeedbackFragment();
        Bundle bundle = new Bundle();
        feedbackSubmissionFragment.setArguments(bundle);
        androidx.fragment.app.FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // Replace removes the create form from the frame. Because the change is on the back stack,
        // popping it brings the form back.
        mFragmentTransaction.replace(R.id.frame_layout, feedbackSubmissionFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // GONE also removes the bar from layout, unlike INVISIBLE.
        binding.progressBar.setVisibility(View.GONE);
    }
}
