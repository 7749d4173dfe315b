/*
 * One click listener type serves two unrelated jobs chosen by kind, and target is cast to whatever
 * type that job needs. For ticket creation it asks the fragment's activity, or else its parent
 * fragment, to show the CreateTicket child. A failed cast or missing host is caught and printed,
 * so the click then does nothing.
 */
package ag.app.android.view.Base

import ag.app.android.Model.Support.SupportEnums
import ag.app.android.view.Components.TopSnackbar.TopSnackbar
import ag.app.android.view.Support.SupportRequestView
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment

import android.view.View

// Kind 0 dismisses a snackbar; any other kind opens ticket creation from a ticket list
class DismissOrCreateTicketClickListener (private val target: Any, private val kind:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {

        0 ->
            (target as TopSnackbar).dispatchDismiss(3)

        else -> {
            val fragment = target as SupportTicketListFragment
            try{
                (if (fragment.activity is SupportRequestView) fragment.activity as SupportRequestView
                else fragment.parentFragment as SupportRequestView).showChildFragment(
                    SupportEnums.SupportChildFragment.CreateTicket)

            }catch(e: Exception) {
                e.printStackTrace()
            }
        }

}
    }}
