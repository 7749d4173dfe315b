package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/crs_room_single_step.xml.
 */
public final class CrsRoomSingleStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View listener;

  public CrsRoomSingleStepBinding(@NonNull LinearLayout rootView, @NonNull View listener) {
    this.rootView = rootView;
    this.listener = listener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrsRoomSingleStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrsRoomSingleStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crs_room_single_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrsRoomSingleStepBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.listener;
    View listener = ViewBindings.findChildViewById(rootView, id);
    if (listener == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CrsRoomSingleStepBinding((LinearLayout) rootView, listener);
  }
}
