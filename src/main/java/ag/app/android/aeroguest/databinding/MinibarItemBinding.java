/*
 * Binds the minibar item layout, which holds an add-item card with its label, a product name,
 * description, price and image, a stepper, and a MotionLayout with the id root. It does not keep
 * the view given to bind. Instead the constructor derives rootView from the parent of the add-item
 * card and reuses that same group as topLevelLayout. bind looks up all eight children by id in
 * order, throws a NullPointerException naming the first missing one, then passes them to the
 * constructor without casting the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSingleStepper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/minibar_item.xml.
 */
public final class MinibarItemBinding implements ViewBinding {
  /**
   * Set from the add-item card's direct parent, so it is whatever group encloses that card, which
   * need not be the view passed to bind.
   */
  @NonNull
  public final ViewGroup rootView;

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
   * The MotionLayout found under the id root. It is a separate field from rootView and is not what
   * getRoot returns.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Always the same reference as rootView; both are assigned from one expression in the
   * constructor.
   */
  @NonNull
  public final ViewGroup topLevelLayout;

  public MinibarItemBinding(@NonNull CardView addItem, @NonNull TextView addItemText, @NonNull TextView price, @NonNull TextView productDescription, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull AgSingleStepper stepper, @NonNull MotionLayout root) {
    // The root comes from the card's parent rather than from an argument, so the card must already
    // sit inside a ViewGroup when this runs. For example, after bind(v), rootView is the card's
    // parent, which equals v only if the card is a direct child of v.
    this.rootView = (ViewGroup) addItem.getParent();
    this.addItem = addItem;
    this.addItemText = addItemText;
    this.price = price;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.stepper = stepper;
    this.root = root;
    this.topLevelLayout = this.rootView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MinibarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinibarItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own top view, which bind searches. The
    // explicit addView covers attachToParent being true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.minibar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinibarItemBinding bind(@NonNull View rootView) {
    int id;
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
    id = R.id.root;
    MotionLayout root = ViewBindings.findChildViewById(rootView, id);
    if (root == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new MinibarItemBinding(addItem, addItemText, price, productDescription, productImage, productName, stepper, root);
  }
}
