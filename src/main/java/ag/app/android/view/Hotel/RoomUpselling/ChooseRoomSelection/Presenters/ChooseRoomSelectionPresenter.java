/*
 * Handles the plain room choice. getRoomsWithFilter requests the booking's rooms filtered by the
 * given features, and the callback stores the result in the inherited chooseRoomOptions and asks
 * the view to build its list. A failure shows the network message when offline, a generic error
 * string otherwise, or the server's own description.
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
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ChooseRoomSelectionPresenter extends RoomSelectionPresenter {

    @Inject
    public HotelApi hotelApi;

    @Inject
    public Context context;

    @Inject
    public ChooseRoomSelectionPresenter() {}

    public ApiCallback getRoomsCallback = new ApiCallback<RoomUpsellingModel>() {
        @Override
        public void onSuccess(RoomUpsellingModel data) {
            // Nothing is stored or shown once the view has detached.
            if (isViewAttached()) {
                chooseRoomOptions = data;
                getView().setupList();
            }
        }

        @Override
        public void onError(ApiError error) {
            if (!isViewAttached()) return;

            // Connectivity is checked only after a failure, to decide which message to show.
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
        hotelApi.getRoomUpselling(
                bookingId,
                parseFeaturesToArray(roomFeatures)
        ).enqueue(getRoomsCallback);
    }

    @Override
    public final List<Filters> getFloorFilters() {
        List<Filters> floorFilters = new ArrayList<>();
        // Empty until rooms have been loaded.
        if(chooseRoomOptions != null) floorFilters.addAll(chooseRoomOptions.getRoomOptions().getFloorFilters());
        return floorFilters;
    }

    @Override
    public final RoomUpsellingRoomModel getRelevantRoomOptions() {
        // Rooms must be loaded first, since chooseRoomOptions is dereferenced without a check.
        return chooseRoomOptions.getRoomOptions();
    }
}
