/*
 * Maps the NFC passport scanning screen's views onto final fields under a LinearLayout root: a
 * cancel AgButton, a reading TextView, two guiding views typed as plain View, two inner
 * LinearLayouts and a ScanningProgress. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks up the seven children by ID, throws on the first one absent,
 * and only then builds the binding. Callers then work with the fields directly.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScanningProgress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/passport_nfc_scanning_layout.xml.
 */
public final class PassportNfcScanningLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton nfcScanCancelButton;

  @NonNull
  public final TextView readingText;

  /**
   * Typed as View rather than TextView, as is guidingText2, so setting text on either needs a cast
   * by the caller.
   */
  @NonNull
  public final View guidingText1;

  @NonNull
  public final View guidingText2;

  /**
   * readingLayout and guideLayout are found among the root's descendants, so their depth inside
   * the tree does not matter to bind.
   */
  @NonNull
  public final LinearLayout readingLayout;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final ScanningProgress scanningProgress;

  /**
   * Assigns the views as given. bind passes them by position, so the field order and the parameter
   * order must stay aligned.
   */
  public PassportNfcScanningLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton nfcScanCancelButton, @NonNull TextView readingText, @NonNull View guidingText1, @NonNull View guidingText2, @NonNull LinearLayout readingLayout, @NonNull LinearLayout guideLayout, @NonNull ScanningProgress scanningProgress) {
    this.rootView = rootView;
    this.nfcScanCancelButton = nfcScanCancelButton;
    this.readingText = readingText;
    this.guidingText1 = guidingText1;
    this.guidingText2 = guidingText2;
    this.readingLayout = readingLayout;
    this.guideLayout = guideLayout;
    this.scanningProgress = scanningProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PassportNfcScanningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true together with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static PassportNfcScanningLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.passport_nfc_scanning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the seven lookups in a fixed order and throws a NullPointerException naming the first ID
   * not found.
   */
  @NonNull
  public static PassportNfcScanningLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nfc_scan_cancel_button;
    AgButton nfcScanCancelButton = ViewBindings.findChildViewById(rootView, id);
    if (nfcScanCancelButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reading_text;
    TextView readingText = ViewBindings.findChildViewById(rootView, id);
    if (readingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guiding_text1;
    View guidingText1 = ViewBindings.findChildViewById(rootView, id);
    if (guidingText1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guiding_text2;
    // The local is named guidingText, but it holds the guiding_text2 view and becomes the
    // guidingText2 field in the constructor call below.
    View guidingText = ViewBindings.findChildViewById(rootView, id);
    if (guidingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reading_layout;
    LinearLayout readingLayout = ViewBindings.findChildViewById(rootView, id);
    if (readingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guide_layout;
    LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
    if (guideLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scanning_progress;
    ScanningProgress scanningProgress = ViewBindings.findChildViewById(rootView, id);
    if (scanningProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // guidingText1 and guidingText2 are adjacent View parameters, so swapping them would still
    // compile. Keep this call in step with the constructor's order.
    return new PassportNfcScanningLayoutBinding((LinearLayout) rootView, nfcScanCancelButton, readingText, guidingText1, guidingText, readingLayout, guideLayout, scanningProgress);
  }
}
