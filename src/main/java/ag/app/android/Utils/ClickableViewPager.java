/*
 * Lets a ViewPager report taps as clicks: every touch event goes first to a gesture detector, then
 * to the pager's own handling, which keeps swiping intact.
 */
package ag.app.android.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose single taps reach its click listener, while swipes still turn its pages.
 */
public class ClickableViewPager extends ViewPager {
    private final GestureDetector tapDetector;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick calls the listener set with setOnClickListener and returns whether
                // one ran.
                return performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so the pager still receives every event and keeps
        // turning pages on a swipe.
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
