/*
 * Binds a points block: a LinearLayout root with a label TextView and a TextView for the points
 * total. bind resolves total_points_text and then total_points_content, failing on the first
 * absent one. LoyaltyProgramLayoutBinding calls it on its included points view.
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
 * Binds layout/loyalty_points_layout.xml.
 */
public final class LoyaltyPointsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totalPointsText;

  @NonNull
  public final TextView totalPointsContent;

  public LoyaltyPointsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView totalPointsText, @NonNull TextView totalPointsContent) {
    this.rootView = rootView;
    this.totalPointsText = totalPointsText;
    this.totalPointsContent = totalPointsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_points_layout, parent, false);
    // With attachToParent true the root becomes parent's last child, since addView without an
    // index appends.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.total_points_text;
    TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
    if (totalPointsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_points_content;
    TextView totalPointsContent = ViewBindings.findChildViewById(rootView, id);
    // Reached only after total_points_text was found, so this error means just the content view is
    // absent.
    if (totalPointsContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Both text views are ready for use on return; the root must be a LinearLayout for the cast.
    return new LoyaltyPointsLayoutBinding((LinearLayout) rootView, totalPointsText, totalPointsContent);
  }
}
