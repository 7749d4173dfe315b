/*
 * Wraps a generic list screen: a RelativeLayout root holding a RecyclerView, a title text and an
 * inner RelativeLayout. bind looks up the three children by id and throws if any is absent, and
 * the constructor then also points topLevelLayout at the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/generic_recyclerview_layout.xml.
 */
public final class GenericRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * A RelativeLayout found below the root under root_layout3, a separate view from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rootLayout3;

  /**
   * Not looked up by id; the constructor sets it to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout topLevelLayout;

  public GenericRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull RelativeLayout rootLayout3) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout3 = rootLayout3;
    // An alias of the root, so changes made through topLevelLayout and through rootView act on one
    // view.
    this.topLevelLayout = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.root_layout3;
    // The local name differs from the field, but it holds the view for root_layout3 and fills
    // rootLayout3.
    RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
    if (rootLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be a RelativeLayout for the cast, and that same object becomes both rootView
    // and topLevelLayout.
    return new GenericRecyclerviewLayoutBinding((RelativeLayout) rootView, recyclerView, titleText, rootLayout);
  }
}
