/*
 * Holds a range slider's root group, its max value text and two plain View references for the min
 * value and the seekbar, all set once in the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RangeSliderBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final View minValueText;

  @NonNull
  public final View rangeSeekbar;

  public RangeSliderBinding(@NonNull ViewGroup rootView, @NonNull TextView maxValueText,
      @NonNull View minValueText, @NonNull View rangeSeekbar) {
    this.rootView = rootView;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.rangeSeekbar = rangeSeekbar;
  }
}
