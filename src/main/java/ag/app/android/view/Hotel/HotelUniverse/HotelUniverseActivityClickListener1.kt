/*
 * Handles two kinds of click chosen by id, casting the untyped target and item to the types that
 * id expects. Id 0 puts the activity's about title and the hotel description into a Bundle under
 * "TitleKey" and "TextKey", then shows that bundle in an AGExpandTextSheet. Any other id hands a
 * room service order to its adapter's listener.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.view.Components.AGExpandTextSheet
import ag.app.android.view.inRoomDining.adapters.RoomServiceOrderListAdapter

import android.os.Bundle
import android.view.View

import com.adyen.checkout.sepa.UiHelpers

class HotelUniverseActivityClickListener1(
    val target: Any?,
    val item: Any?,
    val id: Int
) : android.view.View.OnClickListener {
    public override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // Opens the full hotel description in an expandable bottom sheet
                val activity = target as HotelUniverseActivity
                val hotel = item as Hotel
                val bundle = Bundle()
                // The title is read from the on-screen header text, so the sheet heading matches
                // what the guest sees.
                bundle.putString("TitleKey", activity.binding.aboutTitle.text.toString())
                bundle.putString("TextKey", hotel.description)
                val sheet = AGExpandTextSheet()
                // Arguments are set before the sheet is shown, so the sheet can read both keys
                // when it is created.
                sheet.arguments = bundle
                UiHelpers.showBottomSheetFragment(sheet, activity.supportFragmentManager)
            }
            else -> {
                val adapter = target as RoomServiceOrderListAdapter
                val model = item as RoomServiceOrderModel
                // Only forwards the clicked order; opening it is up to the adapter's listener.
                adapter.listener.openOrder(model)
            }
        }
    }
}
