package ag.app.android.view.GenericInterfaces;

/**
 * A list screen that can put its scroll position back after it is shown again.
 */
public interface ListState {
    void restoreListState();
}
