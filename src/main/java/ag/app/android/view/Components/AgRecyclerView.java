/*
 * A RecyclerView that takes over a touch stream only when its own logic would intercept and a
 * gesture detector also sees a mostly vertical scroll. It follows every layout request with a
 * manual layout pass on a later turn of the message loop. The mRequestedLayout flag limits this to
 * one pending pass, however many requests arrive before it runs.
 */
package ag.app.android.view.Components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class AgRecyclerView extends RecyclerView {

    // Reports a scroll only when it is mostly vertical
    public static final class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // dy=10, dx=4 gives true; dy=5, dx=5 gives false, so exact diagonals are not treated
            // as vertical.
            return Math.abs(dy) > Math.abs(dx);
        }
    }

    public final GestureDetector mGestureDetector;
    /**
     * True while a posted layout pass is waiting; the pass clears it first thing.
     */
    public boolean mRequestedLayout = false;

    public AgRecyclerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector (context, new YScrollDetector());
    }

    public AgRecyclerView (Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector (context, new YScrollDetector());
    }

    public AgRecyclerView (Context context) {
        super(context);
        mGestureDetector = new GestureDetector (context, new YScrollDetector());
    }


    @Override
    public final boolean onInterceptTouchEvent (MotionEvent ev) {
        // The && short-circuits: the detector only receives events the superclass already wants to
        // intercept, and its result decides the final answer.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent (ev);
    }

    @Override
    @SuppressLint("WrongCall")
    public final void requestLayout(){
        super.requestLayout();
        if (!mRequestedLayout) {
            mRequestedLayout = true;

            // Run a layout pass on the next loop iteration
            post(new Runnable(){
                @Override
                public void run() {
                    AgRecyclerView layout = AgRecyclerView.this;
                    layout.mRequestedLayout = false;
                    layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
                    // onLayout is also called directly with changed=false, so children are
                    // positioned again within the unchanged bounds.
                    layout.onLayout(false, layout.getLeft(), layout.getTop(),layout.getRight(), layout.getBottom());
                }
            });
        }
    }

}
