/*
 * Binds a passport screen with a nav bar, a title, an image and an add button. inflate builds the
 * layout, checks six children in a fixed order and throws on the first one missing, naming its
 * resource. The add text and the interaction frame must be present but are dropped after the
 * check. The holder carries the other four children plus the ConstraintLayout root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class PassportActivityLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton addPassportBtn;

  @NonNull
  public final TextView addPassportTitle;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageView passportImage;

  public PassportActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton addPassportBtn, @NonNull TextView addPassportTitle,
      @NonNull NavBar navBar, @NonNull ImageView passportImage) {
    this.rootView = rootView;
    this.addPassportBtn = addPassportBtn;
    this.addPassportTitle = addPassportTitle;
    this.navBar = navBar;
    this.passportImage = passportImage;
  }

  @NonNull
  public static PassportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params only; attaching is left to the caller.
    View rootView = inflater.inflate(R.layout.passport_activity_layout, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_passport_btn;
      // The id must belong to an AgButton, or the cast fails with a ClassCastException before the
      // null check runs.
      AgButton addPassportBtn = (AgButton) ViewBindings.findChildViewById(rootView, id);
      if (addPassportBtn == null) {
        break missingId;
      }

      id = R.id.add_passport_text;
      TextView addPassportText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPassportText == null) {
        break missingId;
      }

      id = R.id.add_passport_title;
      TextView addPassportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPassportTitle == null) {
        break missingId;
      }

      id = R.id.interact_frame;
      // The frame must exist and be a FrameLayout for the cast, though no field keeps it.
      FrameLayout interactFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (interactFrame == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = (NavBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.passport_image;
      ImageView passportImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passportImage == null) {
        break missingId;
      }

      // Arguments follow the constructor order: addPassportBtn, then addPassportTitle, navBar and
      // passportImage; the views that are only checked are left out.
      return new PassportActivityLayoutBinding((ConstraintLayout) rootView, addPassportBtn,
          addPassportTitle, navBar, passportImage);
    }
    // For example, a layout without interact_frame but with every earlier view yields a message
    // naming interact_frame; nav_bar and passport_image are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
