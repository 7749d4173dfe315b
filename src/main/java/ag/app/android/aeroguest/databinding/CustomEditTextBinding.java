/*
 * Binds a layout whose single required view is an edit text. Unlike the other bindings, it takes
 * its root from that edit text's parent instead of from the inflated view. When the edit text sits
 * directly under the inflated root, the two are the same view. If it is nested deeper, getRoot
 * returns the intermediate parent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/custom_edit_text.xml.
 */
public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final EditText editText;

  public CustomEditTextBinding(@NonNull EditText editText) {
    // getParent returns a ViewParent, so this cast assumes the edit text's parent is a ViewGroup.
    this.rootView = (ViewGroup) editText.getParent();
    this.editText = editText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.edit_text;
    EditText editText = ViewBindings.findChildViewById(rootView, id);
    if (editText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only the edit text is passed on. The inflated rootView is used for the lookup and then
    // dropped.
    return new CustomEditTextBinding(editText);
  }
}
