/*
 * Wraps an inflated loyalty activities screen as typed fields: a LinearLayout root holding a
 * NavBar and a LinearLayout for activity rows. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if one is absent. A returned binding therefore always has
 * every field set.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/loyalty_activities_fragment_layout.xml.
 */
public final class LoyaltyActivitiesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout activitiesLayout;

  public LoyaltyActivitiesFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull LinearLayout activitiesLayout) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.activitiesLayout = activitiesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyActivitiesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyActivitiesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from the
    // parent. Attaching happens separately below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.loyalty_activities_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyActivitiesFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    // Lookup stops at the first absent id, and the message carries that id's resource name, such
    // as "…:id/nav_bar".
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.activities_layout;
    LinearLayout activitiesLayout = ViewBindings.findChildViewById(rootView, id);
    if (activitiesLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
    // thrown.
    return new LoyaltyActivitiesFragmentLayoutBinding((LinearLayout) rootView, navBar, activitiesLayout);
  }
}
