package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_check_box.xml.
 */
public final class AgCheckBoxBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final SwitchCompat checkBox;

  public AgCheckBoxBinding(@NonNull CheckBox rootView, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.checkBox = null;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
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
    id = R.id.mainText;
    TextView mainText = ViewBindings.findChildViewById(rootView, id);
    if (mainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgCheckBoxBinding((CheckBox) rootView, mainText);
  }
}
