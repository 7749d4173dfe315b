/*
 * Hosts the room choosing and room upgrading screens in a bottom sheet that sits over a room map.
 * onCreateView wires the presenter and starts the upselling call for the booking. setupOptions
 * then adds the map underneath, half-expands the sheet and shows the options fragment in it. The
 * sheet's state callback switches the top layout, the sheet background and the activity's nav bar,
 * and tells the child in the list or map container to expand or collapse. Sheet screens, the
 * full-screen room details and the back stack that handleOnBackPressed unwinds are all child
 * fragments of this fragment.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomTransitionFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.GenericInterfaces.ListState;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

/* This is the Default view and layout for the chooseRoom and upgradeRoom flows, when viewMode is set to Transition
 * The ChooseRoomOptionsFragment always opens by default in the bottom sheet, giving the option to navigate to either
 * upgradeRoom or chooseRoomList, while the ChooseRoomMapFragment is added underneath it.*/

public class ChooseRoomTransitionFragment extends BaseFragment implements ChooseRoomOptionsView, ChooseRoomTransitionView {
    /**
     * Assigned in onCreateView, so every method that reads it must run after the view is created.
     */
    public ChooseRoomTransitionFragmentBinding binding;
    /**
     * Taken from the bottom sheet view in onCreateView; isSheetExpanded and setViewState
     * dereference it.
     */
    public BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Whatever the annotations provide, these three fields are also assigned from the application
     * component in onCreateView.
     */
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public ChooseRoomOptionsPresenter presenter;

    @Override
    // inject dependencies, setup the viewFragment buttons/swipeActions
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is inflated without attaching it to the parent, and its root view is
        // returned at the end of this method.
        binding = ChooseRoomTransitionFragmentBinding.inflate(inflater, viewGroup, false);

        // obtain dependencies from the application component
        AeroGuestApplication aeroGuestApplication = ((AeroGuestApplication) getActivity().getApplication());
        // The view is attached before the upselling call is started, so the presenter has a view
        // to call back.
        presenter = aeroGuestApplication.component.chooseRoomOptionsPresenter();
        fontProvider = aeroGuestApplication.component.fontProvider.get();
        bookingsDb = aeroGuestApplication.component.bookingsDbProvider.get();
        presenter.attachView(this);

