/*
 * Handles the answer to the Adyen payment-methods request that PaymentPresenter.getPaymentMethods
 * sends. Each outcome first checks that the presenter still has a view attached. Failures show the
 * generic payment error, log the cause and hide the loading indicator. Success hides the indicator
 * and opens the drop-in with the response.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import android.util.Log

import com.google.gson.JsonObject

import org.json.JSONObject

internal class PaymentMethodsCallback(private val presenter: PaymentPresenter) : ApiCallback<JsonObject>() {
    override fun onCustomServerError(response: ServerErrorResponse?) {
        if (!presenter.isViewAttached) return
        presenter.view.showError(Utils.getString(presenter.context, R.string.payment_error))
        // The response may be null, and the log then reads "null".
        presenter.logger.logE("Couldn't get payment methods " + response?.message)
        presenter.view.hideLoading()
    }

    override fun onError(e: ApiError?) {
        if (!presenter.isViewAttached) return
        presenter.logger.logE("Couldn't get payment methods " + e?.message)
        presenter.view.showError(Utils.getString(presenter.context, R.string.payment_error))
        presenter.view.hideLoading()
    }

    override fun onSuccess(o: JsonObject?) {

        Log.d("TAG", "onSuccess: ")

        if (!presenter.isViewAttached) return
        presenter.view.hideLoading()
        // The Gson object is turned into text and parsed again, because showDropIn takes
        // org.json's JSONObject and not Gson's.
        presenter.view.showDropIn(JSONObject(o?.asJsonObject.toString()))

    }

}
