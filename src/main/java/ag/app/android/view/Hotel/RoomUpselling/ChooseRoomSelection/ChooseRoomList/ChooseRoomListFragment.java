/*
 * Shows the rooms on one floor of a hotel booking, grouped by availability, and lets the guest
 * switch floor, filter by room feature and open a room's details. The fragment reads its four
 * string arguments, builds its presenters and helper by hand from the application component, and
 * borrows the floor strip and sort/filter button from its parent ChooseRoomFlowView. Room data
 * lives in the chosen presenter: setupList and onFloorClick read its floor filters and room
 * options, rebuild the adapters, and mirror floors, features and options into BookingsDb under the
 * booking id. The filter sheet reports back through onDoneClicked, which asks the presenter for
 * rooms again. Every presenter access goes through getPresenterBasedOnContext, which resolves the
 * presenter again from the arguments on each call.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.GenericInterfaces.ListState;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.FragmentExpandable;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionHelper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorSelectionCallback;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.ChooseRoomSelectionPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.RoomSelectionPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.UpgradeRoomSelectionPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Room list fragment that lists the available rooms on the selected floor
 */
public class ChooseRoomListFragment extends BaseFragment implements FloorSelectionCallback, ChooseRoomSelectionView, Loading, FloorAdapter.IFloorAdapter, ChooseRoomFilterSheetFragment.IChooseRoomFilterSheetFragment, ListState, FragmentExpandable {
    //<editor-fold desc="Injections">
    @Inject
    public ChooseRoomSelectionPresenter chooseRoomSelectionPresenter;
    /**
     * Both presenters are created in onCreateView, but only the one picked by
     * getPresenterBasedOnContext is attached to this view and receives calls.
     */
    @Inject
    public UpgradeRoomSelectionPresenter upgradeRoomSelectionPresenter;
    @Inject
    public ChooseRoomSelectionHelper chooseRoomSelectionHelper;

    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookingsDb bookingsDb;
    //</editor-fold>

    //<editor-fold desc="Variables">
    public RecyclerViewSkeletonScreen skeleton;

    /**
     * Set in onCreateView; its root is the view this fragment returns, and its roomList shows the
     * rooms.
     */
    public ChooseRoomListFragmentBinding binding;

    /**
     * Button owned by the parent flow fragment, not by this layout; onCreateView sets its click
     * listener, onDestroy clears it, and setupFeatureList hides it when there are no features.
     */
    public AGToggleButton sortFilterButtonViewRef;
    /**
     * Floor strip owned by the parent flow fragment; setupFloorAdapter installs the floor adapter
     * and touch listener on it, and onDestroy removes both.
     */
    public AgSideScrollerRecyclerView floorRecyclerViewRef;

    /**
     * Loaded from BookingsDb by booking id; its hotel colour is passed to the floor adapter, the
     * room adapter and the filter sheet.
     */
    public ReservationModel booking;

    /**
     * Null until setupFloorAdapter first runs; later calls keep this instance and only swap its
     * floor list.
     */
    public FloorAdapter floorAdapter;
    /**
     * Replaced with a new adapter on every onFloorClick.
     */
    public ChooseRoomAdapter roomAdapter;

    //</editor-fold>

    //<editor-fold desc="Creation Methods">

    /**
     * Creates the fragment with its arguments.
     *
     * @return Choose Room List Fragment
     */
    public static ChooseRoomListFragment newInstance(String chooseRoomContext, String roomType, String bookingId, String viewContext) {
        // Arguments go under fixed keys that the getters and onCreateView read back; the context
        // strings only have an effect when they match a ChooseRoomCommons enum constant name.
        ChooseRoomListFragment chooseRoomListFragment = new ChooseRoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ChooseRoomContextKey", chooseRoomContext);
        bundle.putString("RoomTypeKey", roomType);
        bundle.putString("BookingId", bookingId);
        bundle.putString("ViewContextKey", viewContext);
        chooseRoomListFragment.setArguments(bundle);

        return chooseRoomListFragment;
    }
    //</editor-fold>

    //<editor-fold desc="View Creation">

