/*
 * Runs the check-out flow as a sequence of steps taken from checkOutFlowList through listIterator,
 * which must be set before showNextStep is called. Each call to showNextStep advances the
 * iterator, skips steps already completed, opens the screen that matches the step name and updates
 * the navigation bar. Callers mark the shown step done with setStepCompleted, which writes the
 * list back onto the booking. The Pay step, and any unknown step name, go through fetchBill, whose
 * result chooses between payment, confirmation and a money-owed screen.
 */
package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V3HotelApi;
import ag.app.android.Model.Hotel.Booking.CheckOutFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public final class CheckOutPresenter extends BasePresenter<CheckOutView> {
	
	/**
	 * Step names in CheckOutFlow are matched to these constants by exact name through valueOf.
	 */
	public enum States {
		Info, Pay, Minibar, Ratestay, CheckOut;
	}
	
	@Inject
	public Context context;
	@Inject
	public PaymentApi paymentApi;
	@Inject
	public HotelApi hotelApi;
	@Inject
	public BookingApi bookingApi;
	@Inject
	public GuestApi guestApi;
	@Inject
	public KeychainApi keychainApi;
	@Inject
	public PaymentDb paymentDb;
	@Inject
	public Preferences preferences;
	@Inject
	public AGLogger logger;
	@Inject
	public V2UserApi v2UserApi;
	@Inject
	public V2GuestApi V2guestApi;
	@Inject
	public V3HotelApi V3hotelApi;
	@Inject
	public V2PaymentApi v2PaymentApi;
	
	public Bill bill;
	
	public ReservationModel booking;
	
	public List<CheckOutFlow> checkOutFlowList;
	public ListIterator<CheckOutFlow> listIterator;
	public CheckOutFlow currentStep;
	/**
	 * One-based position of the shown step. For example, when nextIndex is 0 the count becomes 1.
	 */
	public int currentStepCount = 0;
	
	@Inject
	public CheckOutPresenter() {
	}
	
	/**
	 * indexOf finds the step through equals. If the current step is not in the list, the booking's
	 * flow is left unchanged.
	 */
	public void setStepCompleted() {
		if (currentStep != null) {
			currentStep.setCompleted(true);
			int index = checkOutFlowList.indexOf(currentStep);
			
			if (index >= 0) {
				checkOutFlowList.set(index, currentStep);
				booking.setCheckOutFlow(checkOutFlowList);
			}
		}
	}
	
	public void showNextStep() {
		// A flow that was never set up ends at once with the failure message.
		if (listIterator == null) {
			getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
			return;
		}
		
		if (listIterator.hasNext()) {
			currentStepCount = listIterator.nextIndex() + 1;
			final CheckOutFlow currentStep = listIterator.next();
			
			// If the view is detached, the step is still consumed by the iterator but is not
			// shown, and currentStep is not updated.
			if (isViewAttached()) {
				this.currentStep = currentStep;
				
				if (!currentStep.isCompleted()) {
					try {
						switch (States.valueOf(currentStep.getStep())) {
							case Info:
								getView().showConfirmCheckOut(booking);
								break;
							case Pay:
								fetchBill();
								break;
							case Minibar:
								getView().showMinibar(booking);
								break;
							case Ratestay:
								getView().showRateHotel(booking);
								break;
							case CheckOut:
								getView().showCheckOutInProgress(booking);
								break;
						}
					} catch (IllegalArgumentException ex) {
						// A step name with no matching constant is treated like Pay and loads the
						// bill.
						fetchBill();
					}
				} else {
					// Completed steps are skipped by recursing to the next one. The return keeps
					// the skipped step from overwriting the navigation bar that the recursive call
					// has already set.
					showNextStep();
					return;
				}
				
				updateStepOverview(currentStep);
			}
			
			return;
		}
		
		// The iterator is exhausted, so all steps have been shown or skipped.
		if (isViewAttached()) {
			getView().finishFlowWithSuccess();
		}
	}
	
	public void updateStepOverview(final CheckOutFlow currentStep) {
		// The counter is set before the name lookup, so it still updates for an unknown step name.
		getView().setCurrentStep(currentStepCount);
		
		try {
			switch (States.valueOf(currentStep.getStep())) {
				case Info:
				case CheckOut:
					// Info and CheckOut share the plain check-out title, with a blank subtitle.
					getView().setNavBarText(Utils.getString(context, R.string.bookings_checkOut), " ");
					break;
				case Pay:
					getView().setNavBarText(Utils.getString(context, R.string.bookings_checkOut),
							Utils.getString(context, R.string.checkin_payment));
					break;
				case Minibar:
					getView().setNavBarText(Utils.getString(context, R.string.bookings_checkOut),
							Utils.getString(context, R.string.poS_minibarTitle));
					break;
				case Ratestay:
					getView().setNavBarText(Utils.getString(context, R.string.bookings_checkOut),
							Utils.getString(context, R.string.rateHotelDialog_title));
					break;
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
	}
	
	public void fetchBill() {
		preferences.getCurrentUser();
		
		v2PaymentApi.getBill(null, booking.getId()).enqueue(new ApiCallback<Bill>() {
			@Override
			public void onSuccess(Bill result) {
				if (isViewAttached()) {
					// The bill is cached by its id and kept in the presenter before any branch is
					// chosen.
					paymentDb.storeBill(result.getId(), result);
					bill = result;
					
					// A negative total means money is owed to the guest: the money-owed screen is
					// shown and no payment or confirmation follows. For example, -5 shows money
					// owed, 0 confirms, and 30 with status "Paid" confirms, while 30 with any
					// other status opens payment.
					if (result.getTotalAmount() < 0) {
						if (isViewAttached()) {
							getView().showMoneyOwed();
						}
						return;
					}
					
					if (bill.getTotalAmount() != 0 && !bill.getStatus().equals("Paid")) {
						getView().showPayment(booking, result);
					} else {
						getView().showConfirmCheckOut(booking);
					}
				}
			}
			
			@Override
			public void onError(ApiError error) {
				Log.e("CheckoutPresenter", "", error);
				
				if (isViewAttached()) {
					// Both failure paths end the flow with the same message string.
					getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
				}
			}
			
			@Override
			public void onCustomServerError(ServerErrorResponse response) {
				if (isViewAttached()) {
					getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
				}
			}
		});
	}
}
