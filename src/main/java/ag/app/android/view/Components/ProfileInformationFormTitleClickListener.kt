/*
 * Forwards a tap on a title bubble to the form's onTitleClicked, passing the bubble captured at
 * construction.
 */
package ag.app.android.view.Components

import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.view.View

class ProfileInformationFormTitleClickListener(private val form: ProfileInformationForm, private val title: SelectableBubbleItem):View.OnClickListener {
    override fun onClick(view: View?) {
        form.onTitleClicked(title)

    }

}
