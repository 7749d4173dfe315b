/*
 * Displays one opening-hour range as start and end time texts, with a closed label that can
 * replace them, and keeps the formatted times for the parent row. Times come either from XML
 * attributes read in the constructor or from setup, which formats RoomServiceTime values with the
 * localised formatter. OpeningHourItem later parses those texts back and calls setItemClosed and
 * getTime.
 */
package ag.app.android.view.Components.roomService

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.PoS.roomService.RoomServiceTime
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.OpeningHourTimeItemLayoutBinding
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.time.LocalTime
import java.util.Objects

class OpeningHourTimeItem : LinearLayout {
    lateinit var binding: OpeningHourTimeItemLayoutBinding
    var isClosed = false
    /**
     * Formatted text as shown in the matching view; null when neither the XML attribute nor setup
     * has supplied it.
     */
    var startTime: String? = null
    var endTime: String? = null

    constructor(context: Context) : this(context, null)
    /**
     * Reads the attributes before inflating so the texts can be set once the binding exists, and
     * recycles the typed array only after that. Views are looked up in a chain, and id keeps the
     * last one tried so the exception names the first missing view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val typedArray = context.obtainStyledAttributes(
            attrs, ag.app.android.aeroguest.R.styleable.OpeningHourTimeItem, 0, 0
        )
        startTime = typedArray.getString(ag.app.android.aeroguest.R.styleable.OpeningHourTimeItem_startTime)
        endTime = typedArray.getString(ag.app.android.aeroguest.R.styleable.OpeningHourTimeItem_endTime)

        val root: View = inflater.inflate(
            R.layout.opening_hour_time_item_layout,
            /* root = */ this,
            /* attachToRoot = */ false
        )
        addView(root)

        val view = root
        var id = R.id.closed_text
        val foo = root.findViewById<TextView?>(R.id.closed_text)
        val bar = if (foo != null) {
            id = R.id.end_time
            root.findViewById<TextView?>(R.id.end_time)
        } else {
            null
        }
        val baz = if (bar != null) {
            id = R.id.space
            root.findViewById<TextView?>(R.id.space)
        } else {
            null
        }
        val eBar = if (baz != null) {
            id = R.id.start_time
            root.findViewById<TextView?>(R.id.start_time)
        } else {
            null
        }
        val fBar = if (eBar != null) {
            id = R.id.time_container
            root.findViewById<LinearLayout?>(R.id.time_container)
        } else {
            null
        }
        // The lookup requires time_container as well, but the binding takes only the four text
        // views.
        if (foo == null || bar == null || baz == null || eBar == null || fBar == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }

        val constraintLayout = root as ConstraintLayout
        this.binding = OpeningHourTimeItemLayoutBinding(foo, bar, baz, eBar)

        binding.startTime.text = startTime
        binding.endTime.text = endTime
        typedArray.recycle()

        // Skipped in the layout editor preview. At runtime the cast requires an
        // AeroGuestApplication, and requireNonNull throws if its component is null.
        if (!this.isInEditMode) {
            val app = context.applicationContext as AeroGuestApplication

            Objects.requireNonNull(app.component)
        }
    }


    /**
     * Pads hour and minute into HH:mm, parses that as a LocalTime and formats it with
     * DateUtils.getLocalisedFormatter; hour 9 and minute 5 parse as 09:05. Any failure, such as
     * hour 24 or minute 60, returns the fixed text 12.00.
     */
    fun formatTime(time: RoomServiceTime): String {

        return try {
            DateFormat.is24HourFormat(context)
            val mm =
                if (time.minute.toString().length == 2) time.minute.toString() else
                    "0" + time.minute
            val hh =
                if (time.hour.toString().length == 2) time.hour.toString() else
                    "0" + time.hour

            val hour = LocalTime.parse("$hh:$mm")
            DateUtils.getLocalisedFormatter(context).format(hour)
        } catch (e: Exception) {
            "12.00"
        }
    }

    /**
     * Times are hidden and the closed text shown only when isClosed is true and
     * shouldDisplayClosedText is false. Every other combination shows the times and hides the
     * closed text. isClosed is stored either way, and OpeningHourItem reads it.
     */
    fun setItemClosed(isClosed: Boolean, shouldDisplayClosedText: Boolean = true) {
        if (isClosed && !shouldDisplayClosedText) {
            binding.startTime.visibility = View.INVISIBLE
            binding.endTime.visibility = View.INVISIBLE
            binding.space.visibility = View.INVISIBLE
            binding.closedText.visibility = View.VISIBLE
        } else {
            binding.startTime.visibility = View.VISIBLE
            binding.endTime.visibility = View.VISIBLE
            binding.space.visibility = View.VISIBLE
            binding.closedText.visibility = View.INVISIBLE
        }

        this.isClosed = isClosed
    }

    /**
     * Writes the same formatted values to the views and the fields, so the view text that
     * OpeningHourItem parses agrees with getTime's output.
     */
    fun setup(start: RoomServiceTime, end: RoomServiceTime) {
        binding.startTime.text = formatTime(start)
        binding.endTime.text = formatTime(end)

        this.startTime = formatTime(start)
        this.endTime = formatTime(end)
    }

    /**
     * Joins the stored start and end with the from–to resource; OpeningHourItem.getText uses it
     * for the open line.
     */
    fun getTime(): String {
        return Utils.getString(
            context,
            R.string.bookAStay_toFromDateSelected,
            this.startTime,
            this.endTime,
        )
    }


}
