/*
 * Binds a service card view: a LinearLayout root holding a top layout, an icon, a title and a
 * description. Both inflate forms build the view and pass it to bind. bind resolves the four
 * children by id, stops with a NullPointerException naming the first missing one, and wraps the
 * results in a holder of final fields.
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
 * Binds layout/service_component.xml.
 */
public final class ServiceComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from rootView; both are exposed, so callers can reach either
   * level of the layout.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceDescription;

  public ServiceComponentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull ImageView serviceIcon, @NonNull TextView serviceTitle, @NonNull TextView serviceDescription) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.serviceIcon = serviceIcon;
    this.serviceTitle = serviceTitle;
    this.serviceDescription = serviceDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_component, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.top_layout;
    // The lookup searches the root's children rather than the root itself, so an id set on the
    // root would not be found. If rootView is not a ViewGroup, every lookup returns null.
    LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.service_icon;
    ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
    if (serviceIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.service_title;
    TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
    if (serviceTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.service_description;
    TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
    if (serviceDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Every field is final, so each one is assigned once here and never changed.
    return new ServiceComponentBinding((LinearLayout) rootView, topLayout, serviceIcon, serviceTitle, serviceDescription);
  }
}
