package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * Topic, as the server sends it and the screens use it.
 */
public class Topic implements Serializable {
    private String Topic;

    public Topic() {
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }
}
