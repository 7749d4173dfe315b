/*
 * Shows one product row with an image, name, description, price and either an add-item card or a
 * quantity stepper. The constructor inflates minibar_item, requires nine child views in a fixed
 * order and binds seven of them with the MotionLayout root. Outside edit mode it then fetches the
 * font provider, applies the XML name hint, the add-item label and the name colour, sets fonts and
 * hides the stepper's main text. Display setters write straight to the bound views.
 * getPriceForItem and getItemForPurchaseRequest read only the model passed to setModel, so
 * setModel must be called before them.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.Model.PoS.MinibarPurchaseRequestItem;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MinibarItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class MinibarItem extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;

    public MinibarItemBinding binding;
    /**
     * Assigned only through setModel or direct access; it is null until then, and getPriceForItem
     * and getItemForPurchaseRequest dereference it.
     */
    public MinibarItemModel model;

    public MinibarItem(Context context) {
        this(context, null);
    }

    public MinibarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this as the parent but not attached, so its layout attributes resolve
        // against this view; addView then makes it the single child.
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.minibar_item, this, false);
        addView(root);
        // Bind the required child views; missingId tracks the view that was not found
        int missingId = R.id.add_item;
        CardView addItem = (CardView) ViewBindings.findChildViewById(root, R.id.add_item);
        if (addItem != null) {
            missingId = R.id.add_item_text;
            TextView addItemText = (TextView) ViewBindings.findChildViewById(root, R.id.add_item_text);
            if (addItemText != null) {
                missingId = R.id.material_divider;
                if (ViewBindings.findChildViewById(root, R.id.material_divider) != null) {
                    missingId = R.id.price;
                    TextView price = (TextView) ViewBindings.findChildViewById(root, R.id.price);
                    if (price != null) {
                        missingId = R.id.product_description;
                        TextView productDescription = (TextView) ViewBindings.findChildViewById(root, R.id.product_description);
                        if (productDescription != null) {
                            missingId = R.id.product_image;
                            ImageView productImage = (ImageView) ViewBindings.findChildViewById(root, R.id.product_image);
                            if (productImage != null) {
                                missingId = R.id.product_image_container;
                                // The divider and the image container must be present, but neither
                                // is stored in the binding.
                                if (ViewBindings.findChildViewById(root, R.id.product_image_container) != null) {
                                    missingId = R.id.product_name;
                                    TextView productName = (TextView) ViewBindings.findChildViewById(root, R.id.product_name);
                                    if (productName != null) {
                                        missingId = R.id.stepper;
                                        AgSingleStepper stepper = (AgSingleStepper) ViewBindings.findChildViewById(root, R.id.stepper);
                                        if (stepper != null) {
                                            binding = new MinibarItemBinding(addItem, addItemText, price,
                                                    productDescription, productImage, productName, stepper,
                                                    (MotionLayout) root);
                                            // In the layout editor the constructor returns before
                                            // styling, so attributes, fonts and the hidden stepper
                                            // text are not applied there and fontProvider is left
                                            // unassigned.
                                            if (isInEditMode()) {
                                                return;
                                            }
                                            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

                                            // The name colour defaults to AG_Black.
                                            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MinibarItem, 0, 0);
                                            // A missing attribute reads as null and clears the
                                            // hint.
                                            binding.productName.setHint(typedArray.getString(R.styleable.MinibarItem_productNameHint));
                                            binding.addItemText.setText(typedArray.getString(R.styleable.MinibarItem_addItemText));
                                            int color = typedArray.getColor(R.styleable.MinibarItem_productTextColor,
                                                    Utils.getColor(getContext(), R.color.AG_Black));
                                            binding.productName.setTextColor(color);
                                            binding.productName.setAlpha(1f);
                                            setFonts();
                                            // Recycled after the last attribute read; the array
                                            // must not be touched afterwards.
                                            typedArray.recycle();

                                            // The stepper's own main text is hidden in every
                                            // instance built outside edit mode.
                                            binding.stepper.getMainText().setVisibility(GONE);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; for example, if everything through product_image exists
        // but product_image_container does not, missingId names that container in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public ImageView getProductImage() {
        return binding.productImage;
    }

    public void setProductName(String productName) {
        this.binding.productName.setText(productName);
        this.binding.productName.setAlpha(1f);
    }

    /**
     * Both overloads set the price text; a String argument selects this one at compile time.
     */
    public void setPriceText(String price) {
        this.binding.price.setText(price);
    }

    public void setPriceText(CharSequence price) {
        this.binding.price.setText(price);
    }

    /**
     * Arguments arrive as left, right, top, bottom and are passed, converted from dp, in the left,
     * top, right, bottom order MarginLayoutParams uses. The new match-parent params replace
     * topLevelLayout's current ones.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(Utils.convertDpToPixel(left, getContext()), Utils.convertDpToPixel(top, getContext()), Utils.convertDpToPixel(right, getContext()), Utils.convertDpToPixel(bottom, getContext()));
        binding.topLevelLayout.setLayoutParams(params);
        invalidate();
        requestLayout();
    }

    /**
     * min goes to the stepper's minimum threshold and max to its maximum value; no ordering check
     * between them is made here.
     */
    public void setStepperLimits(int min, int max) {
        binding.stepper.setMinimumThreshold(min);
        binding.stepper.setMaxValue(max);
    }

    public String getProductName() {
        return binding.productName.getText().toString();
    }

    public String getPriceText() {
        return binding.price.getText().toString();
    }

    public void setProductNameTextColor(int color) {
        binding.productName.setTextColor(color);
    }

    /**
     * Despite the general name, only the price text changes colour.
     */
    public void setTextColor(int color) {
        binding.price.setTextColor(color);
    }

    /**
     * GONE removes the add-item card from the layout entirely, unlike the INVISIBLE used by
     * isStepperVisible. The stepper's visibility is not changed.
     */
    public void setupRoomServiceItem(String description, String name) {
        binding.addItem.setVisibility(GONE);
        binding.productName.setText(name);
        binding.productDescription.setText(description);
    }

    /**
     * Registers the watcher on price, not on the product name; each call adds another watcher.
     */
    public void setOnTextChangedListener(TextWatcher textWatcher) {
        binding.price.addTextChangedListener(textWatcher);
    }

    public void setFonts() {
        fontProvider.setFont(binding.productName, "Poppins-Bold");
        fontProvider.setFont(binding.price, "Poppins-Bold");
        fontProvider.setFont(binding.addItemText, "Poppins-Bold");
        fontProvider.setFont(binding.productDescription, "Poppins-Regular");
    }

    public MinibarItemModel getModel() {
        return this.model;
    }

    public void setModel(MinibarItemModel model) {
        this.model = model;
    }

    public String getAddItemText() {
        return binding.addItemText.getText().toString();
    }

    public void setAddItemText(String text) {
        binding.addItemText.setText(text);
    }

    public AgSingleStepper getStepper() {
        return binding.stepper;
    }

    /**
     * Reads the stepper's current value; the model is not consulted.
     */
    public int getStepperValue() {
        return binding.stepper.getValue();
    }

    /**
     * Delegates to the model, so setModel must have been called first.
     */
    public int getPriceForItem() {
        return this.model.getPriceForItem();
    }

    public String getDescription() {
        return binding.productDescription.getText().toString();
    }

    public void setDescription(String description) {
        binding.productDescription.setText(description);
    }

    public CardView getAddItem() {
        return binding.addItem;
    }

    /**
     * Afterwards exactly one of the add-item card and the stepper is visible; INVISIBLE keeps the
     * hidden one's space in the layout.
     */
    public final void isStepperVisible(boolean visible) {
        if (visible) {
            binding.addItem.setVisibility(INVISIBLE);
            binding.stepper.setVisibility(VISIBLE);
        } else {
            binding.addItem.setVisibility(VISIBLE);
            binding.stepper.setVisibility(INVISIBLE);
        }
    }

    /**
     * Built entirely from model fields in the order header, description, transaction code,
     * currency and price; the displayed text and the stepper value are not read.
     */
    public MinibarPurchaseRequestItem getItemForPurchaseRequest() {
        return new MinibarPurchaseRequestItem(model.getHeader(), model.getDescription(), model.getTransactionCode(), model.getPriceCurrency(), model.getPrice());
    }
}
