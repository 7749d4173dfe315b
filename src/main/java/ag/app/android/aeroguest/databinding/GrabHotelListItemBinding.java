/*
 * Binds a list row whose LinearLayout root contains one custom GrabHotelItem view, so the caller
 * can inflate a row and reach that item directly. bind requires the grab_hotel_item id under the
 * root and throws a NullPointerException naming it when absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.GrabHotelItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_hotel_list_item.xml.
 */
public final class GrabHotelListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GrabHotelItem grabHotelItem;

  @Nullable
  public final View getRootView;

  public GrabHotelListItemBinding(@NonNull LinearLayout rootView, @NonNull GrabHotelItem grabHotelItem) {
    this.rootView = rootView;
    this.grabHotelItem = grabHotelItem;
    this.getRootView = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabHotelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabHotelListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_hotel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabHotelListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.grab_hotel_item;
    GrabHotelItem grabHotelItem = ViewBindings.findChildViewById(rootView, id);
    if (grabHotelItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast means the layout root must be a LinearLayout; the found item is stored as it is.
    return new GrabHotelListItemBinding((LinearLayout) rootView, grabHotelItem);
  }
}
