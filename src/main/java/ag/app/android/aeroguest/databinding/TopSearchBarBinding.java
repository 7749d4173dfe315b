/*
 * Wraps the top_search_bar layout, whose root must be a LinearLayout, and exposes its search text
 * view. Both inflate overloads end in bind, which finds the text view by id and casts the root it
 * was given.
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
 * Binds layout/top_search_bar.xml.
 */
public final class TopSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchBarText;

  public TopSearchBarBinding(@NonNull LinearLayout rootView, @NonNull TextView searchBarText) {
    this.rootView = rootView;
    this.searchBarText = searchBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSearchBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.top_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSearchBarBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.search_bar_text;
    // The search covers the root's descendants, not the root itself. A missing text view aborts
    // with a NullPointerException naming the id.
    TextView searchBarText = ViewBindings.findChildViewById(rootView, id);
    if (searchBarText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if bind receives a root of another type.
    return new TopSearchBarBinding((LinearLayout) rootView, searchBarText);
  }
}
