/*
 * Gives typed access to the four image views of the passport scanning progress layout. inflate
 * creates the tree and passes it to bind, which looks up each image by id and throws as soon as
 * one is missing. The constructor then takes the first image's parent as the root, not the view
 * that bind received.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/nfc_passport_scanning_progress.xml.
 */
public final class NfcPassportScanningProgressBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  public NfcPassportScanningProgressBinding(@NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4) {
    // getRoot returns this parent, which equals the inflated root only when image1 sits directly
    // under it; if image1 is nested deeper, it is an inner container.
    this.rootView = (ViewGroup) image1.getParent();
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcPassportScanningProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcPassportScanningProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the new view itself; attaching is done by
    // hand below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.nfc_passport_scanning_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcPassportScanningProgressBinding bind(@NonNull View rootView) {
    // One variable holds the id, so each failure message reports the resource name of the view
    // that was missing; a layout lacking image_3, for example, fails only after image_1 and
    // image_2 were found.
    int id;
    id = R.id.image_1;
    ImageView image1 = ViewBindings.findChildViewById(rootView, id);
    if (image1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_2;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_3;
    ImageView image3 = ViewBindings.findChildViewById(rootView, id);
    if (image3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_4;
    ImageView image4 = ViewBindings.findChildViewById(rootView, id);
    if (image4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new NfcPassportScanningProgressBinding(image1, image, image3, image4);
  }
}
