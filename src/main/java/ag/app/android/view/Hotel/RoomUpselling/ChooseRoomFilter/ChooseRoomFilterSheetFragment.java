/*
 * Shows a bottom sheet where the guest picks room features and sees how many available rooms match
 * on each floor. onCreateView reads the cached feature groups, floor lists and room data for a
 * booking from BookingsDb and restores the selections stored under "ROOM_FEATURE". applyFilters
 * counts matching rooms per floor and disables features that no room offers. reset clears it all
 * back to the full floor list. The Apply button hands a copy of the selected features to the
 * listener and closes the sheet. All of these methods read and mutate the same feature and floor
 * lists held in fields and shared with the two adapters.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterSheetBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ChooseRoomFilterSheetFragment extends BaseSheetFragment implements ChooseRoomFilterAdapter.IChooseRoomFilterAdapter {
    /** The sheet is at most this part of the screen's height. */
    public static final float MAX_HEIGHT_MULTIPLIER = 0.5f;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public BookingsDb bookingsDb;


    /**
     * Must be assigned by the host before Apply is pressed, because the Apply click calls it
     * without a null check.
     */
    public IChooseRoomFilterSheetFragment iChooseRoomFilterSheetFragment;
    public ChooseRoomFilterSheetBinding binding;
    public UpgradeRoomOptions upgradeRoomOptions;
    public RoomUpsellingRoomModel roomUpsellingModel;
    /**
     * Feature groups shown by filterAdapter; reset and applyFilters change the selected and
     * disabled flags of their RoomFeature objects in place.
     */
    public Set<FeatureModel> featureModelList = new HashSet<>();
    /**
     * Floors that applyFilters rebuilds counts from; only each floor's description is reused, and
     * the counts are recomputed from the room lists.
     */
    public ArrayList<Filters> floorModelList = new ArrayList<>();
    /**
     * Unfiltered floor counts restored by reset; it stays null when the cache entry is missing,
     * and setupFloorList then leaves the floor view unchanged.
     */
    public ArrayList<Filters> fullFloorList = new ArrayList<>();
    /**
     * Feature sets keyed by group, read once in onCreateView to restore earlier selections; no
     * other method in this class reads it.
     */
    public HashMap<String, Set<RoomFeature>> filter = new HashMap<>();
    public ChooseRoomFilterAdapter filterAdapter;
    public FilterFloorAdapter filterFloorAdapter;
    /**
     * Tint for the clear and apply buttons, also passed to the feature adapter when it is first
     * created.
     */
    public int color;

    /**
     * contextKey must be the exact name of a ChooseRoomContexts constant, or no room data is
     * loaded; a null colorKey falls back to the default purple.
     */
    public static ChooseRoomFilterSheetFragment newInstance(String colorKey, String bookingId, String contextKey) {

        ChooseRoomFilterSheetFragment chooseRoomFilterSheetFragment = new ChooseRoomFilterSheetFragment();
        Bundle args = new Bundle();
        args.putString("ColorKey", colorKey);
        args.putString("BookingId", bookingId);
        args.putString("ChooseRoomContextKey", contextKey);
        chooseRoomFilterSheetFragment.setArguments(args);
        return chooseRoomFilterSheetFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set here rather than in onCreateDialog so the dialog and its window already exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The bottom sheet view only exists once the dialog is shown, so the height cap is applied
        // in the show listener.
        dialog.setOnShowListener(dialogInterface -> {

            // Retrieve views
            final FrameLayout bottomSheet =
                    ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((Objects.requireNonNull(bottomSheet)));

            // Max height
            final DisplayMetrics display = getResources().getDisplayMetrics();
            // For example, a 2000 px tall screen gives a maximum sheet height of 1000 px.
            behavior.setMaxHeight((int) (display.heightPixels * MAX_HEIGHT_MULTIPLIER));
        });

        // Return dialog
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The click listeners below use filterAdapter, which only exists once setupFeatureList
        // runs later in this method; clicks cannot arrive before that.
        binding = ChooseRoomFilterSheetBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        binding.clearTopLayout.setOnClickListener(view -> reset());
        binding.chooseRoomApplyButton.setOnClickListener(view -> {
            // Recomputes counts and disabled flags for the current selection. If nothing is
            // selected, this resets and empties filtersToApply, so the listener gets an empty
            // list.
            applyFilters(filterAdapter.filtersToApply);
            // A copy is passed, so the listener's list is not the one that reset and later
            // selections change.
            iChooseRoomFilterSheetFragment.onDoneClicked(new ArrayList<>(filterAdapter.filtersToApply));
            dismiss();
        });
        try {
            if (getArguments() != null) {
                String bookingId = null;
                if (getArguments() != null) {
                    bookingId = getArguments().getString("BookingId");
                }
                // Cached filter data is stored per booking; missing entries become null or empty
                try {
                    // requireNonNull turns a missing cache entry into an exception, so every
                    // failure here ends with the field set to null, or to an empty collection for
                    // the feature and floor lists.
                    fullFloorList = (ArrayList<Filters>) Objects.requireNonNull(
                            bookingsDb.db.getData("FULL_FLOOR_MODEL" + bookingId, ArrayList.class));
                } catch (Exception e) {
                    // Null rather than empty, so a later reset keeps the current floor view
                    // instead of showing no floors.
                    fullFloorList = null;
                }
                try {
                    featureModelList = (Set<FeatureModel>) Objects.requireNonNull(
                            bookingsDb.db.getData("FEATURE_MODEL" + bookingId, HashSet.class));
                } catch (Exception e) {
                    featureModelList = new HashSet<>();
                }
                try {
                    floorModelList = (ArrayList<Filters>) Objects.requireNonNull(
                            bookingsDb.db.getData("FLOOR_MODEL" + bookingId, ArrayList.class));
                } catch (Exception e) {
                    floorModelList = new ArrayList<>();
                }


                // If the argument is absent, getString returns null, and valueOf(null) throws
                // NullPointerException. The inner catch does not handle that, so the outer catch
                // dismisses the sheet.
                String contextKeyString = "";
                if (getArguments() != null) {
                    contextKeyString = getArguments().getString("ChooseRoomContextKey");
                } else {
                    contextKeyString = "Choose";
                }
                try {
                    ChooseRoomCommons.ChooseRoomContexts contextKey = ChooseRoomCommons.ChooseRoomContexts.valueOf(contextKeyString);
                    // Ordinal 0 loads only the upgrade options, 1 only the upselling list, and 2
                    // both. getAllAvailableRooms merges whichever of them is non-null, and any
                    // other ordinal loads neither.
                    switch (contextKey.ordinal()) {
                        case 0:
                            upgradeRoomOptions = bookingsDb.getUpsellingUpgrade(bookingId);
                            break;
                        case 1:
                            roomUpsellingModel = bookingsDb.getUpsellingListModel(bookingId);
                            break;
                        case 2:
                            upgradeRoomOptions = bookingsDb.getUpsellingUpgrade(bookingId);
                            roomUpsellingModel = bookingsDb.getUpsellingListModel(bookingId);
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Dismissing does not stop the method: the view below is still built, with whatever
            // fields were set.
            dismiss();
        }
        String colorKey = null;
        if (getArguments() != null) {
            colorKey = getArguments().getString("ColorKey");
        }

        if (null != colorKey) {
            // colorKey must be in a form Color.parseColor accepts, such as "#RRGGBB"; this call is
            // outside any try block.
            this.color = Color.parseColor(colorKey);
        } else {
            this.color = Utils.getColor(getContext(), R.color.AG_Purple);
        }

        binding.chooseRoomClearButton.setBackgroundTintList(ColorStateList.valueOf(this.color));
        binding.chooseRoomApplyButton.setColor(this.color);


        try {
            // Unlike the lists above, this cache key has no booking id appended.
            filter = (HashMap<String, Set<RoomFeature>>) Objects.requireNonNull(
                    bookingsDb.db.getData("ROOM_FEATURE", HashMap.class));
        } catch (Exception e) {
            filter = new HashMap<>();
        }
        setupFeatureList(featureModelList);
        setupFloorList(floorModelList);
        if (null != filter) {
            List<RoomFeature> filters = new ArrayList<>();
            for (String key : filter.keySet()) {
                if (null != filter.get(key)) {
                    filters.addAll(filter.get(key));
                }
            }

            // For example, groups {A: [wifi selected, balcony]} give [wifi].
            ArrayList<RoomFeature> selectedFilters = filters.stream().filter(RoomFeature::isSelected)
                    .collect(Collectors.toCollection(ArrayList::new));
            // The adapter now holds this very list, so later selections made through the adapter
            // change what Apply and reset see.
            filterAdapter.filtersToApply = selectedFilters;
            featureModelList.stream().forEach(featureModel ->
                    featureModel.getRoomFeatures().stream().forEach(roomFeature ->
                            selectedFilters.stream().forEach(selectedFilter -> {
                                // Features are matched by code, not by equals. This marks the
                                // matching features in the cached groups as selected, so the
                                // adapter shows the restored choices.
                                if (!roomFeature.isSelected() && roomFeature.getCode().equals(selectedFilter.getCode())) {
                                    roomFeature.setSelected(true);
                                }
                            })));
            // With no restored selection, this goes through reset and shows the full floor list.
            applyFilters(selectedFilters);
        }
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float elevationValue;
            // The bar is flat only at the very top; any scroll gives it 4 px of elevation as a
            // divider shadow.
            if (0 == scrollY) {
                elevationValue = 0.0f;
            } else {
                elevationValue = 4.0f;
            }
            binding.navBar.setElevation(elevationValue);
        });
        fontProvider.setPoppinsBold(binding.chooseRoomFilterRoomsAvailable);
        fontProvider.setPoppinsBold(binding.chooseRoomFilterBy);
        fontProvider.setPoppinsRegular(binding.chooseRoomClearButton);
        return binding.getRoot();
    }

    public void setupFloorList(List<Filters> filters) {
        // A null list changes neither the room total nor the adapter.
        if (filters == null) return;
        setTotalAvailableRooms(filters);
        if(filterFloorAdapter != null){
            // The adapter gets its own copy of the list, while applyFilters assigns its list
            // directly.
            filterFloorAdapter.floorList = new ArrayList<>(filters);
            filterFloorAdapter.notifyDataSetChanged();
        } else {
            filterFloorAdapter = new FilterFloorAdapter(getContext(), fontProvider, new ArrayList<>(filters));
            filterFloorAdapter.setHasStableIds(true);
            binding.chooseRoomFloorView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            binding.chooseRoomFloorView.setAdapter(filterFloorAdapter);
        }
    }

    /**
     * On the first call the adapter is built from the set itself. Later calls give it a fresh list
     * copy of the set and refresh it.
     */
    public void setupFeatureList(Set<FeatureModel> featureModelList) {
        if(filterAdapter != null){
            filterAdapter.features = new ArrayList<>(featureModelList);
            filterAdapter.notifyDataSetChanged();
        }else {
            filterAdapter = new ChooseRoomFilterAdapter(getContext(), fontProvider, featureModelList, color, this);
            binding.chooseRoomFeaturesRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.chooseRoomFeaturesRecycleview.setAdapter(filterAdapter);
        }
    }

    /**
     * Clears the selection, unselects and re-enables every feature, then redraws the features and
     * the unfiltered floor counts.
     */
    public void reset() {
        // Init filters
        filter = new HashMap<>();
        // Cleared in place, because the adapter keeps a reference to this list rather than a copy.
        filterAdapter.filtersToApply.clear();
        featureModelList.stream().forEach(featureModel ->
                featureModel.getRoomFeatures().stream().forEach(roomFeature -> {
                    roomFeature.setSelected(false);
                    roomFeature.setDisabled(false);
                }));
        setupFeatureList(featureModelList);
        setupFloorList(fullFloorList);
    }

    /**
     * A room on a floor counts only when its features contain every selected feature, judged by
     * RoomFeature equals through removeAll. With [wifi, balcony] selected, a room with [wifi]
     * leaves [balcony] and is skipped, while [wifi, balcony, tv] leaves nothing and is counted.
     * Rooms with no features never count.
     */
    public void applyFilters(List<RoomFeature> filtersToApply) {
        if(null == filtersToApply || filtersToApply.isEmpty()){
            reset();
            return;
        }
        ArrayList<Filters> floorsToDisplay = new ArrayList<>();
        floorModelList.stream().forEach(floorModel -> {
            // The new Filters object carries only the floor description and the new count from the
            // old floor entry.
            Filters filtered = new Filters();
            filtered.setDescription(floorModel.getDescription());
            // A room is matched to a floor when its floor string equals the floor's description
            // exactly.
            List<AvailableRoomModel> roomModels = getAllAvailableRooms().stream().filter(room -> filtered.getDescription().equals(room.getFloor()) && !Utils.isCollectionEmpty(room.getRoomFeatures()))
                    .filter(availableRoomModel -> {
                        List<RoomFeature> trueFilter = new ArrayList<>(filtersToApply);
                        trueFilter.removeAll(availableRoomModel.getRoomFeatures());
                        return trueFilter.isEmpty();
                    }).collect(Collectors.toList());
            filtered.setNumberOfRooms(filtered.getNumberOfRooms() + roomModels.size());

            floorsToDisplay.add(filtered);
        });
        // The header total is the sum of the per-floor counts just built.
        setTotalAvailableRooms(floorsToDisplay);
        filterFloorAdapter.floorList = floorsToDisplay;
        filterFloorAdapter.notifyDataSetChanged();

        List<AvailableRoomModel> allRooms = new ArrayList<>(getAllAvailableRooms());
        // A feature is disabled when no available room offers it
        featureModelList.stream().forEach(featureModel -> {
            featureModel.getRoomFeatures().stream().forEach(roomFeature -> {
                List<AvailableRoomModel> roomAvailable = new ArrayList<>();
                // Each feature is checked against every room on its own, regardless of the other
                // selected features, so a feature stays enabled if any room at all offers it.
                allRooms.stream().filter(availableRoomModel -> !Utils.isCollectionEmpty(availableRoomModel.getRoomFeatures())).forEach(room -> {
                    // A one-element list, so removeAll empties it exactly when the room's features
                    // contain this feature by equals.
                    List<RoomFeature> trueFilter = new ArrayList<RoomFeature>(){
                        {
                            add(roomFeature);
                        }
                    };
                    trueFilter.removeAll(room.getRoomFeatures());
                    if (trueFilter.isEmpty()) {
                        roomAvailable.add(room);
                    }
                });
                roomFeature.setDisabled(roomAvailable.isEmpty());
            });
        });
        setupFeatureList(featureModelList);
    }

    /**
     * Sums the room counts of the given floors and shows the plural "rooms" string for that count
     * followed by the "available" string, all lower-cased. When the fragment has no context, the
     * text is left as it was.
     */
    public void setTotalAvailableRooms(List<Filters> floorsToDisplay) {
        try {
            int count = 0;
            for (Filters filtered : floorsToDisplay) {
                count += filtered.getNumberOfRooms();
            }
            if (getContext() != null) {
                final String pluralFormat = getContext().getResources().getQuantityString(R.plurals.rooms,
                        count, count);
                binding.chooseRoomFilterRoomsAvailable.setText(String.format("%s %s", pluralFormat, getString(R.string.common_available)).toLowerCase());
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on every call. A room returned by both sources appears twice, and
     * applyFilters then counts it twice.
     */
    public List<AvailableRoomModel> getAllAvailableRooms() {
        List<AvailableRoomModel> allRooms = new ArrayList<>();
        if (roomUpsellingModel != null) {
            allRooms.addAll(roomUpsellingModel.joinAvailableRoomModelLists());
        }
        if (upgradeRoomOptions != null) {
            allRooms.addAll(upgradeRoomOptions.getAllRooms());
        }
        return allRooms;
    }

    /**
     * Implemented by the host to receive a copy of the selected features when Apply is pressed.
     */
    public interface IChooseRoomFilterSheetFragment {
        void onDoneClicked(List<RoomFeature> filtersToApply);
    }
}
