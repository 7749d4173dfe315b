/*
 * Runs one of two unrelated actions, casting first to the type that branch needs. Branch 0
 * re-enables a form's country field after a delayed post; the other branch starts a
 * ChooseRoomTypeFragment as a sheet child of a ChooseRoomDefaultFragment, passing that fragment's
 * colour, its booking id and "FullScreen".
 */
package ag.app.android.view.Components

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment

// classId 0 re-enables the country field; any other value opens the room type selection
class ProfileInformationFormCountryRunnable(private val first: Any, private val classId:Int): Runnable {
    override fun run() {
        when(classId){
            0->{
                this.enableCountryClickableView()

            }
            else->{
                (this.first as ChooseRoomDefaultFragment)?.let { lite ->
                    lite.startSheetChildFragment(ChooseRoomTypeFragment.newInstance(lite.getColor(),lite.getBookingId(),"FullScreen"))


                }
            }
        }

    }

    /**
     * Throws ClassCastException if first is not a ProfileInformationForm, so classId 0 must be
     * paired with a form.
     */
    private fun enableCountryClickableView() {
        (this.first as ProfileInformationForm).let { it ->
            it.binding.countryClickableView.isEnabled = true
        }
    }
}
