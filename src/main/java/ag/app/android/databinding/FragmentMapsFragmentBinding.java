/*
 * Wraps the fragment_maps_fragment layout, whose root is a FrameLayout with no children bound by
 * id. bind does no lookups and so cannot fail on a missing view. It only casts the root.
 */
package ag.app.android.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/fragment_maps_fragment.xml.
 */
public final class FragmentMapsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMapsFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsFragmentBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here.
    return new FragmentMapsFragmentBinding((FrameLayout) rootView);
  }
}
