package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

/**
 * Pairs the image part and the text part of a received message under one LinearLayout root.
 */
public final class ReceivedCombinedMessageBinding {
    public final LinearLayout rootView;
    public final MessageImageLayoutBinding imageLayout;
    public final RequestReplyBinding textMessageLayout;

    public ReceivedCombinedMessageBinding(LinearLayout rootView, MessageImageLayoutBinding imageLayout, RequestReplyBinding textMessageLayout) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.textMessageLayout = textMessageLayout;
    }
}
