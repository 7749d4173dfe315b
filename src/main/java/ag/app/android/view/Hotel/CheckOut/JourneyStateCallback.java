/*
 * Logs the outcome of a journey-state update to "StartedCheckOut". Success and failure are logged,
 * while custom server errors are ignored.
 */
package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public class JourneyStateCallback extends ApiCallback<Void> {
	/**
	 * Fixed label, used only in the success log.
	 */
	private String newJourney = "StartedCheckOut";
	
	@Override
	public void onSuccess(Void result) {
		Log.d("CheckoutPresenter", "Updated state to: " + newJourney);
	}
	
	@Override
	public void onError(ApiError error) {
		Log.e("CheckoutPresenter", error.getLocalizedMessage());
		
	}
	
	@Override
	public void onCustomServerError(ServerErrorResponse response) {
		return;
	}
}
