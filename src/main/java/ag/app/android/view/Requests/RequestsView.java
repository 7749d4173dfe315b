package ag.app.android.view.Requests;

import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The messaging sheet: the guest's requests to the hotel and one request's messages.
 */
public interface RequestsView extends View, Error, Loading {
    void showRequests(List<Request> requests);

    void getSpecificRequest(String requestId);

    void storeRequest(Request request);

    void showSpecificRequest(RequestMessage requestMessage, String requestId);

    void onSendRequestRendered();
}
