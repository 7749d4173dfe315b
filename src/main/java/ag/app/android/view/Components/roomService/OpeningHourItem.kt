/*
 * Renders one row of a room-service opening-hours list: a day or day-range label plus one
 * OpeningHourTimeItem child per time range, and derives an open or closed status line from the
 * current time. Callers set it up with setupDay (label and open-day span), setupItem (clock values
 * from a zone) and setupTime (children and ranges). setAsCurrentTimeSlot needs all three, since it
 * reads openDays, hour, minute and day. It walks the children, highlights the one whose range
 * contains now and stores it in currentHours. getText reads currentHours to choose between an open
 * line and the next-opening line that getNextOpeningHour builds from ranges.
 */
package ag.app.android.view.Components.roomService

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.PoS.roomService.OpeningHourRange
import ag.app.android.Model.PoS.roomService.RoomServiceTime
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.OpeningHourItemLayoutBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject

class OpeningHourItem : LinearLayout {
    /**
     * Built by hand in the constructor from the day label and the hour container.
     */
    lateinit var binding: OpeningHourItemLayoutBinding
    @Inject
    lateinit var fontProvider: FontProvider
    /**
     * Day indices from 0 (Monday) to 6 (Sunday) as passed to setupDay; setAsCurrentTimeSlot treats
     * the first and last entries as an inclusive span.
     */
    private lateinit var openDays: List<Int>
    private lateinit var localDateTime: LocalDateTime
    private lateinit var ranges: List<OpeningHourRange>
    /**
     * Child chosen by setAsCurrentTimeSlot; while it is null, getText returns an empty string.
     */
    private var currentHours: OpeningHourTimeItem? = null

    /**
     * Clock values set by setupItem and compared throughout as hour * 100 + minute, so 9:05
     * becomes 905.
     */
    var hour = 0
    var minute = 0

    /**
     * Runs from 0 for Monday to 6 for Sunday, matching the indices used by setupDay.
     */
    var day = 0

    constructor(context: Context) : this(context, null)
    /**
     * Inflates the layout without attaching it, adds it, then looks up each required view in turn.
     * id tracks the last ID tried, so the thrown exception names the first missing view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root: View = inflater.inflate(R.layout.opening_hour_item_layout,this, false)
        addView(root)

        val view = root
        var id = R.id.day
        val foo = root.findViewById<TextView?>(R.id.day)
        var bar = if (foo != null) {
            id = R.id.hour_container
            root.findViewById<LinearLayout?>(R.id.hour_container)
        } else {
            null
        }
        if (foo == null || bar == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        // The cast throws if the layout root is not a ConstraintLayout.
        val constraintLayout = root as ConstraintLayout
        this.binding = OpeningHourItemLayoutBinding(foo, bar)

        // fontProvider is taken from the application component here rather than left to injection;
        // the cast requires the application to be an AeroGuestApplication.
        val app = context.applicationContext as AeroGuestApplication
        fontProvider = app.component.fontProvider.get()
    }

    /**
     * Returns the text for the range to show next when closed. If no range qualifies, or anything
     * inside the try throws, it returns a closed label with today's short weekday.
     */
    private fun getNextOpeningHour(): String {

        val iterator = ranges.listIterator()
        try {

        // Example with ranges 07:00–10:00 and 12:00–15:00. At 11:00 (1100), the first end of 1000
        // is passed over; the second ends at 1500 and starts at 1200, which is after 1100, so it
        // is returned. At 08:00, the first range is current, and the next one's end hour 15 is not
        // below 8, so 12:00–15:00 is returned.
        val now = hour * 100 + minute

            while (iterator.hasNext()) {
                val item = iterator.next()
                val range = item.endTime.hour * 100 + item.endTime.minute
                // The first range that ends after now is picked. If it has not started yet it is
                // shown. Otherwise, if another range follows, that next one is shown, unless the
                // current hour is already past its end hour. In that
                // case both entries have been consumed and the loop carries on from the range
                // after them.
                if (now < range  ) {
                    if (now < item.startTime.hour * 100 + item.startTime.minute) {
                        return getNextOpeningHourString(item)
                    }
                    if (iterator.hasNext()){
                        val next = iterator.next()
                        // Compares whole hours only; the minutes of the next range's end play no
                        // part.
                        if (hour > next.endTime.hour){
                            continue
                        }
                        return getNextOpeningHourString(next)
                    }

                    return getNextOpeningHourString(item)
                }
            }
        }catch (e: Exception){
            // fall back to the closed label
        }
        return Utils.getString(
            context, R.string.menuPay_closed,
            DateUtils.formatDate(Date(System.currentTimeMillis()), "EEE"))
    }

