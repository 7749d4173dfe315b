package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_item.xml.
 */
public final class RoomServiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLevelLayout;

  @NonNull
  public final View addItem;

  @NonNull
  public final TextView addItemText;

  @NonNull
  public final View price;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final View stepper;

  @NonNull
  public final View materialDivider;

  @NonNull
  public final TextView chosenModificationsText;

  @NonNull
  public final LinearLayout productImageContainer;

  @NonNull
  public final View orderModificationItems;

  public RoomServiceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLevelLayout, @NonNull View addItem, @NonNull TextView addItemText, @NonNull View price, @NonNull TextView productDescription, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull View stepper, @NonNull View materialDivider, @NonNull TextView chosenModificationsText, @NonNull LinearLayout productImageContainer, @NonNull View orderModificationItems) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.top_level_layout;
    LinearLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLevelLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_item;
    View addItem = ViewBindings.findChildViewById(rootView, id);
    if (addItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_item_text;
    TextView addItemText = ViewBindings.findChildViewById(rootView, id);
    if (addItemText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price;
    View price = ViewBindings.findChildViewById(rootView, id);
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
    View stepper = ViewBindings.findChildViewById(rootView, id);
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
    LinearLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
    if (productImageContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.order_modification_items;
    View orderModificationItems = ViewBindings.findChildViewById(rootView, id);
    if (orderModificationItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new RoomServiceItemBinding((LinearLayout) rootView, topLevelLayout, addItem, addItemText, price, productDescription, productImage, productName, stepper, materialDivider, chosenModificationsText, productImageContainer, orderModificationItems);
  }
}
