/*
 * Handles the server's answer to the check-in-started call by logging only, under the tag
 * HotelUniversePresenter. Success is logged at debug level. An API error, with its message, and a
 * custom server error, with its description, are logged at error level. Nothing reaches the screen
 * in any case.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import android.util.Log
import okhttp3.ResponseBody

/**
 * The answer to recording that check-in was started; it is only logged.
 */
class HotelUniversePresenterCheckInStartedCallback : ApiCallback<ResponseBody>() {
    override fun onSuccess(body: ResponseBody?) {
        Log.d("HotelUniversePresenter", "Check-in started recorded")
    }

    override fun onError(apiError: ApiError) {
        Log.e("HotelUniversePresenter", "Check-in started not recorded: " + apiError.message)
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        Log.e("HotelUniversePresenter", "Check-in started not recorded: " + serverErrorResponse.description)
    }
}
