/*
 * Forwards a tap on a gender bubble to the form's onGenderClicked, passing the bubble captured at
 * construction.
 */
package ag.app.android.view.Components

import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.view.View

class ProfileInformationFormGenderClickListener(private val form: ProfileInformationForm, private val gender: SelectableBubbleItem):View.OnClickListener {
    override fun onClick(view: View?) {
        form.onGenderClicked(gender)
    }
}
