package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * One message of a support ticket's thread: its text and image (a URL or Base64 data), who sent it,
 * and whether the support team did. A comment made with only an item type is a row of the thread's
 * list that holds no message (type 3, the waiting-for-reply row).
 */
public class Comment implements Serializable {
    private String Name;
    private String CommentText;
    private String Identifier;
    private String CommentImage;
    private String AvatarImage;
    private boolean SentFromAeroguest;
    private int ItemType;

    public Comment(int itemType) {
        ItemType = itemType;
    }

    public Comment(String name, String commentText, String identifier, String commentImage) {
        Name = name;
        CommentText = commentText;
        Identifier = identifier;
        CommentImage = commentImage;
    }

    public String getCommentText() {
        return CommentText;
    }

    public String getCommentImage() {
        return CommentImage;
    }

    public String getAvatarImage() {
        return AvatarImage;
    }

    public boolean isSentFromAeroguest() {
        return SentFromAeroguest;
    }

    public int getItemType() {
        return ItemType;
    }
}
