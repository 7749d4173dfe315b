/*
 * Turns touches on a RecyclerView into row taps. A GestureDetector decides when a touch sequence
 * is a single tap, and the row under the touch supplies the adapter position that is reported. The
 * listener never intercepts.
 */
package ag.app.android.Control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports a tap on a list row with the row's adapter position; the touch still reaches the row. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true on the
                // finger-up that ends a single tap, and that event triggers the report.
                return true;
            }
        });
    }

    public RecyclerItemClickListener(Context context, OnPositionClickListener listener) {
        // Adapts a position-only listener by dropping the view.
        this(context, (view, position) -> listener.onItemClick(position));
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        // Events are fed to the detector only while they land over a row.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION comes back when the row's adapter position is not known, for example for
            // a row being removed, and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        // This always returns false, so the RecyclerView never claims the gesture and the row and
        // scrolling still get it. For the same reason, onTouchEvent below is never called and
        // stays empty.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
