package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.MaterialEditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the date box and the hint behind it inside their ConstraintLayout root (layout/date_of_birth_field.xml).
 */
public final class DateOfBirthFieldBinding {
    public final ConstraintLayout rootView;
    public final MaterialEditText dateOfBirthEditText;
    public final TextView hintTextView;

    public DateOfBirthFieldBinding(ConstraintLayout rootView, MaterialEditText dateOfBirthEditText, TextView hintTextView) {
        this.rootView = rootView;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.hintTextView = hintTextView;
    }
}
