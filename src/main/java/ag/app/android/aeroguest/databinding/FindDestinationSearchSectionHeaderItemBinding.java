package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/find_destination_search_section_header_item.xml.
 */
public final class FindDestinationSearchSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView findDestinationSectionHeader;

  @NonNull
  public final View chooseRoomItemDivider;

  @NonNull
  public final TextView searchDescription;

  @NonNull
  public final ImageView searchTypeImage;

  @NonNull
  public final ImageView searchTypeImageLarge;

  @NonNull
  public final CardView cardviewSearchTypeImageLarge;

  @NonNull
  public final ConstraintLayout findDestinationItemRow;

  @NonNull
  public final View findDestinationItemDividerLong;

  @NonNull
  public final ConstraintLayout findDestinationShowMoreRow;

  @NonNull
  public final TextView showMoreText;

  public FindDestinationSearchSectionHeaderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.findDestinationSectionHeader = null;
    this.chooseRoomItemDivider = null;
    this.searchDescription = null;
    this.searchTypeImage = null;
    this.searchTypeImageLarge = null;
    this.cardviewSearchTypeImageLarge = null;
    this.findDestinationItemRow = null;
    this.findDestinationItemDividerLong = null;
    this.findDestinationShowMoreRow = null;
    this.showMoreText = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_search_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    return new FindDestinationSearchSectionHeaderItemBinding((LinearLayout) rootView);
  }
}
