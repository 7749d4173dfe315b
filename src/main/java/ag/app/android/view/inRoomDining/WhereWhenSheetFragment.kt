/*
 * Shows a bottom sheet where a guest picks where a room-service order goes (a pickup point or
 * their room) and when (right away, or later on a chosen day and time). newInstance stores the
 * preselected choices, menu, booking id and cart in the arguments. onCreateView reads them, loads
 * the hotel's opening hours, and builds the day list for the next seven days. It then adds the
 * where and when items and sets up two number pickers. The picker listeners write into the shared
 * day, pickedDate and dateString fields, while the tap callbacks keep whereItem and whenItem
 * current. confirmClicked turns that state into a LocalTime and LocalDate, hands them to the
 * listener and dismisses the sheet.
 */
package ag.app.android.view.inRoomDining

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.OpeningHour
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.WhereWhenSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.NavBar

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.core.view.allViews
import androidx.core.view.iterator
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects

import javax.inject.Inject

/**
 * Implements the selectable-item callbacks so each item created here reports taps back through
 * onWhereItemSelected or onWhenItemSelected.
 */
class WhereWhenSheetFragment : BaseSheetFragment(),
    AGSelectableItem.IAGSelectableItem {

    lateinit var binding: WhereWhenSheetLayoutBinding

    /**
     * Currently checked items; confirmClicked reports to the listener only when both are set.
     */
    private var whereItem: AGSelectableItem? = null
    private var whenItem: AGSelectableItem? = null

    /**
     * Looked up from the BookingIdKey argument; supplies the hotelId used in the opening-hours key
     * and the hotel colour.
     */
    private var booking: ReservationModel? = null

    /**
     * These three are assigned in onCreateView from the application component's providers before
     * anything uses them.
     */
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    var hotelDb: HotelDb? = null
    @Inject
    var bookingDb: BookingsDb? = null

    /**
     * Read from MenuKey; supplies the time zone name, the delivery rules and the currency.
     */
    lateinit var menuModel: RoomServiceMenuModel
    private lateinit var map: HashMap<String, RoomServiceItem?>

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000); i × dayInMs shifts a date i days ahead, and
     * the largest offset used (6 days, 518,400,000) fits in an Int.
     */
    private val dayInMs = 86400000

    /**
     * Shared selection state: the date picker sets ordering and the time picker sets hour and
     * minute; the whole object is passed to the listener on confirm.
     */
    lateinit var day: ChosenDay
    /**
     * The "yyyy-MM-dd" date of the selected day entry; if it is still empty at confirm time,
     * confirmClicked uses today instead.
     */
    private var pickedDate = ""
    /**
     * Display label of the selected day, such as the "today" string or "Wed, Jun 5".
     */
    private var dateString = ""

    /**
     * Replaced in onCreateView by the menu's time zone name; it decides what "now" means in
     * getTimeIntervalForDay and roundToQuarter.
     */
    private var timeZone = "Europe/London"

    private lateinit var openingHours: ArrayList<OpeningHour>

    /**
     * Enum names passed in through WhereKey and WhenKey; each item's imageType name is compared
     * with them to decide which item starts checked.
     */
    private var whereValue = ""
    private var whenValue = ""

    /**
     * Localised time labels for the selected day; index n is shown at time picker value n.
     */
    lateinit var timeIntervals: Array<String>
    /**
     * Index n matches date picker value n; the second element is the weekday name that
     * getOrderingFromDay uses, and the third is the "yyyy-MM-dd" date.
     */
    lateinit var dayPickerVals: Array<Triple<String, String, String>> // Name, StringIdentifier, Date

    var listener: IWhereWhenSheet? = null

    /**
     * Filled in onCreateView and used to set the sheet's height from the screen height.
     */
    private val displayMetrics = DisplayMetrics()

    /**
     * Create the bottom sheet dialog and expand it once it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true

        // The design_bottom_sheet view can only be looked up after the dialog is shown, so its
        // behavior is forced to expanded at that point.
        dialog.setOnShowListener { shownDialog ->
            val sheet = (shownDialog as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * Inflate the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WhereWhenSheetLayoutBinding.inflate(inflater, container, false)
        val view = binding.rootView

        // Manually set the styles for the bottom sheet and inject the dependencies.
        this.setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // The !! throws unless the hosting activity's application is an AeroGuestApplication.
        val app = activity?.application as AeroGuestApplication?
        val injector = app!!.component

        fontProvider = injector.fontProvider.get()
        hotelDb = injector.hotelDbProvider.get()
        bookingDb = injector.bookingsDbProvider.get()

        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close) { dismiss() }
        binding.sheetNavBar.setSoloText(Utils.getString(context, R.string.pos_room_service_where_when))

        // Uses the typed getSerializable on Android 13 (TIRAMISU) and later, and the untyped call
        // with a cast before that.
        menuModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arguments?.getSerializable("MenuKey", RoomServiceMenuModel::class.java) ?: RoomServiceMenuModel())
        } else {
            (arguments?.getSerializable("MenuKey") as RoomServiceMenuModel)
        }

        bookingDb?.let { booking = it.getBooking(arguments?.getString("BookingIdKey")) }

        map = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arguments?.getSerializable(
                "MapKey",
                HashMap::class.java) as HashMap<String, RoomServiceItem?>)
        } else {
            (arguments?.getSerializable("MapKey")
                    as HashMap<String, RoomServiceItem?>)
        }

        // Opening hours are stored under "OPENING_HOURS" plus the hotel id. If the read throws or
        // returns null, the exception is caught and an empty list is used, so no day passes the
        // check in the loop below.
        hotelDb?.let { hotelDb ->
            var hours: ArrayList<*>? = null
            try {
                val data = hotelDb.db.getData("OPENING_HOURS" + booking?.hotelId, ArrayList::class.java)
                Objects.requireNonNull(data)
                hours = data as ArrayList<*>
            } catch (exception: Exception) {
            }
            openingHours = (hours ?: ArrayList<OpeningHour>()) as ArrayList<OpeningHour>
        }

        /*
        loop through the menu and add the selectable AGSelectable items based on the below criteria:
            - pickUpPoint - text of location
            - deliverfee - currency amount
         */

        Resources.getSystem().configuration.locales[0]
        // Later "now" calculations use this zone instead of the device's own zone.
        timeZone = menuModel.timeZoneName

        // The !! throws if an argument is absent; newInstance always puts both keys, writing ""
        // when a type is null.
        whenValue = arguments?.getString("WhenKey")!!
        whereValue = arguments?.getString("WhereKey")!!

        // Falls back to a fixed colour when there is no booking or the booking has no colour.
        binding.confirmBtn.setColor(booking?.hotelColor ?: "#61566E")
        binding.confirmBtn.setButtonText(Utils.getString(context, R.string.common_confirm))
        binding.confirmBtn.setOnClickListener { confirmClicked() }

        // Date Time information here
        dayPickerVals = arrayOf()
        // Walks today and the next six days and keeps only the days that have an opening-hour
        // entry with at least one range. Example: today is Saturday and the hotel opens Monday to
        // Friday. Indexes 0 and 1 (Saturday, Sunday) are skipped, and indexes 2 to 6 give five
        // entries, all labelled with the short date format.
        for (i in 0..6) {

            // The full weekday name is formatted here so getOrderingFromDay can compare it with
            // the localised day strings.
            val date = DateUtils.getDateWithForwardOffset(dayInMs * i, "EEEE")
            val order = getOrderingFromDay(date)
            val day: OpeningHour? = openingHours.firstOrNull { matchesDay(it, order) }
            val shouldAdd = day != null && !day.ranges.isNullOrEmpty()

            if (!shouldAdd) { continue }

            // Index 0 and 1 get the "today" and "tomorrow" strings as labels; later days get an
            // "EEE, MMM d" date.
            when (i) {
                0 -> {
                    val date0 = getString(R.string.common_today)
                    val day0 = DateUtils.getDateWithForwardOffset(0, "EEEE")
                    val day0String = DateUtils.getDateWithForwardOffset(0, "yyyy-MM-dd")

                    val date0Triple = Triple(date0, day0, day0String)
                    dayPickerVals += date0Triple
                }
                1 -> {
                    val date1 = getString(R.string.bookings_laterTomorrow)
                    val day1 = DateUtils.getDateWithForwardOffset(dayInMs, "EEEE")
                    val dayString = DateUtils.getDateWithForwardOffset(i * dayInMs, "yyyy-MM-dd")

                    val date1Triple = Triple(date1, day1, dayString)
                    dayPickerVals += date1Triple
                }
                else -> {
                    val dayIndex: String = DateUtils.getDateWithForwardOffset(i * dayInMs, "EEE, MMM d")
                    val day2 = DateUtils.getDateWithForwardOffset(i * dayInMs, "EEEE")
                    val dayString = DateUtils.getDateWithForwardOffset(i * dayInMs, "yyyy-MM-dd")

                    val dayTriple = Triple(dayIndex, day2, dayString)
                    dayPickerVals += dayTriple
                }
            }
        }

        // loop through ruleset and add the delivery services
        for (option: String in menuModel.rules.deliveryOptions) {
            val item = AGSelectableItem(context)
            item.listener = this
            item.color = booking?.hotelColor

            when(option.uppercase(Locale.ROOT)) {
                "PICKUP" -> item.setupItem("", AGSelectableItem.AGSelectableImageType.AtReception, menuModel.rules.pickUpPoint)
                "TOROOM" -> {
                    // Shows the fee as the currency and the amount joined by a two-word format
                    // string.
                    val amount = Utils.getString(context, R.string.common_two_dynamic_words,
                        menuModel.currency, menuModel.rules.deliveryFee)
                    item.setupItem(amount, AGSelectableItem.AGSelectableImageType.ToRoom)
                }
            }
            binding.whereContainer.addView(item)
        }

        // Checks the where item whose imageType name equals the passed-in whereValue, without
        // triggering onWhereItemSelected.
        for (child in binding.whereContainer) {
            if (child !is AGSelectableItem) { continue }

            if (child.imageType?.name ?: null == whereValue) {
                whereItem = child
                child.toggleCheckmark(true)
            }
        }

        // Now add the When options to the panel
        val option1 = AGSelectableItem(context)
        val option2 = AGSelectableItem(context)

        option1.listener = this
        option2.listener = this

        option1.setupItem("", AGSelectableItem.AGSelectableImageType.DeliverRightAway)
        option2.setupItem("", AGSelectableItem.AGSelectableImageType.DeliverLater)

        binding.whenContainer.addView(option1)
        binding.whenContainer.addView(option2)

        // Preselects through onWhenItemSelected so that the date and time pickers are shown or
        // hidden to match the chosen option.
        for (child in binding.whenContainer) {
            if (child !is AGSelectableItem) { continue }

            if (child.imageType?.name ?: null == whenValue) {
                whenItem = child
                onWhenItemSelected(child)
            }
        }

        // Date Time information here
        try {

            // If dayPickerVals is empty, reading entry 0 throws and the catch below skips the rest
            // of the picker setup, leaving pickedDate empty.
            day = ChosenDay()

            var displayedValues = arrayOf<String>()
            for (entry in dayPickerVals) {
                displayedValues += entry.first
            }

            binding.datePicker.displayedValues = displayedValues
            binding.datePicker.maxValue = displayedValues.size - 1

            // The first day entry is the initial selection until the user moves the date picker.
            pickedDate = dayPickerVals[0].third
            dateString = dayPickerVals[0].first
            day.ordering = getOrderingFromDay(dayPickerVals[0].second)

            // set up date picker value listener
            binding.datePicker.setOnValueChangedListener { _, _, newValue ->
                val entry = dayPickerVals[newValue]
                pickedDate = entry.third
                dateString = entry.first
                val ordering = getOrderingFromDay(entry.second)
                day.ordering = ordering

                // refresh the available times for the newly picked day
                timeIntervals = getTimeIntervalForDay(ordering)
                // Cleared first because NumberPicker needs at least maxValue - minValue + 1
                // displayed values. Resetting the array lets the range grow or shrink without
                // indexing a shorter stale array. An empty list leaves a single blank entry.
                binding.timePicker.displayedValues = null
                binding.timePicker.value = 0
                if (timeIntervals.isNotEmpty()) {
                    binding.timePicker.maxValue = timeIntervals.size - 1
                    binding.timePicker.displayedValues = timeIntervals

                    // Takes the first two characters on each side of ":"; for example "14:45"
                    // gives hour 14 and minute 45, and any suffix after the minutes is dropped.
                    val parts = timeIntervals[0].split(":")
                    day.hour = parts[0].substring(0, 2).toInt()
                    day.minute = parts[1].substring(0, 2).toInt()
                } else {
                    binding.timePicker.maxValue = 0
                }
            }

            binding.timePicker.visibility = View.VISIBLE
            binding.timePicker.minValue = 0

            binding.timePicker.value = 0

            // The first time list is built for the first entry of the date picker.
            val currentDayInt = getOrderingFromDay(dayPickerVals[0].second)

            timeIntervals = getTimeIntervalForDay(currentDayInt)

            // An empty list leaves maxValue at 0, so the picker shows one blank value.
            if (timeIntervals.isEmpty()) binding.timePicker.maxValue = timeIntervals.size
            else binding.timePicker.maxValue = timeIntervals.size - 1

            if (timeIntervals.isNotEmpty()) {
                binding.timePicker.displayedValues = timeIntervals

                val time = if (binding.timePicker.displayedValues[0].split(":").isNotEmpty()) {
                    binding.timePicker.displayedValues[0].split(":")
                } else binding.timePicker.displayedValues[0].split(".")

                // Takes the chosen time from the first slot, so confirming without scrolling the
                // time picker uses that slot.
                day.hour = time[0].substring(0, 2).toInt()
                day.minute = time[1].substring(0, 2).toInt()
            }

            // The size check stops an index into an empty list when the picker shows only its
            // single blank value.
            binding.timePicker.setOnScrollListener { picker, scrollState ->
                // take over the time once the picker has come to rest
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE && picker.value < timeIntervals.size) {
                    val parts = timeIntervals[picker.value].split(":")
                    day.hour = parts[0].substring(0, 2).toInt()
                    day.minute = parts[1].substring(0, 2).toInt()
                }
            }
            // Keeps day in step with every value change, including taps that do not produce a
            // scroll event.
            binding.timePicker.setOnValueChangedListener { _, _, newValue ->
                val parts = timeIntervals[newValue].split(":")
                day.hour = parts[0].substring(0, 2).toInt()
                day.minute = parts[1].substring(0, 2).toInt()
            }

        } catch (exception: Exception) {

        }

        // Set the spacing
        val activity = requireContext() as Activity
        // The screen height is read into displayMetrics; the root view is then given that height
        // minus 50 pixels.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val dialog = dialog
        if (dialog?.window != null) {
            // Applies the DialogAnimation style once the dialog has a window.
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            displayMetrics.heightPixels - 50)

        return view
    }

    /**
     * Handle when the confirm button is clicked.
     */
    fun confirmClicked() {

        // LocalTime.parse needs two-digit fields, so 9 and 5 must become "09:05"; otherwise the
        // parse throws.
        val hour = DateUtils.timeToString(day.hour)
        val minute = DateUtils.timeToString(day.minute)

        val time = LocalTime.parse("$hour:$minute")
        // Falls back to today's date when the date picker setup never set pickedDate.
        val date = if (pickedDate.isEmpty()) LocalDate.parse(DateUtils.getDateWithForwardOffset(0, "yyyy-MM-dd"))
                   else LocalDate.parse(pickedDate)

        val listener = listener
        val whenItem = whenItem
        val whereItem = whereItem
        // The sheet is dismissed even when the listener or either selection is missing; in that
        // case nothing is reported.
        if (listener != null && whereItem != null && whenItem != null) {
            listener.onDoneClicked(whenItem,
                                   whereItem,
                                   day, time, date, dateString)
        }
        dismiss()
    }

    /**
     * Format the localized time.
     * @param calendar - a time to convert.
     */
    fun getLocalisedFormat(calendar: Calendar): String {
        // Writes the calendar time as "HH.mm" and turns the dot into a colon so LocalTime can
        // parse it. The result is then shown with the locale formatter; for example, 14:45 becomes
        // "14.45", then LocalTime 14:45, then the localised label.
        val formatter = DateUtils.getLocalisedFormatter(context)
        val timeData = DateUtils.formatDate(calendar.time, "HH.mm")
        val time = LocalTime.parse(timeData.replace(".", ":"))
        return formatter.format(time)
    }

    /**
     * Get the ordering of a given day.
     * @param inputString - A day string i.e. "Friday" etc.
     */
    fun getOrderingFromDay(inputString: String): Int {
        // Upper-cases the input and compares it with the localised weekday strings, mapping Monday
        // to 0 through Sunday to 6. Any name that does not match also maps to 0, the same value as
        // Monday.
        return when (inputString.uppercase(Locale.getDefault())) {
            Utils.getString(context, R.string.menuPay_monday).uppercase(Locale.getDefault()) -> 0
            Utils.getString(context, R.string.menuPay_tuesday).uppercase(Locale.getDefault()) -> 1
            Utils.getString(context, R.string.menuPay_wednesday).uppercase(Locale.getDefault()) -> 2
            Utils.getString(context, R.string.menuPay_thursday).uppercase(Locale.getDefault()) -> 3
            Utils.getString(context, R.string.menuPay_friday).uppercase(Locale.getDefault()) -> 4
            Utils.getString(context, R.string.menuPay_saturday).uppercase(Locale.getDefault()) -> 5
            Utils.getString(context, R.string.menuPay_sunday).uppercase(Locale.getDefault()) -> 6
            else -> 0
        }
    }

    /**
     * Handle when a "When" selectable item is tapped.
     */
    override fun onWhenItemSelected(item: AGSelectableItem) {

        // The !! throws if the item has no imageType. Only DeliverLater shows the picker
        // container; each change slides in over 400 ms.
        val imageType = item.imageType!!
        val visibility = if (imageType == AGSelectableItem.AGSelectableImageType.DeliverLater) View.VISIBLE else View.GONE

        val container = binding.pickerContainer
        val transition: Transition = Slide()

        transition.setDuration(400)
        transition.addTarget(container)

        TransitionManager.beginDelayedTransition(binding.animationRoot, transition)
        container.visibility = visibility

        // Works like radio buttons: the tapped item is checked and stored, and every other when
        // item is unchecked.
        for (child in binding.whenContainer.allViews) {

            if (child !is AGSelectableItem) { continue }

            if (child == item) {
                whenItem = child
                child.toggleCheckmark(true)
            }
            else child.toggleCheckmark(false)
        }
    }

    /**
     * weekDays holds either a single day ordering or a two-element inclusive range; for example,
     * [0, 4] matches orderings 0 to 4 (Monday to Friday). If the range test fails, the first
     * element is still compared on its own.
     */
    private fun matchesDay(day: OpeningHour, i: Int): Boolean {
        val weekDays = day.weekDays
        if (weekDays.size == 2) {
            val min = weekDays[0] as Int
            val max = weekDays[1] as Int
            if (i <= max && min <= i) {
                return true
            }
        }
        return weekDays[0] != null && i == weekDays[0] as Int
    }

    /**
     * Builds 15-minute delivery slots for a weekday ordering, each starting with a 45-minute lead.
     * For today, ranges that have already ended are skipped, and the first slot is based on the
     * later of the range start and the current time rounded up. Example: at 14:02 with a
     * 12:00–16:00 range, the start hour is not after 14, so the first slot is 14:15 + 45 = 15:00,
     * followed by 15:15, 15:30, 15:45 and 16:00. For other days, an 18:00–19:00 range gives 18:45
     * and 19:00.
     */
    fun getTimeIntervalForDay(day: Int): Array<String> {

        // The calendar starts at today's date; startDay lets the loop spot a first slot that has
        // moved past midnight.
        val calendar = Calendar.getInstance()
        val startDay = calendar.get(Calendar.DAY_OF_YEAR)
        val now = LocalDateTime.now(ZoneId.of(timeZone))
        val timeList: ArrayList<String> = ArrayList()

        val dayString = DateUtils.getDateWithForwardOffset(0, "EEEE")

        // if we are looking to display opening times for the current day.
        if (day == getOrderingFromDay(dayString)) {

            // for each opening hour range
            for (item in openingHours) {

                if (!matchesDay(item, day)) continue

                // iterate over the entry by 15 minutes aiming at hitting the end time plus 45 first time.
                for (range in item.ranges) {

                    // skip this range if we are past the hours of operation
                    if ((now.hour * 100) + now.minute > (range.endTime.hour * 100) + range.endTime.minute) {
                        continue
                    }

                    // Only the hour is compared here, so a range starting later within the current
                    // hour goes to the rounding branch.
                    if (range.startTime.hour > now.hour) {
                        // if the start time is later than right now, we set the time interval to the start time.
                        calendar.set(Calendar.HOUR_OF_DAY, range.startTime.hour)
                        calendar.set(Calendar.MINUTE, range.startTime.minute)
                    } else {
                        // set the initial time as the current time and round up to the closest 15 minutes
                        // i.e. 14:02 now rounds up to 14:15 or 14:31 rounds up to 14:45
                        val currentHour = now.hour
                        calendar.set(Calendar.HOUR_OF_DAY, currentHour)
                        calendar.set(Calendar.MINUTE, roundToQuarter())

                        // A rounded minute of 0 means the next hour. For example, at 14:50 the
                        // slot is set to 14:00, moved to 15:00 here, and then to 15:45 after the
                        // lead.
                        if (roundToQuarter() == 0) {
                            calendar.add(Calendar.HOUR_OF_DAY, 1)
                        }
                    }

                    // add 45 minutes to the first time
                    calendar.add(Calendar.MINUTE, 45)
                    // a first slot that has moved into the next day is not offered for today
                    if (calendar.get(Calendar.DAY_OF_YEAR) != startDay) continue
                    timeList.add(getLocalisedFormat(calendar))

                    while ((calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)) < range.endTime.hour * 100 + range.endTime.minute) {
                        calendar.add(Calendar.MINUTE, 15)
                        timeList.add(getLocalisedFormat(calendar))
                        // Stops once a slot goes past 23:30, so the last slot on a day is at most
                        // 23:45.
                        if ((calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)) > 2330) break
                    }
                }
            }

            return timeList.toTypedArray()
        }

        // Other days have no "now" to respect, so every matching range starts at its own start
        // time plus the 45-minute lead.
        for (item in openingHours) {

            if (!matchesDay(item, day)) continue

            for (range in item.ranges) {

                // we start by going to the startTime of the range
                calendar.set(Calendar.HOUR_OF_DAY, range.startTime.hour)
                calendar.set(Calendar.MINUTE, range.startTime.minute)

                // add 45 minutes to the start time
                calendar.add(Calendar.MINUTE, 45)
                timeList.add(getLocalisedFormat(calendar))

                while ((calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)) < range.endTime.hour * 100 + range.endTime.minute) {
                    calendar.add(Calendar.MINUTE, 15)
                    timeList.add(getLocalisedFormat(calendar))
                    if ((calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)) > 2330) break
                }
            }
        }

        return timeList.toTypedArray()
    }

    /**
     * Rounds the number up to the nearest 15 minutes
     */
    fun roundToQuarter(): Int {
        // Minutes 1–15 give 15, 16–30 give 30 and 31–45 give 45; minutes 46–59 and minute 0 give
        // 0, and the caller then adds an hour.
        val now = LocalDateTime.now(ZoneId.of(timeZone))

        when (now.minute) {
            in 1..15 -> return 15
            in 16..30 -> return 30
            in 31..45 -> return 45
        }
       return 0
    }

    /**
     * Handle when a "Where" selectable item is tapped.
     */
    override fun onWhereItemSelected(item: AGSelectableItem) {

        // Radio behaviour for the where items: the tapped item is checked and stored, and every
        // other item is unchecked.
        for (child in binding.whereContainer.allViews) {

            if (child !is AGSelectableItem) { continue }

            if (child == item) {
                whereItem = child
                child.toggleCheckmark(true)
            }
            else child.toggleCheckmark(false)
        }
    }

    companion object {
        /** A sheet with the current "when" and "where" choices preselected, for the menu, booking and cart. */
        fun newInstance(
            whenType: AGSelectableItem.AGSelectableImageType?,
            whereType: AGSelectableItem.AGSelectableImageType?,
            hotelColor: String?,
            menu: RoomServiceMenuModel?,
            bookingId: String?,
            cart: HashMap<String, RoomServiceItem?>
        ): WhereWhenSheetFragment {
            val fragment = WhereWhenSheetFragment()
            val bundle = Bundle()
            // Null types are stored as "", so onCreateView's !! reads of WhenKey and WhereKey find
            // a value.
            bundle.putString("WhenKey", whenType?.name ?: "")
            bundle.putString("WhereKey", whereType?.name ?: "")
            bundle.putSerializable("MenuKey", menu)
            bundle.putString("BookingIdKey", bookingId)
            bundle.putSerializable("MapKey", cart)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Implemented by the host that opens the sheet; it is called once from confirmClicked, and
     * only when both a when item and a where item are selected.
     */
    interface IWhereWhenSheet {

        /**
         * Handle when the user taps done on the WhereWhenSheet.
         * @param whenItem - The when selectable item.
         * @param where - The where selectable item.
         * @param pickedDate - The chosen day
         * @param time - The time the order is for
         * @param date - The date the order is for
         * @param dateString - The displayed name of the date
         */
        fun onDoneClicked(whenItem: AGSelectableItem, where: AGSelectableItem,
                          pickedDate: ChosenDay?, time: LocalTime, date: LocalDate,
                          dateString : String)
    }
}
