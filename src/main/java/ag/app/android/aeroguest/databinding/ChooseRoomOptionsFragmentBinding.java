/*
 * Gives typed access to the choose_room_options_fragment layout. bind finds a header text and
 * three ChooseRoomComponent children by id, throws on the first one that is missing, and wraps
 * them with the LinearLayout root that getRoot returns.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ChooseRoomComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_options_fragment.xml.
 */
public final class ChooseRoomOptionsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseRoomFragmentHeader;

  @NonNull
  public final ChooseRoomComponent chooseYourRoom;

  @NonNull
  public final ChooseRoomComponent upgradeYourRoom;

  @NonNull
  public final ChooseRoomComponent weChooseRoom;

  /**
   * The constructor sets this to null and takes no argument for it, so readers must null-check it.
   */
  @Nullable
  public final View roomsAvailable;

  public ChooseRoomOptionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseRoomFragmentHeader, @NonNull ChooseRoomComponent chooseYourRoom, @NonNull ChooseRoomComponent upgradeYourRoom, @NonNull ChooseRoomComponent weChooseRoom) {
    this.rootView = rootView;
    this.chooseRoomFragmentHeader = chooseRoomFragmentHeader;
    this.chooseYourRoom = chooseYourRoom;
    this.upgradeYourRoom = upgradeYourRoom;
    this.weChooseRoom = weChooseRoom;
    this.roomsAvailable = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // optional attach is done by hand next.
    View root = inflater.inflate(R.layout.choose_room_options_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.choose_room_fragment_header;
    TextView chooseRoomFragmentHeader = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFragmentHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_your_room;
    // All three components share one type, so only the id tells them apart. Swapping these ids in
    // the layout would swap the fields without any error.
    ChooseRoomComponent chooseYourRoom = ViewBindings.findChildViewById(rootView, id);
    if (chooseYourRoom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.upgrade_your_room;
    ChooseRoomComponent upgradeYourRoom = ViewBindings.findChildViewById(rootView, id);
    if (upgradeYourRoom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.we_choose_room;
    ChooseRoomComponent weChooseRoom = ViewBindings.findChildViewById(rootView, id);
    if (weChooseRoom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast directly and must be a LinearLayout, or ClassCastException is thrown.
    return new ChooseRoomOptionsFragmentBinding((LinearLayout) rootView, chooseRoomFragmentHeader, chooseYourRoom, upgradeYourRoom, weChooseRoom);
  }
}
