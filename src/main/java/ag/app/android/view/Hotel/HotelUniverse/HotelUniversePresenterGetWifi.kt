/*
 * Fetches the hotel's wifi details on the IO dispatcher. A failed response is logged with the
 * current user id and returns null, so getAllData keeps its earlier wifiModel.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.HotelWifiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelUniversePresenterGetWifi(
    private val presenter: HotelUniversePresenter,
    private val hotelId: String?
) {
    suspend operator fun invoke(): HotelWifiModel? = withContext(Dispatchers.IO) {
        val response = presenter.v3ServiceApi.getHotelWifi(hotelId).execute()
        if (response.isSuccessful) {
            response.body()
        } else {
            presenter.logger.logE("Failed to get WIFI for userID: " + presenter.preferences.currentUser.userId
                    + " with following message: " + response.raw().message)
            null
        }
    }
}
