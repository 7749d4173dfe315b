package ag.app.android.Model.Support;

import java.io.Serializable;
import java.util.List;

/**
 * A support ticket's thread, oldest comment first.
 */
public class CommentList implements Serializable {
    private List<Comment> CommentList;

    public List<Comment> getCommentList() {
        return CommentList;
    }
}