    /**
     * Pads each part to two digits and joins them with a dot, so hour 9 and minute 5 give "09.05".
     */
    fun formatTime(time: RoomServiceTime): String {
        val mm =
            if (time.minute.toString().length == 2) time.minute.toString() else "0" + time.minute
        val hh =
            if (time.hour.toString().length == 2) time.hour.toString() else "0" + time.hour

        return "$hh.$mm"
    }

    /**
     * Nests string resources as closed, bullet, open, then a weekday abbreviation with a comma,
     * then the range's start and end. The weekday comes from the current system time, not from the
     * range.
     */
    fun getNextOpeningHourString(openDay: OpeningHourRange):String {
        return Utils.getString(
            context, R.string.common_twoWords_withBullet,
            Utils.getString(context, R.string.menuPay_closed),
            Utils.getString(
                context, R.string.common_two_dynamic_words,
                Utils.getString(context, R.string.common_open),
                Utils.getString(
                    context, R.string.common_two_dynamic_words,
                    DateUtils.formatDate(Date(System.currentTimeMillis()), "EEE,"),
                    Utils.getString(context, R.string.bookAStay_toFromDateSelected, formatTime(openDay.startTime),formatTime(openDay.endTime)),
                )
            )
        )

    }

    /**
     * Builds the status line from currentHours. A closed child gives the next-opening text;
     * otherwise the line is open, bullet, today's weekday and the child's start–end text.
     */
    fun getText(): String {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE,")
        var text = ""
        currentHours?.let {
            text = if (it.isClosed) {
                getNextOpeningHour()
            } else {
                Utils.getString(
                    context, R.string.common_twoWords_withBullet,
                    Utils.getString(context, R.string.common_open),
                    Utils.getString(
                        context, R.string.common_two_dynamic_words,
                        LocalDateTime.now().format(formatter),
                        it.getTime(),
                    )
                )
            }
        }

        return text
    }

