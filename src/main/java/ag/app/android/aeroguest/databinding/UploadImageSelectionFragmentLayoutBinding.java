/*
 * Wraps the upload_image_selection_fragment_layout layout: a LinearLayout root holding camera and
 * gallery AgButtons, a cancel text and a NavBar. Callers either inflate it, optionally into a
 * parent, or bind a root that is already inflated. Either path resolves all four children by id in
 * bind before the constructor runs. Because of this, a binding made through bind never holds a
 * missing view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/upload_image_selection_fragment_layout.xml.
 */
public final class UploadImageSelectionFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton uploadFromCamera;

  @NonNull
  public final AgButton uploadFromGallery;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final NavBar sheetNavBar;

  public UploadImageSelectionFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton uploadFromCamera, @NonNull AgButton uploadFromGallery, @NonNull TextView cancelText, @NonNull NavBar sheetNavBar) {
    this.rootView = rootView;
    this.uploadFromCamera = uploadFromCamera;
    this.uploadFromGallery = uploadFromGallery;
    this.cancelText = cancelText;
    this.sheetNavBar = sheetNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done separately below so that bind
    // always receives the layout's own root, not the parent that inflate would return with true.
    View root = inflater.inflate(R.layout.upload_image_selection_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageSelectionFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is checked in declared order. For example, if the gallery button is absent, the
    // camera lookup succeeds and the exception names the gallery button's id.
    id = R.id.upload_from_camera;
    AgButton uploadFromCamera = ViewBindings.findChildViewById(rootView, id);
    if (uploadFromCamera == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.upload_from_gallery;
    AgButton uploadFromGallery = ViewBindings.findChildViewById(rootView, id);
    if (uploadFromGallery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancel_text;
    TextView cancelText = ViewBindings.findChildViewById(rootView, id);
    if (cancelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sheet_nav_bar;
    // The generic lookup casts to NavBar at this assignment, so a view of another class under
    // sheet_nav_bar throws ClassCastException here.
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This cast requires the layout's root to be a LinearLayout.
    return new UploadImageSelectionFragmentLayoutBinding((LinearLayout) rootView, uploadFromCamera, uploadFromGallery, cancelText, sheetNavBar);
  }
}