    /**
     * On creating the view of the fragment this will be called
     *
     * @param inflater           The inflater for the view, pattern set by Android
     * @param container          The container the view is going to be added to
     * @param savedInstanceState The bundle of saved instance state
     * @return The inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ChooseRoomListFragmentBinding.inflate(inflater, container, false);

        // Dependencies taken from the application component
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        // Dependencies are pulled from the application component by hand, so every field is set
        // before the first presenter call below.
        this.bookingsDb = component.bookingsDbProvider.get();
        this.fontProvider = component.fontProvider.get();
        this.chooseRoomSelectionHelper = new ChooseRoomSelectionHelper();
        this.chooseRoomSelectionHelper.context = component.providesContextProvider.get();
        this.chooseRoomSelectionPresenter = new ChooseRoomSelectionPresenter();
        this.chooseRoomSelectionPresenter.context = component.providesContextProvider.get();
        this.chooseRoomSelectionPresenter.hotelApi = component.providesHotelApiProvider.get();
        this.upgradeRoomSelectionPresenter = new UpgradeRoomSelectionPresenter();
        this.upgradeRoomSelectionPresenter.context = component.providesContextProvider.get();
        this.upgradeRoomSelectionPresenter.hotelApi = component.providesHotelApiProvider.get();

        // Only the presenter for the current context is attached; the other stays detached for the
        // fragment's lifetime.
        getPresenterBasedOnContext().attachView(this);
        // Stored upselling options for this booking, or null when there is no booking id;
        // setupFeatureList stores them again when present.
        getPresenterBasedOnContext().chooseRoomOptions = getBookingId() != null ? this.bookingsDb.getUpsellingModel(getBookingId()) : null;

        try {
            // The floor strip and sort/filter button come from the parent; the click listener set
            // below relies on both references having been assigned here.
            ChooseRoomFlowView chooseRoomFlowView = ((ChooseRoomFlowView) getParentFragment());

            if (chooseRoomFlowView == null)
                throw new Exception("Fragment: ChooseRoomFlowView is null");

            this.floorRecyclerViewRef = chooseRoomFlowView.getFloorRecyclerView();
            this.sortFilterButtonViewRef = chooseRoomFlowView.getSortFilterButton();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.sortFilterButtonViewRef.setOnClickListener(v -> handleSortFilterButtonClicked());

        this.binding.roomList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.roomList.setHasFixedSize(true);

        // The booking has to be loaded before setupList runs, because setupFloorAdapter and
        // onFloorClick read its hotel colour.
        this.booking = this.bookingsDb.getBooking(getBookingId());

        // Floor filters are stored before any rooms are fetched; setupFeatureList stores them
        // again once features are known.
        this.bookingsDb.storeFloorModelList(getPresenterBasedOnContext().getFloorFilters(), getBookingId());

        // With a room type, the presenter fetches rooms filtered by it and by no features; without
        // one, the list is built at once from what the presenter already holds.
        if (!TextUtils.isBlank(getRoomType())) {
            getPresenterBasedOnContext().getRoomsWithFilter(getBookingId(), new ArrayList<>(), getRoomType());
        } else {
            setupList();
        }

        // The skeleton goes up after the list setup; onFloorClick hides it, and onViewCreated,
        // which runs after this method returns, calls onFloorClick again.
        showLoading();

        String viewContext = null;
        if (getArguments() != null) {
            viewContext = getArguments().getString("ViewContextKey");
        }

        if (!TextUtils.isBlank(viewContext)) {
            try {
                // A name that matches no constant throws IllegalArgumentException, which is
                // caught, so neither expand nor collapse runs.
                ChooseRoomCommons.ViewContexts viewContexts = ChooseRoomCommons.ViewContexts.valueOf(viewContext);

                // The first ViewContexts constant collapses the strip and button, and the second
                // expands them; any other constant leaves them unchanged.
                switch (viewContexts.ordinal()) {
                    case 0:
                        collapse();
                        break;
                    case 1:
                        expand();
                        break;
                    default:
                        break;
                }

            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        return this.binding.getRoot();
    }
    //</editor-fold>

    //<editor-fold desc="UI Operational Methods/Setup">
    public void setupFloorAdapter() {
        // The adapter, the horizontal layout and the touch listener are installed only once, so
        // onDestroy has exactly one listener to remove; later calls just give the adapter the
        // presenter's current floor filters and redraw it.
        if (this.floorAdapter == null) {
            this.floorAdapter = new FloorAdapter(getContext(), this.fontProvider, getPresenterBasedOnContext().getFloorFilters(), this, booking.getHotelColor());

            this.floorRecyclerViewRef.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            this.floorRecyclerViewRef.forceSetAdapter(this.floorAdapter);
            this.floorRecyclerViewRef.addOnItemTouchListener(this.floorTouchListener);

        } else {
            this.floorAdapter.floorList = getPresenterBasedOnContext().getFloorFilters();
            this.floorAdapter.notifyDataSetChanged();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Room Setup">
    public void setupFeatureList() {
        // Features are derived from all available rooms, not only those on the current floor; when
        // there are none, the sort/filter button is hidden.
        getPresenterBasedOnContext().featureList = this.chooseRoomSelectionHelper.setupFeatureSet(getPresenterBasedOnContext().getAllAvailableRooms());
        this.sortFilterButtonViewRef.setVisibility(getPresenterBasedOnContext().featureList.isEmpty() ? View.GONE : View.VISIBLE);

        // Store the feature list in the database
        Set<RoomFeature> roomFeatureUniqueSet = new HashSet<>(getPresenterBasedOnContext().featureList);
        // The HashSet built above has already dropped features that are equal by RoomFeature's
        // equals and hashCode, so each stored feature appears once.
        this.bookingsDb.storeFeatureModelList(roomFeatureUniqueSet, getBookingId());
        // and the floors and rooms that the filter sheet counts
        this.bookingsDb.storeFloorModelList(getPresenterBasedOnContext().getFloorFilters(), getBookingId());
        // The same floor filters are also written raw under FULL_FLOOR_MODEL followed by the
        // booking id.
        this.bookingsDb.db.putData("FULL_FLOOR_MODEL" + getBookingId(), getPresenterBasedOnContext().getFloorFilters());
        // Upselling options are stored only when onCreateView found some for this booking.
        if (getPresenterBasedOnContext().chooseRoomOptions != null) {
            this.bookingsDb.storeUpsellingListModel(getPresenterBasedOnContext().chooseRoomOptions.getRoomOptions(), getBookingId());
        }
    }

    /**
     * Initializes and sets up the list of rooms we present to the user
     */
    @Override
    public void setupList() {
        try {
            List<Filters> floorModelList = getPresenterBasedOnContext().getFloorFilters();
            // The helper receives floorAdapter, which is still null on the first pass; in that
            // case the current-floor step below is skipped.
            int currentFloorIndex = this.chooseRoomSelectionHelper.setupFloorListReturnCurrentFloorIndex(this.floorAdapter, floorModelList);

            // An index outside floorList throws, and the catch below skips every remaining step.
            if (this.floorAdapter != null) {
                Filters currentFloor = this.floorAdapter.floorList.get(currentFloorIndex);

                if (currentFloor != null) {
                    onFloorClick(currentFloor.getDescription());

                }
            }

            // Features are built only while the presenter's list is empty, so later setupList
            // calls keep the first set.
            if (getPresenterBasedOnContext().featureList.isEmpty()) {
                setupFeatureList();
            }

            setupFloorAdapter();

            // This runs last, so the first available floor is the one left on screen even after
            // the current floor was shown above. For example, with current floor 3 and first
            // available floor 1, the list ends on floor 1.
            onFloorClick(this.floorAdapter.getFirstAvailableFloor().getDescription());
        } catch (Exception ex) {
            // Any failure, such as a missing floor, is printed, and the steps after it are
            // skipped.
            ex.printStackTrace();
        }
    }

