package ag.app.android.mvp;

/**
 * A presenter attached to at most one view at a time. Callbacks that arrive after detachView check
 * isViewAttached and leave the screen alone.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
