/*
 * Inflates an underlined list item, attaches it to the given parent, and collects its arrow,
 * checkmark, icon, label, notification dot, read-more card and text, and separator into one
 * binding. inflate checks each required child in a fixed order and returns only when every one is
 * present. Otherwise it throws with the name of the first id not found. The item's root
 * LinearLayout is kept as topLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class UnderlinedItemBinding {
    public final ImageView arrow;
    public final CheckMarkWithBubble checkmark;
    public final ConstraintLayout constraintLayout;
    public final ImageView itemIcon;
    public final TextView labelText;
    public final ImageView notificationDot;
    public final CardView readMore;
    public final TextView readMoreText;
    public final AGDivider separator;
    public final LinearLayout topLayout;

    public UnderlinedItemBinding(ImageView arrow, CheckMarkWithBubble checkmark, ConstraintLayout constraintLayout, ImageView itemIcon, TextView labelText, ImageView notificationDot, CardView readMore, TextView readMoreText, AGDivider separator, LinearLayout topLayout) {
        this.arrow = arrow;
        this.checkmark = checkmark;
        this.constraintLayout = constraintLayout;
        this.itemIcon = itemIcon;
        this.labelText = labelText;
        this.notificationDot = notificationDot;
        this.readMore = readMore;
        this.readMoreText = readMoreText;
        this.separator = separator;
        this.topLayout = topLayout;
    }

    /**
     * Always adds the item to parent, so parent must be non-null. The caller must not add
     * topLayout again, because adding a view that already has a parent throws
     * IllegalStateException.
     */
    public static UnderlinedItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.underlined_item, parent, false);
        // The add happens before any lookup, so when a required child is missing the throw comes
        // after the item is already in parent's hierarchy.
        parent.addView(root);
        // i tracks the id under test. For example, with arrow, arrow_layout and checkmark found
        // but constraint_layout absent, i is R.id.constraint_layout when control drops to the
        // throw.
        int i = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, R.id.arrow);
        if (arrow != null) {
            i = R.id.arrow_layout;
            // arrow_layout is required, but only its presence is checked; the binding keeps the
            // arrow view, not this container.
            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.arrow_layout)) != null) {
                i = R.id.checkmark;
                CheckMarkWithBubble checkmark = (CheckMarkWithBubble) ViewBindings.findChildViewById(root, R.id.checkmark);
                if (checkmark != null) {
                    i = R.id.constraint_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_layout);
                    if (constraintLayout != null) {
                        i = R.id.item_icon;
                        ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.item_icon);
                        if (itemIcon != null) {
                            i = R.id.label_text;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(root, R.id.label_text);
                            if (labelText != null) {
                                i = R.id.notification_dot;
                                ImageView notificationDot = (ImageView) ViewBindings.findChildViewById(root, R.id.notification_dot);
                                if (notificationDot != null) {
                                    i = R.id.read_more;
                                    CardView readMore = (CardView) ViewBindings.findChildViewById(root, R.id.read_more);
                                    if (readMore != null) {
                                        i = R.id.read_more_text;
                                        TextView readMoreText = (TextView) ViewBindings.findChildViewById(root, R.id.read_more_text);
                                        if (readMoreText != null) {
                                            i = R.id.separator;
                                            AGDivider separator = (AGDivider) ViewBindings.findChildViewById(root, R.id.separator);
                                            if (separator != null) {
                                                // The root is itself the top layout and lies outside
                                                // the children that findChildViewById searches, so
                                                // it is cast instead.
                                                LinearLayout topLayout = (LinearLayout) root;
                                                return new UnderlinedItemBinding(arrow, checkmark, constraintLayout, itemIcon, labelText, notificationDot, readMore, readMoreText, separator, topLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The message is built from the resource name
        // of i, the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
