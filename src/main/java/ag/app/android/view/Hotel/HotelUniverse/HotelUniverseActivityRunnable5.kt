/*
 * Decides on the UI thread whether the about section needs an underlined "read more" link. It
 * compares the laid-out description text with the hotel's full description, ignoring case, and
 * links it to the full-text sheet.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Hotel

import android.graphics.Paint
import android.view.View

class HotelUniverseActivityRunnable5(val target: HotelUniverseActivity, val hotel: Hotel): Runnable {
    override fun run() {
        val activity = target
        // layout stays null until the TextView has been laid out, and then the link's visibility
        // is left unchanged.
        if (activity.binding.aboutDescription.layout != null) {
            // Show "read more" only when the description text is cut off
            if (!activity.binding.aboutDescription.layout!!.text.toString()
                    .equals(hotel.description, ignoreCase = true)) {
                activity.binding.aboutReadMore.visibility = View.VISIBLE
                activity.binding.aboutReadMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Id 0 picks the description-sheet branch of HotelUniverseActivityClickListener1.
                activity.binding.aboutReadMore.setOnClickListener(HotelUniverseActivityClickListener1(activity, hotel, 0))
            } else {
                activity.binding.aboutReadMore.visibility = View.GONE
            }
        }
    }
}
