/*
 * Wraps the upgrade room options, plus an IndoorMapRules value, and derives flattened views from
 * them. These views are floor filters sorted by number, every available room tagged as "Upgrade",
 * the total room count and a RoomType summary per option. Every aggregate iterates RoomOptions
 * directly, so the list must be set first, through the two-argument constructor or setRoomOptions.
 * The no-argument constructor leaves it null.
 */
package ag.app.android.Model.RoomUpselling;

import ag.app.android.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class UpgradeRoomOptions implements Serializable {

    private List<RoomUpsellingRoomModel> RoomOptions;
    private IndoorMapRules QuadaRix;

    public UpgradeRoomOptions() {

    }

    /**
     * Uses the first option whose top-feature list is non-empty and returns that list's entry at
     * index. It throws if no option qualifies or if index is out of range.
     */
    public RoomFeature findTopRoomFeature(int index) {
        return this.RoomOptions.stream().filter(x -> !Utils.isCollectionEmpty(x.getTopRoomFeatures())).collect(Collectors.toList()).get(0).getTopRoomFeatures().get(index);
    }

    public List<Filters> getAllRoomFilters() {
        List<Filters> roomFilters = new ArrayList<>();
        this.RoomOptions.stream().forEach(x -> {
            roomFilters.addAll(x.getFloorFilters());
        });
        try {
            // Sorts descending by the description parsed as an integer, so "3" and "12" come out
            // as 12, 3. A non-numeric description throws inside the comparator; this is caught and
            // printed, and the list is returned without a guaranteed order.
            Collections.sort(roomFilters,
                    (o1, o2) -> Integer.compare(Integer.parseInt(o2.getDescription()), Integer.parseInt(o1.getDescription())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return roomFilters;
    }

    public List<Filters> getAllRoomFiltersNoDuplicates() {
        // Duplicates are removed through Filters equality and hashing. Set iteration order is
        // arbitrary, so only the sort below gives the result an order.
        Set<Filters> roomFilters = new HashSet<>();
        this.RoomOptions.stream().forEach(x -> {
            roomFilters.addAll(x.getFloorFilters());
        });

        List<Filters> list = new ArrayList<>(roomFilters);
        try {
            Collections.sort(list,
                    (o1, o2) -> Integer.compare(Integer.parseInt(o2.getDescription()), Integer.parseInt(o1.getDescription())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<AvailableRoomModel> getAllRooms(){
        List<AvailableRoomModel> availableRooms = new ArrayList<>();

        this.RoomOptions.stream().forEach(x -> {
            availableRooms.addAll(x.joinAvailableRoomModelLists());
        });

        // Sets the type on each collected room object before returning it.
        availableRooms.stream().forEach(x -> x.setType("Upgrade"));


        return availableRooms;
    }

    public int getAvailableRoomCount() {
        int result = 0;

        for (RoomUpsellingRoomModel room : this.RoomOptions) {
            result += room.getNumberOfAvailableRooms();
        }

        return result;
    }

    public List<RoomUpsellingRoomModel> getRoomOptions() {
        // Tags the rooms with "Upgrade" as a side effect on every call, then returns the live
        // field rather than a copy.
        for (RoomUpsellingRoomModel upgradeRoomOption : this.RoomOptions) {
            upgradeRoomOption.joinAvailableRoomModelLists().stream().forEach(x -> x.setType("Upgrade"));
        }

        return this.RoomOptions;
    }

    /**
     * Yields one RoomType per option, in option order.
     */
    public List<RoomType> getRoomTypes() {
        return this.RoomOptions.stream().map(x -> new RoomType(x.getDescription(),
                x.getRoomType(),
                x.getTopRoomFeatures(),
                x.getMinimumAmount(),
                x.getCurrency(),
                x.getAvailability(),
                x.getImage())).collect(Collectors.toList());
    }

    public UpgradeRoomOptions(List<RoomUpsellingRoomModel> roomOptions, IndoorMapRules quadaRix) {
        RoomOptions = roomOptions;
        QuadaRix = quadaRix;
    }

    public IndoorMapRules getQuadaRix() {
        return QuadaRix;
    }

    public void setQuadaRix(IndoorMapRules quadaRix) {
        QuadaRix = quadaRix;
    }

    public void setRoomOptions(List<RoomUpsellingRoomModel> roomOptions) {
        RoomOptions = roomOptions;
    }
}
