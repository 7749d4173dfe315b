/*
 * Binds the LinkedIn sheet fragment layout, a NavBar and a WebView under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind requires both children and throws
 * NullPointerException naming the first missing id before any binding is built.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/linked_in_sheet_fragment.xml.
 */
public final class LinkedInSheetFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar webViewNavBar;

  /**
   * bind casts the lookup at linked_in_web_view to WebView, so another view type there throws
   * ClassCastException.
   */
  @NonNull
  public final WebView linkedInWebView;

  public LinkedInSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavBar webViewNavBar, @NonNull WebView linkedInWebView) {
    this.rootView = rootView;
    this.webViewNavBar = webViewNavBar;
    this.linkedInWebView = linkedInWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedInSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedInSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the binding wraps the layout's root. The parent is used only
    // for layout params and for the optional addView.
    View root = inflater.inflate(R.layout.linked_in_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedInSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.web_view_nav_bar;
    // Looked up first, so if both ids are missing, the message names web_view_nav_bar.
    NavBar webViewNavBar = ViewBindings.findChildViewById(rootView, id);
    if (webViewNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.linked_in_web_view;
    WebView linkedInWebView = ViewBindings.findChildViewById(rootView, id);
    if (linkedInWebView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new LinkedInSheetFragmentBinding((LinearLayout) rootView, webViewNavBar, linkedInWebView);
  }
}
