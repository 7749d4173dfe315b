/*
 * Binds the expandable section layout, made of an arrow image, a section title and a content
 * LinearLayout. Unlike the other bindings here, the constructor takes no root. It uses the
 * ViewGroup that directly holds the arrow image as rootView, and getRoot returns that view. bind
 * finds the three views by id below the view it is given but does not keep that view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_expand_view.xml.
 */
public final class ChooseRoomExpandViewBinding implements ViewBinding {
  /**
   * Typed as plain ViewGroup because it comes from the arrow's getParent, not from a cast of the
   * bound root.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView roomExpandExpandArrow;

  @NonNull
  public final TextView roomExpandSectionTitle;

  @NonNull
  public final LinearLayout roomExpandLayout;

  /**
   * Requires roomExpandExpandArrow to have a ViewGroup parent. Views from bind always have one,
   * because findChildViewById only returns descendants of the root.
   */
  public ChooseRoomExpandViewBinding(@NonNull ImageView roomExpandExpandArrow, @NonNull TextView roomExpandSectionTitle, @NonNull LinearLayout roomExpandLayout) {
    // When the arrow sits directly under the view passed to bind, this parent is that same view.
    // If the arrow is nested deeper, rootView is the nearer container instead.
    this.rootView = (ViewGroup) roomExpandExpandArrow.getParent();
    this.roomExpandExpandArrow = roomExpandExpandArrow;
    this.roomExpandSectionTitle = roomExpandSectionTitle;
    this.roomExpandLayout = roomExpandLayout;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomExpandViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomExpandViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.room_expand_expand_arrow;
    ImageView roomExpandExpandArrow = ViewBindings.findChildViewById(rootView, id);
    if (roomExpandExpandArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_expand_section_title;
    TextView roomExpandSectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (roomExpandSectionTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_expand_layout;
    LinearLayout roomExpandLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomExpandLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ChooseRoomExpandViewBinding(roomExpandExpandArrow, roomExpandSectionTitle, roomExpandLayout);
  }
}