    /**
     * Reloads the list on the first available floor.
     */
    @Override
    public void restoreListState() {
        try {
            // If setupFloorAdapter has not run yet, floorAdapter is null and the
            // NullPointerException is caught and printed.
            onFloorClick(this.floorAdapter.getFirstAvailableFloor().getDescription());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Presenter Methods">
    @Override
    public void onDestroy() {
        // The strip and button belong to the parent, so the listener, touch listener and adapter
        // this fragment put on them are taken off before the presenter is detached.
        this.sortFilterButtonViewRef.setOnClickListener(null);
        this.floorRecyclerViewRef.removeOnItemTouchListener(this.floorTouchListener);
        this.floorRecyclerViewRef.forceSetAdapter(null);
        getPresenterBasedOnContext().detachView();

        // Clears the ROOM_FEATURE entry in the shared BookingsDb store.
        this.bookingsDb.db.clearData("ROOM_FEATURE");
        super.onDestroy();
    }
    //</editor-fold>

    //<editor-fold desc="Attributes">
    public String getRoomType() {
        // Null when there are no arguments or no room type was passed.
        if (getArguments() != null) {
            return getArguments().getString("RoomTypeKey");
        }
        return null;
    }

    public String getChooseRoomContext() {
        if (getArguments() != null) {
            return getArguments().getString("ChooseRoomContextKey");
        }

        // Fallback for a fragment without arguments; getPresenterBasedOnContext returns the choose
        // presenter when the name matches no ChooseRoomContexts constant.
        return "Choose";
    }

    public String getBookingId() {
        if (getArguments() != null) {
            // Key under which newInstance stored the booking id; every BookingsDb entry this
            // screen writes is keyed by it.
            return getArguments().getString("BookingId");
        }

        return null;
    }
    //</editor-fold>

    //<editor-fold desc="Click Methods">
    private void handleSortFilterButtonClicked() {
        // The sheet gets this fragment as its callback, so onDoneClicked receives the chosen
        // features; nothing is shown when there is no fragment manager.
        ChooseRoomFilterSheetFragment chooseRoomFilterSheetFragment = ChooseRoomFilterSheetFragment.newInstance(booking.getHotelColor(), getBookingId(), getChooseRoomContext());
        chooseRoomFilterSheetFragment.iChooseRoomFilterSheetFragment = this;
        if (getFragmentManager() != null) {
            chooseRoomFilterSheetFragment.show(getFragmentManager(), "FilterChooseRoomBottomSheetDialogFragment");
        }
    }
    //</editor-fold>

    //<editor-fold desc="Touch & Click Methods">

    /**
     * Touch listener for when the user selects a floor in the floor list
     */
    public final RecyclerItemClickListener floorTouchListener = new RecyclerItemClickListener(this.getContext(), position -> {
        // floorAdapter is read at tap time, so taps only work after setupFloorAdapter has created
        // it and registered this listener.
        this.floorAdapter.handleFloorClicked(position);
    });
    //</editor-fold>

    //<editor-fold desc="Interface Methods">
    @Override
    public void onFloorClick(String floorSelection) {
        // Room options are read from the presenter on every call, so a new filter result appears
        // on the next floor click.
        RoomUpsellingRoomModel model = getPresenterBasedOnContext().getRelevantRoomOptions();

        // Hides the skeleton that showLoading put over the list.
        hideLoading();

        // The presenter's list is cleared and refilled in place, and the new adapter below is
        // given that same list.
        getPresenterBasedOnContext().roomsOnSpecificFloor.clear();

        // Group the rooms on the selected floor by availability, each group with its header
        ArrayList<AvailableRoomModel> roomsOnFloor = new ArrayList<>();
        // Groups are appended in a fixed order: available now, soon, later, then plain available,
        // and each only when it is non-empty. With only now and later rooms, the list holds the
        // now group followed by the later group, each under its own header text.
        if (!Utils.isCollectionEmpty(model.getAvailableNowRooms())) {
            roomsOnFloor.addAll(this.chooseRoomSelectionHelper.populateSingleListWithHeader(model.getAvailableNowRooms(),
                    Utils.getString(this.chooseRoomSelectionHelper.context, R.string.common_availableNow), floorSelection));
        }
        if (!Utils.isCollectionEmpty(model.getAvailableSoonRooms())) {
            roomsOnFloor.addAll(this.chooseRoomSelectionHelper.populateSingleListWithHeader(model.getAvailableSoonRooms(),
                    Utils.getString(this.chooseRoomSelectionHelper.context, R.string.common_availableSoon), floorSelection));
        }
        if (!Utils.isCollectionEmpty(model.getAvailableLaterRooms())) {
            roomsOnFloor.addAll(this.chooseRoomSelectionHelper.populateSingleListWithHeader(model.getAvailableLaterRooms(),
                    Utils.getString(this.chooseRoomSelectionHelper.context, R.string.common_availableLater), floorSelection));
        }
        if (!Utils.isCollectionEmpty(model.getAvailableRooms())) {
            roomsOnFloor.addAll(this.chooseRoomSelectionHelper.populateSingleListWithHeader(model.getAvailableRooms(),
                    Utils.getString(this.chooseRoomSelectionHelper.context, R.string.common_available), floorSelection));
        }

        getPresenterBasedOnContext().addRoomOnSpecificFloor(roomsOnFloor);

        // A new adapter replaces the old one instead of being updated, so the layout animation
        // below replays for each floor.
        this.roomAdapter = new ChooseRoomAdapter(booking, getPresenterBasedOnContext().roomsOnSpecificFloor, this.fontProvider, booking.getHotelColor(), this);
        this.binding.roomList.setAdapter(this.roomAdapter);

        this.binding.roomList.scheduleLayoutAnimation();

        // Only the filter whose description equals floorSelection ends up selected; the strip then
        // scrolls to the adapter's current floor position, or to 0 when that position is -1.
        for (Filters filters : getPresenterBasedOnContext().getFloorFilters()) {
            filters.setSelected(false);

            if (filters.getDescription().equals(floorSelection)) {
                filters.setSelected(true);

                this.floorRecyclerViewRef.smoothScrollToPosition(this.floorAdapter.getCurrentFloorPosition() != -1 ? this.floorAdapter.getCurrentFloorPosition() : 0);

            } else {
                filters.setSelected(false);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // If setupList has not built floorAdapter yet, the exception is printed and the list
            // stays as it was.
            onFloorClick(this.floorAdapter.getFirstAvailableFloor().getDescription());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /** A tapped room opens its details in the step that hosts the list. */
    @Override
    public void onChooseRoomSelected(AvailableRoomModel room) {
        ((ChooseRoomFlowView) getParentFragment()).showDetailFragment(room, this.booking);
    }

    @Override
    public void onDoneClicked(List<RoomFeature> selectedFeatureList) {
        // The filter indicator shows only when at least one feature was picked.
        this.sortFilterButtonViewRef.binding.filterIndicatorLayout.setVisibility(selectedFeatureList.size() > 0 ? View.VISIBLE : View.GONE);

        // Rooms are requested again with the chosen features and the room type from the arguments.
        getPresenterBasedOnContext().getRoomsWithFilter(getBookingId(), selectedFeatureList, getRoomType());
    }
    //</editor-fold>

    //<editor-fold desc="Loading Interface Methods">
    @Override
    public void showLoading() {
        // Each call builds a new skeleton and replaces the stored one, so hideLoading only hides
        // the most recent; roomAdapter may still be null here.
        this.skeleton = new RecyclerViewSkeletonScreen.Builder(binding.roomList)
                .adapter(roomAdapter)
                .load(R.layout.skeleton_choose_room_child_fragment)
                .show();
    }

    @Override
    public void hideLoading() {
        // Does nothing before showLoading has run.
        if (this.skeleton != null) {
            this.skeleton.hide();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Expandable Fragment Interface Methods">
    @Override
    public void expand() {
        try {
            // The host must be a CheckInActivity; any other host fails the cast, and the catch
            // skips every step of expanding.
            CheckInActivity checkInActivity = (CheckInActivity) getActivity();
            checkInActivity.binding.appBar.showLeftActionIcon();
            // The back arrow finishes the whole activity, not only this step.
            checkInActivity.binding.appBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> checkInActivity.finish());
            AnimUtils.animateVisibility(this.floorRecyclerViewRef, View.VISIBLE, getContext());
            AnimUtils.animateVisibility(this.sortFilterButtonViewRef, View.VISIBLE, getContext());
            this.binding.topLevelLayout.setEnabled(true);
            this.binding.topSpace.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void collapse() {
        try {
            // Mirrors expand but leaves the app bar as it is.
            AnimUtils.animateVisibility(this.floorRecyclerViewRef, View.GONE, getContext());
            AnimUtils.animateVisibility(this.sortFilterButtonViewRef, View.GONE, getContext());
            this.binding.topSpace.setVisibility(View.GONE);
            this.binding.topLevelLayout.setEnabled(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Helper Methods">

    /**
     * Get the presenter to use based on the current choose room context.
     * @return a presenter based on the choose room context.
     */
    public RoomSelectionPresenter getPresenterBasedOnContext() {
        try {
            // Resolved again from the arguments on every call and never cached; the first
            // ChooseRoomContexts constant selects the upgrade presenter and the second selects the
            // choose presenter.
            ChooseRoomCommons.ChooseRoomContexts chooseRoomContexts = ChooseRoomCommons.ChooseRoomContexts.valueOf(getChooseRoomContext());

            switch (chooseRoomContexts.ordinal()) {
                case 0:
                    return this.upgradeRoomSelectionPresenter;
                case 1:
                    return this.chooseRoomSelectionPresenter;
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // An unknown name, or any constant after the second, falls back to the choose presenter.
        return this.chooseRoomSelectionPresenter;
    }
    //</editor-fold>
}
