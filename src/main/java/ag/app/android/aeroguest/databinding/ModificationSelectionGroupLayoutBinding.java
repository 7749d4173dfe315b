/*
 * Binds the modification selection group layout and two layouts included inside it. bind resolves
 * ten children of a LinearLayout root by id in a fixed order. For the group and room service item
 * entries, it finds the included view and then calls GroupBinding.bind or
 * RoomServiceItemBinding.bind on it, storing the resulting binding rather than the view. A missing
 * id stops bind with a NullPointerException naming that resource. An exception from a nested bind
 * passes through unchanged, so later lookups are not attempted.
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
 * Binds layout/modification_selection_group_layout.xml.
 */
public final class ModificationSelectionGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView modificationGroupTitle;

  @NonNull
  public final TextView modificationGroupDisclaimer;

  @NonNull
  public final LinearLayout selectionItemContainer;

  @NonNull
  public final TextView title;

  /**
   * A nested binding built from the view with id group, not a view; its own fields come from
   * GroupBinding.bind.
   */
  @NonNull
  public final GroupBinding group;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View itemView;

  /**
   * Held as a plain View; the binding does not fix its widget type, nor that of itemView.
   */
  @NonNull
  public final View color;

  /**
   * Nested binding over the view with id room_service_item, built by RoomServiceItemBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final RoomServiceItemBinding roomServiceItem;

  @NonNull
  public final LinearLayout container;

  /**
   * Stores references only; the ten children plus the root are taken as given, with no lookup.
   */
  public ModificationSelectionGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView modificationGroupTitle, @NonNull TextView modificationGroupDisclaimer, @NonNull LinearLayout selectionItemContainer, @NonNull TextView title, @NonNull GroupBinding group, @NonNull TextView disclaimer, @NonNull View itemView, @NonNull View color, @NonNull RoomServiceItemBinding roomServiceItem, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.modificationGroupTitle = modificationGroupTitle;
    this.modificationGroupDisclaimer = modificationGroupDisclaimer;
    this.selectionItemContainer = selectionItemContainer;
    this.title = title;
    this.group = group;
    this.disclaimer = disclaimer;
    this.itemView = itemView;
    this.color = color;
    this.roomServiceItem = roomServiceItem;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModificationSelectionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModificationSelectionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new top view rather than parent. parent still shapes
    // its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modification_selection_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModificationSelectionGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.modification_group_title;
    TextView modificationGroupTitle = ViewBindings.findChildViewById(rootView, id);
    if (modificationGroupTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.modification_group_disclaimer;
    TextView modificationGroupDisclaimer = ViewBindings.findChildViewById(rootView, id);
    if (modificationGroupDisclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.selection_item_container;
    LinearLayout selectionItemContainer = ViewBindings.findChildViewById(rootView, id);
    if (selectionItemContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.group;
    // Found as a plain View first, so the missing-id check and its message work the same way as
    // for the other children before the nested bind runs.
    View groupView = ViewBindings.findChildViewById(rootView, id);
    if (groupView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Delegates to the included layout's binding. The order matters because the nested bind only
    // receives a view already confirmed non-null.
    GroupBinding group = GroupBinding.bind(groupView);
    id = R.id.disclaimer;
    TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
    if (disclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.item_view;
    View itemView = ViewBindings.findChildViewById(rootView, id);
    if (itemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.color;
    View color = ViewBindings.findChildViewById(rootView, id);
    if (color == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_item;
    View roomServiceItemView = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Same two-step pattern as group: a null check on the included view, then its own bind.
    RoomServiceItemBinding roomServiceItem = RoomServiceItemBinding.bind(roomServiceItemView);
    id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs only after all ten lookups and both nested binds succeed.
    return new ModificationSelectionGroupLayoutBinding((LinearLayout) rootView, modificationGroupTitle, modificationGroupDisclaimer, selectionItemContainer, title, group, disclaimer, itemView, color, roomServiceItem, container);
  }
}
