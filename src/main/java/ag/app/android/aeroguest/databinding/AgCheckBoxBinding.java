/*
 * Wraps the two views of the check box layout, a CheckBox and its main text. Unlike bindings that
 * cast the view handed to bind, this one takes its root from the check box's own parent when the
 * instance is built.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_check_box.xml.
 */
public final class AgCheckBoxBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView mainText;

  public AgCheckBoxBinding(@NonNull CheckBox checkBox, @NonNull TextView mainText) {
    // The root is the check box's direct parent at construction time, not necessarily the view
    // passed to bind; if the check box sits inside a nested group, getRoot returns that group.
    this.rootView = (ViewGroup) checkBox.getParent();
    this.checkBox = checkBox;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgCheckBoxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // Both ids must resolve, or bind throws NullPointerException naming the one that is missing.
    id = R.id.check_box;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mainText;
    TextView mainText = ViewBindings.findChildViewById(rootView, id);
    if (mainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgCheckBoxBinding(checkBox, mainText);
  }
}
