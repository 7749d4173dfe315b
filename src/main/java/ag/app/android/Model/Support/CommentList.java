package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * Comment list, as the server sends it and the screens use it.
 */
public class CommentList implements Serializable {
    private CommentList CommentList;

    public CommentList() {
    }

    public CommentList getCommentList() {
        return CommentList;
    }

    public void setCommentList(CommentList commentList) {
        CommentList = commentList;
    }
}
