package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.WebSocket.ChatMessage;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;

/**
 * One request's thread: loads its booking and messages, sends the guest's replies, marks the request
 * seen, and adds the messages the chat socket pushes for it while the screen is shown.
 */
public class SpecificRequestPresenter extends BasePresenter<SpecificRequestView> {
    public RequestApi requestApi;
    public OneSignalManager oneSignalManager;
    public Context context;
    public HotelDb hotelDb;
    public V3BookingApi bookingApi;
    public BookingsDb bookingsDb;
    public BookingNotificationController bookingNotificationController;
    public ReservationModel reservationModel;
    public String requestId;
    public RequestMessage requestMessage;

    /** The booking comes from the offline store; the screen is set up from it, and its set-up loads the messages. */
    public void getBookingAndRequestMessages(String requestId, String bookingId) {
        this.requestId = requestId;
        reservationModel = bookingsDb.getBooking(bookingId);
        if (reservationModel == null || !isViewAttached()) return;
        getView().setupView();
    }

    public void getRequestMessages(String requestId) {
        requestApi.getRequestMessages(reservationModel.getId(), requestId).enqueue(new ApiCallback<RequestMessage>() {
            @Override
            public void onSuccess(RequestMessage messages) {
                requestMessage = messages;
                if (isViewAttached() && messages != null) getView().showRequestMessages(messages);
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

    /** The guest's reply; it joins the thread once the hotel has it. */
    public void sendMessageToApi(final Message message) {
        requestApi.sendMessage(requestId, message).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                if (isViewAttached()) getView().requestMessageSent(message);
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

    /** Marks the request read; the booking's unread count is then learnt afresh. */
    public void setIsRequestSeen(String requestId) {
        requestApi.setRequestSeen(requestId).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                if (reservationModel != null) bookingNotificationController.storeBookingMessageCount(reservationModel.getId(), -1);
            }

            @Override
            public void onError(ApiError apiError) {
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            }
        });
    }

    /** A message the hotel's chat pushed; only this request's messages join the thread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(ChatMessage message) {
        if (requestId != null && requestId.equals(message.getRequestId()) && isViewAttached()) {
            getView().requestMessageSent(message);
        }
    }
}