    /**
     * Returns without changes until fontProvider is set. Needs setupDay, setupItem and setupTime
     * to have run first.
     */
    fun setAsCurrentTimeSlot() {
        if (!this::fontProvider.isInitialized) return
        fontProvider.let { fontP ->
            fontP.setFont(binding.day, "Poppins-Bold")
            // allViews walks the container and all of its descendants, but only
            // OpeningHourTimeItem instances are handled, in layout order.
            binding.hourContainer.allViews.forEach { view ->
                if (view is OpeningHourTimeItem) {
                    if (view.binding.startTime.text.isNotEmpty() && view.binding.endTime.text.isNotEmpty()){
                        // These texts were written by OpeningHourTimeItem.formatTime with the same
                        // localised formatter, so they parse back. LocalTime.toString gives HH:mm,
                        // so 21:30 becomes 2130 once the colon is removed.
                        val startHour = LocalTime.parse(view.binding.startTime.text, DateUtils.getLocalisedFormatter(context)).toString()
                        val sHour = startHour.replace(":", "").toInt()
                        val endHour = LocalTime.parse(view.binding.endTime.text, DateUtils.getLocalisedFormatter(context)).toString()
                        val eHour = endHour.replace(":", "").toInt()
                        val now = hour * 100 + minute
                        // Both ends are inclusive. The first matching child is bolded, marked open
                        // and kept, and the return skips every later child.
                        if (sHour <= now && now <= eHour) {
                            fontP.setFont(view.binding.startTime, "Poppins-Bold")
                            fontP.setFont(view.binding.endTime, "Poppins-Bold")
                            fontP.setFont(view.binding.space, "Poppins-Bold")
                            currentHours = view
                            view.setItemClosed(false)
                            return
                        }
                    }
                    // For a child that does not contain now: if day lies between the first and
                    // last open day, setItemClosed(true) keeps the times shown and hides the
                    // closed text. Otherwise the times are hidden and the closed text is shown.
                    // Both calls mark the child closed.
                    if(openDays[0] <= day && day <= openDays[openDays.size - 1]){
                        view.setItemClosed(true)
                    }else {
                        view.setItemClosed(true, false)
                    }

                    // Each non-matching child is now closed, so currentHours is overwritten each
                    // time and ends as the last child when none matches.
                    if (view.isClosed) {
                        fontP.setPoppinsBold(view.binding.closedText)
                        currentHours = view
                    }

                }
            }
        }
    }

    /**
     * days[0] must exist. Values 0–6 map to Monday through Sunday, and any other value gives an
     * empty label. Only a list of exactly two days becomes a from–to label; other lengths show
     * just the first day.
     */
    fun setupDay(days: List<Int>) {
        val weekDay1 = when (days[0]) {
            0 -> Utils.getString(context, R.string.menuPay_monday)
            1 -> Utils.getString(context, R.string.menuPay_tuesday)
            2 -> Utils.getString(context, R.string.menuPay_wednesday)
            3 -> Utils.getString(context, R.string.menuPay_thursday)
            4 -> Utils.getString(context, R.string.menuPay_friday)
            5 -> Utils.getString(context, R.string.menuPay_saturday)
            6 -> Utils.getString(context, R.string.menuPay_sunday)
            else -> ""
        }
        var weekDay = weekDay1
        if (days.size == 2) {
            weekDay = when (days[1]) {
                0 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_monday)
                )

                1 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_tuesday)
                )

                2 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_wednesday)
                )

                3 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_thursday)
                )

                4 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_friday)
                )

                5 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_saturday)
                )

                6 -> Utils.getString(
                    context,
                    R.string.bookAStay_toFromDateSelected,
                    weekDay1,
                    Utils.getString(context, R.string.menuPay_sunday)
                )

                else -> weekDay1

            }
        }
        // Stored for setAsCurrentTimeSlot, which reads the first and last entries.
        openDays = days
        binding.day.text = weekDay
    }

    /**
     * ZoneId.of throws for an unknown zone ID. DayOfWeek values run from 1 (Monday) to 7 (Sunday),
     * so subtracting 1 gives the 0–6 indices used by setupDay.
     */
    fun setupItem(zoneId: String) {
        localDateTime = LocalDateTime.now(ZoneId.of(zoneId))
        hour = localDateTime.hour
        minute = localDateTime.minute
        day = localDateTime.dayOfWeek.value  - 1
    }

    /**
     * Each call appends children without clearing the container. An empty list adds one child that
     * hides its times and shows the closed text. ranges then stays empty, so getNextOpeningHour
     * falls through to the closed label.
     */
    fun setupTime(ranges: List<OpeningHourRange>) {
        ranges.forEach { rang->
            val item = OpeningHourTimeItem(context)
            item.setup(rang.startTime, rang.endTime)
            item.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            binding.hourContainer.addView(item)
        }

        if (ranges.isEmpty()) {
            val item = OpeningHourTimeItem(context)
            item.setItemClosed(true, false)
            item.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            binding.hourContainer.addView(item)
        }

        this.ranges = ranges
    }
}
