/*
 * Wraps the message icon layout: a ConstraintLayout root holding an image view and a text view
 * used as a request counter. The inflate overloads create the view tree and route it through bind.
 * bind resolves both children by id and throws a NullPointerException carrying the resource name
 * of the first one that is absent, so a returned binding has every field set.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/message_icon.xml.
 */
public final class MessageIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView messagingIcon;

  @NonNull
  public final TextView requestNotificationCounter;

  public MessageIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView messagingIcon, @NonNull TextView requestNotificationCounter) {
    this.rootView = rootView;
    this.messagingIcon = messagingIcon;
    this.requestNotificationCounter = requestNotificationCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the inflater only uses parent for layout params, and the view is
    // added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageIconBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.messaging_icon;
    ImageView messagingIcon = ViewBindings.findChildViewById(rootView, id);
    if (messagingIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.request_notificationCounter;
    TextView requestNotificationCounter = ViewBindings.findChildViewById(rootView, id);
    if (requestNotificationCounter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new MessageIconBinding((ConstraintLayout) rootView, messagingIcon, requestNotificationCounter);
  }
}
