/*
 * Calls a support ticket's chat screen takes: the full comment list, one newly added comment, the
 * sending state and error of an outgoing message, and a scroll to the end.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Model.Support.Comment;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface SupportTicketView extends View, Error, Loading {
    void showComments(List<Comment> data);
    void showSentMessageLoading(boolean shouldDisplay);
    void addCommentToList(Comment comment);
    void showSentMessageError(String err);
    void scrollToBottom();
}
