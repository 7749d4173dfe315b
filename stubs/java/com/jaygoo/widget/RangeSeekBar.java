// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry serves: only the members the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over a range with one thumb (mode 1) or two (mode 2). Values snap to the step size; dragging moves the
 * nearer thumb and tells the listener.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f, max = 100f, stepSize = 0f;
    private int mode = SEEKBAR_MODE_RANGE;
    private int progressColor = Color.DKGRAY;
    private int stepsColor = Color.LTGRAY;
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // In this stub the layout's attributes reach only View, so any slider settings given in
        // XML have no effect, unlike the library's RangeSeekBar, which reads its own attributes
        // here.
        super(context, attrs);
        rightSeekBar.position = 1f;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0f);
    }

    public void setRange(float min, float max, float stepSize) {
        this.min = min;
        this.max = max;
        this.stepSize = stepSize;
        invalidate();
    }

    public void setProgress(float value) {
        leftSeekBar.position = toPosition(value);
        invalidate();
    }

    /** Moves both thumbs; the listener hears of it as a change not made by the user. */
    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.position = toPosition(leftValue);
        rightSeekBar.position = toPosition(rightValue);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, toValue(leftSeekBar.position), toValue(rightSeekBar.position), false);
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The stand-in draws no step marks. */
    public void setSteps(int steps) {
    }

    public void setStepsColor(int stepsColor) {
        this.stepsColor = stepsColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /** The stand-in draws no value indicator. */
    public void setIndicatorTextDecimalFormat(String pattern) {
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float toPosition(float value) {
        return max == min ? 0f : Math.max(0f, Math.min(1f, (value - min) / (max - min)));
    }

    private float toValue(float position) {
        float value = min + position * (max - min);
        return stepSize > 0 ? min + Math.round((value - min) / stepSize) * stepSize : value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f, y = getHeight() / 2f, start = radius, width = getWidth() - 2 * radius;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(stepsColor);
        canvas.drawLine(start, y, start + width, y, paint);
        float from = mode == SEEKBAR_MODE_RANGE ? leftSeekBar.position : 0f;
        float to = mode == SEEKBAR_MODE_RANGE ? rightSeekBar.position : leftSeekBar.position;
        paint.setColor(progressColor);
        canvas.drawLine(start + from * width, y, start + to * width, y, paint);
        canvas.drawCircle(start + leftSeekBar.position * width, y, radius, paint);
        if (mode == SEEKBAR_MODE_RANGE) canvas.drawCircle(start + rightSeekBar.position * width, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 4f, width = Math.max(1f, getWidth() - 2 * radius);
        float position = Math.max(0f, Math.min(1f, (event.getX() - radius) / width));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = mode == SEEKBAR_MODE_RANGE
                        && Math.abs(position - rightSeekBar.position) < Math.abs(position - leftSeekBar.position) ? rightSeekBar : leftSeekBar;
                if (listener != null) listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) return false;
                if (mode == SEEKBAR_MODE_RANGE) {
                    position = dragging == leftSeekBar ? Math.min(position, rightSeekBar.position) : Math.max(position, leftSeekBar.position);
                }
                dragging.position = toPosition(toValue(position));
                invalidate();
                if (listener != null) listener.onRangeChanged(this, toValue(leftSeekBar.position), toValue(rightSeekBar.position), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) listener.onStopTrackingTouch(this, dragging == leftSeekBar);
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
