package ag.app.android.view.GenericInterfaces;

/**
 * A screen that shows a loader while its data loads. Hosts only ever hide it; a screen that starts
 * its own loader overrides showLoading.
 */
public interface Loading {
    default void showLoading() {
    }

    void hideLoading();
}
