/*
 * Handles the reply that lists the Adyen payment methods for the bill. On success it hides loading
 * and opens the view's drop-in with the reply, converted from a Gson JsonObject into an org.json
 * JSONObject through its JSON text. On either failure it logs the reason and shows payment_error.
 * Each handler does nothing once the view is detached.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import android.util.Log

import com.google.gson.JsonObject

import org.json.JSONObject

class RoomServicePaymentPresenterPaymentMethodsCallback(private val presenter: RoomServicePaymentPresenter) : ApiCallback<Any?>() {
    override fun onSuccess(response: Any?) {
        val jsonObject: JsonObject? = response as JsonObject?
        Log.d("TAG", "onSuccess: ")
        if (presenter.isViewAttached) {
            presenter.view!!.hideLoading()

            // Show Drop In
            presenter.view!!.showDropIn(JSONObject(jsonObject?.asJsonObject.toString()))
        }
    }

    override fun onError(error: ApiError?) {
        if (!presenter.isViewAttached) return
        presenter.logger.logE("Couldn't get payment methods " + error?.message)
        presenter.view!!.showError(Utils.getString(presenter.context, R.string.payment_error))
        presenter.view!!.hideLoading()
    }

    override fun onCustomServerError(response: ServerErrorResponse?) {
        if (!presenter.isViewAttached) return
        presenter.view!!.showError(Utils.getString(presenter.context, R.string.payment_error))
        presenter.logger.logE("Couldn't get payment methods " + response?.message)
        presenter.view!!.hideLoading()
    }
}
