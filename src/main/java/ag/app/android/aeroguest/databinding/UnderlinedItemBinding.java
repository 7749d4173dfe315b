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

/**
 * Views of an underlined list item. topLayout is the inflated root itself.
 */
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

    public UnderlinedItemBinding(ImageView arrow2, CheckMarkWithBubble checkmark2, ConstraintLayout constraintLayout2, ImageView itemIcon2, TextView labelText2, ImageView notificationDot2, CardView readMore2, TextView readMoreText2, AGDivider separator2, LinearLayout topLayout2) {
        this.arrow = arrow2;
        this.checkmark = checkmark2;
        this.constraintLayout = constraintLayout2;
        this.itemIcon = itemIcon2;
        this.labelText = labelText2;
        this.notificationDot = notificationDot2;
        this.readMore = readMore2;
        this.readMoreText = readMoreText2;
        this.separator = separator2;
        this.topLayout = topLayout2;
    }

    /**
     * Inflates underlined_item and adds it to parent immediately. parent must therefore be
     * non-null, and the returned binding is already attached. Adding root to another parent
     * without removing it first throws IllegalStateException.
     */
    public static UnderlinedItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so attaching happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.underlined_item, parent, false);
        // This runs before any child lookup. If a lookup fails, the exception is thrown with root
        // already left inside parent.
        parent.addView(root);
        // i always holds the ID being looked up, so the final exception names the first missing
        // child.
        int i = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(root, R.id.arrow);
        if (arrow2 != null) {
            i = R.id.arrow_layout;
            // arrow_layout must exist but is only checked, never stored.
            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.arrow_layout)) != null) {
                i = R.id.checkmark;
                CheckMarkWithBubble checkmark2 = (CheckMarkWithBubble) ViewBindings.findChildViewById(root, R.id.checkmark);
                if (checkmark2 != null) {
                    i = R.id.constraint_layout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_layout);
                    if (constraintLayout2 != null) {
                        i = R.id.item_icon;
                        ImageView itemIcon2 = (ImageView) ViewBindings.findChildViewById(root, R.id.item_icon);
                        if (itemIcon2 != null) {
                            i = R.id.label_text;
                            TextView labelText2 = (TextView) ViewBindings.findChildViewById(root, R.id.label_text);
                            if (labelText2 != null) {
                                i = R.id.notification_dot;
                                ImageView notificationDot2 = (ImageView) ViewBindings.findChildViewById(root, R.id.notification_dot);
                                if (notificationDot2 != null) {
                                    i = R.id.read_more;
                                    CardView readMore2 = (CardView) ViewBindings.findChildViewById(root, R.id.read_more);
                                    if (readMore2 != null) {
                                        i = R.id.read_more_text;
                                        TextView readMoreText2 = (TextView) ViewBindings.findChildViewById(root, R.id.read_more_text);
                                        if (readMoreText2 != null) {
                                            i = R.id.separator;
                                            AGDivider separator2 = (AGDivider) ViewBindings.findChildViewById(root, R.id.separator);
                                            if (separator2 != null) {
                                                // root must be a LinearLayout, or this cast throws
                                                // ClassCastException.
                                                LinearLayout topLayout2 = (LinearLayout) root;
                                                return new UnderlinedItemBinding(arrow2, checkmark2, constraintLayout2, itemIcon2, labelText2, notificationDot2, readMore2, readMoreText2, separator2, topLayout2);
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
        // Reached only when some lookup returned null. getResourceName renders i in the
        // "package:id/name" form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
