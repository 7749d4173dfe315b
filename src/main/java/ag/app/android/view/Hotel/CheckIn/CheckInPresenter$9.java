/*
 * Handles the reply to recording a check-in journey step by only logging it: failures with their
 * message, success with the step name held in newJourney.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public final class CheckInPresenter$9 extends ApiCallback {
    /**
     * Kept solely for the success log line.
     */
    public final String newJourney;

    public CheckInPresenter$9(String newJourney) {
        this.newJourney = newJourney;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
    }

    @Override
    public final void onError(ApiError apiError) {
        Log.e("CheckInPresenter", apiError.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Object o) {
        Log.d("CheckInPresenter", "Updated state to: " + this.newJourney);
    }
}
