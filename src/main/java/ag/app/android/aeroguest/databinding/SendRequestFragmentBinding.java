/*
 * Gives typed access to a send-request form: EditText inputs for subject and message, a text
 * selector, a send control and a description block. Callers inflate the layout, or pass an
 * existing root to bind. bind resolves six children by id in a fixed order and throws on the first
 * one that is absent. The finished binding only holds final references; it keeps no other state
 * and does no work of its own.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/send_request_fragment.xml.
 */
public final class SendRequestFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText subject;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView textSelector;

  /**
   * Kept as a plain View, so callers can attach click listeners but need a cast for any
   * widget-specific calls.
   */
  @NonNull
  public final View sendRequest;

  @NonNull
  public final TextView messageDescription;

  /**
   * Bound separately from messageDescription, giving access to the description container as a
   * whole.
   */
  @NonNull
  public final LinearLayout messagingDescriptionLayout;

  public SendRequestFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText subject, @NonNull EditText message, @NonNull TextView textSelector, @NonNull View sendRequest, @NonNull TextView messageDescription, @NonNull LinearLayout messagingDescriptionLayout) {
    this.rootView = rootView;
    this.subject = subject;
    this.message = message;
    this.textSelector = textSelector;
    this.sendRequest = sendRequest;
    this.messageDescription = messageDescription;
    this.messagingDescriptionLayout = messagingDescriptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still returns the inflated
    // root, not the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.send_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRequestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so on failure the exception text names exactly
    // the view that was missing. For example, a layout without message fails after subject
    // resolves, and the message names the message id.
    int id;
    id = R.id.subject;
    EditText subject = ViewBindings.findChildViewById(rootView, id);
    if (subject == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message;
    EditText message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_selector;
    TextView textSelector = ViewBindings.findChildViewById(rootView, id);
    if (textSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.send_request;
    View sendRequest = ViewBindings.findChildViewById(rootView, id);
    if (sendRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_description;
    TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
    if (messageDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.messaging_description_layout;
    LinearLayout messagingDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
    if (messagingDescriptionLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All six children were found above; only the root cast can still fail, if the layout's top
    // element is not a LinearLayout.
    return new SendRequestFragmentBinding((LinearLayout) rootView, subject, message, textSelector, sendRequest, messageDescription, messagingDescriptionLayout);
  }
}
