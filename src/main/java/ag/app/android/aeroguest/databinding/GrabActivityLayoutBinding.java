/*
 * Wraps the top part of the claim screen: a LinearLayout root with a nav bar, plus a search layout
 * that holds an edit text. There is only the one-argument inflate and no bind; inflate creates the
 * view and fills the fields itself.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/grab_activity_layout.xml: the nav bar, the hotel search bar, and the frame the claim screens take turns in.
 */
public final class GrabActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar grabNavBar;

  @NonNull
  public final LinearLayout topBarSearchLayout;

  @NonNull
  public final EditText searchBarEditText;

  public GrabActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar grabNavBar, @NonNull LinearLayout topBarSearchLayout,
      @NonNull EditText searchBarEditText) {
    this.rootView = rootView;
    this.grabNavBar = grabNavBar;
    this.topBarSearchLayout = topBarSearchLayout;
    this.searchBarEditText = searchBarEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout attributes are not resolved against a
    // container and the view is not attached.
    View root = inflater.inflate(R.layout.grab_activity_layout, null, false);
    // The three children are fetched with findViewById and handed straight to the constructor; the
    // root is cast to LinearLayout, which throws if the layout's root is another type.
    return new GrabActivityLayoutBinding((LinearLayout) root, root.findViewById(R.id.grab_nav_bar), root.findViewById(R.id.top_bar_search_layout),
        root.findViewById(R.id.search_bar_edit_text));
  }
}
