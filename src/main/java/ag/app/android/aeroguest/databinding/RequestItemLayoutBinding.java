/*
 * Inflates one request list row, looks up its required child views, and returns a binding that
 * holds them or throws when one is absent. inflate runs the lookups in a fixed order and records
 * each id before trying it, so the failure message names the first view not found. The row's root
 * LinearLayout serves as both rootView and requestItemLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class RequestItemLayoutBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView message;
    public final ImageView notificationDot;
    public final LinearLayout requestItemLayout;
    public final TextView subject;
    public final TextView timestamp;

    public RequestItemLayoutBinding(LinearLayout rootView, View divider2, ImageView image, TextView message, ImageView notificationDot, LinearLayout requestItemLayout, TextView subject, TextView timestamp) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.notificationDot = notificationDot;
        this.requestItemLayout = requestItemLayout;
        this.subject = subject;
        this.timestamp = timestamp;
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters and the caller must
     * add the returned row itself.
     */
    public static RequestItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.request_item_layout, parent, false);
        // i always holds the id currently being looked up. For example, if divider and image are
        // found but message is not, i is R.id.message when control falls through to the throw.
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider != null) {
            i = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
            if (image != null) {
                i = R.id.message;
                TextView message2 = (TextView) ViewBindings.findChildViewById(root, R.id.message);
                if (message2 != null) {
                    i = R.id.notification_dot;
                    ImageView notificationDot = (ImageView) ViewBindings.findChildViewById(root, R.id.notification_dot);
                    if (notificationDot != null) {
                        i = R.id.request_info;
                        // request_info is only checked for presence, so a layout without it fails
                        // here even though no field keeps it.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.request_info)) != null) {
                            // The root is itself the item layout. findChildViewById searches only
                            // the root's children, so the root is cast rather than looked up.
                            LinearLayout requestItemLayout2 = (LinearLayout) root;
                            i = R.id.subject;
                            TextView subject = (TextView) ViewBindings.findChildViewById(root, R.id.subject);
                            if (subject != null) {
                                i = R.id.timestamp;
                                TextView timestamp = (TextView) ViewBindings.findChildViewById(root, R.id.timestamp);
                                if (timestamp != null) {
                                    return new RequestItemLayoutBinding(requestItemLayout2, divider, image, message2, notificationDot, requestItemLayout2, subject, timestamp);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into a full name of
        // the form package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
