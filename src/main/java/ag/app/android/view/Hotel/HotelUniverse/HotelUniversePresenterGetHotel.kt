/*
 * Fetches the hotel on the IO dispatcher. On success it stores the hotel locally under the given
 * id before returning it. A failure is logged with the current user id and returns null, which
 * leaves getAllData's earlier hotel in place.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Hotel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelUniversePresenterGetHotel(
    private val presenter: HotelUniversePresenter,
    private val hotelId: String?
) {
    suspend operator fun invoke(): Hotel? = withContext(Dispatchers.IO) {
        val response = presenter.v2HotelApi.getAeroGuestHotel(hotelId, false).execute()
        if (response.isSuccessful) {
            presenter.hotelDb.storeHotel(response.body(), hotelId)
            response.body()
        } else {
            presenter.logger.logE("Failed to get hotel for userID: " + presenter.preferences.currentUser.userId
                    + " with following message: " + response.raw().message)
            null
        }
    }
}
