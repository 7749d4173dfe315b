/*
 * Binds a small panel holding a title, a description and a single confirm button under a
 * LinearLayout root. inflate builds the view tree and delegates to bind, which resolves the three
 * children by id in order and throws on the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_found_multiple_bookings.xml.
 */
public final class GrabFoundMultipleBookingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView multipleBookingsTitle;

  @NonNull
  public final TextView multipleBookingsDescription;

  @NonNull
  public final AgButton pmsConfirmButton;

  public GrabFoundMultipleBookingsBinding(@NonNull LinearLayout rootView, @NonNull TextView multipleBookingsTitle, @NonNull TextView multipleBookingsDescription, @NonNull AgButton pmsConfirmButton) {
    this.rootView = rootView;
    this.multipleBookingsTitle = multipleBookingsTitle;
    this.multipleBookingsDescription = multipleBookingsDescription;
    this.pmsConfirmButton = pmsConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabFoundMultipleBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabFoundMultipleBookingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_found_multiple_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabFoundMultipleBookingsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.multiple_bookings_title;
    TextView multipleBookingsTitle = ViewBindings.findChildViewById(rootView, id);
    if (multipleBookingsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.multiple_bookings_description;
    TextView multipleBookingsDescription = ViewBindings.findChildViewById(rootView, id);
    if (multipleBookingsDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pms_confirm_button;
    AgButton pmsConfirmButton = ViewBindings.findChildViewById(rootView, id);
    if (pmsConfirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast succeeds only for a LinearLayout top element.
    return new GrabFoundMultipleBookingsBinding((LinearLayout) rootView, multipleBookingsTitle, multipleBookingsDescription, pmsConfirmButton);
  }
}
