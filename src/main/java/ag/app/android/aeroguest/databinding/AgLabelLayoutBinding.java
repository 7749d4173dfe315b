/*
 * Binds a label layout: a LinearLayout root containing a second LinearLayout, the card view
 * container, and the label text. bind finds both children by id and casts the view it receives to
 * LinearLayout for the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_label_layout.xml.
 */
public final class AgLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A different view from rootView even though both are LinearLayouts; this one is the child found
   * under ag_label_card_view_container.
   */
  @NonNull
  public final LinearLayout agLabelCardViewContainer;

  @NonNull
  public final TextView agLabelText;

  /**
   * The first two parameters are both LinearLayout, so passing the root and the container in the
   * wrong order would compile.
   */
  public AgLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agLabelCardViewContainer, @NonNull TextView agLabelText) {
    this.rootView = rootView;
    this.agLabelCardViewContainer = agLabelCardViewContainer;
    this.agLabelText = agLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id with a NullPointerException that names it.
    id = R.id.ag_label_card_view_container;
    LinearLayout agLabelCardViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (agLabelCardViewContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_label_text;
    TextView agLabelText = ViewBindings.findChildViewById(rootView, id);
    if (agLabelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgLabelLayoutBinding((LinearLayout) rootView, agLabelCardViewContainer, agLabelText);
  }
}
