/*
 * Posts a new request through RequestApi and reports the result to the attached screen. On success
 * the screen receives the request the server returned; on failure it receives an error text. The
 * presenter keeps no state between calls.
 */
package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Request.CreateRequestMessage;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Sends a new request to the hotel.
 */
public class SendRequestPresenter extends BasePresenter<SendRequestView> {
    @Inject
    public RequestApi requestApi;

    @Inject
    public SendRequestPresenter() {
    }

    public void createRequest(CreateRequestMessage requestMessage) {
        requestApi.createRequest(requestMessage).enqueue(new ApiCallback<Request>() {
            @Override
            public void onSuccess(Request request) {
                // If the screen has detached, the created request is dropped and nothing else is
                // told.
                if (isViewAttached()) getView().requestCreated(request);
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) getView().showError(apiError.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // Server errors show getMessage() of the server response, not its description.
                if (isViewAttached()) getView().showError(serverErrorResponse.getMessage());
            }
        });
    }
}
