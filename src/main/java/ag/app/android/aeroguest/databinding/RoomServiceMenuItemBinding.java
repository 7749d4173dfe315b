/*
 * Binds the room service menu item layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes an expand arrow image, header and description texts, an AgRecyclerView,
 * a nested content ConstraintLayout and a divider view. Inflating or binding an existing view both
 * route through bind, which finds the six children by id in field order and throws on the first
 * one absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_menu_item.xml.
 */
public final class RoomServiceMenuItemBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, so callers get the constraint root type without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final AgRecyclerView recyclerView;

  /**
   * A second ConstraintLayout, separate from rootView; bind finds it by id among the root's
   * descendants, never the root itself.
   */
  @NonNull
  public final ConstraintLayout contentItems;

  @NonNull
  public final View materialDivider;

  public RoomServiceMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandArrow, @NonNull TextView description, @NonNull TextView header, @NonNull AgRecyclerView recyclerView, @NonNull ConstraintLayout contentItems, @NonNull View materialDivider) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.description = description;
    this.header = header;
    this.recyclerView = recyclerView;
    this.contentItems = contentItems;
    this.materialDivider = materialDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the menu item root rather than the parent while still
    // using the parent for layout params; the manual addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_service_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceMenuItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.expand_arrow;
    ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
    if (expandArrow == null) {
      // The first missing child throws a NullPointerException naming its id, for example ending in
      // ":id/expand_arrow"; the remaining children are then never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recycler_view;
    AgRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.content_items;
    ConstraintLayout contentItems = ViewBindings.findChildViewById(rootView, id);
    if (contentItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.material_divider;
    View materialDivider = ViewBindings.findChildViewById(rootView, id);
    if (materialDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RoomServiceMenuItemBinding((ConstraintLayout) rootView, expandArrow, description, header, recyclerView, contentItems, materialDivider);
  }
}
