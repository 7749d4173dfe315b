/*
 * Binds a header and main text pair inside a ConstraintLayout root. inflate hands the inflated
 * view to bind, which requires both text views to be present and then casts the given view to
 * ConstraintLayout for the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_text_view.xml.
 */
public final class AgTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView mainText;

  /**
   * Both text views are stored as given. The constructor does no lookup or check of its own, so
   * callers who use it directly must supply the matching views.
   */
  public AgTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.header = header;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgTextViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.main_text;
    TextView mainText = ViewBindings.findChildViewById(rootView, id);
    if (mainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root of any other type makes this cast throw ClassCastException, even after both lookups
    // have succeeded.
    return new AgTextViewBinding((ConstraintLayout) rootView, header, mainText);
  }
}
