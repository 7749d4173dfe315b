/*
 * Binds the main room service screen layout under a LinearLayout root. It exposes header and
 * description texts, a header image, a date-hour text, a time row with an UnderlinedItem change
 * control, a FullScreenNavbar, an AgButton inside a button container, a side-scrolling list, a
 * FrameLayout, a content container, a filler view and a progress loader. Inflation and binding of
 * an existing root both go through bind, which looks up the fourteen children in field order and
 * builds the binding only when every one is found.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_layout.xml.
 */
public final class RoomServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomServiceHeader;

  @NonNull
  public final TextView roomServiceDescription;

  @NonNull
  public final AgButton button;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final UnderlinedItem changeButton;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final LinearLayout contentItems;

  @NonNull
  public final ImageView roomServiceHeaderImage;

  /**
   * Uses the same R.id.recycler_view id as the category item's list but is typed here as
   * AgSideScrollerRecyclerView; the type comes from this layout, not from the id.
   */
  @NonNull
  public final AgSideScrollerRecyclerView recyclerView;

  @NonNull
  public final TextView roomServiceDateHour;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * fillerView and progressLoader are held as plain View, so toggling their visibility needs no
   * cast, but any subclass method does.
   */
  @NonNull
  public final View fillerView;

  @NonNull
  public final View progressLoader;

  /**
   * Receives the root and fourteen children in the order bind resolves them; nothing here checks
   * them, so direct callers must supply views from one tree.
   */
  public RoomServiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView roomServiceHeader, @NonNull TextView roomServiceDescription, @NonNull AgButton button, @NonNull LinearLayout timeLayout, @NonNull UnderlinedItem changeButton, @NonNull FullScreenNavbar navBar, @NonNull LinearLayout contentItems, @NonNull ImageView roomServiceHeaderImage, @NonNull AgSideScrollerRecyclerView recyclerView, @NonNull TextView roomServiceDateHour, @NonNull FrameLayout frameLayout, @NonNull LinearLayout buttonContainer, @NonNull View fillerView, @NonNull View progressLoader) {
    this.rootView = rootView;
    this.roomServiceHeader = roomServiceHeader;
    this.roomServiceDescription = roomServiceDescription;
    this.button = button;
    this.timeLayout = timeLayout;
    this.changeButton = changeButton;
    this.navBar = navBar;
    this.contentItems = contentItems;
    this.roomServiceHeaderImage = roomServiceHeaderImage;
    this.recyclerView = recyclerView;
    this.roomServiceDateHour = roomServiceDateHour;
    this.frameLayout = frameLayout;
    this.buttonContainer = buttonContainer;
    this.fillerView = fillerView;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the screen root instead of the parent while still using
    // the parent for layout params; attaching by hand means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceLayoutBinding bind(@NonNull View rootView) {
    // A single id variable is reused so each exception message below names the lookup that just
    // failed.
    int id;
    id = R.id.room_service_header;
    // Lookups run in field order over the root's descendants, never the root itself, and a null
    // result means no descendant carries this id.
    TextView roomServiceHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceHeader == null) {
      // Stops at the first absent child with a NullPointerException naming just that id, for
      // example ending in ":id/room_service_header"; later children are not checked at all.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_description;
    TextView roomServiceDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_layout;
    LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
    if (timeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.change_button;
    UnderlinedItem changeButton = ViewBindings.findChildViewById(rootView, id);
    if (changeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.content_items;
    LinearLayout contentItems = ViewBindings.findChildViewById(rootView, id);
    if (contentItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_header_image;
    ImageView roomServiceHeaderImage = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceHeaderImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // findChildViewById casts to the assigned type, so a view with this id of a different class
    // fails here with ClassCastException rather than at the null check.
    id = R.id.recycler_view;
    AgSideScrollerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_date_hour;
    TextView roomServiceDateHour = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceDateHour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.frame_layout;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_container;
    LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
    if (buttonContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filler_view;
    View fillerView = ViewBindings.findChildViewById(rootView, id);
    if (fillerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_loader;
    View progressLoader = ViewBindings.findChildViewById(rootView, id);
    if (progressLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws after all fourteen lookups have
    // succeeded.
    return new RoomServiceLayoutBinding((LinearLayout) rootView, roomServiceHeader, roomServiceDescription, button, timeLayout, changeButton, navBar, contentItems, roomServiceHeaderImage, recyclerView, roomServiceDateHour, frameLayout, buttonContainer, fillerView, progressLoader);
  }
}
