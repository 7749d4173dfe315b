/*
 * Gives typed access to the single "see more" TextView of a default loyalty layout under a
 * LinearLayout root. Inflating delegates to bind, which also serves views inflated elsewhere, such
 * as the included copy that LoyaltyProgramLayoutBinding finds by id.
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
 * Binds layout/loyalty_default_layout.xml.
 */
public final class LoyaltyDefaultLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView seeMoreText;

  public LoyaltyDefaultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView seeMoreText) {
    this.rootView = rootView;
    this.seeMoreText = seeMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.see_more_text;
    TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
    // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so the id
    // must belong to a descendant.
    if (seeMoreText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // ClassCastException results if the root is not a LinearLayout.
    return new LoyaltyDefaultLayoutBinding((LinearLayout) rootView, seeMoreText);
  }
}
