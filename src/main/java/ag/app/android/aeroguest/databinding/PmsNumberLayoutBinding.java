/*
 * Holds a ConstraintLayout root and its number edit box as two final references, set only by the
 * constructor with no lookup or null check.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the booking-number box inside its ConstraintLayout root (layout/pms_number_layout.xml).
 */
public final class PmsNumberLayoutBinding {
    public final ConstraintLayout rootView;
    public final EditText pmsNumberEditText;

    public PmsNumberLayoutBinding(ConstraintLayout rootView, EditText pmsNumberEditText) {
        this.rootView = rootView;
        this.pmsNumberEditText = pmsNumberEditText;
    }
}
