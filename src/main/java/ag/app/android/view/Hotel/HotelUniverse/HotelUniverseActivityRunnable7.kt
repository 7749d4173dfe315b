/*
 * Passes the action to HotelUniverseActivityRunnable6 through runOnUiThread, so setAction runs on
 * the UI thread.
 */
package ag.app.android.view.Hotel.HotelUniverse

class HotelUniverseActivityRunnable7(val target: HotelUniverseActivity, val action: String): Runnable {
    override fun run() {
        target.runOnUiThread(HotelUniverseActivityRunnable6(target, action))
    }
}
