package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * One request's thread: set up once its booking is known, filled with its messages, and added to as
 * messages are sent or arrive.
 */
public interface SpecificRequestView extends View, Error {
    void setupView();

    void showRequestMessages(RequestMessage requestMessage);

    void requestMessageSent(Message message);
}