        // setup view components -> styling/fonts/button listeners
        presenter.initializeRoomUpsellingCall(getBookingId());
        fontProvider.setFont(binding.titleText, "Poppins-Bold");
        binding.navBar.setCloseButtonIcon(Utils.getDrawable(getContext(), R.drawable.ic_back_button));
        binding.navBar.setOnCloseButtonClickedListener(v -> handleOnBackPressed());
        // getColor may return null, and any exception from setColor is only printed, so view
        // creation carries on.
        try {
            String colorKey = getColor();
            binding.sortFilterButton.setColor(colorKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setup slide down, transition
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Only settled states are handled, and onSlide does nothing, so nothing changes while the
        // sheet moves between states.
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.d("ChooseRoomTransition", String.valueOf(newState));
                // full screen view
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    try {
                        // The floor and sort options row is shown only when the sheet container
                        // holds a ChooseRoomListFragment, and it is hidden for the options or room
                        // type screens.
                        AnimUtils.animateVisibility(binding.listOptionsLayout, !(getChildFragmentManager().findFragmentById(R.id.list_frame_layout) instanceof ChooseRoomListFragment) ? View.GONE : View.VISIBLE, getContext());
                        binding.bottomSheet.setBackground(Utils.getDrawable(getContext(), R.drawable.default_background));
                        showNavBar();
                        // findSpecificFragment casts the child to FragmentExpandable, so an empty
                        // container or a child of another type throws, and the catch below absorbs
                        // it.
                        findSpecificFragment(R.id.list_frame_layout).expand();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // sheet is being dragged
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    try {
                        // Dragging hides the top bar and collapses the list child before the sheet
                        // settles.
                        setTopLayoutVisibility(View.GONE);
                        binding.bottomSheet.setBackground(Utils.getDrawable(getContext(), R.drawable.tranparent_gradient_background));
                        findSpecificFragment(R.id.list_frame_layout).collapse();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // sheet hidden, map takes the full screen
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    try {
                        setTopLayoutVisibility(View.GONE);
                        // With the sheet hidden, the map child is told to expand to full screen.
                        findSpecificFragment(R.id.map_frame_layout).expand();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // collapsed transition view
                } else if(newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Half-expanded and collapsed are treated alike, as the transition layout with
                    // the top bar showing.
                    try {
                        binding.bottomSheet.setBackground(Utils.getDrawable(getContext(), R.drawable.tranparent_gradient_background));
                        // Hiding the nav bar has its own try, so a failing cast to CheckInView
                        // does not skip restoring the top layout and collapsing the list child.
                        try {
                            ((CheckInView)getActivity()).hideNavBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setTopLayoutVisibility(View.VISIBLE);
                        findSpecificFragment(R.id.list_frame_layout).collapse();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        return binding.rootView;
    }

    @Override
    public void setupOptions(RoomUpsellingModel roomUpsellingModel, UpgradeRoomOptions upgradeRoomOptions) {
        if(!isAdded()) {
            return;
        }
        // setup default mapsFragment layered in as first nestedfragment to the bottomSheet (just under)  - Note; It's not changed, appended
        if(isAdded()) {
            String bookingId = getBookingId();
            String colorKey = getColor();
            String quadaRixKey;
            // The map key comes from the presenter's fields rather than the parameters. The room
            // upselling model wins over the upgrade options, and the key is null if neither has
            // QuadaRix data.
            if (presenter.roomUpsellingModel != null && presenter.roomUpsellingModel.getQuadaRix() != null) {
                quadaRixKey = presenter.roomUpsellingModel.getQuadaRix().getApiKey();
            } else if (presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null) {
                quadaRixKey = presenter.upgradeRoomOptions.getQuadaRix().getApiKey();
            } else {
                quadaRixKey = null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("BookingId", bookingId);
            bundle.putString("ColorKey", colorKey);
            // The key may be null here; the bundle stores it anyway.
            bundle.putString("MapApiKey", quadaRixKey);
            // The map is told it runs in the Transition context, not full screen.
            bundle.putString("ViewContextKey", "Transition");
            Fragment fragment = new ChooseRoomMapFragment();
            fragment.setArguments(bundle);
            // The four fade animations cover enter, exit, pop enter and pop exit.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            // The map is added, not replaced, and goes on the back stack as the first entry.
            // commitAllowingStateLoss lets the commit run after state is saved, at the risk of
            // losing it on restore.
            fragmentTransaction.add(R.id.map_frame_layout, fragment, null).addToBackStack(null).commitAllowingStateLoss();
        }
        // show top bar (if hidden) and default chooseRoomOptions view
        setTopLayoutVisibility(View.VISIBLE);
        // Setting the half-expanded state leads the sheet callback into its collapsed-view branch
        // once the sheet settles.
        setViewState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // The options fragment becomes the second back stack entry, after the map.
        startSheetChildFragment(ChooseRoomOptionsFragment.newInstance(getBookingId(), getColor(), "Transition"));

        // updating title text depending on which options are possible
        TextView titleText = binding.titleText;
        String navText;
        // Both options possible, or neither, gives the combined title. For example, choosing
        // possible and upgrading not possible gives the choose-yourself title.
        if (presenter.isChooseRoomPossible() && presenter.isUpgradeRoomPossible()) {
            navText = Utils.getString(presenter.context, R.string.chooseRoom_chooseOrUpgrade);
        } else if (presenter.isChooseRoomPossible()) {
            navText = Utils.getString(presenter.context, R.string.roomUpselling_chooseYourself_title);
        } else if (presenter.isUpgradeRoomPossible()) {
            navText = Utils.getString(presenter.context, R.string.roomUpselling_upgradeRoom);
        } else {
            navText = Utils.getString(presenter.context, R.string.chooseRoom_chooseOrUpgrade);
        }
        titleText.setText(navText);
    }

    @Override
    public void showListFragment(String floorCode, String method) {
        // The method is compared ignoring case and must not be null. Values other than Choose or
        // Upgrade leave the title as it is.
        if(method.equalsIgnoreCase("Choose")) {
            binding.titleText.setText(Utils.getString(getContext(), R.string.roomUpselling_chooseYourself_title));
        } else if(method.equalsIgnoreCase("Upgrade")) {
            binding.titleText.setText(Utils.getString(getContext(), R.string.roomUpselling_upgradeRoom));
        }
        // The list's mode follows the sheet at this moment: FullScreen when it is expanded,
        // otherwise Transition.
        startSheetChildFragment(ChooseRoomListFragment.newInstance(method, floorCode, getBookingId(), isSheetExpanded() ? "FullScreen" : "Transition"));
        // In the half-expanded sheet the selector stays hidden; the expanded branch of the sheet
        // callback shows the options row later.
        if(isSheetExpanded()) {
            showFloorSelector(true);
        }
    }

    @Override
    public void showRoomTypeFragment() {
        // As for the list, the room type screen opens in FullScreen mode only while the sheet is
        // expanded.
        startSheetChildFragment(ChooseRoomTypeFragment.newInstance(getColor(), getBookingId(), isSheetExpanded() ? "FullScreen" : "Transition"));
    }

    @Override
    public void showDetailFragment(AvailableRoomModel room, ReservationModel reservationModel) {
        if(!isAdded()) {
            return;
        }
        // The nav bar is hidden only when the sheet is full screen, because the collapsed branch
        // of the callback already hides it.
        if(isSheetExpanded()) {
            try {
                ((CheckInView)getActivity()).hideNavBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The details fragment gets only the booking id in its arguments, so the room is stored
        // under that id before the fragment is added.
        bookingsDb.storeAvailableRoomModel(room, reservationModel.getId());
        Bundle bundle = new Bundle();
        bundle.putString("BookingId", reservationModel.getId());
        Fragment fragment = new ChooseRoomDetailsFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        // Details go into the full-screen container above the sheet and the map, the container
        // that handleOnBackPressed checks first.
        fragmentTransaction.add(binding.fullFrameLayout.getId(), fragment, null).addToBackStack(null).commitAllowingStateLoss();
    }

    // marks the choose room step as skipped in the check-in journey
    @Override
    public void updateJourney() {
        // The cast fails if the host activity is not a CheckInView; the exception is only printed.
        try {
            ((CheckInView) getActivity()).updateJourneyType("SkippedChooseRoom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void chooseRoomCompleted() {
        // Same cast as in updateJourney; any failure is printed and the step is not reported.
        try {
            ((CheckInView)getActivity()).stepCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // handles back navigation through the child fragments, leaving the step when none are left
    @Override
    public void handleOnBackPressed() {
        // The whole method sits in one try, so a failure at any step ends back handling with a
        // printed stack trace.
        try {
            // if full screen view, handle back naviation
            if (getChildFragmentManager().findFragmentById(R.id.full_frame_layout) != null) {
                // full screen view, navigate back
                getChildFragmentManager().popBackStack();
                // popBackStack is asynchronous, so the nav bar is restored here based on the sheet
                // state before the pop runs.
                if(isSheetExpanded())
                    showNavBar();
                // restore list state if one of the children
                for(Fragment fragment: getChildFragmentManager().getFragments()) {
                    // Every child that implements ListState restores its list, not only the one in
                    // the sheet.
                    if(fragment instanceof ListState) {
                        ((ListState) fragment).restoreListState();
                    }
                }
            // more than the map and options fragments on the back stack, pop a child
            } else if(getChildFragmentManager().getBackStackEntryCount() > 2) {
                // For example, map, options and list give three entries, so a child is popped.
                // With only map and options left the count is two, and the whole step is left.
                onBackPressedPopChild();
            } else {
                // return out of checkin flow
                getActivity().getSupportFragmentManager().popBackStack();
                ((CheckInView)getActivity()).wentBackInSteps();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // checks if a list or map fragment is displayed, pops its own backstack if not empty, else pops this fragment's child
    public void onBackPressedPopChild() {
        // Check if there's a fragment with a backStack i.e. listOrMapFragment
        Fragment listOrMapFragment = getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChooseRoomListFragment || fragment instanceof ChooseRoomMapFragment)
                .findAny().orElse(null);
        // A nested back stack in the list or map child is popped first. findAny may return either
        // when both are present.
        if (listOrMapFragment != null && listOrMapFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            showNavBar();
            listOrMapFragment.getChildFragmentManager().popBackStack();
        } else {
            getChildFragmentManager().popBackStack();
        }
        // The floor selector is hidden after each pop, whichever stack was popped.
        showFloorSelector(false);
    }

    // replaces the fragment displayed in the bottom sheet
    public void startSheetChildFragment(Fragment fragment) {
        // A detached fragment has no usable child manager, so the call is ignored.
        if(!isAdded()) {
            return;
        }
        // The fragment slides up on enter, has no exit or pop-enter animation, and fades out when
        // popped.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up_from_bottom, 0, 0, R.anim.fade_out);
        // Each call replaces the sheet content and adds a back stack entry, so back presses walk
        // through earlier sheet screens.
        ft.replace(R.id.list_frame_layout, fragment, null).addToBackStack(null).commitAllowingStateLoss();
    }

    // restore the nav bar when leaving
    @Override
    public void onDestroy() {
        // Runs before the superclass so the activity's nav bar is back when this screen goes away;
        // it also hides the top layout.
        showNavBar();
        super.onDestroy();
    }

    // report the support context for this screen
    @Override
    public void onResume() {
        super.onResume();
        // The support context is set on every resume, so it is current again after returning from
        // another screen.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ChooseOrUpgradeRoom.label);
        // The booking id is added to the support data only when the argument exists.
        if(getBookingId() != null) {
            addAdditionalSupportInformation("BookingID", getBookingId());
        }
    }

    // getCurrentChildFragment from fragmentManager
    @Override
    public Fragment getCurrentChildFragment() {
        // Returns whatever the sheet container shows, or null if it is empty.
        return getChildFragmentManager().findFragmentById(R.id.list_frame_layout);
    }

    // find child fragment displayed in the given container
    public FragmentExpandable findSpecificFragment(int viewId) {
        // A null result passes through the cast, while a child that is not FragmentExpandable
        // throws ClassCastException.
        return (FragmentExpandable) getChildFragmentManager().findFragmentById(viewId);
    }

    // check if bottomSheet view is expanded
    public boolean isSheetExpanded() {
        // Only the fully expanded state counts, so half-expanded and collapsed both give false.
        return mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void showFloorSelector(boolean show) {
        // The options row, the floor list and the sort button are always switched together.
        binding.listOptionsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.floorList.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.sortFilterButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showNavBar() {
        try {
            // The top layout and the activity's nav bar are shown one at a time: here the top
            // layout is hidden when the nav bar appears, and the collapsed callback branch does
            // the reverse.
            setTopLayoutVisibility(View.GONE);
            ((CheckInView)getActivity()).showNavBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewState(int state) {
        // The sheet callback in onCreateView reacts once the sheet reaches the requested state.
        mBottomSheetBehavior.setState(state);
    }

    @Override
    public AgSideScrollerRecyclerView getFloorRecyclerView() {
       // Exposes the floor list through ChooseRoomTransitionView.
       return binding.floorList;
    }

    @Override
    public AGToggleButton getSortFilterButton() {
        // Exposes the sort and filter button, whose color is set in onCreateView.
        return binding.sortFilterButton;
    }

    /*
     *  Animates the visibility of the top layout
     */
    public void setTopLayoutVisibility(int visibility) {
        // The change is animated by AnimUtils instead of setting the visibility directly.
        AnimUtils.animateVisibility(binding.topLayout, visibility, getContext());
    }

    public String getBookingId() {
        // Null when there are no arguments or the BookingId key is absent; onResume checks for
        // that case.
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    public String getColor() {
        // Null when there are no arguments or the ColorKey key is absent, and it is forwarded to
        // children unchanged.
        return getArguments() != null ? getArguments().getString("ColorKey") : null;
    }

}
