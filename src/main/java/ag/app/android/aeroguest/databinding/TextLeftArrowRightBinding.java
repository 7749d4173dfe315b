/*
 * Gives typed access to the main text of a text-and-arrow row. bind requires that single child,
 * and the binding's root is then derived from it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/text_left_arrow_right.xml.
 */
public final class TextLeftArrowRightBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView mainText;

  public TextLeftArrowRightBinding(@NonNull TextView mainText) {
    // The root is mainText's direct parent, not the view passed to bind, so the two coincide only
    // when mainText is an immediate child of the inflated root.
    this.rootView = (ViewGroup) mainText.getParent();
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLeftArrowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLeftArrowRightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_left_arrow_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLeftArrowRightBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.mainText;
    TextView mainText = ViewBindings.findChildViewById(rootView, id);
    if (mainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new TextLeftArrowRightBinding(mainText);
  }
}
