/*
 * Applies the given action string to the activity through setAction.
 */
package ag.app.android.view.Hotel.HotelUniverse

class HotelUniverseActivityRunnable6(val target: HotelUniverseActivity, val action: String): Runnable {
    override fun run() {
        target.setAction(action)
    }
}
