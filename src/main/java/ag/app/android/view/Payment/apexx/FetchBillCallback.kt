package ag.app.android.view.Payment.apexx

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Response.ServerErrorResponse

/**
 * The bill fetched again for 3-D Secure: its session becomes the one the lookups are sent with.
 * A failure is logged and lets initCardinal try again.
 */
class FetchBillCallback(private val presenter: ApexxPresenter) : ApiCallback<Bill>() {
    override fun onSuccess(result: Bill) {
        presenter.bill = result
        presenter.cardinalSessionId = result.sessionId
    }

    override fun onError(apiError: ApiError) {
        presenter.logger.logE("3DS session not started: ${apiError.message}")
        presenter.isCardinalInit = false
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        presenter.logger.logE("3DS session not started: ${serverErrorResponse.description}")
        presenter.isCardinalInit = false
    }
}
