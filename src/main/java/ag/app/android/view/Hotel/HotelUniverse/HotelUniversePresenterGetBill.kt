/*
 * Fetches a booking's bill on the IO dispatcher, blocking until the response arrives. An
 * unsuccessful response yields null, so getAllData keeps any bill it already holds.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Payment.Bill

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelUniversePresenterGetBill(
    private val presenter: HotelUniversePresenter,
    private val bookingId: String
) {
    suspend operator fun invoke(): Bill? = withContext(Dispatchers.IO) {
        val response = presenter.v2PaymentApi.getBill(null, bookingId).execute()

        if (response.isSuccessful) {
            response.body()
        } else {
            presenter.preferences.currentUser.userId
            response.raw().message
            null
        }
    }
}
