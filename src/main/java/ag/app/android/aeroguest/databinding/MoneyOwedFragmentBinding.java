/*
 * Gives typed access to the money owed screen's description text and AgButton close button under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves the description
 * first and the close button second, throwing a NullPointerException with the resource name of the
 * first one not found.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/money_owed_fragment.xml.
 */
public final class MoneyOwedFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AgButton closeButton;

  public MoneyOwedFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull AgButton closeButton) {
    this.rootView = rootView;
    this.description = description;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyOwedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyOwedFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the inflated view rather than parent. parent is only
    // used for layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.money_owed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyOwedFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_button;
    // AgButton is checked through the generic return type, so a view of another class with this id
    // gives ClassCastException instead of taking the null path.
    AgButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new MoneyOwedFragmentBinding((LinearLayout) rootView, description, closeButton);
  }
}
