package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingRequest;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import okhttp3.ResponseBody;

/**
 * The share screen: the booking with the guests it is shared with, a phone number checked before the booking is shared
 * with it, and a guest taken off the booking.
 */
public class ShareBookingPresenter extends BasePresenter<ShareBookingView> {
    public final String TAG = "ShareBookingPresenter";
    public Context context;
    public V2HotelApi v2HotelApi;
    public V2SecurityApi securityApi;
    public Preferences preferences;
    public ReservationModel booking;
    public boolean isRunning;

    static void hideLoading(ShareBookingPresenter presenter) {
        if (presenter.isViewAttached()) presenter.getView().hideLoading();
    }

    static void showError(ShareBookingPresenter presenter, String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showError(message);
        }
    }

    public void getBooking(String bookingId) {
        if (isViewAttached()) getView().showLoading();
        v2HotelApi.getBooking(bookingId, preferences.getCurrentUser().getUserId()).enqueue(new ShareBookingPresenter$6(this));
    }

    /** Checks the number first; the view shares the booking with it once it is valid. */
    public void validatePhoneNumber(String phoneNumber) {
        if (isRunning) return;
        isRunning = true;
        securityApi.isValidPhoneNumber(phoneNumber).enqueue(new ShareBookingPresenter$10(this));
    }

    public void shareBooking(String phoneNumber) {
        if (isViewAttached()) getView().showLoading();
        v2HotelApi.shareBooking(booking.getId(), new ShareBookingRequest(phoneNumber)).enqueue(reload);
    }

    public void removeGuest(GuestModel guest) {
        if (isViewAttached()) getView().showLoading();
        v2HotelApi.removeSharedGuest(booking.getId(), guest.getId()).enqueue(reload);
    }

    /** After a change the booking is loaded again, with its guests as they now stand. */
    private final ApiCallback<ResponseBody> reload = new ApiCallback<ResponseBody>() {
        @Override
        public void onSuccess(ResponseBody result) {
            getBooking(booking.getId());
        }

        @Override
        public void onCustomServerError(ServerErrorResponse error) {
            showError(ShareBookingPresenter.this, error.getDescription());
        }

        @Override
        public void onError(ApiError apiError) {
            showError(ShareBookingPresenter.this, Utils.getString(context, R.string.shareBooking_failed));
        }
    };
}
