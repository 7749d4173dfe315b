/*
 * Binds the room service product item layout: a LinearLayout root with product name, description,
 * price, image, an image container card, an add-item card with its text, an AgSingleStepper, a
 * divider, a chosen-modifications text and an order-modification view. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which resolves all twelve children by id before building the instance. The fields
 * are final, so each binding stays tied to the one view tree it was made from.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSingleStepper;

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
 * Binds layout/room_service_item.xml.
 */
public final class RoomServiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topLevelLayout;

  @NonNull
  public final CardView addItem;

  @NonNull
  public final TextView addItemText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AgSingleStepper stepper;

  /**
   * Held as a plain View, so only View methods such as visibility work without a cast.
   */
  @NonNull
  public final View materialDivider;

  @NonNull
  public final TextView chosenModificationsText;

  @NonNull
  public final CardView productImageContainer;

  /**
   * Also typed only as View; a caller needing a subclass method must cast it.
   */
  @NonNull
  public final View orderModificationItems;

  /**
   * Takes the root and twelve children in the same order bind finds them and stores the references
   * without checking them, so direct callers must pass views from one tree.
   */
  public RoomServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout topLevelLayout, @NonNull CardView addItem, @NonNull TextView addItemText, @NonNull TextView price, @NonNull TextView productDescription, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull AgSingleStepper stepper, @NonNull View materialDivider, @NonNull TextView chosenModificationsText, @NonNull CardView productImageContainer, @NonNull View orderModificationItems) {
    this.rootView = rootView;
    this.topLevelLayout = topLevelLayout;
    this.addItem = addItem;
    this.addItemText = addItemText;
    this.price = price;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.stepper = stepper;
    this.materialDivider = materialDivider;
    this.chosenModificationsText = chosenModificationsText;
    this.productImageContainer = productImageContainer;
    this.orderModificationItems = orderModificationItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params; the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of the parent, yet the parent
    // still supplies layout params; the manual addView means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.room_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceItemBinding bind(@NonNull View rootView) {
    // One id variable is reused so that each failure message names the id of the lookup that has
    // just failed.
    int id;
    id = R.id.top_level_layout;
    // findChildViewById searches the root's descendants, not the root itself, and yields null when
    // none has this id.
    ConstraintLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLevelLayout == null) {
      // Fails fast: the first missing child throws, later children are not looked up, and the
      // message names only that id, for example ending in ":id/top_level_layout" when that view is
      // absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_item;
    CardView addItem = ViewBindings.findChildViewById(rootView, id);
    if (addItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_item_text;
    TextView addItemText = ViewBindings.findChildViewById(rootView, id);
    if (addItemText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price;
    TextView price = ViewBindings.findChildViewById(rootView, id);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.product_description;
    TextView productDescription = ViewBindings.findChildViewById(rootView, id);
    if (productDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.product_image;
    ImageView productImage = ViewBindings.findChildViewById(rootView, id);
    if (productImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.product_name;
    TextView productName = ViewBindings.findChildViewById(rootView, id);
    if (productName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.stepper;
    AgSingleStepper stepper = ViewBindings.findChildViewById(rootView, id);
    if (stepper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.material_divider;
    View materialDivider = ViewBindings.findChildViewById(rootView, id);
    if (materialDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.chosen_modifications_text;
    TextView chosenModificationsText = ViewBindings.findChildViewById(rootView, id);
    if (chosenModificationsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.product_image_container;
    CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
    if (productImageContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.order_modification_items;
    View orderModificationItems = ViewBindings.findChildViewById(rootView, id);
    if (orderModificationItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts the root to LinearLayout; a root of any other type throws ClassCastException even
    // after every child was found.
    return new RoomServiceItemBinding((LinearLayout) rootView, topLevelLayout, addItem, addItemText, price, productDescription, productImage, productName, stepper, materialDivider, chosenModificationsText, productImageContainer, orderModificationItems);
  }
}
