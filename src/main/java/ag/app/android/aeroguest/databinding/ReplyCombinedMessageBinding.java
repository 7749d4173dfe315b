/*
 * Groups a reply row that stacks an image message binding and a text message binding under one
 * LinearLayout root, storing only what the caller passes in.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

public final class ReplyCombinedMessageBinding {
    public final LinearLayout rootView;
    public final MessageImageLayoutBinding imageLayout;
    public final RequestMessageBinding textMessageLayout;

    public ReplyCombinedMessageBinding(LinearLayout rootView, MessageImageLayoutBinding imageLayout, RequestMessageBinding textMessageLayout) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.textMessageLayout = textMessageLayout;
    }
}
