/*
 * Handles upgrade offers. getRoomsWithFilter requests the upgrade options for the booking, and the
 * callback stores them in the inherited upgradeRoomOptions and asks the view to build its list.
 * Floor filters come from the options' de-duplicated filter list, and getRelevantRoomOptions
 * returns the first room-options entry. Errors are shown the same way as for the plain room
 * choice.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class UpgradeRoomSelectionPresenter extends RoomSelectionPresenter {

    @Inject
    public HotelApi hotelApi;

    @Inject
    public Context context;

    @Inject
    public UpgradeRoomSelectionPresenter() {}

    public final ApiCallback upgradeRoomOptionsApiCallback = new ApiCallback<UpgradeRoomOptions>() {
        @Override
        public void onSuccess(UpgradeRoomOptions data) {
            // Stores the options and builds the list whenever getView returns a view.
            if (getView() != null) {
                upgradeRoomOptions = data;
                getView().setupList();
            }
        }

        @Override
        public void onError(ApiError error) {
            if (!isViewAttached()) return;

            if (!Connectivity.isConnected(context)) {
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            } else {
                getView().showError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse customError) {
            if (!isViewAttached()) return;

            getView().showError(customError.getDescription());
        }
    };

    @Override
    public final void getRoomsWithFilter(String bookingId, List<RoomFeature> roomFeatures, String floorNumber) {
        // With a floor, the request sends both the floor and the features; with a blank floor, the
        // single-argument overload is used, so the selected features are not sent either.
        if (!TextUtils.isBlank(floorNumber)) {
            hotelApi.getRoomUpgradeOptions(
                    bookingId,
                    floorNumber,
                    parseFeaturesToArray(roomFeatures)
            ).enqueue(upgradeRoomOptionsApiCallback);
        } else {
            hotelApi.getRoomUpgradeOptions(
                    bookingId
            ).enqueue(upgradeRoomOptionsApiCallback);
        }
    }

    @Override
    public final List<Filters> getFloorFilters() {
        List<Filters> floorFilters = new ArrayList<>();
        // The options already supply a de-duplicated list, so no merging is done here; the list is
        // empty until options load.
        if (upgradeRoomOptions != null) floorFilters.addAll(upgradeRoomOptions.getAllRoomFiltersNoDuplicates());
        return floorFilters;
    }

    @Override
    public final RoomUpsellingRoomModel getRelevantRoomOptions() {
        // Options must have loaded with at least one room-options entry, and only the first entry
        // is returned.
        return upgradeRoomOptions.getRoomOptions().get(0);
    }
}
