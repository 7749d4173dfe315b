/*
 * Handles two unrelated clicks chosen by classId, casting the untyped first and second to whatever
 * that branch expects. For the company country field it disables the clickable view, forwards the
 * click, and re-enables the view 2000 ms later through the private extension at the bottom, so
 * taps in that gap are ignored. The other branch finishes the booking fragment's activity and
 * dismisses the dialog.
 */
package ag.app.android.view.Components

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragmentBookingCompletedListener

import android.app.Dialog
import android.os.Handler
import android.view.View

// classId 0 handles the company country click; any other value finishes the booking screen
class ProfileInformationFormClickListener (private val first : Any, private val second: Any?, private val classId:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId){
            0->{
                (this.first as ProfileInformationForm).binding.companyCountryClickableView.isEnabled = false
                (this.second as View.OnClickListener?)?.onClick(view)
                // The posted lambda holds the form until it runs two seconds after the click.
                Handler().postDelayed({ (this.first as ProfileInformationForm).enableCompanyCountryClickableView() }, 2000)

            }
           else->{
                this.finishBookingFragmentAfterUserHasClickedInterimReviewDialog()
            }

        }

    }

    /**
     * first must be a BookAStayRoomFragmentBookingCompletedListener whose first is a
     * BookAStayRoomFragment, and second must be a Dialog; other types make these casts throw
     * ClassCastException.
     */
    private fun finishBookingFragmentAfterUserHasClickedInterimReviewDialog() {
        (this.first as BookingCompletedDialog.IBookingCompletedDialogListener).let { ite ->
            (this.second as Dialog).let { iu ->
                (ite as BookAStayRoomFragmentBookingCompletedListener)
                        .let { ite1 ->
                            (ite1.first as BookAStayRoomFragment).let { it ->
                                it.activity!!.finish()
                                iu.dismiss()
                            }

                        }

            }

        }
    }

}


private fun ProfileInformationForm.enableCompanyCountryClickableView() {
    binding.companyCountryClickableView.isEnabled = true
}
