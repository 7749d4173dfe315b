/*
 * Hosts the choose-room flow of the check-in screen: it inflates its layout, checks that the
 * required child views exist, builds the binding and opens an options fragment in the list frame.
 * Later screens (room list, room type) replace each other in the list frame through
 * startSheetChildFragment, and the details screen is stacked over them in the full frame. Every
 * one of these steps goes on the child back stack, which handleOnBackPressed unwinds before it
 * leaves the whole flow. Each child receives the BookingId and ColorKey arguments, and the binding
 * it exposes is only usable after onCreateView.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.aeroguest.databinding.ChooseRoomDefaultFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ChooseRoomDefaultFragment extends BaseFragment implements ChooseRoomFlowView {

    @Inject
    public BookingsDb bookingsDb;

    public ChooseRoomDefaultFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.choose_room_default_fragment, container, false);
        // bind the required child views; the id of the first missing one is reported
        int missingId = R.id.floor_list;
        AgSideScrollerRecyclerView floorList = (AgSideScrollerRecyclerView) ViewBindings.findChildViewById(view,
                R.id.floor_list);
        if (floorList != null) {
            missingId = R.id.full_frame_layout;
            // The two frames are only checked here and are not kept in the binding; later code
            // reaches them by id as fragment containers.
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.full_frame_layout) != null) {
                missingId = R.id.list_frame_layout;
                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.list_frame_layout) != null) {
                    missingId = R.id.list_options_layout;
                    ConstraintLayout listOptionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.list_options_layout);
                    if (listOptionsLayout != null) {
                        missingId = R.id.sort_filter_button;
                        AGToggleButton sortFilterButton = (AGToggleButton) ViewBindings.findChildViewById(view,
                                R.id.sort_filter_button);
                        if (sortFilterButton != null) {
                            binding = new ChooseRoomDefaultFragmentBinding((ConstraintLayout) view, floorList,
                                    listOptionsLayout, sortFilterButton);
                            // This overwrites any injected instance with the application
                            // component's provider, so the application must be an
                            // AeroGuestApplication.
                            bookingsDb = ((AeroGuestApplication) getActivity().getApplication()).component.bookingsDbProvider.get();
                            // After recreation the child manager restores its own fragments, so
                            // the options fragment is only started when the list frame is still
                            // empty.
                            if (getChildFragmentManager().findFragmentById(R.id.list_frame_layout) == null) {
                                startSheetChildFragment(ChooseRoomOptionsFragment.newInstance(getBookingId(), getColor(), "FullScreen"));
                            }
                            // getColor may return null; any failure here is only logged, so the
                            // view is still returned.
                            try {
                                binding.sortFilterButton.setColor(getColor());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds that view's
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void handleOnBackPressed() {
        try {
            // A details fragment in the full frame means this back press closes the details
            // screen.
            boolean showDefaultScreen = getChildFragmentManager().findFragmentById(R.id.full_frame_layout) instanceof ChooseRoomDetailsFragment;

            // if we are showing the details screen, then we need to show the tab bar navigation
            if (showDefaultScreen) {
                try {
                    ((CheckInView) getActivity()).showNavBar();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Sort and filter options reappear when going back from details to the list and are
            // hidden otherwise.
            AnimUtils.animateVisibility(binding.listOptionsLayout, showDefaultScreen ? View.VISIBLE : View.INVISIBLE, getContext());
            // The first child entry is the options fragment from onCreateView. With options, list
            // and details open, the first back pops details (3 to 1 entries left: 2) and shows the
            // options bar. The second pops the list (2 to 1) and hides it. The third finds a count
            // of 1, so it pops the activity's stack and reports the step back.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
                ((CheckInView) getActivity()).wentBackInSteps();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showDetailFragment(AvailableRoomModel selectedAvailableRoomModel, ReservationModel selectedReservation) {

        // The details fragment only receives the booking id, so the room is stored under that same
        // reservation id before it opens.
        bookingsDb.storeAvailableRoomModel(selectedAvailableRoomModel, selectedReservation.getId());

        try {
            ((CheckInView) getActivity()).hideNavBar();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Bundle details = new Bundle();
        details.putString("BookingId", selectedReservation.getId());
        ChooseRoomDetailsFragment fragment = new ChooseRoomDetailsFragment();
        fragment.setArguments(details);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().setCustomAnimations(/*enter*/ R.anim.slide_in_right, /*exit*/ R.anim.slide_out_right, /*popEnter*/ R.anim.slide_in_right, /*popExit*/ R.anim.slide_out_right
        );
        // add rather than replace keeps the list fragment underneath, so popping details reveals
        // it unchanged.
        ft.add(R.id.full_frame_layout, fragment);
        ft.addToBackStack(null);
        // Allowing state loss lets this run even after the state is saved; such a transaction may
        // be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    public void startSheetChildFragment(Fragment fragment) {
        // Only the enter animation and the pop-exit animation are set, so a new sheet slides in
        // and a popped sheet slides out.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().setCustomAnimations(/*enter*/ R.anim.slide_in_right, /*exit*/ 0, /*popEnter*/ 0, /*popExit*/ R.anim.slide_out_right
        );
        // replace keeps one sheet in the list frame at a time, and the back-stack entry lets
        // handleOnBackPressed undo it.
        ft.replace(R.id.list_frame_layout, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public String getBookingId() {
        // Returns null when there are no arguments or when the key is absent.
        String key = getArguments() != null ? getArguments().getString("BookingId") : null;
        return key;
    }

    public String getColor() {
        return getArguments() != null ? getArguments().getString("ColorKey") : null;
    }

    @Override
    public AgSideScrollerRecyclerView getFloorRecyclerView() {
        // Exposed through ChooseRoomFlowView for child screens; the binding is null before
        // onCreateView finishes.
        return binding.floorList;
    }

    @Override
    public AGToggleButton getSortFilterButton() {
        return binding.sortFilterButton;
    }

    @Override
    public void showListFragment(String filter, String title) {
        // Posting to the UI thread makes the animation and the transaction run there, whatever
        // thread the caller is on.
        getActivity().runOnUiThread(() -> {
            AnimUtils.animateVisibility(binding.listOptionsLayout, View.VISIBLE, getContext());
            startSheetChildFragment(ChooseRoomListFragment.newInstance(title, filter, getBookingId(), "FullScreen"));
        });
    }

    @Override
    public void showRoomTypeFragment() {
        // Unlike showListFragment, this leaves the options bar's visibility unchanged.
        getActivity().runOnUiThread(() ->
                startSheetChildFragment(ChooseRoomTypeFragment.newInstance(getColor(), getBookingId(), "FullScreen"))
        );
    }
}
