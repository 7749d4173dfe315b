package ag.app.android.Control.LayoutManagerWrappers;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout for lists whose data the screens change in place: a layout pass that
 * finds the adapter out of step with what it last heard is logged and skipped instead of crashing
 * the screen; the next notify lays the list out again. While isScrollEnabled is off, the list does not scroll.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public boolean isScrollEnabled = true;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapLinearLayoutManager", "List changed during layout", e);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
