/*
 * Loads one booking for the current user on the IO dispatcher. A successful response returns its
 * body. On failure it logs the reason, shows a generic error and falls back to the locally stored
 * booking, which may also be null.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.R
import ag.app.android.Utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelUniversePresenterGetBooking(
    private val presenter: HotelUniversePresenter,
    private val bookingId: String
) {
    suspend operator fun invoke(): ReservationModel? = withContext(Dispatchers.IO) {
        val response = presenter.v2HotelApi.getBooking(bookingId, presenter.preferences.currentUser.userId).execute()

        if (response.isSuccessful) {
            response.body()
        } else {
            presenter.logger.logE("Failed to get booking for userID: " + presenter.preferences.currentUser.userId
                    + " with following message: " + response.raw().message)
            val somethingWentWrong: String = Utils.getString(
                presenter.context, R.string.bookings_somethingWentWrong
            )
            // The view is only touched after switching to the main dispatcher; the local fallback
            // read then goes on in the IO context.
            withContext(Dispatchers.Main) {
                if (presenter.isViewAttached() && presenter.view != null) {
                    presenter.view!!.showError(somethingWentWrong)
                }
            }
            presenter.bookingDb.getBooking(bookingId)
        }
    }
}
