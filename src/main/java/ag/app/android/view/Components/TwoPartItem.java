/*
 * Shows one line of a bill or order: an optional header, an item name with its amount, and a block
 * of sub-item names beside their amounts. The constructor inflates purchase_item, binds its five
 * text views and sets their fonts. The setupView overloads fill those views from plain strings,
 * from a BillItem whose amounts PaymentUtils formats, or from a RoomServiceItem. No overload
 * resets text or visibility, so a reused view keeps whatever an earlier call set and the current
 * call did not overwrite.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.SubItem;
import ag.app.android.Model.PoS.roomService.RoomServiceItem;
import ag.app.android.R;
import ag.app.android.Utils.PaymentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PurchaseItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class TwoPartItem extends LinearLayout {

    @Inject
    public FontProvider fontProvider;

    /**
     * Its rootView is the inflated ConstraintLayout, which setupView(BillItem) re-constrains.
     */
    public final PurchaseItemBinding binding;

    public TwoPartItem(Context context) {
        this(context, null);
    }

    public TwoPartItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.purchase_item, this, false);
        addView(root);

        // bind the inflated layout's views, failing on the first one that is missing
        int missingId = R.id.header_text;
        TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.header_text);
        if (headerText != null) {
            missingId = R.id.item_content;
            TextView itemContent = (TextView) ViewBindings.findChildViewById(root, R.id.item_content);
            if (itemContent != null) {
                missingId = R.id.item_name;
                TextView itemName = (TextView) ViewBindings.findChildViewById(root, R.id.item_name);
                if (itemName != null) {
                    missingId = R.id.sub_item_content;
                    TextView subItemContent = (TextView) ViewBindings.findChildViewById(root, R.id.sub_item_content);
                    if (subItemContent != null) {
                        missingId = R.id.sub_item_name;
                        TextView subItemName = (TextView) ViewBindings.findChildViewById(root, R.id.sub_item_name);
                        if (subItemName != null) {
                            // The root of purchase_item must be a ConstraintLayout for this cast
                            // to succeed.
                            binding = new PurchaseItemBinding((ConstraintLayout) root, headerText, itemContent,
                                    itemName, subItemContent, subItemName);

                            // A layout editor preview stops here and keeps the layout's own fonts.
                            if (isInEditMode()) return;

                            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component
                                    .fontProvider.get();

                            // Uses medium weight for the main line, regular for the sub items and
                            // bold for the header.
                            fontProvider.setPoppinsMedium((TextView) binding.itemName);
                            fontProvider.setPoppinsMedium((TextView) binding.itemContent);
                            fontProvider.setPoppinsRegular((TextView) binding.subItemName);
                            fontProvider.setPoppinsRegular((TextView) binding.subItemContent);
                            fontProvider.setPoppinsBold((TextView) binding.headerText);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setupView(String itemName, String element) {
        // Null arguments are skipped, so the header and sub-item views keep their current text.
        setupView(null, itemName, element, null, null);
    }

    /**
     * Only the header and sub-item arguments are skipped when null; itemName and element are
     * written even if null, and no visibility changes.
     */
    public void setupView(String header, String itemName, String element, String subItemName, String subItemElement) {
        if (header != null) {
            ((TextView) binding.headerText).setText(header);
        }
        ((TextView) binding.itemName).setText(itemName);
        ((TextView) binding.itemContent).setText(element);

        if (subItemName != null) {
            ((TextView) binding.subItemName).setText(subItemName);
        }

        if (subItemElement != null) {
            ((TextView) binding.subItemContent).setText(subItemElement);
        }
    }

    public void setupView(BillItem billItem) {
        // A blank header leaves the header view as it was. A header such as "Room" is shown as
        // "Room:".
        if (!TextUtils.isBlank(billItem.getHeader())) {
            ((TextView) binding.headerText).setText(billItem.getHeader() + ":");
            ((TextView) binding.headerText).setVisibility(VISIBLE);
        }
        ((TextView) binding.itemName).setText(billItem.getDescription());
        ((TextView) binding.itemContent).setText(PaymentUtils.formatPaymentString(billItem.getPrioritizedAmount()));

        // need to manually set the constraints if there is a header or not.
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the item name's top link
        // changes.
        set.clone((ConstraintLayout) binding.rootView);
        // Runs whether or not a header was shown, and pins the item name 16dp below the header
        // view.
        set.connect(R.id.item_name, ConstraintSet.TOP, R.id.header_text, ConstraintSet.BOTTOM,
                Utils.convertDpToPixel(16.0F, getContext()));
        set.applyTo((ConstraintLayout) binding.rootView);

        // this could be reused, but lets just use StringBuilders
        if (!Utils.isCollectionEmpty(billItem.getSubItems())) {
            StringBuilder subItemNameBuilder = new StringBuilder();
            StringBuilder subItemCostBuilder = new StringBuilder();
            ((TextView) binding.subItemName).setVisibility(VISIBLE);
            ((TextView) binding.subItemContent).setVisibility(VISIBLE);
            for (SubItem subItem : billItem.getSubItems()) {
                try {
                    // A sub item is dropped only when it has no description and an amount of zero
                    // or less. Either a description or a positive amount alone keeps it.
                    if (subItem.getPrioritizedAmount() <= 0 && subItem.getDescription() == null) {
                        continue;
                    }
                    subItemNameBuilder.append(subItem.getDescription()).append("\n");
                    // Each kept sub item adds one newline-terminated line to both columns, so
                    // names and amounts line up row by row.
                    subItemCostBuilder.append(PaymentUtils.formatPaymentString(subItem.getPrioritizedAmount()))
                            .append("\n");
                } catch (Exception e) {
                    // A failing sub item is logged and the loop continues with the next one.
                    e.printStackTrace();
                }
            }
            ((TextView) binding.subItemName).setText(subItemNameBuilder.toString());
            ((TextView) binding.subItemContent).setText(subItemCostBuilder.toString());
        }
    }

    /**
     * Hides the item name and writes the price into the sub-item amount view. It leaves the item
     * content and sub-item name untouched.
     */
    public void setupView(RoomServiceItem roomServiceItem) {
        if (!TextUtils.isBlank(roomServiceItem.getHeader())) {
            ((TextView) binding.headerText).setText(roomServiceItem.getHeader() + ":");
            ((TextView) binding.headerText).setVisibility(VISIBLE);
        }
        ((TextView) binding.itemName).setVisibility(View.GONE);
        ((TextView) binding.subItemContent).setText(PaymentUtils.formatPaymentString(roomServiceItem.getPrice()));

    }
}
