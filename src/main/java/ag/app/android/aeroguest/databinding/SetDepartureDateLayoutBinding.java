package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the departure date text inside its ConstraintLayout root.
 */
public final class SetDepartureDateLayoutBinding {
    public final ConstraintLayout rootView;
    public final TextView departureDateText;

    public SetDepartureDateLayoutBinding(ConstraintLayout rootView2, TextView departureDateText2) {
        this.rootView = rootView2;
        this.departureDateText = departureDateText2;
    }
}
