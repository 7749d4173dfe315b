package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.mvp.View;

/**
 * What the presenters of this screen ask of it.
 */
public interface CreateSupportTicketView extends View {
    void showTopics();
    void showFatalError(String message);
    void supportTicketCreated();
}
