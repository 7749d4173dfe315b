/*
 * Gives typed access to the empty-loyalty layout, a LinearLayout holding a title and a message
 * text. inflate creates the view tree and passes it to bind. bind resolves both ids and throws for
 * the first missing one before it builds the binding.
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
 * Binds layout/no_loyalties_layout.xml.
 */
public final class NoLoyaltiesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noLoyaltiesText;

  @NonNull
  public final TextView noLoyaltiesTitle;

  public NoLoyaltiesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView noLoyaltiesText, @NonNull TextView noLoyaltiesTitle) {
    this.rootView = rootView;
    this.noLoyaltiesText = noLoyaltiesText;
    this.noLoyaltiesTitle = noLoyaltiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by addView below, so a null parent
    // with true throws NullPointerException.
    View root = inflater.inflate(R.layout.no_loyalties_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding bind(@NonNull View rootView) {
    // Ids are checked text first, then title, so if both are absent the message names
    // no_loyalties_text; the constructor takes them in the same order, text before title.
    int id;
    id = R.id.no_loyalties_text;
    TextView noLoyaltiesText = ViewBindings.findChildViewById(rootView, id);
    if (noLoyaltiesText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_loyalties_title;
    TextView noLoyaltiesTitle = ViewBindings.findChildViewById(rootView, id);
    if (noLoyaltiesTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new NoLoyaltiesLayoutBinding((LinearLayout) rootView, noLoyaltiesText, noLoyaltiesTitle);
  }
}
