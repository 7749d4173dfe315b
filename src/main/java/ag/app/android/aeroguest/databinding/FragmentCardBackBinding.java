/*
 * Wraps the back of a card: a FrameLayout root with a text view for the code, plus two more views
 * that the constructor finds on its own.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_card_back.xml.
 */
public final class FragmentCardBackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCvv;

  /** The card's back face and the code's box over it, found in the root it is made with. */
  @NonNull
  public final View backView;

  @NonNull
  public final View layoutCvv;

  public FragmentCardBackBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCvv) {
    this.rootView = rootView;
    this.tvCvv = tvCvv;
    // Unlike tvCvv, these two are found with findViewById in the constructor, so they are resolved
    // on every construction, and bind's missing-view check covers tvCvv alone.
    this.backView = rootView.findViewById(R.id.back_view);
    this.layoutCvv = rootView.findViewById(R.id.layout_cvv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBackBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tv_cvv;
    // tv_cvv is the one id bind requires; if it is absent a NullPointerException with its resource
    // name is thrown.
    TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
    if (tvCvv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be a FrameLayout for the cast.
    return new FragmentCardBackBinding((FrameLayout) rootView, tvCvv);
  }
}
