package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * What a support ticket is about; the server lists the topics and marks those in use as approved.
 */
public class Topic implements Serializable {
    private String Id;
    private String Topic;
    private boolean Approved;

    public String getId() {
        return Id;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public boolean isApproved() {
        return Approved;
    }
}
