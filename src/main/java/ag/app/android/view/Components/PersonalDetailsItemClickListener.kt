package ag.app.android.view.Components

import android.view.View

/** Hands a tap on the personal-details button to the listener the screen set on the item. */
class PersonalDetailsItemClickListener(private val item: PersonalDetailsItem, private val listener: View.OnClickListener?) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onClick(view ?: item)
    }
}
