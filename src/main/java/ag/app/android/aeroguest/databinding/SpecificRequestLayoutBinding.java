/*
 * Gives typed access to the specific request layout. inflate builds
 * R.layout.specific_request_layout and optionally adds it to a parent. bind resolves a send
 * TextView, a message EditText, a selector TextView, an AgSideScrollerRecyclerView and a progress
 * view by ID. The root is cast to LinearLayout after all five are found, and the first missing ID
 * ends binding with a NullPointerException that names it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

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
 * Binds layout/specific_request_layout.xml.
 */
public final class SpecificRequestLayoutBinding implements ViewBinding {
  /**
   * This is the exact view given to bind; the five fields below are its descendants, never the
   * root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * sendReply and textSelector are TextView while messageInput is an EditText. Because EditText
   * extends TextView, an EditText under send_reply would still bind, but a plain TextView under
   * message_input would throw ClassCastException.
   */
  @NonNull
  public final TextView sendReply;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView textSelector;

  /**
   * Typed as AgSideScrollerRecyclerView, so the element under recycler_view must be that class or
   * a subclass of it.
   */
  @NonNull
  public final AgSideScrollerRecyclerView recyclerView;

  /**
   * Plain View, so any widget under progress_bar binds.
   */
  @NonNull
  public final View progressBar;

  public SpecificRequestLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView sendReply, @NonNull EditText messageInput, @NonNull TextView textSelector, @NonNull AgSideScrollerRecyclerView recyclerView, @NonNull View progressBar) {
    this.rootView = rootView;
    this.sendReply = sendReply;
    this.messageInput = messageInput;
    this.textSelector = textSelector;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the returned view stays the layout root. A null
   * parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static SpecificRequestLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specific_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up send_reply, message_input, text_selector, recycler_view and progress_bar in that
   * order. id is reused so the error names whichever is absent first, and later IDs go unchecked.
   */
  @NonNull
  public static SpecificRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.send_reply;
    TextView sendReply = ViewBindings.findChildViewById(rootView, id);
    if (sendReply == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_input;
    EditText messageInput = ViewBindings.findChildViewById(rootView, id);
    if (messageInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_selector;
    TextView textSelector = ViewBindings.findChildViewById(rootView, id);
    if (textSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recycler_view;
    AgSideScrollerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The LinearLayout cast runs last, so a wrong root type surfaces only once every child lookup
    // has passed.
    return new SpecificRequestLayoutBinding((LinearLayout) rootView, sendReply, messageInput, textSelector, recyclerView, progressBar);
  }
}
