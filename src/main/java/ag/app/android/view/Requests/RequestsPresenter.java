/*
 * Fetches two things for the messaging screen: a booking's requests by the signed-in guest's id,
 * and the message thread of one request. Both calls report failures to the attached screen as
 * text. The booking passed to getRequests, or given to setBooking, is kept so the one-argument
 * getSpecificRequest can reuse its id.
 */
package ag.app.android.view.Requests;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a booking's requests to the hotel and the messages of one of them.
 */
public class RequestsPresenter extends BasePresenter<RequestsView> {
    @Inject
    public RequestApi requestApi;
    @Inject
    public Preferences preferences;
    /**
     * Null until setBooking or getRequests supplies one.
     */
    private ReservationModel booking;

    @Inject
    public RequestsPresenter() {
    }

    public ReservationModel getBooking() {
        return booking;
    }

    public void setBooking(ReservationModel booking) {
        this.booking = booking;
    }

    /** The signed-in guest's requests for the booking. */
    public void getRequests(ReservationModel booking) {
        // Remembered before the call, so a later getSpecificRequest(requestId) works even if this
        // fetch fails.
        this.booking = booking;
        String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
        requestApi.getRequests(booking.getId(), guestId).enqueue(new ApiCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                // The list is passed straight to the screen and not kept here.
                if (isViewAttached()) getView().showRequests(requests);
            }

            @Override
            public void onError(ApiError apiError) {
                // Transport and parsing failures show apiError's message.
                if (isViewAttached()) getView().showError(apiError.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // Errors the server reported show their description instead.
                if (isViewAttached()) getView().showError(serverErrorResponse.getDescription());
            }
        });
    }

    public void getSpecificRequest(String requestId) {
        // A booking must have been set first, because its id is read from the field.
        getSpecificRequest(booking.getId(), requestId);
    }

    /** One request's messages. */
    public void getSpecificRequest(String bookingId, final String requestId) {
        requestApi.getRequestMessages(bookingId, requestId).enqueue(new ApiCallback<RequestMessage>() {
            @Override
            public void onSuccess(RequestMessage message) {
                // The requestId is handed back with the answer, so the screen can match the thread
                // to the request it asked for.
                if (isViewAttached()) getView().showSpecificRequest(message, requestId);
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) getView().showError(apiError.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().showError(serverErrorResponse.getDescription());
            }
        });
    }
}
