/*
 * Fetches a booking's requests for the signed-in guest and hands them to the list screen. The last
 * answer is kept in requests. The booking is remembered, so each ChatMessage event, delivered on
 * the main thread, repeats the same fetch.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.WebSocket.ChatMessage;
import ag.app.android.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Loads a booking's requests, and loads them again when the hotel's chat pushes a message while the
 * list is shown.
 */
public class RequestListPresenter extends BasePresenter<RequestListView> {
    public RequestApi requestApi;
    public Preferences preferences;
    public OneSignalManager oneSignalManager;
    public ReservationModel booking;
    public List<Request> requests;

    public void getRequests(ReservationModel booking) {
        // Stored before the call so that onChatMessage can reload this same booking later.
        this.booking = booking;
        // The booking maps the signed-in user's id to its guest id, and that guest id is what the
        // API filters on.
        String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
        requestApi.getRequests(booking.getId(), guestId).enqueue(new ApiCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> body) {
                // Kept even when no screen is attached, so the last answer stays available.
                requests = body;
                if (isViewAttached()) getView().showRequests(body);
            }

            @Override
            public void onError(ApiError apiError) {
                // Failures only hide the loading state: no message is shown, and requests keeps
                // the previous list.
                if (isViewAttached()) getView().hideLoading();
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().hideLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(ChatMessage message) {
        // Any chat message reloads the whole list, whichever request it belongs to. Messages that
        // arrive before the first getRequests are ignored because booking is still null.
        if (booking != null) getRequests(booking);
    }
}
