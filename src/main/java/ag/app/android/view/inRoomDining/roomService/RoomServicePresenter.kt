/*
 * Fetches a hotel's room service menu and places orders through PoSApi, passing each result to the
 * attached RoomServiceView. Both calls are asynchronous. On each outcome the loading state is
 * hidden, but only if a view is still attached when the answer arrives. The loaded menu is kept in
 * the presenter even when no view is attached.
 */
package ag.app.android.view.inRoomDining.roomService

import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderRequestModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject

/**
 * Loads a hotel's room service menu for the menu screen.
 */
class RoomServicePresenter @Inject constructor() : BasePresenter<RoomServiceView>() {

    /**
     * These fields are injected after construction, so reading any of them before injection makes
     * lateinit throw.
     */
    @Inject
    lateinit var poSApi: PoSApi

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var gson: Gson

    /**
     * Used here only to look up the generic error text.
     */
    @Inject
    lateinit var context: Context

    /** The menu once it has loaded. */
    var menu: RoomServiceMenuModel? = null

    fun getMenu(hotelId: String?) {
        poSApi.getRoomServiceForHotel(hotelId).enqueue(object : ApiCallback<RoomServiceMenuModel>() {
            override fun onSuccess(response: RoomServiceMenuModel?) {
                // Stored before the attach check, so the menu is kept even after the screen has
                // gone; a null body is stored as null.
                menu = response
                if (!isViewAttached) return
                view.hideLoading()
                view.setup(response)
            }

            // A failed menu load only stops the loading state and shows no error, unlike
            // placeOrder.
            override fun onError(error: ApiError?) {
                if (isViewAttached) view.hideLoading()
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
                if (isViewAttached) view.hideLoading()
            }
        })
    }

    /** Places the order; its bill is the order's id with "@RoomService", where the payment screen finds it. */
    fun placeOrder(request: RoomServiceOrderRequestModel) {
        poSApi.placeRoomServiceOrder(request).enqueue(object : ApiCallback<RoomServiceOrderModel>() {
            override fun onSuccess(response: RoomServiceOrderModel?) {
                if (!isViewAttached) return
                view.hideLoading()
                // Both values derive from the order id: for id "42" the bill is "42@RoomService".
                // With a null body, Kotlin concatenation gives "null@RoomService", while the first
                // argument is null.
                view.onOrderPlacedSuccess(response?.id, response?.id + "@RoomService")
            }

            // A failed order is reported, so the guest knows it was not placed.
            override fun onError(error: ApiError?) {
                if (isViewAttached) view.hideLoading()
                // A transport failure shows the app's generic error text from resources.
                if (isViewAttached) view.showError(Utils.getString(context, R.string.common_generalError))
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
                if (isViewAttached) view.hideLoading()
                // A server-reported failure shows the server's own description, which may be null.
                if (isViewAttached) view.showError(response?.description)
            }
        })
    }
}
