package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the room list and the map share, whichever rooms they show: the options loaded so far, the
 * features they can be filtered by (grouped by category) and the rooms on the floor shown.
 */
public abstract class RoomSelectionPresenter extends BasePresenter<ChooseRoomSelectionView> {
    public RoomUpsellingModel chooseRoomOptions;
    public UpgradeRoomOptions upgradeRoomOptions;
    /** Feature models, one category each; raw because the screens copy it into sets of either kind for the store. */
    @SuppressWarnings("rawtypes")
    public Set featureList = new HashSet<>();
    public final List<AvailableRoomModel> roomsOnSpecificFloor = new ArrayList<>();

    public abstract void getRoomsWithFilter(String bookingId, List<RoomFeature> roomFeatures, String floor);

    public abstract List<Filters> getFloorFilters();

    public abstract RoomUpsellingRoomModel getRelevantRoomOptions();

    /** The codes of the features, as the room calls take them. */
    public String[] parseFeaturesToArray(List<RoomFeature> roomFeatures) {
        if (roomFeatures == null) return new String[0];
        return roomFeatures.stream().map(RoomFeature::getCode).toArray(String[]::new);
    }

    public void addRoomOnSpecificFloor(List<AvailableRoomModel> rooms) {
        roomsOnSpecificFloor.addAll(rooms);
    }

    /** The rooms of both sources, skipping whichever is not loaded. */
    public List<AvailableRoomModel> getAllAvailableRooms() {
        List<AvailableRoomModel> allRooms = new ArrayList<>();
        if (chooseRoomOptions != null && chooseRoomOptions.getRoomOptions() != null) {
            allRooms.addAll(chooseRoomOptions.getRoomOptions().joinAvailableRoomModelLists());
        }
        if (upgradeRoomOptions != null && upgradeRoomOptions.getRoomOptions() != null) {
            allRooms.addAll(upgradeRoomOptions.getAllRooms());
        }
        return allRooms;
    }

    /** The floor whose rooms are shown, or null before any is. */
    public String getSelectedFloor() {
        return roomsOnSpecificFloor.isEmpty() ? null : roomsOnSpecificFloor.get(0).getFloor();
    }
}
