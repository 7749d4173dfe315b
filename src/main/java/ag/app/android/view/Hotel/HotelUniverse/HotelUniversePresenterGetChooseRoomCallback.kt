/*
 * Handles the room-upselling reply. It records whether any room can be chosen, caches the model by
 * booking id, shows a map when the quadaRix settings allow it, and then requests the upgrade
 * options. Storing and the next request happen even with no view attached. Either failure logs the
 * error and goes straight to check-in.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel
import ag.app.android.Utils.TextUtils

class HotelUniversePresenterGetChooseRoomCallback(
    private val presenter: HotelUniversePresenter,
    private val bookingId: String
) : ApiCallback<RoomUpsellingModel>() {

    override fun onSuccess(body: RoomUpsellingModel) {
        val chooseRoom = body
        // False when roomOptions is null or its joined list is empty; for example, options holding
        // only empty lists give false.
        presenter.isHasChooseRoom =
            chooseRoom.roomOptions != null && chooseRoom.roomOptions.joinAvailableRoomModelLists().size > 0

        presenter.bookingDb.storeUpsellingModel(bookingId, chooseRoom)


        val quadaRix = chooseRoom.quadaRix
        // The map needs quadaRix present, enabled and with a non-blank apiKey.
        if (quadaRix != null && !TextUtils.isBlank(quadaRix.apiKey) && quadaRix.isEnabled) {
            if (presenter.isViewAttached()) presenter.view!!.setupMap(quadaRix)
        }

        presenter.hotelApi.getRoomUpgradeOptions(bookingId).enqueue(
            HotelUniversePresenterGetUpgradeRoomCallback(presenter, bookingId)
        )
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached()) return
        presenter.logger.logE("getChooseRoom " + apiError.message)
        presenter.view!!.showCheckIn()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached()) return
        presenter.logger.logE("getChooseRoom " + serverErrorResponse.message)
        presenter.view!!.showCheckIn()
    }

}
