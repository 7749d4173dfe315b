/*
 * Binds the item modification sheet layout and exposes fourteen required children under a
 * LinearLayout root. These include image, title, price and description views, an AgSingleStepper,
 * an AgButton, a RecyclerView, a NestedScrollView, a FullScreenNavbar, a CheckBox and two
 * container LinearLayouts. inflate produces the tree, and bind resolves every child in the same
 * order the fields are declared. The first absent id throws NullPointerException naming it, so no
 * partial binding is ever returned. When built by bind, all fields refer to views of the single
 * tree rooted at the view bind was given.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.AgSingleStepper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/item_modification_sheet_layout.xml.
 */
public final class ItemModificationSheetLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemPrice;

  /**
   * bind requires the view at the stepper id to be an AgSingleStepper or a subclass.
   */
  @NonNull
  public final AgSingleStepper stepper;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final AgButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so whatever widget sits at the space id is accepted.
   */
  @NonNull
  public final View space;

  /**
   * Must be a FullScreenNavbar. This is a different type from the NavBar that the passport and
   * sheet bindings look up under their own ids.
   */
  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout addAnotherContainer;

  @NonNull
  public final TextView addAnotherText;

  /**
   * Takes fifteen views in a fixed positional order, and bind passes them in that same order.
   * Adding a view means changing the fields, this constructor and the call at the end of bind
   * together.
   */
  public ItemModificationSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull TextView itemTitle, @NonNull TextView itemPrice, @NonNull AgSingleStepper stepper, @NonNull TextView itemDescription, @NonNull AgButton button, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull View space, @NonNull FullScreenNavbar navBar, @NonNull CheckBox checkBox, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout addAnotherContainer, @NonNull TextView addAnotherText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemPrice = itemPrice;
    this.stepper = stepper;
    this.itemDescription = itemDescription;
    this.button = button;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.space = space;
    this.navBar = navBar;
    this.checkBox = checkBox;
    this.buttonContainer = buttonContainer;
    this.addAnotherContainer = addAnotherContainer;
    this.addAnotherText = addAnotherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModificationSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModificationSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below, so bind always gets the
    // inflated root. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_modification_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModificationSheetLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so each failure message can name the id that was being
    // resolved.
    int id;
    id = R.id.item_image;
    // The first lookup. If item_image is absent, the message names it and no later id is checked.
    ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.item_title;
    TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.item_price;
    TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
    if (itemPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.stepper;
    AgSingleStepper stepper = ViewBindings.findChildViewById(rootView, id);
    if (stepper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.item_description;
    TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
    if (itemDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recycler_view;
    // Cast to RecyclerView on assignment. A view of a different type at recycler_view throws
    // ClassCastException rather than the NullPointerException from the null check.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.space;
    View space = ViewBindings.findChildViewById(rootView, id);
    if (space == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_box;
    // The view at check_box must be a CheckBox or a subclass.
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_container;
    LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
    if (buttonContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_another_container;
    // Both containers are LinearLayouts, and each is found by its own id, so neither lookup
    // depends on the other.
    LinearLayout addAnotherContainer = ViewBindings.findChildViewById(rootView, id);
    if (addAnotherContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_another_text;
    // This is the last lookup. Reaching the constructor means all fourteen ids resolved to views
    // of the expected types.
    TextView addAnotherText = ViewBindings.findChildViewById(rootView, id);
    if (addAnotherText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout. The arguments follow the constructor's order.
    return new ItemModificationSheetLayoutBinding((LinearLayout) rootView, itemImage, itemTitle, itemPrice, stepper, itemDescription, button, recyclerView, scrollView, space, navBar, checkBox, buttonContainer, addAnotherContainer, addAnotherText);
  }
}
