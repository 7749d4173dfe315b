/*
 * Binds an already inflated reply view by finding its image, message text and message card among
 * the root's children. It fails with the id of the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class RequestReplyBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView message;
    public final CardView messageLayout;

    public RequestReplyBinding(LinearLayout rootView, ImageView image, TextView message, CardView messageLayout) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.messageLayout = messageLayout;
    }

    /**
     * Lookups run image, message, message_layout in that order. The view passed in must be a
     * LinearLayout, or the final cast throws ClassCastException.
     */
    public static RequestReplyBinding bind(View view) {
        int i = R.id.image;
        ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (image2 != null) {
            i = R.id.message;
            TextView message2 = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (message2 != null) {
                i = R.id.message_layout;
                CardView messageLayout = (CardView) ViewBindings.findChildViewById(view, R.id.message_layout);
                if (messageLayout != null) {
                    return new RequestReplyBinding((LinearLayout) view, image2, message2, messageLayout);
                }
            }
        }
        // For example, with image present and message missing, i is R.id.message and the exception
        // text ends in that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
