/*
 * Builds the binding for the loyalty stamps layout. Both inflate overloads create the view tree
 * from the layout resource and pass its root to bind. bind finds the required view pager under
 * that root and wraps the root and pager together, so getRoot and the pager come from one lookup.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/loyalty_stamps_layout.xml.
 */
public final class LoyaltyStampsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager stampCardViewpager;

  public LoyaltyStampsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager stampCardViewpager) {
    this.rootView = rootView;
    this.stampCardViewpager = stampCardViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyStampsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyStampsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_stamps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyStampsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.stamp_card_viewpager;
    ViewPager stampCardViewpager = ViewBindings.findChildViewById(rootView, id);
    // A layout without this id fails at once, naming the missing resource, rather than later at
    // first use.
    if (stampCardViewpager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the given root is the layout's LinearLayout.
    return new LoyaltyStampsLayoutBinding((LinearLayout) rootView, stampCardViewpager);
  }
}
