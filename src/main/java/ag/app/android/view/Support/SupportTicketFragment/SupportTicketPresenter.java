/*
 * Loads and sends the comments of one support ticket through SupportApi and passes the results to
 * the attached SupportTicketView. getMessages stores the ticket id in the ticketID field, and
 * sendMessage reads that field, so getMessages must have run with a non-null id before a message
 * can reach the right ticket. Each callback checks isViewAttached first, so a response that
 * arrives after the view is detached is dropped. On a network failure the code shows the
 * unreachable message when there is no connection, and a general or send error otherwise.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.Support.CommentList;
import ag.app.android.Model.Support.SendCommentRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.List;

import javax.inject.Inject;

public final class SupportTicketPresenter extends BasePresenter<SupportTicketView> {

  public String ticketID, previousSentMessage;
  @Inject public SupportApi supportApi;
  @Inject public Context context;
  @Inject public Preferences preferences;

  @Inject
  public SupportTicketPresenter() {}

  public final void getMessages(final String ticketID) {
    // A null id returns before the field is overwritten, so any earlier ticketID stays in use for
    // sending.
    if (ticketID == null) return;

    this.ticketID = ticketID;

    supportApi.getCommentsByTicketId(ticketID, preferences.getDevId()).enqueue(new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        CommentList comments = (CommentList) result;
        if (!isViewAttached()) return;

        // A null body or a null list counts as a failure: only a snackbar is shown, and the view
        // gets no list.
        if (comments == null || comments.getCommentList() == null) {
          Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
        } else {
          List<Comment> commentList = comments.getCommentList();
          // When the last comment's isSentFromAeroguest() is false, one extra Comment(3) entry is
          // appended. With 4 server comments the view then receives 5. An empty list is passed on
          // unchanged.
          if (!commentList.isEmpty()) {
            Comment lastComment = commentList.get(commentList.size() - 1);
            if (!lastComment.isSentFromAeroguest())
              commentList.add(new Comment(3));
          }

          getView().showComments(commentList);
        }
      }

      @Override
      public void onError(ApiError error) {
        if (!isViewAttached()) return;

        if (!Connectivity.isConnected(context)) {
          getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
        } else {
          Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
        }
      }

      @Override
      public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!isViewAttached()) return;

        getView().showError(errorResponse.getDescription());
      }
    });
  }

  public final void sendMessage(final String message, final String image) {
    // The loading state is turned on before the request is queued, and it is turned on only while
    // a view is attached.
    if (isViewAttached()) getView().showSentMessageLoading(true);

    // The sender identifier is the user's id when both the user and the id exist, and the device
    // id otherwise. The same value goes into the request and into the local comment.
    String identifier = preferences.getDevId();

    User user = preferences.getCurrentUser();
    if (user != null && user.getUserId() != null) {
      identifier = user.getUserId();
    }
    final String finalIdentifier = identifier;

    User sender = preferences.getCurrentUser();
    String name = sender != null ? sender.getFullName() : null;

    supportApi.sendComment(new SendCommentRequest(ticketID, message, finalIdentifier, image, name)).enqueue(new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        Comment comment = (Comment) result;
        if (!isViewAttached()) return;

        User user = preferences.getCurrentUser();
        String name = user != null ? user.getFullName() : null;

        // The new list entry is built from the values that were sent, and the sender name is read
        // again when the response arrives.
        getView().addCommentToList(new Comment(name, message, finalIdentifier, image));
      }

      @Override
      public void onError(ApiError error) {
        if (!isViewAttached()) return;

        if (!Connectivity.isConnected(context)) {
          getView().showSentMessageError(Utils.getString(context, R.string.common_networkNotReachable));
        } else {
          getView().showSentMessageError(Utils.getString(context, R.string.comment_messageFailed));
        }
      }

      @Override
      public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!isViewAttached()) return;

        getView().showSentMessageError(errorResponse.getDescription());
      }
    });
  }
}
