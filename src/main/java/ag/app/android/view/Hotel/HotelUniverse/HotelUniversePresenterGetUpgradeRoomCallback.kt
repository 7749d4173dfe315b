/*
 * Handles the upgrade options, the second step of the room-choice chain. It stores them by booking
 * id and replaces isHasChooseRoom with its own check. It may set up the map again. When a view is
 * attached, it always ends by showing check-in, and both failure paths do the same after logging.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions
import ag.app.android.Utils.TextUtils

class HotelUniversePresenterGetUpgradeRoomCallback(
    private val presenter: HotelUniversePresenter,
    private val bookingId: String
) : ApiCallback<UpgradeRoomOptions>() {

    override fun onSuccess(body: UpgradeRoomOptions) {
        val upgradeRoom = body
        presenter.bookingDb.storeUpsellingUpgrade(bookingId, upgradeRoom)

        // True only when options exist and availableRoomCount is above zero; a count of 0 gives
        // false even if the upselling step gave true.
        presenter.isHasChooseRoom =
            upgradeRoom.roomOptions != null && upgradeRoom.availableRoomCount > 0

        val quadaRix = upgradeRoom.quadaRix
        if (quadaRix != null && !TextUtils.isBlank(quadaRix.apiKey) && quadaRix.isEnabled){
            if (presenter.isViewAttached()) presenter.view!!.setupMap(quadaRix)
        }
        if (presenter.isViewAttached()) presenter.view!!.showCheckIn()
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached()) return
        presenter.logger.logE("getUpgradeRoom " + apiError.message)
        presenter.view!!.showCheckIn()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached()) return
        presenter.logger.logE("getUpgradeRoom " + serverErrorResponse.message)
        presenter.view!!.showCheckIn()
    }
}
