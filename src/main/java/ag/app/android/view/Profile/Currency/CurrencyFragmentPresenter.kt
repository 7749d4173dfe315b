/*
 * Both calls key the payment customer by the current user's id from preferences, so a user must be
 * stored before either runs. The fetched customer goes to CurrencyFragmentPresenter$3, while the
 * currency update is only logged and never reaches the view.
 */
package ag.app.android.view.Profile.Currency

import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Model.Payment.Customer
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.mvp.BasePresenter
import android.content.Context

/**
 * The user's preferred currency: read from the payment customer, and changed there.
 */
class CurrencyFragmentPresenter : BasePresenter<CurrencyFragmentView>() {
    /**
     * These lateinit fields must be set before either call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: Preferences
    lateinit var paymentApi: PaymentApi
    lateinit var context: Context
    lateinit var logger: AGLogger

    /** Shows the currency the user's payments are made in. */
    fun observeCustomer() {
        paymentApi.getCustomer(preferences.currentUser.userId).enqueue(`CurrencyFragmentPresenter$3`(this))
    }

    /** Makes the code the user's preferred currency. */
    fun updateCurrency(code: String?) {
        // The outcome, success or failure, stays in the log only; the screen is not told.
        paymentApi.updateCurrency(preferences.currentUser.userId, code).enqueue(object : ApiCallback<Void>() {
            override fun onSuccess(result: Void?) = logger.logI("Preferred currency set to $code")

            override fun onError(apiError: ApiError) = logger.logE("Couldn't set currency: $apiError")

            override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) =
                logger.logE("Couldn't set currency: " + serverErrorResponse.description)
        })
    }
}
