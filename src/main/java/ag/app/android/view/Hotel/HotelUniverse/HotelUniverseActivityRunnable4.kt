/*
 * Moves a HotelUniverseActivityRunnable5 for the same hotel onto the activity's UI thread, so this
 * can be started from any thread.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Hotel

class HotelUniverseActivityRunnable4(val target: HotelUniverseActivity, val hotel: Hotel): Runnable {
    override fun run() {
        target.runOnUiThread(HotelUniverseActivityRunnable5(target, hotel))
    }
}
