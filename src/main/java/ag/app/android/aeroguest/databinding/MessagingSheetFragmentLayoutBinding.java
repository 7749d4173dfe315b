/*
 * Gives typed access to the messaging sheet layout: a LinearLayout root containing a NavBar, a
 * fragment container, a top layout, views for the first request and a progress indicator. inflate
 * builds the tree and defers to bind. bind resolves seven children by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming its resource, so a constructed
 * binding has no null fields. Several children are held only as plain View, so using anything
 * beyond View methods needs a cast by the caller.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/messaging_sheet_fragment_layout.xml.
 */
public final class MessagingSheetFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar sheetNavBar;

  /**
   * Typed as plain View, so the binding does not fix what kind of widget the layout places here;
   * the same holds for firstRequestInfo and requestsProgressbar.
   */
  @NonNull
  public final View firstRequest;

  @NonNull
  public final View firstRequestInfo;

  @NonNull
  public final View requestsProgressbar;

  @NonNull
  public final LinearLayout firstRequestLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Assigns references only; the constructor performs no lookup or validation, so direct callers
   * must supply matching views themselves.
   */
  public MessagingSheetFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar sheetNavBar, @NonNull View firstRequest, @NonNull View firstRequestInfo, @NonNull View requestsProgressbar, @NonNull LinearLayout firstRequestLayout, @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.firstRequest = firstRequest;
    this.firstRequestInfo = firstRequestInfo;
    this.requestsProgressbar = requestsProgressbar;
    this.firstRequestLayout = firstRequestLayout;
    this.fragmentContainer = fragmentContainer;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingSheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingSheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater.inflate would return parent rather than the new
    // view. Passing false keeps root as the layout's own top view for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.messaging_sheet_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingSheetFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.sheet_nav_bar;
    // The NavBar type is enforced through the generic return type, so a view of another class
    // under this id raises ClassCastException here rather than taking the null branch.
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_request;
    View firstRequest = ViewBindings.findChildViewById(rootView, id);
    if (firstRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_request_info;
    View firstRequestInfo = ViewBindings.findChildViewById(rootView, id);
    if (firstRequestInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.requests_progressbar;
    View requestsProgressbar = ViewBindings.findChildViewById(rootView, id);
    if (requestsProgressbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_request_layout;
    LinearLayout firstRequestLayout = ViewBindings.findChildViewById(rootView, id);
    if (firstRequestLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.fragment_container;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_layout;
    LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast last, so a missing child is reported before a wrong root type is.
    return new MessagingSheetFragmentLayoutBinding((LinearLayout) rootView, sheetNavBar, firstRequest, firstRequestInfo, requestsProgressbar, firstRequestLayout, fragmentContainer, topLayout);
  }
}
