/*
 * Binds the navigation bar layout under a LinearLayout root. It exposes left, right and support
 * actions with their icons, a right action text, a title block with header and body texts, a solo
 * text, a notification dot, a shadow and the container. bind resolves fourteen children by id in
 * the declared order and stops at the first absent one with a NullPointerException naming its
 * resource, so a constructed binding has every field non-null. inflate builds the tree from the
 * nav bar layout and hands its top view to bind.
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
 * Binds layout/nav_bar.xml.
 */
public final class NavBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain View; the binding does not fix its widget type, and the same applies to leftAction,
   * rightAction, notificationDot and shadow.
   */
  @NonNull
  public final View supportAction;

  @NonNull
  public final View notificationDot;

  @NonNull
  public final View leftAction;

  @NonNull
  public final LinearLayout navbarContainer;

  @NonNull
  public final TextView rightActionText;

  /**
   * A LinearLayout bound alongside the header and body text views found under the same root. The
   * binding does not record whether those texts sit inside it.
   */
  @NonNull
  public final LinearLayout activityTitle;

  @NonNull
  public final TextView activityTitleHeader;

  @NonNull
  public final TextView activityTitleBody;

  @NonNull
  public final ImageView leftActionIcon;

  @NonNull
  public final View rightAction;

  @NonNull
  public final ImageView rightActionIcon;

  @NonNull
  public final TextView soloText;

  @NonNull
  public final ImageView supportActionIcon;

  @NonNull
  public final View shadow;

  /**
   * Stores the fifteen references as given; direct callers skip every lookup and null check that
   * bind performs.
   */
  public NavBarBinding(@NonNull LinearLayout rootView, @NonNull View supportAction, @NonNull View notificationDot, @NonNull View leftAction, @NonNull LinearLayout navbarContainer, @NonNull TextView rightActionText, @NonNull LinearLayout activityTitle, @NonNull TextView activityTitleHeader, @NonNull TextView activityTitleBody, @NonNull ImageView leftActionIcon, @NonNull View rightAction, @NonNull ImageView rightActionIcon, @NonNull TextView soloText, @NonNull ImageView supportActionIcon, @NonNull View shadow) {
    this.rootView = rootView;
    this.supportAction = supportAction;
    this.notificationDot = notificationDot;
    this.leftAction = leftAction;
    this.navbarContainer = navbarContainer;
    this.rightActionText = rightActionText;
    this.activityTitle = activityTitle;
    this.activityTitleHeader = activityTitleHeader;
    this.activityTitleBody = activityTitleBody;
    this.leftActionIcon = leftActionIcon;
    this.rightAction = rightAction;
    this.rightActionIcon = rightActionIcon;
    this.soloText = soloText;
    this.supportActionIcon = supportActionIcon;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // inflate returns parent when attaching, so attach is false to keep the inflated top view as
    // the return value for bind. parent still supplies layout params.
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // One id variable is reassigned before each lookup so the shared error message names the id
    // that just failed. For example, a missing right_action_icon is reported after ten successful
    // lookups.
    int id;
    id = R.id.support_action;
    // A null result from the lookup, meaning nothing with this id was found under rootView, is
    // what sends control into the exception below.
    View supportAction = ViewBindings.findChildViewById(rootView, id);
    if (supportAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notification_dot;
    View notificationDot = ViewBindings.findChildViewById(rootView, id);
    if (notificationDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_action;
    View leftAction = ViewBindings.findChildViewById(rootView, id);
    if (leftAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.navbar_container;
    LinearLayout navbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (navbarContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_action_text;
    TextView rightActionText = ViewBindings.findChildViewById(rootView, id);
    if (rightActionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.activity_title;
    LinearLayout activityTitle = ViewBindings.findChildViewById(rootView, id);
    if (activityTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.activity_title_header;
    TextView activityTitleHeader = ViewBindings.findChildViewById(rootView, id);
    if (activityTitleHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.activity_title_body;
    TextView activityTitleBody = ViewBindings.findChildViewById(rootView, id);
    if (activityTitleBody == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_action_icon;
    ImageView leftActionIcon = ViewBindings.findChildViewById(rootView, id);
    if (leftActionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_action;
    View rightAction = ViewBindings.findChildViewById(rootView, id);
    if (rightAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_action_icon;
    // Typed lookups like this one rely on the generic return type, so a child of the wrong class
    // under the id throws ClassCastException instead of taking the null branch.
    ImageView rightActionIcon = ViewBindings.findChildViewById(rootView, id);
    if (rightActionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.solo_text;
    TextView soloText = ViewBindings.findChildViewById(rootView, id);
    if (soloText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_action_icon;
    ImageView supportActionIcon = ViewBindings.findChildViewById(rootView, id);
    if (supportActionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shadow;
    View shadow = ViewBindings.findChildViewById(rootView, id);
    if (shadow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast is the final step; a root that is not a LinearLayout throws ClassCastException
    // only after all fourteen children were found.
    return new NavBarBinding((LinearLayout) rootView, supportAction, notificationDot, leftAction, navbarContainer, rightActionText, activityTitle, activityTitleHeader, activityTitleBody, leftActionIcon, rightAction, rightActionIcon, soloText, supportActionIcon, shadow);
  }
}
