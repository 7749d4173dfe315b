/*
 * Routes a click by id: id 0 makes a HotelUniverseActivity target go back, and any other id passes
 * the clicked view to a VerificationCompleteFragment target.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.RegistrationCard.VerificationCompleteFragment

import android.view.View

class HotelUniverseActivityClickListener0(val target : Any?, val id : Int) : android.view.View.OnClickListener {
    public override fun onClick(view: View?) {
        when (id) {
            0 -> (target as HotelUniverseActivity).onBackPressed()
            else -> (target as VerificationCompleteFragment).onButtonClicked(view)
        }
    }
}
