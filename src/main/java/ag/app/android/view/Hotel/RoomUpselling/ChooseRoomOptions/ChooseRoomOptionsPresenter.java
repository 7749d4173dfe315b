package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.adyen.checkout.await.Connectivity;

import javax.inject.Inject;

/**
 * Loads the two ways to pick a room for a booking (rooms at the booked type, and upgrades), keeps
 * them in the store for the list, map and filter screens, and handles the three choices. The rooms
 * call always comes first and the upgrades call follows it, whatever the rooms call answered.
 */
public final class ChooseRoomOptionsPresenter extends BasePresenter<ChooseRoomOptionsView> {
    @Inject
    public HotelApi hotelApi;
    @Inject
    public Context context;
    @Inject
    public BookingsDb bookingsDb;

    public RoomUpsellingModel roomUpsellingModel;
    public UpgradeRoomOptions upgradeRoomOptions;

    @Inject
    public ChooseRoomOptionsPresenter() {
    }

    /** Starts the options' calls; the view hears their answer once it has set itself up. */
    public void initializeRoomUpsellingCall(String bookingId) {
        fetchData(bookingId);
    }

    /** Asks the server for both options afresh. */
    public void fetchData(String bookingId) {
        hotelApi.getRoomUpselling(bookingId, new String[0]).enqueue(new ApiCallback<RoomUpsellingModel>() {
            @Override
            public void onSuccess(RoomUpsellingModel result) {
                roomUpsellingModel = result;
                bookingsDb.storeUpsellingModel(bookingId, result);
                fetchUpgrades(bookingId);
            }

            @Override
            public void onError(ApiError apiError) {
                fetchUpgrades(bookingId);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                fetchUpgrades(bookingId);
            }
        });
    }

    private void fetchUpgrades(String bookingId) {
        hotelApi.getRoomUpgradeOptions(bookingId).enqueue(new ApiCallback<UpgradeRoomOptions>() {
            @Override
            public void onSuccess(UpgradeRoomOptions result) {
                upgradeRoomOptions = result;
                bookingsDb.storeUpsellingUpgrade(bookingId, result);
                if (isViewAttached()) getView().setupOptions(roomUpsellingModel, upgradeRoomOptions);
            }

            @Override
            public void onError(ApiError apiError) {
                if (!isViewAttached()) return;
                // Without a connection nothing could load; otherwise the rooms that did load are
                // still offered.
                if (!Connectivity.isConnected(context)) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    getView().setupOptions(roomUpsellingModel, null);
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().setupOptions(roomUpsellingModel, null);
            }
        });
    }

    /** At least one room at the booked type is free. */
    public boolean isChooseRoomPossible() {
        return roomUpsellingModel != null && roomUpsellingModel.getRoomOptions() != null
                && !roomUpsellingModel.getRoomOptions().joinAvailableRoomModelLists().isEmpty();
    }

    /** At least one upgrade room is free. */
    public boolean isUpgradeRoomPossible() {
        return upgradeRoomOptions != null && upgradeRoomOptions.getRoomOptions() != null
                && upgradeRoomOptions.getAvailableRoomCount() > 0;
    }

    /** The guest leaves the room to the hotel: the step is done without a choice. */
    public void onAutomaticAssignClicked() {
        if (!isViewAttached()) return;
        getView().updateJourney();
        getView().chooseRoomCompleted();
    }

    /** Opens the rooms at the booked type. */
    public void onChooseYourRoomClicked(RoomUpsellingModel model) {
        ChooseRoomFlowView flow = getFlow();
        if (flow != null) flow.showListFragment(null, "Choose");
    }

    /** Opens the upgrade room types. */
    public void onUpgradeRoomClicked(UpgradeRoomOptions model) {
        ChooseRoomFlowView flow = getFlow();
        if (flow != null) flow.showRoomTypeFragment();
    }

    /** The step that hosts the view: the view itself, or the fragment it sits in. */
    private ChooseRoomFlowView getFlow() {
        ChooseRoomOptionsView view = getView();
        if (view instanceof ChooseRoomFlowView) return (ChooseRoomFlowView) view;
        if (view instanceof Fragment && ((Fragment) view).getParentFragment() instanceof ChooseRoomFlowView) {
            return (ChooseRoomFlowView) ((Fragment) view).getParentFragment();
        }
        return null;
    }
}
