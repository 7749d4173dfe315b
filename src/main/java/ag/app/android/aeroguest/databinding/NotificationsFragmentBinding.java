/*
 * Gives typed access to the notifications settings layout: a SwitchCompat toggle, its label, a
 * description and a title, under a LinearLayout root. inflate builds the tree unattached and
 * passes it to bind. bind resolves the four ids in turn and throws NullPointerException naming the
 * first missing one. The constructor only stores references and never reads or sets the switch
 * state.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/notifications_fragment.xml.
 */
public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as the AppCompat SwitchCompat, so the element with this id must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat enableNotificationsSwitch;

  @NonNull
  public final TextView enableNotificationsText;

  @NonNull
  public final TextView notificationsDescription;

  @NonNull
  public final TextView notificationsTitle;

  public NotificationsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat enableNotificationsSwitch, @NonNull TextView enableNotificationsText, @NonNull TextView notificationsDescription, @NonNull TextView notificationsTitle) {
    this.rootView = rootView;
    this.enableNotificationsSwitch = enableNotificationsSwitch;
    this.enableNotificationsText = enableNotificationsText;
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the new root; addView then
    // attaches it only when asked, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.enable_notifications_switch;
    SwitchCompat enableNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
    if (enableNotificationsSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.enable_notifications_text;
    TextView enableNotificationsText = ViewBindings.findChildViewById(rootView, id);
    if (enableNotificationsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notifications_description;
    TextView notificationsDescription = ViewBindings.findChildViewById(rootView, id);
    if (notificationsDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notifications_title;
    TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
    if (notificationsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The LinearLayout cast runs last, after every child was found, so a wrong root type shows up
    // as ClassCastException only when all four children are present.
    return new NotificationsFragmentBinding((LinearLayout) rootView, enableNotificationsSwitch, enableNotificationsText, notificationsDescription, notificationsTitle);
  }
}
