package ag.app.android.view.GenericInterfaces;

/**
 * A screen that shows a loader while its data loads.
 */
public interface Loading {
    void showLoading();

    void hideLoading();
}
