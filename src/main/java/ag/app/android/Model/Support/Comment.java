package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * Comment, as the server sends it and the screens use it.
 */
public class Comment implements Serializable {
    private String CommentImage;
    private String CommentText;
    private String AvatarImage;
    private boolean SentFromAeroguest;

    public Comment() {
    }

    public Comment(String commentImage) {
        CommentImage = commentImage;
    }

    public Comment(String commentImage, String commentText, String avatarImage, boolean sentFromAeroguest) {
        CommentImage = commentImage;
        CommentText = commentText;
        AvatarImage = avatarImage;
        SentFromAeroguest = sentFromAeroguest;
    }

    public String getCommentImage() {
        return CommentImage;
    }

    public void setCommentImage(String commentImage) {
        CommentImage = commentImage;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public String getAvatarImage() {
        return AvatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        AvatarImage = avatarImage;
    }

    public boolean isSentFromAeroguest() {
        return SentFromAeroguest;
    }

    public void setSentFromAeroguest(boolean sentFromAeroguest) {
        SentFromAeroguest = sentFromAeroguest;
    }
}
