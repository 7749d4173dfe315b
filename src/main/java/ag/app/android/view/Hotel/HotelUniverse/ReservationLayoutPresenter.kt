/*
 * Loads what a booking card on the trips list needs and hands it to the card: the hotel's key
 * site, door lists for three kinds of lock, and the switch that turns on the current player's
 * notifications. Every request goes through the inner Loaded callback, which runs the given lambda
 * on success and shows the error on an attached card otherwise. All lateinit fields must be set
 * before any method runs; reading an unset one throws UninitializedPropertyAccessException.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.KeychainApi
import ag.app.android.Integration.api.V2BroadcastApi
import ag.app.android.Integration.api.V2HotelApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Key.Hotek.DoorResponse
import ag.app.android.Model.Key.Site
import ag.app.android.Model.OneSignal.Player
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.mvp.BasePresenter
import android.content.Context

/**
 * The trip card's loads: the hotel's key site, the doors of pin-code and door-key locks, and turning the room-ready
 * notifications on.
 */
class ReservationLayoutPresenter : BasePresenter<ReservationLayoutView>() {
    lateinit var v2HotelApi: V2HotelApi
    lateinit var keyApi: KeychainApi
    lateinit var broadcastApi: V2BroadcastApi
    lateinit var context: Context
    lateinit var preferences: Preferences

    /**
     * An inner class, so its error handlers can reach the presenter's view. The success lambda
     * runs even when no card is attached, so each lambda checks isViewAttached itself.
     */
    private inner class Loaded<T>(private val onLoaded: (T) -> Unit) : ApiCallback<T>() {
        override fun onSuccess(result: T) = onLoaded(result)

        override fun onError(apiError: ApiError) {
            if (isViewAttached) view.showError(apiError.toString())
        }

        override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
            if (isViewAttached) view.showError(serverErrorResponse.description)
        }
    }

    fun getSite(hotelId: String?) {
        keyApi.getSite(hotelId).enqueue(Loaded<Site> { site -> if (isViewAttached && site != null) view.setSite(site) })
    }

    private fun showDoors(response: DoorResponse?) {
        if (isViewAttached && response?.doors != null) view.setupApiKey(response.doors)
    }

    /**
     * Finds the current user among the booking's guests; if the user is not one of them, the null
     * is sent on as the guest id.
     */
    private fun guestId(booking: ReservationModel): String? = booking.getGuestByUserId(preferences.currentUser.userId)?.id

    fun setupHotekDoors(booking: ReservationModel?) {
        // booking!! throws on null, so callers must pass a booking.
        keyApi.getHotekDoors(booking!!.hotelId, preferences.currentUser.userId, guestId(booking)).enqueue(Loaded(::showDoors))
    }

    fun setupTesaPinDoors(booking: ReservationModel?) {
        keyApi.getTesaPinCodeDoors(booking!!.hotelId, preferences.currentUser.userId, guestId(booking), booking.id).enqueue(Loaded(::showDoors))
    }

    fun setupGodoDoors(booking: ReservationModel?) {
        keyApi.getGodoDoors(booking!!.hotelId, booking.pmsBookingNumber, booking.reservationNumber).enqueue(Loaded(::showDoors))
    }

    /** Turns this device's notifications on; the card then shows the room-ready notice. */
    fun enableNotifications() {
        // With no stored player, no request is sent at all.
        val player: Player = preferences.currentPlayer ?: return
        player.setEnabled(true)
        broadcastApi.updatePlayer(player.playerId, player).enqueue(Loaded<Player> { updated ->
            preferences.currentPlayer = updated ?: player
            if (isViewAttached) view.notificationsEnabled()
        })
    }
}
