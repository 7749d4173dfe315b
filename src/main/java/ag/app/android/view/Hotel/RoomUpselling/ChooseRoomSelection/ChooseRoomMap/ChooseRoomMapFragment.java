/*
 * Shows the rooms for a booking as markers on an indoor map, with a horizontal floor list, a
 * filter sheet and cards for a tapped room. onCreateView wires the helpers and presenter by hand
 * from the application component, loads the choose-room and upgrade options for the booking id
 * from BookingsDb into the presenter, and picks the venue coordinates. onViewCreated writes floor
 * and option data back to BookingsDb and requests the Google map. The map-ready callback places
 * the camera, builds a QuadaRix MapControl and, once its init succeeds, registers click listeners,
 * creates the floor adapter and calls setupList. setupList selects the current floor through
 * onFloorClick, which rebuilds the presenter's room list and the helper's markers for that floor.
 * The presenter's two option fields and the helper's marker list are the state these steps share,
 * so onFloorClick works only after the map callback has created mapControl and floorAdapter.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomMapBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.FilterViewHolderListener;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.ChooseRoomTransitionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.FragmentExpandable;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionHelper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.AllRoomSelectionPresenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.ui.IconGenerator;
import com.quadarix.mapssdk.MPLocationSourceOnStatusChangedListener;
import com.quadarix.mapssdk.MPLocationSourceStatus;
import com.quadarix.mapssdk.MapControl;
import com.quadarix.mapssdk.QuadaRix;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import ag.app.android.Control.RecyclerItemClickListener;

/**
 * The list view button casts the parent fragment to ChooseRoomTransitionView without a guard, and
 * expand and showFullscreen also rely on that parent type, but inside try blocks.
 */
public class ChooseRoomMapFragment extends BaseFragment implements ChooseRoomFilterSheetFragment.IChooseRoomFilterSheetFragment, ChooseRoomSelectionView, FloorAdapter.IFloorAdapter, FragmentExpandable {
    /**
     * Although annotated for injection, all five of these fields are assigned by hand in
     * onCreateView, so they are usable only once that method has run.
     */
    @Inject
    public ChooseRoomSelectionHelper chooseRoomSelectionHelper;
    @Inject
    public ChooseRoomMapHelper chooseRoomMapHelper;
    @Inject
    public AllRoomSelectionPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookingsDb bookingsDb;
    public ChooseRoomMapBinding binding;
    /**
     * Created only inside the map-ready callback and only when mView is non-null; until then it
     * stays null, which onLowMemory and onDestroy check before using it.
     */
    public MapControl mapControl;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    /**
     * Starts at (0, 0) and is replaced in onCreateView from the QuadaRix settings or the booking's
     * coordinates; the map-ready callback uses it as the first camera target.
     */
    public LatLng VENUE_LAT_LNG =  new LatLng(0, 0);
    public FloorAdapter floorAdapter;
    /**
     * The map fragment's view, assigned in onViewCreated right after the map is requested;
     * MapControl.setGoogleMap needs it, so the callback stops early when it is still null.
     */
    public View mView;
    /**
     * Set by expand and cleared by collapse; showFullscreen asks the parent for a new state only
     * while this is false.
     */
    public boolean isExpanded = false;

