// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry serves: only the members the app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar: its drawable and its indicator colour. */
public class SeekBar {
    public int indicatorBackgroundColor;
    public int thumbDrawableId;
    /** Where the thumb stands, from 0 (the range's start) to 1 (its end). */
    float position;

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
    }
}
