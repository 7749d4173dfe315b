/*
 * Handles the response of the check-out request for one booking, reporting through the presenter's
 * view. On success it marks the current user's guest entry on the booking as checked out and shows
 * the success screen. On failure it shows either a network message or a check-out failure message,
 * depending on connectivity. A server-supplied error shows the server's own message. Each handler
 * does nothing once the presenter's view is detached.
 */
package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

import com.adyen.checkout.await.Connectivity;

import okhttp3.ResponseBody;

public class CheckOutCompletionCallback extends ApiCallback<ResponseBody> {
	CheckOutPresenter checkOutPresenter;
	ReservationModel booking;
	
	public CheckOutCompletionCallback(CheckOutPresenter checkOutPresenter, ReservationModel booking) {
		this.checkOutPresenter = checkOutPresenter;
		this.booking = booking;
		
	}
	
	@Override
	public void onSuccess(ResponseBody result) {
		Log.d("CheckoutPresenter", "checked out successfully ");
		
		if (checkOutPresenter.isViewAttached()) {
			checkOutPresenter.logger.logI("Checked out successfully");
			
			// The guest is found by the signed-in user's id, and the status change is made on the
			// in-memory booking that is then passed to the view.
			booking.getGuestByUserId(checkOutPresenter.preferences.getCurrentUser().getUserId()).setStatus(ReservationModel.GuestStatusType.Checkedout.toString());
			
			checkOutPresenter.getView().showCheckOutSuccess(booking);
		}
	}
	
	@Override
	public void onError(ApiError exception) {
		if (!checkOutPresenter.isViewAttached()) {
			return;
		}
		
		// The message depends on Connectivity.isConnected. Without a connection the network message is
		// shown; otherwise the generic check-out failure.
		if (!Connectivity.isConnected(checkOutPresenter.context)) {
			if (checkOutPresenter.isViewAttached()) {
				checkOutPresenter.getView().showCheckoutError(Utils.getString(checkOutPresenter.context, R.string.common_networkNotReachable));
			}
		} else {
			if (checkOutPresenter.isViewAttached()) {
				checkOutPresenter.getView().showCheckoutError(Utils.getString(checkOutPresenter.context, R.string.bookings_checkOutFailed));
			}
		}
	}
	
	@Override
	public void onCustomServerError(ServerErrorResponse errorResponse) {
		if (!checkOutPresenter.isViewAttached()) {
			return;
		}
		
		if (checkOutPresenter.isViewAttached()) {
			checkOutPresenter.getView().showCheckoutError(errorResponse.getMessage());
		}
	}
}