    public final OnMapReadyCallback mOnMapReadyCallback = googleMap -> {
        this.googleMap = googleMap;
        double zoom = 0;
        // Zoom is taken from the upgrade options' QuadaRix zoom factor first, then from the
        // choose-room options, then defaults to 20. For example, an upgrade factor of 0 and a
        // choose-room factor of 18 gives 18; both missing gives 20.
        if (presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null && presenter.upgradeRoomOptions.getQuadaRix().getZoomFactor() > 0) {
            zoom = presenter.upgradeRoomOptions.getQuadaRix().getZoomFactor();
        } else if (presenter.chooseRoomOptions != null && presenter.chooseRoomOptions.getQuadaRix() != null && presenter.chooseRoomOptions.getQuadaRix().getZoomFactor() > 0){
            zoom = presenter.chooseRoomOptions.getQuadaRix().getZoomFactor();
        } else {
            zoom = 20f;
        }
        // The minimum zoom equals the starting zoom, so the user can zoom in from the first view
        // but not out past it.
        googleMap.setMinZoomPreference((float) zoom);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(VENUE_LAT_LNG, (float) zoom));
        // MapControl needs the map fragment's view. Without it the camera is placed, but no
        // QuadaRix layer, marker listeners or floor list are set up.
        if (mView == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mapControl = new MapControl(getActivity().getApplicationContext());
            mapControl.setGoogleMap(this.googleMap, this.mView);
            // Clustering, hiding on icon overlap and the built-in floor selector are turned off;
            // the fragment's own floorList takes the place of the floor selector.
            mapControl.setLocationClusteringEnabled(false);
            mapControl.setLocationHideOnIconOverlapEnabled(false);
            mapControl.enableFloorSelector(false);
            // Every listener, the UI settings and the floor list are set up only in the success
            // branch; an init error only shows its message.
            mapControl.init(mapInitError -> {
                if (mapInitError != null) {
                    showError(mapInitError.message);
                } else {
                    mapControl.showInfoWindowOnClickedLocation(false);
                    // Registered once init succeeds and removed again in onDestroy, which runs
                    // that removal only when mapControl exists.
                    QuadaRix.addLocationSourceOnStatusChangedListener(this.locationSourceOnStatusChangedListener);
                    // A tap on the map closes both cards, and clears the marker highlight only
                    // when one of them was showing.
                    mapControl.setOnMapClickListener((mpPoint, collection) -> {
                        getActivity().runOnUiThread(() -> {
                            if (binding.mapInfoWindowCard.getVisibility() == View.VISIBLE
                                    || binding.disclaimerCard.getVisibility() == View.VISIBLE) {
                                chooseRoomMapHelper.removeMarkerHighlight();
                            }
                            binding.mapInfoWindowCard.setVisibility(View.GONE);
                            binding.disclaimerCard.setVisibility(View.GONE);
                        });
                        return true;
                    });
                    // The marker's tag must be an AvailableRoomModel; a null or different tag, or
                    // any other exception in this block, falls into the catch, which hides both
                    // cards.
                    mapControl.setOnMarkerClickListener(clickedMarker -> {
                        getActivity().runOnUiThread(() -> {
                            try {
                                // showFullscreen runs first, so a tap on a marker in the collapsed
                                // view also asks the parent to switch state before the highlight
                                // moves to the tapped marker.
                                showFullscreen();
                                chooseRoomMapHelper.removeMarkerHighlight();
                                chooseRoomMapHelper.highlightMarker(clickedMarker);
                                AvailableRoomModel clickedItem = (AvailableRoomModel) clickedMarker.getTag();
                                // Rooms whose type equals "NotAvailable", ignoring case, get the
                                // disclaimer card instead of the info card; other rooms fill the
                                // info card and the camera zooms to 20.5 on the marker.
                                if (clickedItem.getType().equalsIgnoreCase("NotAvailable")) {
                                    if (getActivity() != null) {
                                        binding.disclaimerCard.setVisibility(View.VISIBLE);
                                        // The delayed task runs 3000 ms later and checks context
                                        // and view again, because the fragment may have been
                                        // detached by then; it shows the unavailable message and
                                        // hides the disclaimer.
                                        new Handler().postDelayed(() -> {
                                            if (getContext() == null || getView() == null) {
                                                return;
                                            }
                                            displayMessage(getView(), Utils.getString(getContext(),
                                                            R.string.facilities_unavailableRoomMessage),
                                                    FancyToast.INFO,
                                                    Toast.LENGTH_SHORT,
                                                    FontProvider.getFont(getContext(),
                                                            fontProvider.getFontBook()));
                                            binding.disclaimerCard.setVisibility(View.GONE);
                                        }, 3000);
                                    }
                                    binding.mapInfoWindowCard.setVisibility(View.GONE);
                                } else {
                                    // Color.parseColor throws on a null or malformed ColorKey
                                    // argument; the catch below then hides both cards.
                                    binding.mapInfoWindowCard.setRoom(clickedItem, Color.parseColor(getHotelColor()));
                                    binding.mapInfoWindowCard.setVisibility(View.VISIBLE);
                                    this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(clickedMarker.getPosition(), 20.5f));
                                    binding.disclaimerCard.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                binding.mapInfoWindowCard.setVisibility(View.GONE);
                                binding.disclaimerCard.setVisibility(View.GONE);
                            }
                        });
                        return true;
                    });
                    getActivity().runOnUiThread(() -> {
                        UiSettings uiSettings = this.googleMap.getUiSettings();
                        uiSettings.setMyLocationButtonEnabled(false);
                        uiSettings.setMapToolbarEnabled(false);
                        uiSettings.setRotateGesturesEnabled(false);
                        uiSettings.setTiltGesturesEnabled(false);
                        uiSettings.setIndoorLevelPickerEnabled(false);
                        // Floor 0 is selected first as a starting point; setupList then picks the
                        // real current floor through onFloorClick.
                        mapControl.selectFloor(0);
                        // The floor list comes from the presenter, and this fragment is passed as
                        // the adapter's callback.
                        floorAdapter = new FloorAdapter(getContext(), fontProvider, presenter.getFloorFilters(), this, getHotelColor());
                        binding.floorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        binding.floorList.setHasFixedSize(true);
                        binding.floorList.setAdapter(floorAdapter);
                        // Taps on a floor row are forwarded to the adapter by position.
                        binding.floorList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), position -> {
                            floorAdapter.handleFloorClicked(position);
                        }));
                        // setupList must run after floorAdapter is assigned, because it passes the
                        // adapter to the selection helper and onFloorClick reads both the adapter
                        // and mapControl.
                        setupList();
                    });
                }
            });
        });
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseRoomMapBinding.inflate(inflater, container, false);
        // Dependencies are taken from the application component by hand
        DaggerIApplicationsComponent$IApplicationsComponentImpl appComponent = ((AeroGuestApplication) getActivity().getApplication()).component;
        // Each helper and the presenter are created here and get their context from the
        // component's context provider; the presenter also gets the hotel API.
        ChooseRoomSelectionHelper selectionHelper = new ChooseRoomSelectionHelper();
        selectionHelper.context = appComponent.providesContextProvider.get();
        chooseRoomSelectionHelper = selectionHelper;
        ChooseRoomMapHelper mapHelper = new ChooseRoomMapHelper();
        mapHelper.context = appComponent.providesContextProvider.get();
        chooseRoomMapHelper = mapHelper;
        bookingsDb = appComponent.bookingsDbProvider.get();
        fontProvider = appComponent.fontProvider.get();
        AllRoomSelectionPresenter roomSelectionPresenter = new AllRoomSelectionPresenter();
        roomSelectionPresenter.context = appComponent.providesContextProvider.get();
        roomSelectionPresenter.hotelApi = appComponent.providesHotelApiProvider.get();
        presenter = roomSelectionPresenter;
        // The view is attached before the option fields are filled in below.
        presenter.attachView(this);
        Context context = getContext();
        // The IconGenerator and four marker layouts are created once per view, without a parent,
        // and kept on the map helper for its marker drawing.
        chooseRoomMapHelper.iconGenerator = new IconGenerator(context);
        chooseRoomMapHelper.myInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        chooseRoomMapHelper.defaultMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker, null, false);
        chooseRoomMapHelper.selectedMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker_selected, null, false);
        chooseRoomMapHelper.largeMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.book_a_stay_map_marker_large, null, false);
        chooseRoomMapHelper.largeSelectedMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker_large_selected, null, false);
        // Both option sets are read from BookingsDb by booking id; with no BookingId argument both
        // are null.
        presenter.chooseRoomOptions = getBookingId() != null ? bookingsDb.getUpsellingModel(getBookingId()) : null;
        presenter.upgradeRoomOptions = getBookingId() != null ? bookingsDb.getUpsellingUpgrade(getBookingId()) : null;
        // The filter sheet gets the same arguments and this fragment as its callback, so its
        // result comes back through onDoneClicked.
        binding.sortFilterToggle.setOnClickListener(view -> {
            ChooseRoomFilterSheetFragment bottomSheetFragment = new ChooseRoomFilterSheetFragment();
            bottomSheetFragment.iChooseRoomFilterSheetFragment = this;
            bottomSheetFragment.setArguments(getArguments());
            if (getActivity() != null) {
                bottomSheetFragment.show(getChildFragmentManager(), "filter");
            }
        });
        // The upgrade options' QuadaRix coordinates are preferred over the choose-room ones. If
        // either lookup fails, for example when both option sets are null, the catch falls back to
        // the booking's coordinates, and with no booking the venue stays at (0, 0).
        try {
            VENUE_LAT_LNG = new LatLng(
                    (presenter.upgradeRoomOptions != null ?
                            presenter.upgradeRoomOptions.getQuadaRix() :
                            presenter.chooseRoomOptions.getQuadaRix()).getLatitude(),
                    (presenter.upgradeRoomOptions != null ?
                            presenter.upgradeRoomOptions.getQuadaRix() :
                            presenter.chooseRoomOptions.getQuadaRix()).getLongitude());
        } catch (Exception e) {
            ReservationModel bookingModel = getBookingId() != null ? bookingsDb.getBooking(getBookingId()) : null;
            if (bookingModel != null) {
                VENUE_LAT_LNG = new LatLng(bookingModel.getLatitude(), bookingModel.getLongitude());
            }
        }
        // If the color cannot be parsed, both buttons keep their default color and the trace is
        // printed.
        try {
            binding.listViewButton.setColor(Color.parseColor(getHotelColor()));
            binding.sortFilterToggle.setColor(Color.parseColor(getHotelColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ViewContextKey must name a ViewContexts constant; MAP_FULLSCREEN starts expanded, LIST
        // starts collapsed, and any other constant leaves the controls as laid out.
        ChooseRoomCommons.ViewContexts chooseRoomContext = ChooseRoomCommons.ViewContexts.valueOf(getArguments() != null ? getArguments().getString("ViewContextKey") : null);
        switch (chooseRoomContext) {
            case MAP_FULLSCREEN:
                expand();
                break;
            case LIST:
                collapse();
                break;
        }
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.supportButton.setOnClickListener(view1 -> {
            if (getContext() == null) {
                return;
            }
            displayMessage(getView(), Utils.getString(getContext(), R.string.roomUpselling_notImplemented),
                    FancyToast.INFO, Toast.LENGTH_SHORT,
                    FontProvider.getFont(getContext(), fontProvider.getFontBook()));
        });
        // Going back to the list collapses the map controls, sets parent view state 4 and
        // re-enables the button.
        binding.listViewButton.setOnClickListener(view1 -> {
            collapse();
            ((ChooseRoomTransitionView) getParentFragment()).setViewState(4);
            binding.listViewButton.setEnabled(true);
        });
        binding.mapInfoWindowCard.setOnRoomClickedListener(room -> {
            if (getActivity() == null || room == null) {
                return;
            }
            // The message is the room type of the card's room followed by the coming-soon string.
            displayMessage(getView(), binding.mapInfoWindowCard.getRoom().getType() + Utils.getString(getContext(), R.string.roomUpselling_comingSoon),
                    FancyToast.INFO, Toast.LENGTH_SHORT,
                    FontProvider.getFont(getContext(), fontProvider.getFontBook()));
        });
        // The floor filters are written twice: once under the raw key "FULL_FLOOR_MODEL" plus the
        // booking id, for example "FULL_FLOOR_MODEL" and "42" give "FULL_FLOOR_MODEL42", and once
        // through storeFloorModelList.
        bookingsDb.db.putData("FULL_FLOOR_MODEL" + getBookingId(), presenter.getFloorFilters());
        bookingsDb.storeFloorModelList(presenter.getFloorFilters(), getBookingId());
        // The room options are stored only when presenter.chooseRoomOptions is non-null.
        if (presenter.chooseRoomOptions != null) {
            bookingsDb.storeUpsellingListModel(presenter.chooseRoomOptions.getRoomOptions(), getBookingId());
        }
        // The upgrade options are written back even when null.
        bookingsDb.storeUpsellingUpgrade(getBookingId(), presenter.upgradeRoomOptions);
        // The map is requested asynchronously; mView is read right after the request, before the
        // callback fires.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(mOnMapReadyCallback);
            mView = mapFragment.getView();
        }
    }

    /**
     * These four controls form the expanded state: expand shows them and collapse hides them.
     */
    public void setFeatureVisibility(int visibility) {
        binding.floorList.setVisibility(visibility);
        binding.listViewButton.setVisibility(visibility);
        binding.sortFilterToggle.setVisibility(visibility);
        binding.supportButton.setVisibility(visibility);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapControl != null) {
            mapControl.onLowMemory();
        }
    }

    /**
     * The filter indicator shows when at least one feature is chosen; an empty list hides it. The
     * presenter then reloads rooms for that feature list and the RoomTypeKey argument.
     */
    @Override
    public void onDoneClicked(List<RoomFeature> roomFeatureSet) {
        binding.sortFilterToggle.binding.filterIndicatorLayout.setVisibility(roomFeatureSet.size() > 0 ? View.VISIBLE : View.GONE);
        presenter.getRoomsWithFilter(getBookingId(), roomFeatureSet, getArguments() != null ? getArguments().getString("RoomTypeKey") : null);
    }

    @Override
    public void expand() {
        // The button text depends on the parent's current child: a ChooseRoomOptionsFragment gives
        // the go-to-options text, anything else gives the go-to-list text, and a failed cast also
        // falls back to go-to-list.
        isExpanded = true;
        try {
            if (((ChooseRoomTransitionView) getParentFragment()).getCurrentChildFragment() instanceof ChooseRoomOptionsFragment) {
                binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToOptions));
            } else {
                binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToList));
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToList));
        }
        setFeatureVisibility(View.VISIBLE);
    }

    @Override
    public void collapse() {
        isExpanded = false;
        setFeatureVisibility(View.GONE);
    }

    /**
     * The selection helper fills the adapter and returns the current floor's index; the bounds
     * check skips floor selection when that index is outside the adapter's list.
     */
    @Override
    public void setupList() {
        List<Filters> floors = presenter.getFloorFilters();
        int currentFloorIndex = chooseRoomSelectionHelper.setupFloorListReturnCurrentFloorIndex(floorAdapter, floors);
        if (floorAdapter != null && floorAdapter.floorList.size() > currentFloorIndex) {
            Filters currentFilter = floorAdapter.floorList.get(currentFloorIndex);
            if (currentFilter != null) {
                onFloorClick(currentFilter.getDescription());
            }
        }
        // The feature list is built from all available rooms only while it is empty. The filter
        // toggle stays hidden when there are no features or when the list button is hidden, as it
        // is while collapsed.
        if (presenter.featureList.isEmpty()) {
            List<AvailableRoomModel> availableRoomModels = presenter.getAllAvailableRooms();
            presenter.featureList = chooseRoomSelectionHelper.setupFeatureSet(availableRoomModels);
            binding.sortFilterToggle.setVisibility(presenter.featureList.isEmpty() || binding.listViewButton.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            // Stored as a HashSet, so features that are equal under equals are kept once.
            bookingsDb.storeFeatureModelList(new HashSet<>(presenter.featureList), getBookingId());
        }
    }

    /**
     * Relies on floorAdapter and mapControl, which exist only after the map callback's init
     * succeeds. The floor whose description matches is marked selected and all others are cleared,
     * so an unknown description leaves no floor selected.
     */
    @Override
    public void onFloorClick(String floorNumber) {
        for (Filters floor : presenter.getFloorFilters()) {
            if (floor.getDescription().equals(floorNumber)) {
                floor.setSelected(true);
                if (floorAdapter.getCurrentFloorPosition() != -1) {
                    binding.floorList.smoothScrollToPosition(floorAdapter.getCurrentFloorPosition());
                }
            } else {
                floor.setSelected(false);
            }
        }
        // Old markers are removed from the map and the list is emptied before the helper draws the
        // new floor, so markers from two floors never remain at once.
        chooseRoomMapHelper.mapMarkers.stream().forEach(Marker::remove);
        chooseRoomMapHelper.mapMarkers.clear();
        // Rooms for the floor are rebuilt from scratch: matching choose-room rooms first, then
        // matching rooms from each upgrade option.
        presenter.roomsOnSpecificFloor.clear();
        // Choose-room rooms are added only when presenter.chooseRoomOptions is non-null.
        if (presenter.chooseRoomOptions != null) {
            presenter.addRoomOnSpecificFloor(chooseRoomSelectionHelper.filterRoomsByFloor(presenter.chooseRoomOptions.getRoomOptions(), floorNumber));
        }
        if (presenter.upgradeRoomOptions != null) {
            UpgradeRoomOptions upgradeRoomOptions = presenter.upgradeRoomOptions;
            for (RoomUpsellingRoomModel model : upgradeRoomOptions.getRoomOptions()) {
                presenter.addRoomOnSpecificFloor(chooseRoomSelectionHelper.filterRoomsByFloor(model, floorNumber));
            }
        }

        // QuadaRix floor indices are the floor number times ten
        int floorIndex = Integer.parseInt(floorNumber) * 10;
        mapControl.selectFloor(floorIndex);
        // The building id prefers the choose-room options' QuadaRix data, the reverse of the venue
        // lookup in onCreateView; with neither available it is null.
        chooseRoomMapHelper.updateLocationMarkers(
                floorNumber,
                presenter.chooseRoomOptions != null && presenter.chooseRoomOptions.getQuadaRix() != null ?
                        presenter.chooseRoomOptions.getQuadaRix().getBuildingId() :
                        presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null ?
                                presenter.upgradeRoomOptions.getQuadaRix().getBuildingId() :
                                null,
                new FilterViewHolderListener(this));
    }

    /**
     * Does nothing while already expanded; otherwise asks the parent for view state 5, and a
     * failure is only logged.
     */
    public void showFullscreen() {
        if (isExpanded) {
            return;
        }
        try {
            ((ChooseRoomTransitionView) getParentFragment()).setViewState(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleanup runs only when mapControl was created. The listener is removed, cached QuadaRix
     * data is cleared, and the Google map is cleared before mapControl is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mapControl != null) {
            QuadaRix.removeLocationSourceOnStatusChangedListener(locationSourceOnStatusChangedListener);
            QuadaRix.clearCachedData(true);
            googleMap.clear();
            mapControl.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * These lifecycle overrides only call the superclass; MapControl gets just the low-memory and
     * destroy calls from this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Null when there are no arguments or no BookingId entry; each call reads the arguments again.
     */
    public String getBookingId() {
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    /**
     * May be null; callers that parse it with Color.parseColor do so inside try blocks.
     */
    public String getHotelColor() {
        return getArguments() != null ? getArguments().getString("ColorKey") : null;
    }

    /**
     * Listener that acts as a callback for when the status changes in the MPLocationSource.
     */
    public final MPLocationSourceOnStatusChangedListener locationSourceOnStatusChangedListener = new MPLocationSourceOnStatusChangedListener() {
        // One flag per fragment, since the listener is a field; it keeps later AVAILABLE updates
        // from redrawing the markers again.
        public boolean hasInitialized = false;

        @Override
        public void onStatusChanged(MPLocationSourceStatus status, int errCode) {
            // Only the first time the location source becomes available is handled
            if (status == MPLocationSourceStatus.AVAILABLE && !hasInitialized) {
                hasInitialized = true;
                // The markers are redrawn on the UI thread for the presenter's selected floor,
                // with the same building id choice as onFloorClick.
                getActivity().runOnUiThread(() -> {
                    chooseRoomMapHelper.updateLocationMarkers(presenter.getSelectedFloor(), presenter.chooseRoomOptions != null && presenter.chooseRoomOptions.getQuadaRix() != null ?
                            presenter.chooseRoomOptions.getQuadaRix().getBuildingId() :
                            presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null ?
                                    presenter.upgradeRoomOptions.getQuadaRix().getBuildingId() :
                                    null, new FilterViewHolderListener(ChooseRoomMapFragment.this));
                });
            }
        }
    };
}
