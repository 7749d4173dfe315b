/*
 * Recolours the checkbox given at construction whenever its checked state changes: checked uses
 * the form's hotel colour when one is set, otherwise, and whenever unchecked, medium grey.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.CompoundButton

class ProfileInformationFormCheckBoxListener(private val form: ProfileInformationForm, private val checkBox: CheckBox) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked) {
            val hotelColor = form.hotelColor
            if (hotelColor != null)
                // Color.parseColor throws IllegalArgumentException if hotelColor is not a parsable
                // colour string such as "#RRGGBB".
                checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(hotelColor))
            else
                checkBox.buttonTintList = ColorStateList.valueOf(Utils.getColor(form.context, R.color.AG_MediumGrey))
        }
        else {
            checkBox.buttonTintList = ColorStateList.valueOf(Utils.getColor(form.context, R.color.AG_MediumGrey))
        }
    }

}
