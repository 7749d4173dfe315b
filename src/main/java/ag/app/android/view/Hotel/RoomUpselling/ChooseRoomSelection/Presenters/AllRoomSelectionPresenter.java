/*
 * Loads both the bookable rooms and the upgrade options for a booking, one request after the
 * other, then asks the view to build its list. getRoomsWithFilter stores the booking id and the
 * parsed features because the second request, sent from getRoomsCallback, reuses them. That second
 * request goes out whether the rooms call succeeds or fails, so a failed rooms call leaves
 * chooseRoomOptions unchanged. getFloorFilters merges the floor filters of both results into one
 * entry per floor. Every callback does nothing once the view is detached.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class AllRoomSelectionPresenter extends RoomSelectionPresenter {
    @Inject
    public HotelApi hotelApi;
    @Inject
    public Context context;

    public String[] roomFeature;
    public String bookingId;


    @Inject
    public AllRoomSelectionPresenter() {}

    public final ApiCallback getRoomsCallback = new ApiCallback<RoomUpsellingModel>() {
        @Override
        public void onSuccess(RoomUpsellingModel data) {
            if (isViewAttached()) {
                // Stored before the chained request, so both results are in place by the time
                // getUpgradesCallback calls setupList.
                chooseRoomOptions = data;
                // Fetch upgrades
                hotelApi.getRoomUpgradeOptions(
                        bookingId,
                        null,
                        roomFeature
                ).enqueue(getUpgradesCallback);
            }
        }

        @Override
        public void onError(ApiError error) {
            // A failed rooms call still moves on to fetch upgrades, so the list can be built from
            // upgrades alone.
            if (!isViewAttached()) return;

            hotelApi.getRoomUpgradeOptions(
                    bookingId,
                    null,
                    roomFeature
            ).enqueue(getUpgradesCallback);
        }

        @Override
        public void onCustomServerError(ServerErrorResponse customError) {
            if (!isViewAttached()) return;

            hotelApi.getRoomUpgradeOptions(
                    bookingId,
                    null,
                    roomFeature
            ).enqueue(getUpgradesCallback);
        }
    };

    public final ApiCallback getUpgradesCallback = new ApiCallback<UpgradeRoomOptions>() {
        @Override
        public void onSuccess(UpgradeRoomOptions data) {
            if (isViewAttached()) {
                upgradeRoomOptions = data;
                getView().setupList();
            }
        }

        @Override
        public void onError(ApiError error) {
            if (!isViewAttached()) return;

            // An offline failure shows the network message; any other failure still builds the
            // list from whatever was already loaded, with upgradeRoomOptions unchanged.
            if (!Connectivity.isConnected(context)) {
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            } else {
                getView().setupList();
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse customError) {
            if (!isViewAttached()) return;

            // A server-described error is shown as it stands, and no list is built.
            getView().showError(customError.getDescription());
        }
    };

    @Override
    public final void getRoomsWithFilter(String bookingId, List<RoomFeature> roomFeatures, String selectedFloor) {
        this.bookingId = bookingId;
        this.roomFeature = parseFeaturesToArray(roomFeatures);
        hotelApi.getRoomUpselling(
                bookingId,
                roomFeature
        ).enqueue(getRoomsCallback);
    }

    /**
     * Collects floors from both sources, keeps one filter per description (ignoring case) with the
     * room counts summed, and sorts by count, largest first. Example: Floor 2 (3 rooms) and Floor
     * 3 (4) from the rooms, plus floor 2 (2) from the upgrades, give Floor 2 (5) and then Floor 3
     * (4).
     */
    @Override
    public final List<Filters> getFloorFilters() {
        ArrayList<Filters> floorFilters = new ArrayList<>();
        ArrayList<Filters> allFloorFilters = new ArrayList<>();
        ArrayList<Filters> duplicateFloorFilters = new ArrayList<>();

        floorFilters.addAll(
            chooseRoomOptions != null ? chooseRoomOptions.getRoomOptions().getFloorFilters() : new ArrayList<>()
        );
        floorFilters.addAll(
            upgradeRoomOptions != null ? upgradeRoomOptions.getAllRoomFilters() : new ArrayList<>()
        );

        // Keep one filter per description and add the room counts of the others to it
        for(Filters filter : floorFilters) {
            Filters alreadyContains = allFloorFilters.stream().filter(item -> item.getDescription().equalsIgnoreCase(filter.getDescription())).findAny().orElse(null);
            if(alreadyContains == null) {
                // A new copy is stored, so adding counts below never changes the filters held by
                // the loaded models.
                allFloorFilters.add(new Filters(filter.getCategory(), filter.getDescription(), filter.getNumberOfRooms(), filter.getImageUrl()));
                duplicateFloorFilters.add(filter);
            }
        }

        // Drops the entries that seeded a copy (matched through Filters.equals), leaving only the
        // later duplicates whose counts are then added in.
        floorFilters.removeAll(duplicateFloorFilters);
        for(Filters floorFilter : floorFilters) {
            allFloorFilters.stream().filter(item -> item.getDescription().equalsIgnoreCase(floorFilter.getDescription())).findAny().ifPresent(item -> item.addNumberOfRooms(floorFilter.getNumberOfRooms()));
        }

        try {
            // Sorted by room count, largest first; entries with equal counts keep their merge
            // order because Collections.sort is stable.
            Collections.sort(allFloorFilters, (filter1, filter2) -> {
                if(filter1.getNumberOfRooms() < filter2.getNumberOfRooms()){
                    return 1;
                } else if(filter1.getNumberOfRooms() == filter2.getNumberOfRooms()){
                    return 0;
                } else{
                    return -1;
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
        return allFloorFilters;
    }

    @Override
    public final RoomUpsellingRoomModel getRelevantRoomOptions() {
        return null;
    }
}
