/*
 * Prepares the data for the room choice screen. It narrows the four availability groups of a
 * RoomUpsellingRoomModel to one floor, tags each kept room with its group's label, and can put a
 * count header in front of a group. It also gathers room features into per-category models. It
 * decides which floor is selected and pushes that list into a FloorAdapter.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public final class ChooseRoomSelectionHelper {

    @Inject
    public ChooseRoomSelectionHelper() {
    }

    /**
     * Field-injected, so it is null right after the constructor runs; every string and plural
     * lookup here goes through it.
     */
    @Inject
    public Context context;

    /**
     * Groups are appended in a fixed order (available now, soon, later, then available), so the
     * result keeps that order; a group Utils.isCollectionEmpty calls empty adds nothing.
     */
    public List<AvailableRoomModel> filterRoomsByFloor(RoomUpsellingRoomModel view, String currentFloorName) {
        List<AvailableRoomModel> populatedRoomList = new ArrayList<>();
        if (!Utils.isCollectionEmpty(view.getAvailableNowRooms()))
            populatedRoomList.addAll(populateSingleList(view.getAvailableNowRooms(), Utils.getString(context, R.string.common_availableNow), currentFloorName));
        if (!Utils.isCollectionEmpty(view.getAvailableSoonRooms()))
            populatedRoomList.addAll(populateSingleList(view.getAvailableSoonRooms(), Utils.getString(context, R.string.common_availableSoon), currentFloorName));
        if (!Utils.isCollectionEmpty(view.getAvailableLaterRooms()))
            populatedRoomList.addAll(populateSingleList(view.getAvailableLaterRooms(), Utils.getString(context, R.string.common_availableLater), currentFloorName));
        if (!Utils.isCollectionEmpty(view.getAvailableRooms()))
            populatedRoomList.addAll(populateSingleList(view.getAvailableRooms(), Utils.getString(context, R.string.common_available), currentFloorName));
        return populatedRoomList;
    }

    /**
     * Keeps the rooms whose floor equals currentFloorName, in input order. The kept room objects
     * themselves get the title as their status, so the caller's lists change too. A null
     * currentFloorName throws, while a room with a null floor is just skipped.
     */
    public List<AvailableRoomModel> populateSingleList(List<AvailableRoomModel> roomList, String title, String currentFloorName) {
        List<AvailableRoomModel> populatedRoomList = new ArrayList<>();
        for (AvailableRoomModel room : roomList) {
            if (currentFloorName.equals(room.getFloor())) {
                room.setAvailableStatus(title);
                populatedRoomList.add(room);
            }
        }
        return populatedRoomList;
    }

    public List<AvailableRoomModel> populateSingleListWithHeader(List<AvailableRoomModel> roomList, String title, String currentFloorName) {
        List<AvailableRoomModel> populatedRoomList = populateSingleList(roomList, title, currentFloorName);
        if (!Utils.isCollectionEmpty(populatedRoomList)) {
            // Example: three matching rooms with title "Available now" give the plural text for 3,
            // then the title, all lowercased, inserted at position 0 ahead of the rooms; an empty
            // result gets no header.
            String newTitle = String.format("%s %s", Utils.getQuantityString(context, R.plurals.rooms, populatedRoomList.size()), title).toLowerCase();
            populatedRoomList.add(0, new AvailableRoomModel(newTitle, true));
        }
        return populatedRoomList;
    }

    // group room features by category
    public Set<FeatureModel> setupFeatureSet(List<AvailableRoomModel> populatedRoomList) {
        // The first pass makes one single-feature model per feature occurrence and leaves it to
        // FeatureModel equality which of them the set keeps. The second pass appends each feature
        // to one model found with the same category, unless that model already holds it.
        Set<FeatureModel> featureModels = new HashSet<>();
        List<AvailableRoomModel> arrayList = new ArrayList<>(populatedRoomList);
        for (AvailableRoomModel room : arrayList) {
            for (RoomFeature roomFeature : room.getRoomFeatures()) {
                FeatureModel featureModel = new FeatureModel(roomFeature.getCategory(), new ArrayList<>());
                featureModel.getRoomFeatures().add(roomFeature);
                featureModels.add(featureModel);
            }
        }

        for (AvailableRoomModel room : arrayList) {
            for (RoomFeature roomFeature : room.getRoomFeatures()) {
                featureModels.stream().filter(f -> f.getCategory().equals(roomFeature.getCategory())).findAny().ifPresent(p -> {
                    if (!p.getRoomFeatures().contains(roomFeature))
                        p.getRoomFeatures().add(roomFeature);
                });
            }
        }
        return featureModels;
    }

    public int setupFloorListReturnCurrentFloorIndex(FloorAdapter floorAdapter, List<Filters> floorList) {
        // With no adapter the index starts at 1; an index past the end of floorList falls back below.
        AtomicInteger currentFloorIndex = new AtomicInteger(1);
        if (floorAdapter != null)
            currentFloorIndex.set(floorAdapter.getCurrentFloorPosition());

        // The current floor is kept only when its index is in range and it has rooms; every floor
        // whose description equals its description is then marked selected, the rest cleared.
        if (currentFloorIndex.get() > -1 && currentFloorIndex.get() < floorList.size() && floorList.get(currentFloorIndex.get()).getNumberOfRooms() > 0) {
            floorList.stream().forEach(f -> f.setSelected(f.getDescription().equals(floorList.get(currentFloorIndex.get()).getDescription())));
        } else {
            // Otherwise selection moves to the first floor with rooms. Example: index 2 points at
            // an empty floor and floor 0 has rooms, so floor 0 is selected and 0 returned. If no
            // floor has rooms, nothing is selected and the start index is returned, or 0 when it
            // was -1.
            floorList.stream().forEach(f -> f.setSelected(false));
            floorList
                    .stream()
                    .filter(f -> f.getNumberOfRooms() > 0)
                    .findFirst()
                    .ifPresent(floor -> {
                        floor.setSelected(true);
                        currentFloorIndex.set(floorList.indexOf(floor));
                    });
        }

        if (floorAdapter != null) {
            floorAdapter.floorList = floorList;
            floorAdapter.notifyDataSetChanged();
        }
        return currentFloorIndex.get() > -1 ? currentFloorIndex.get() : 0;
    }
}
