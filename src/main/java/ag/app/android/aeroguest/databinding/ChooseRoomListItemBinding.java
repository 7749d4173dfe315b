/*
 * Wraps the choose_room_list_item layout, whose LinearLayout root holds one required
 * ChooseRoomItem child; bind looks that child up before the constructor runs.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ChooseRoomItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_list_item.xml.
 */
public final class ChooseRoomListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChooseRoomItem chooseRoomItem;

  /**
   * The constructor sets this to null and takes no argument for it, so anything that reads it must
   * handle null.
   */
  @Nullable
  public final LinearLayout timeStamp;

  public ChooseRoomListItemBinding(@NonNull LinearLayout rootView, @NonNull ChooseRoomItem chooseRoomItem) {
    this.rootView = rootView;
    this.chooseRoomItem = chooseRoomItem;
    this.timeStamp = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.choose_room_item;
    // If choose_room_item is absent, binding throws a NullPointerException naming that id instead
    // of leaving the field null.
    ChooseRoomItem chooseRoomItem = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root itself is cast, not looked up, so it must be a LinearLayout.
    return new ChooseRoomListItemBinding((LinearLayout) rootView, chooseRoomItem);
  }
}
