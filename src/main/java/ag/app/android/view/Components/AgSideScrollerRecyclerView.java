/*
 * A RecyclerView with the same vertical-scroll interception and deferred layout pass as
 * AgRecyclerView, plus two guards. setAdapter takes effect only while no adapter is set, so
 * forceSetAdapter is the way to swap one. The listeners list lets only one item touch listener
 * through to the superclass at a time.
 */
package ag.app.android.view.Components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AgSideScrollerRecyclerView extends RecyclerView {

    public final GestureDetector mGestureDetector;
    public boolean mRequestedLayout = false;
    /**
     * Untyped list that mirrors the item touch listener handed to super; whether it is empty
     * decides if add and remove reach the superclass.
     */
    public final ArrayList listeners = new ArrayList();

    public AgSideScrollerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector (context, new AgRecyclerView.YScrollDetector());
    }

    public AgSideScrollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector (context, new AgRecyclerView.YScrollDetector());
    }

    public AgSideScrollerRecyclerView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector (context, new AgRecyclerView.YScrollDetector());
    }

    // Only the first adapter is accepted; use forceSetAdapter to replace it
    @Override
    public void setAdapter(Adapter adapter) {
        // Once an adapter is set, setAdapter(null) is ignored as well.
        if (super.getAdapter() == null) {
            super.setAdapter(adapter);
        }
    }

    public final void forceSetAdapter(Adapter adapter) {
        // Skips the guard, so it can replace the adapter or clear it with null.
        super.setAdapter(adapter);
    }

    @Override
    public final boolean onInterceptTouchEvent (MotionEvent ev) {
        // The superclass must want to intercept, and the vertical-scroll detector must then agree.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent (ev);
    }

    // Keeps at most one item touch listener attached
    @Override
    public final void addOnItemTouchListener(OnItemTouchListener listener) {
        // A second add is dropped without notice while one listener is held; after a remove
        // empties the list, a new listener can be added.
        if (listeners.isEmpty()) {
            listeners.add(listener);
            super.addOnItemTouchListener(listener);
        }
    }

    @Override
    public final void removeOnItemTouchListener(OnItemTouchListener listener) {
        if (!listeners.isEmpty()) {
            // While the list is non-empty, both removals run for whatever listener is passed;
            // list.remove does nothing if that listener was never added.
            listeners.remove(listener);
            super.removeOnItemTouchListener(listener);
        }
    }

    @Override
    @SuppressLint("WrongCall")
    public final void requestLayout() {
        super.requestLayout();
        if (!mRequestedLayout) {
            // The flag is cleared inside the runnable before the pass, so a request made during
            // the pass schedules one more.
            mRequestedLayout = true;

            post(new Runnable(){
                @Override
                public void run() {
                    AgSideScrollerRecyclerView layout = AgSideScrollerRecyclerView.this;
                    layout.mRequestedLayout = false;
                    layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
                    layout.onLayout(false, layout.getLeft(), layout.getTop(),layout.getRight(), layout.getBottom());
                }
            });
        }
    }
}
