package ag.app.android.view.GenericInterfaces;

/**
 * A screen that can show a success message.
 */
public interface Success {
    void showSuccess(String message);
}
