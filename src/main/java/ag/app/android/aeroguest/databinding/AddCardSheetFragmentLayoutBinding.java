package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The add-card sheet: its root, the frame the add-card screen goes into, and the drag handle.
 */
public final class AddCardSheetFragmentLayoutBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout addCardSheetFrameLayout;
  public final View drag;
  public final ConstraintLayout topLevelLayout;

  public AddCardSheetFragmentLayoutBinding(ConstraintLayout rootView, FrameLayout addCardSheetFrameLayout, View drag, ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.addCardSheetFrameLayout = addCardSheetFrameLayout;
    this.drag = drag;
    this.topLevelLayout = topLevelLayout;
  }
}
