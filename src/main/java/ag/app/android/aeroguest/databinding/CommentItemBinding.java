/*
 * Wraps one inflated list-item layout whose root is a LinearLayout and whose only required child
 * is a special-request TextView; inflate builds the tree, and bind checks that the child exists
 * before wrapping both.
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
 * Binds layout/comment_item.xml.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specialRequest;

  public CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView specialRequest) {
    this.rootView = rootView;
    this.specialRequest = specialRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.special_request;
    // If the special_request view is absent, bind throws a NullPointerException naming the
    // resource instead of returning a binding with a null field.
    TextView specialRequest = ViewBindings.findChildViewById(rootView, id);
    if (specialRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast without a check, so binding a view that is not a LinearLayout throws
    // ClassCastException.
    return new CommentItemBinding((LinearLayout) rootView, specialRequest);
  }
}
