/*
 * Answers the request that records a skipped payment. It writes a debug line on success, or an
 * error line with the failure's message or server description, all under the "CheckInPresenter"
 * tag.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

// The skipped-payment statistic: only its outcome is logged; nothing reaches the view.
public final class CheckInPresenter$1 extends ApiCallback {
    /**
     * The untyped callback hands over the result as Object; it is not read.
     */
    @Override
    public final void onSuccess(Object o) {
        Log.d("CheckInPresenter", "Skipped payment recorded");
    }

    @Override
    public final void onError(ApiError apiError) {
        Log.e("CheckInPresenter", "Skipped payment not recorded: " + apiError.getMessage());
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e("CheckInPresenter", "Skipped payment not recorded: " + serverErrorResponse.getDescription());
    }
}
