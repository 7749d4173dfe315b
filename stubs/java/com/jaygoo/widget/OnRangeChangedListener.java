// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry serves: only the members the app calls.
package com.jaygoo.widget;

/** Told when the user moves a thumb, and when a drag starts and ends. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
