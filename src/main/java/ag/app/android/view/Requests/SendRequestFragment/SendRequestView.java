package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.Model.Request.Request;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The new-request screen: told when the hotel has the request.
 */
public interface SendRequestView extends View, Error {
    void requestCreated(Request request);
}
