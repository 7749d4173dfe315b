package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface CreateSupportTicketView extends View, Loading {
    void showTopics();
    void showFatalError(String message);
    void supportTicketCreated();
}
