/*
 * Binds the scan_passport_fragment layout. It covers a CameraView from the
 * com.otaliastudios.cameraview library, description and helper texts, image-based camera controls,
 * a navigation bar and a nested picture-focus section. bind resolves sixteen required IDs in a
 * fixed order. For picture_focus_layout it does not keep the raw view; it passes that view to
 * PictureFocusLayoutBinding.bind and stores the returned binding. Any missing ID ends binding with
 * NullPointerException, and the root must be a LinearLayout for the final cast.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

/**
 * Binds layout/scan_passport_fragment.xml.
 */
public final class ScanPassportFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The camera widget is exposed directly. This class does nothing with its lifecycle, so opening
   * and closing it is left to the code that holds this binding.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView scanDescriptionText;

  @NonNull
  public final View ensureLightingNote;

  @NonNull
  public final TextView scanDescriptionHeader;

  @NonNull
  public final AgButton startScanningBtn;

  /**
   * flashBtn and blackAndWhiteButton are ImageViews rather than button classes, so click handling
   * is attached to them as plain views.
   */
  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final ImageView blackAndWhiteButton;

  @NonNull
  public final LinearLayout cameraButtonsLayout;

  /**
   * A nested binding rather than a view: the sub-views of the picture-focus section are reached
   * through this object's own fields.
   */
  @NonNull
  public final PictureFocusLayoutBinding pictureFocusLayout;

  @NonNull
  public final View skipWithPassport;

  @NonNull
  public final TextView scanHelperText;

  @NonNull
  public final TextView scanHelperHeader;

  @NonNull
  public final ImageView guidingImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FullScreenNavbar navBar;

  /**
   * Holds the view under the is_initialized ID as a plain View. The binding itself keeps no
   * boolean state.
   */
  @NonNull
  public final View isInitialized;

  /**
   * The nested pictureFocusLayout binding arrives already built. The constructor stores it as is,
   * next to the plain views.
   */
  public ScanPassportFragmentBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView, @NonNull TextView scanDescriptionText, @NonNull View ensureLightingNote, @NonNull TextView scanDescriptionHeader, @NonNull AgButton startScanningBtn, @NonNull ImageView flashBtn, @NonNull ImageView blackAndWhiteButton, @NonNull LinearLayout cameraButtonsLayout, @NonNull PictureFocusLayoutBinding pictureFocusLayout, @NonNull View skipWithPassport, @NonNull TextView scanHelperText, @NonNull TextView scanHelperHeader, @NonNull ImageView guidingImage, @NonNull ImageView backgroundImage, @NonNull FullScreenNavbar navBar, @NonNull View isInitialized) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.scanDescriptionText = scanDescriptionText;
    this.ensureLightingNote = ensureLightingNote;
    this.scanDescriptionHeader = scanDescriptionHeader;
    this.startScanningBtn = startScanningBtn;
    this.flashBtn = flashBtn;
    this.blackAndWhiteButton = blackAndWhiteButton;
    this.cameraButtonsLayout = cameraButtonsLayout;
    this.pictureFocusLayout = pictureFocusLayout;
    this.skipWithPassport = skipWithPassport;
    this.scanHelperText = scanHelperText;
    this.scanHelperHeader = scanHelperHeader;
    this.guidingImage = guidingImage;
    this.backgroundImage = backgroundImage;
    this.navBar = navBar;
    this.isInitialized = isInitialized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPassportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPassportFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens through the explicit addView
    // below, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.scan_passport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPassportFragmentBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so each exception message names the ID that
    // failed. Lookups stop at the first missing view.
    int id;
    id = R.id.camera_view;
    // The library's CameraView is found the same way as framework views. A view of another class
    // under camera_view fails with ClassCastException at this assignment.
    CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
    if (cameraView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scan_description_text;
    TextView scanDescriptionText = ViewBindings.findChildViewById(rootView, id);
    if (scanDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ensure_lighting_note;
    View ensureLightingNote = ViewBindings.findChildViewById(rootView, id);
    if (ensureLightingNote == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scan_description_header;
    TextView scanDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
    if (scanDescriptionHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_scanning_btn;
    AgButton startScanningBtn = ViewBindings.findChildViewById(rootView, id);
    if (startScanningBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.flash_btn;
    ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
    if (flashBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_and_white_button;
    ImageView blackAndWhiteButton = ViewBindings.findChildViewById(rootView, id);
    if (blackAndWhiteButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.camera_buttons_layout;
    LinearLayout cameraButtonsLayout = ViewBindings.findChildViewById(rootView, id);
    if (cameraButtonsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.picture_focus_layout;
    // The view is looked up as a plain View first, so the null check can name picture_focus_layout
    // before any nested binding is attempted.
    View pictureFocusLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (pictureFocusLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs only after the null check passes. The found view becomes the argument to
    // PictureFocusLayoutBinding.bind, and the returned binding, not the view, is what this class
    // keeps.
    PictureFocusLayoutBinding pictureFocusLayout = PictureFocusLayoutBinding.bind(pictureFocusLayoutView);
    // id is reassigned here after the nested bind, so later failure messages still name their own
    // IDs.
    id = R.id.skip_with_passport;
    View skipWithPassport = ViewBindings.findChildViewById(rootView, id);
    if (skipWithPassport == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scan_helper_text;
    TextView scanHelperText = ViewBindings.findChildViewById(rootView, id);
    if (scanHelperText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scan_helper_header;
    TextView scanHelperHeader = ViewBindings.findChildViewById(rootView, id);
    if (scanHelperHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guiding_image;
    ImageView guidingImage = ViewBindings.findChildViewById(rootView, id);
    if (guidingImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.background_image;
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
    if (backgroundImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.is_initialized;
    View isInitialized = ViewBindings.findChildViewById(rootView, id);
    if (isInitialized == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the fragment's root to be a LinearLayout. It runs only after all sixteen
    // lookups and the nested bind have succeeded.
    return new ScanPassportFragmentBinding((LinearLayout) rootView, cameraView, scanDescriptionText, ensureLightingNote, scanDescriptionHeader, startScanningBtn, flashBtn, blackAndWhiteButton, cameraButtonsLayout, pictureFocusLayout, skipWithPassport, scanHelperText, scanHelperHeader, guidingImage, backgroundImage, navBar, isInitialized);
  }
}
