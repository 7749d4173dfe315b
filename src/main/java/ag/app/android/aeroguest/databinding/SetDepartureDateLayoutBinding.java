/*
 * Holds the root ConstraintLayout of a departure date layout together with the TextView that shows
 * the date, storing only what it is given.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SetDepartureDateLayoutBinding {
    public final ConstraintLayout rootView;
    public final TextView departureDateText;

    public SetDepartureDateLayoutBinding(ConstraintLayout rootView, TextView departureDateText) {
        this.rootView = rootView;
        this.departureDateText = departureDateText;
    }
}
