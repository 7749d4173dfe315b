/*
 * Wraps the your_activity_component layout, exposing two line views, a date text, an events layout
 * and a progress circle image. bind resolves the five children by id and throws on the first
 * missing one. The constructor does not keep the view bind received. It takes the root as the
 * parent of circleLine.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/your_activity_component.xml.
 */
public final class YourActivityComponentBinding implements ViewBinding {
  /**
   * Filled from circleLine's parent in the constructor, not from bind's argument.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View circleLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final View topCircleLine;

  public YourActivityComponentBinding(@NonNull View circleLine, @NonNull TextView date, @NonNull LinearLayout eventsLayout, @NonNull ImageView progressCircle, @NonNull View topCircleLine) {
    // For example, when circle_line is a direct child of the inflated root, getRoot returns that
    // same root.
    this.rootView = (ViewGroup) circleLine.getParent();
    this.circleLine = circleLine;
    this.date = date;
    this.eventsLayout = eventsLayout;
    this.progressCircle = progressCircle;
    this.topCircleLine = topCircleLine;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static YourActivityComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourActivityComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root for bind. Attaching happens only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.your_activity_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourActivityComponentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.circle_line;
    // Typed as View, so any view class under circle_line satisfies this lookup.
    View circleLine = ViewBindings.findChildViewById(rootView, id);
    if (circleLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date;
    TextView date = ViewBindings.findChildViewById(rootView, id);
    if (date == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.events_layout;
    LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
    if (eventsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_circle;
    ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
    if (progressCircle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_circle_line;
    View topCircleLine = ViewBindings.findChildViewById(rootView, id);
    if (topCircleLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is not passed here because the constructor derives it.
    return new YourActivityComponentBinding(circleLine, date, eventsLayout, progressCircle, topCircleLine);
  }
}
