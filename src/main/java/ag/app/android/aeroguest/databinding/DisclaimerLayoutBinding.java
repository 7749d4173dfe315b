/*
 * Pairs a CardView root with its disclaimer text view. It has no inflate or bind, so callers
 * supply both views themselves.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the disclaimer text inside its CardView root (layout/disclaimer_layout.xml).
 */
public final class DisclaimerLayoutBinding {
    public final CardView rootView;
    public final TextView disclaimerText;

    public DisclaimerLayoutBinding(CardView rootView, TextView disclaimerText) {
        this.rootView = rootView;
        this.disclaimerText = disclaimerText;
    }
}
