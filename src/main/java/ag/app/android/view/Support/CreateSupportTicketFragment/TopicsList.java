package ag.app.android.view.Support.CreateSupportTicketFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ids of the two support topics listed first, in that order: the app's own topic, which a ticket
 * raised from the app carries, then general questions.
 */
public final class TopicsList {
    public static final List<String> topIds = Collections.unmodifiableList(Arrays.asList("Android", "General"));

    private TopicsList() {
    }
}
