/*
 * Wraps a section header row of the find-destination search list, holding its divider and its
 * header text. inflate creates the row and hands it to bind, which looks up both children and
 * throws if either is absent, so every field of a built binding is set.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/find_destination_search_section_header_item.xml.
 */
public final class FindDestinationSearchSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View chooseRoomItemDivider;

  @NonNull
  public final TextView findDestinationSectionHeader;

  public FindDestinationSearchSectionHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View chooseRoomItemDivider, @NonNull TextView findDestinationSectionHeader) {
    this.rootView = rootView;
    this.chooseRoomItemDivider = chooseRoomItemDivider;
    this.findDestinationSectionHeader = findDestinationSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_search_section_header_item, parent, false);
    // attachToParent true needs a non-null parent; the inflater was told not to attach, so this is
    // the only place the row joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // This divider id has the same name as one in the search list row, but each lookup only
    // searches this row's own subtree, so the two layouts do not clash.
    id = R.id.choose_room_item_divider;
    View chooseRoomItemDivider = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomItemDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.find_destination_section_header;
    TextView findDestinationSectionHeader = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationSectionHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast fails with ClassCastException unless the bound root is a ConstraintLayout.
    return new FindDestinationSearchSectionHeaderItemBinding((ConstraintLayout) rootView, chooseRoomItemDivider, findDestinationSectionHeader);
  }
}
