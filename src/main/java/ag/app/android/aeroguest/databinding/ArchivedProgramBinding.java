/*
 * Holds the views of two different layouts in one type. One constructor takes card views and text
 * views; the other takes a ConstraintLayout root with an AgKeyMainLayout and a NavBar. The broad
 * field types accept both sets.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Components.NavBar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ArchivedProgramBinding {
  public final ViewGroup rootView;
  
  public final ImageView programImage;
  
  public final ViewGroup programStatusCardview;
  
  public final TextView programStatusText;
  
  public final View programTitleText;
  
  public final ViewGroup topLevelLayout;
  
  public ArchivedProgramBinding(CardView rootView, ImageView programImage, CardView programStatusCardview, TextView programStatusText, TextView programTitleText, CardView topLevelLayout) {
    this.rootView = rootView;
    this.programImage = programImage;
    this.programStatusCardview = programStatusCardview;
    this.programStatusText = programStatusText;
    this.programTitleText = programTitleText;
    this.topLevelLayout = topLevelLayout;
  }
  
  /**
   * The argument order differs from the first constructor, and some fields change kind.
   * topLevelLayout holds a NavBar here but a CardView there, and programTitleText holds a
   * ConstraintLayout instead of a TextView, so any cast on these fields depends on which
   * constructor ran.
   */
  public ArchivedProgramBinding(ConstraintLayout rootView, AgKeyMainLayout programStatusCardview, NavBar topLevelLayout, TextView programStatusText, ImageView programImage, ConstraintLayout programTitleText) {
    this.rootView = rootView;
    this.programStatusCardview = programStatusCardview;
    this.topLevelLayout = topLevelLayout;
    this.programStatusText = programStatusText;
    this.programImage = programImage;
    this.programTitleText = programTitleText;
  }

  public ViewGroup getRoot() {
    return rootView;
  }
}
