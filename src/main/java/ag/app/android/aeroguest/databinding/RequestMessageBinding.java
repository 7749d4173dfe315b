/*
 * Binds one request message row: a message text inside a card, an image, a time stamp and a header
 * text, all under a LinearLayout root. inflate builds the tree and calls bind, and bind checks
 * that all five IDs exist below the root before any field is set. Because every view is required,
 * a row that hides, say, the header must do so through visibility, not by leaving the view out of
 * the layout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/request_message.xml.
 */
public final class RequestMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Text view found under the ID message. It is kept apart from messageLayout, the CardView found
   * under message_layout.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final CardView messageLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView headerListText;

  /**
   * Assigns the fields as given without checks; bind is what guarantees none of them is missing.
   */
  public RequestMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull CardView messageLayout, @NonNull ImageView image, @NonNull TextView timeStamp, @NonNull TextView headerListText) {
    this.rootView = rootView;
    this.message = message;
    this.messageLayout = messageLayout;
    this.image = image;
    this.timeStamp = timeStamp;
    this.headerListText = headerListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always gets the row root rather than
    // the parent. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.request_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestMessageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and each throws at once. With both image and time_stamp missing,
    // only image is reported.
    id = R.id.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_layout;
    CardView messageLayout = ViewBindings.findChildViewById(rootView, id);
    if (messageLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_stamp;
    TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
    if (timeStamp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_list_text;
    TextView headerListText = ViewBindings.findChildViewById(rootView, id);
    if (headerListText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // ClassCastException follows if the row root is not a LinearLayout.
    return new RequestMessageBinding((LinearLayout) rootView, message, messageLayout, image, timeStamp, headerListText);
  }
}
