package ag.app.android.view.GenericInterfaces;

/**
 * A screen that can show an error message.
 */
public interface Error {
    void showError(String message);
}
