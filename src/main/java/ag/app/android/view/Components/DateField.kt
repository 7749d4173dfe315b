/*
 * A date entry widget made of three digit-only text fields for day, month and year, with live
 * validation, automatic padding, focus moves and error colouring. The two-argument constructor
 * inflates the layout and attaches the filters and the key, focus and text listeners. After that,
 * each edit runs the field's text watcher, which may pad digits or move them between fields, shift
 * focus, and then call allIsWithinLimits. Validation cascades from checkYearWithinLimits to
 * checkMonthWithinLimits to checkDayWithinLimits, and each check recolours its own field. A
 * failing check calls markError, which reddens a container's fields, pulls focus into it and shows
 * the shared error text. dateContext decides whether the year must be in the past (DateOfBirth) or
 * the whole date must be a valid future date (ExpiryDate), and the date property exposes the
 * result as dd-mm-yyyy.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.DateFieldLayoutBinding
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import java.util.Calendar
import java.util.Objects

/**
 * The checks read the three EditTexts' current text on every call instead of keeping parsed
 * values, so any change to the text, including one made by setText, is seen by the next check.
 */
class DateField : LinearLayout {
    /**
     * Assigned only in the two-argument constructor, and every other member reads it, so those
     * members must run after that constructor.
     */
    lateinit var binding: DateFieldLayoutBinding

    /**
     * The three flags record that a field was empty before its latest change. This lets each text
     * watcher run its first-character handling once per refill, and the watchers set the flags
     * back to true when a field is cleared.
     */
    private var monthEmpty = true
    private var yearEmpty = true
    private var dayEmpty = true
    /**
     * Read once at construction. The year ranges in the checks and the year padding in
     * yearTextWatcher compare against this value.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Chooses the field order and navigation: true means day, month, year and false means month,
     * day, year. The constructor reads it once to set the layout and the key listeners, and the
     * text watchers read it again on each change.
     */
    var format24Hour = true

    lateinit var listener : DateFieldCallback
    /**
     * Set to true only while setText writes its parts.
     */
    var duringSetup = false

    private var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * Selects which year rule and which whole-date rule the checks apply. It stays DateOfBirth
     * until setContext changes it.
     */
    private var dateContext : DateFieldContext = DateFieldContext.DateOfBirth

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {
        // The inflated layout is added as a child of this LinearLayout and then bound, so binding
        // refers to views inside this widget.
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.date_field_layout, this, false)
        addView(view)
        binding = DateFieldLayoutBinding.bind(view)

        // In the layout editor only the inflated layout is shown; the attributes, filters and
        // listeners are skipped.
        if (isInEditMode) return

        // The array is recycled once setup ends.
        val ta = context.obtainStyledAttributes(attributeSet, styleable.DateField, 0,0)
        // The isPassport attribute switches the widget to ExpiryDate mode and replaces the header
        // text.
        val isPassport = ta.getBoolean(styleable.DateField_isPassport, false)
        // Throws if the application context is not an AeroGuestApplication or if its component is
        // null.
        Objects.requireNonNull((context.applicationContext as AeroGuestApplication).component)

        if(isPassport){
            setContext(DateFieldContext.ExpiryDate)
            binding.text.setText(Utils.getString(context, R.string.interact_passport_dateofexpiry))
        }
        // Each field gets the digit filter first and then a length cap: two characters for day and
        // month, four for year. Filters run in order, so the cap only sees what the digit filter
        // kept.
        val filters = arrayOfNulls<InputFilter>(2)
        val yearFilters = arrayOfNulls<InputFilter>(2)
        filters[0] = textFilter
        yearFilters[0]= textFilter
        filters[1] = InputFilter.LengthFilter(2)
        yearFilters[1]=InputFilter.LengthFilter(4)

        binding.day.filters = filters
        binding.month.filters = filters
        binding.year.filters = yearFilters

        binding.day.imeOptions=EditorInfo.IME_ACTION_NEXT
        binding.month.imeOptions=EditorInfo.IME_ACTION_NEXT
        binding.year.imeOptions=EditorInfo.IME_ACTION_DONE

        binding.day.setRawInputType(Configuration.KEYBOARD_12KEY)
        binding.month.setRawInputType(Configuration.KEYBOARD_12KEY)
        binding.year.setRawInputType(Configuration.KEYBOARD_12KEY)

        // When false, the month column is pinned to the container start, day follows month and
        // year follows day, each 8dp apart, which gives month-day-year order.
        if(!format24Hour){
            val constraints = ConstraintSet()
            constraints.clone(binding.dateContainer)
            constraints.connect(R.id.month_container, ConstraintSet.START, R.id.date_container, ConstraintSet.START, 0)
            constraints.connect(R.id.day_container, ConstraintSet.START, R.id.month_container, ConstraintSet.END, Utils.convertDpToPixel(8f,this.context))
            constraints.connect(R.id.year_container, ConstraintSet.START, R.id.day_container, ConstraintSet.END, Utils.convertDpToPixel(8f,this.context))
            constraints.applyTo(binding.dateContainer)
        }

        // Leaving day with a single digit paints it red and shows the error text, since a day
        // needs two digits; otherwise the underline returns to light grey. Entering day
        // re-validates it against the month and year already typed and darkens the underline.
        binding.day.setOnFocusChangeListener{_, hasFocus ->
            if (!hasFocus){
                if(binding.day.text.length == 1) {
                    binding.day.setTextColor(Utils.getColor(this.context,R.color.AG_Red))
                    binding.daySpace.background.mutate().setTint(Utils.getColor(this.context,R.color.AG_Red))
                    binding.errorText.visibility = VISIBLE
                } else binding.daySpace.background.mutate().setTint(Utils.getColor(this.context, R.color.AG_LightGrey))
            }
            if(hasFocus){
                checkDayWithinLimits(getMaxDay())
                binding.daySpace.background.mutate().setTint(Utils.getColor(this.context, R.color.AG_Black))
            }
        }

        binding.month.setOnFocusChangeListener(monthFocusListener)
        binding.year.setOnFocusChangeListener(yearFocusListener)

        // Backspace in an empty field jumps back to an earlier field. Month goes back to day only
        // in day-first order, day goes back to month only in month-first order, and year goes back
        // to month in both orders.
        if(format24Hour){
            binding.month.setOnKeyListener(monthKeyListener)
        } else {
            binding.day.setOnKeyListener(dayKeyListener)
        }
        binding.year.setOnKeyListener(yearKeyListener)


        // The watchers run after every edit, including edits made in code. Several of them edit
        // fields themselves, which re-enters the matching watcher before the outer call continues.
        binding.day.addTextChangedListener(dayTextWatcher)
        binding.month.addTextChangedListener(monthTextWatcher)
        binding.year.addTextChangedListener(yearTextWatcher)

        ta.recycle()
    }

    /**
     * Returns the last valid day for the typed month. It defaults to 31 while the month has fewer
     * than two characters, or while the year has fewer than four characters in February. For
     * example, month "04" gives 30, month "02" gives 29 in a leap year and 28 otherwise, and month
     * "2" gives 31.
     */
    private fun getMaxDay() : Int {
        val month = if(binding.month.text.toString().length == 2)
            // parseMonth returns Any, so the comparisons below go through equals on the boxed Int.
            parseMonth(binding.month.text.toString())
        else
            return 31

        if(month == 4 || month == 6 || month == 9 || month == 11)
            return 30
        if(month == 2) {
            if(binding.year.text.toString().length != 4) return 31
            return if(isLeapYear(binding.year.text.toString().toInt())) 29
            else 28
        }
        return 31
    }

   /**
    * Runs the year check, which cascades into the month and day checks and repaints all three
    * fields. It then returns whether the whole date passes checkForValidInputs. The cascade can
    * call markError, which moves focus, so calling this from a watcher can shift focus.
    */
   fun allIsWithinLimits() : Boolean {
        checkYearWithinLimits()
        return checkForValidInputs()
    }

   /**
    * Hides the error text first if the whole date is already valid. A day is range-checked only
    * once it has two characters, so a single digit passes. On failure the whole date container is
    * marked, not only the day field; for example, day "31" with maxDay 30 marks the container and
    * returns false.
    */
   private fun checkDayWithinLimits(maxDay : Int) : Boolean{
        if(checkForValidInputs())binding.errorText.visibility = GONE

        if(binding.day.text.length == 2){
            val day = binding.day.text.toString().toInt()
            if (day !in 1..maxDay){
                markError(binding.dateContainer)
                return false
            }
        }

        binding.day.setTextColor(Utils.getColor(context,R.color.AG_Black))
        if(!binding.day.hasFocus()) binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        else binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

   return true
    }

   /**
    * Returns false while any field is empty. In DateOfBirth mode the day must lie in
    * 1..getMaxDay(), the month in 1..12 and the year in 1900..currentYear inclusive; for example,
    * day "29" and month "02" with a four-digit common year fail on the day. In ExpiryDate mode the
    * decision goes to DateUtils.isFutureStringDateValid with the string from date, which is empty
    * unless every part is full length.
    */
   private fun checkForValidInputs() : Boolean{
       if(binding.day.text.toString() == "" || binding.month.text.toString() == "" || binding.year.text.toString() == "") return false

       val expiryOrFuture : Boolean

        if(dateContext == DateFieldContext.DateOfBirth){
            val day = if(binding.day.text.toString() == "") true else{
                val maxDay = getMaxDay()
                binding.day.text.toString().toInt() in 1..maxDay
            }
            val month = if(binding.month.text.toString() == "") day else{
                binding.month.text.toString().toInt() in 1..12 && day
            }
            expiryOrFuture = if (binding.year.text.toString() == "") month else{
                binding.year.text.toString().toInt() in 1900..currentYear && month
            }
        }
        else expiryOrFuture = if (binding.day.text.toString() == "") true else{
            if(binding.month.text.toString() == "") true else{
                if(binding.year.text.toString() == "") true else{
                    DateUtils.isFutureStringDateValid(date)
                }
            }
        }
        return expiryOrFuture
    }

   /**
    * Range-checks the month only when it has exactly two characters, so "1" waiting for a second
    * digit passes. After restoring the colours it re-checks the day, because a new month can lower
    * the maximum day. The day result does not change the returned value.
    */
   private fun checkMonthWithinLimits() : Boolean{

        if(checkFieldInputValid(binding.month.text, 2)){
            val month = binding.month.text.toString().toInt()
            if (month !in 1..12){
                markError(binding.monthContainer)
                return false
            }
        }

       binding.month.setTextColor(Utils.getColor(context,R.color.AG_Black))
       if(!binding.month.hasFocus()) binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
       else binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

        checkDayWithinLimits(getMaxDay())
       return true
    }

   /**
    * In DateOfBirth mode a four-digit year must lie in 1900 until currentYear, which excludes the
    * current year, while checkForValidInputs accepts it. In ExpiryDate mode a four-digit year
    * before currentYear fails. A full year also fails when the whole date is not yet valid, which
    * includes any other field being empty. Both paths end by running the month check, which in
    * turn runs the day check.
    */
   private fun checkYearWithinLimits() : Boolean{

        if(dateContext == DateFieldContext.DateOfBirth){
            if(checkFieldInputValid(binding.year.text, 4)){
                val year = binding.year.text.toString().toInt()
                if (year !in 1900 until currentYear){
                    markError(binding.yearContainer)
                    return false
                }
            }

            binding.year.setTextColor(Utils.getColor(context,R.color.AG_Black))
            binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))

            checkMonthWithinLimits()
            return true
        }
        else{
            if(checkFieldInputValid(binding.year.text, 4)){
                val year = binding.year.text.toString().toInt()
                if (year < currentYear){
                    markError(binding.yearContainer)
                    return false
                }
            }
            if(binding.year.text != null && binding.year.text.length == 4 && !checkForValidInputs()){
                markError(binding.yearContainer)
                return false
            }
            binding.year.setTextColor(Utils.getColor(context,R.color.AG_Black))

            if(!binding.year.hasFocus()) binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
            else binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

            checkMonthWithinLimits()
            return true
        }
    }

    /**
     * This returns a date string in the format dd-mm-yyyy
     */
   val date: String get() {
        // Joins the raw texts. Only full-width parts give length 10 (2+1+2+1+4), so a one-digit
        // day makes length 9 and yields an empty string instead of a partial date.
        val date = """${binding.day.text}-${binding.month.text}-${binding.year.text}"""
        if(date.length != 10) return ""
        return date
    }

   interface DateFieldCallback

    /**
     * Sets the given year on a Calendar built for the current moment and tests whether that year
     * has more than 365 days. A null argument leaves the current year in place.
     */
    fun isLeapYear(integer: Int?): Boolean {
        val c = Calendar.getInstance()
        if (integer != null) {
            c.set(Calendar.YEAR, integer)
        }
        return c.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
    }

    /**
     * Works on the direct children of the given container. Each EditText child turns red, requests
     * focus and has its cursor placed at the end, and each AGDivider child gets a red tint; the
     * shared error text is then shown. Because focus is requested, a field that fails while losing
     * focus takes focus back.
     */
    private fun markError(layout: ConstraintLayout){
        for(view in layout.children){
            if(view is EditText){
                view.setTextColor(Utils.getColor(context, R.color.AG_Red))
                view.requestFocus()
                view.setSelection(view.length())
            }
            if(view is AGDivider){
               view.background.mutate().setTint(Utils.getColor(context, R.color.AG_Red))
            }
        }
        binding.errorText.visibility = VISIBLE
    }

    /**
     * Strips one leading zero from a two-character month before parsing, so "07" gives 7 and "12"
     * gives 12. Text that is not a number throws NumberFormatException.
     */
    private fun parseMonth(month : String) : Any {
        return if(month.length == 2 && month.startsWith("0"))
             month.substring(1).toInt()
        else
             month.toInt()
    }

    /**
     * Expects "day/month/year". A null argument throws. Day, month and year each replace their
     * existing text. Focus is cleared only when a year part is
     * present.
     */
    fun setText(text : String?){
        duringSetup = true
        // Editing through editableText fires the text watchers just as typing does, so each part
        // can be padded, validated and move focus. Parts beyond the third are ignored.
        val vals = text?.split("/")!!
        if(vals.isNotEmpty()) binding.day.editableText.replace(0, binding.day.editableText.length, vals[0].trim())
        if(vals.size > 1) binding.month.editableText.replace(0, binding.month.editableText.length, vals[1].trim())
        if(vals.size > 2) {
            binding.year.editableText.replace(0, binding.year.editableText.length, vals[2].trim())
            clearFocus()
        }
        duringSetup = false
    }

    /**
     * The size and colour go to the tooltip as well as to the tick, and the tooltip text is the
     * passport-approved string.
     */
    fun setupCheckmark(size : Int, colour : Int){
        binding.checkmark.setColor(colour)
        binding.checkmark.setupTooltip(size, colour, Utils.getString(context, R.string.checkIn_IdVerification_passportApproved))
        binding.checkmark.visibility = VISIBLE
    }

    /**
     * A getter, so each read builds a new filter. Returning source keeps the input, returning an
     * empty string drops it, and returning null accepts it unchanged. The regex drops input that
     * starts with punctuation or a letter, and anything left must be all digits. So "a1" and "12a"
     * are both dropped while "12" is kept, and deletions, which have an empty source, pass.
     */
    private val textFilter: InputFilter
        get() = InputFilter { source, _, _, dest, _, dend ->
            if(dend > 1 && dest.isNotEmpty() && source.isNotEmpty() && dest[dend -1] != source[0] && dest.contains("-")) return@InputFilter null
            var check: Boolean
                Regex("[/\"/£$%^&*()_+{}=|\\;\':\",.<>ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!].*").apply {
                check =  !source.matches(this)
            }
            if (check) {
                check = true
                for (i in source) {
                    if (i !in '0'..'9') {
                        check = false
                        break
                    }
                }
            }
            if (check) source else ""
        }
    /**
     * Only key-down events are handled, and returning true consumes the backspace once focus has
     * moved.
     */
    private val monthKeyListener: View.OnKeyListener
        get() = View.OnKeyListener{ _, keyCode, key ->
        if (key.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false

        if(keyCode == KeyEvent.KEYCODE_DEL && binding.month.text.isEmpty() && binding.day.textSize > 0){
            binding.day.requestFocus()
            return@OnKeyListener true
        }

        return@OnKeyListener false
    }
    private val dayKeyListener: View.OnKeyListener
        get() = View.OnKeyListener{ _, keyCode, key ->
        if (key.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false

        if(keyCode == KeyEvent.KEYCODE_DEL && binding.day.text.isEmpty() && binding.month.textSize > 0){
            binding.month.requestFocus()
            return@OnKeyListener true
        }

        return@OnKeyListener false
    }
    /**
     * Backspace in an empty year returns to month in either field order.
     */
    private val yearKeyListener: View.OnKeyListener
        get() = View.OnKeyListener{ _, keyCode, key ->
        if (key.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false

        if(keyCode == KeyEvent.KEYCODE_DEL && binding.year.text.isEmpty() && binding.month.textSize > 0){
            binding.month.requestFocus()
            return@OnKeyListener true
        }

        return@OnKeyListener false
    }
    /**
     * Entering month re-checks it. Leaving month marks an error for an out-of-range two-digit
     * month or for a single digit, and markError pulls focus back to the month field. On error the
     * hint is blanked and the field fades out and back in, after which the hint is restored.
     */
    private val monthFocusListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            checkMonthWithinLimits()
        } else {
            var errorDisplay = false

            if (!checkMonthWithinLimits()) {
                markError(binding.monthContainer)
                binding.month.hint = ""
                errorDisplay = true
            }

            if (!errorDisplay && binding.month.text.length == 1) {
                markError(binding.monthContainer)
                errorDisplay = true
            }

            if (errorDisplay) {
                val anim = AlphaAnimation(
                    1.0f, 0.0f
                )
                // 600 ms per pass with one reverse repeat, so the field fades to transparent and
                // back over about 1.2 s after a 20 ms delay.
                anim.duration = 600
                anim.startOffset = 20
                anim.repeatMode = Animation.REVERSE
                anim.repeatCount = 1
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.month.hint = Utils.getString(
                            context,
                            R.string.interact_dateField_monthHint
                        )
                    }
                })
                binding.month.startAnimation(anim)
            }

            // Decided again here because a single digit stays red even when the range check
            // passed.
            if (binding.month.text.length == 1)
            binding.month.setTextColor(Utils.getColor(context, R.color.AG_Red))
           else binding.month.setTextColor(Utils.getColor(context, R.color.AG_Black))

           binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_LightGrey))
       }

    }
    /**
     * Unlike month, year runs the fade every time it loses focus and restores its hint when the
     * fade ends; the hint is blanked only when the year check fails. A year of one to three digits
     * is shown red as incomplete.
     */
    private val yearFocusListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener {_, hasFocus->
        if (hasFocus) {
            checkYearWithinLimits()
        } else {

            if (!checkYearWithinLimits()) {
                markError(binding.yearContainer)
                binding.year.hint = ""
            }

            val anim = AlphaAnimation(
                1.0f, 0.0f
            )
            anim.duration = 600
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = 1
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.year.hint = Utils.getString(context, R.string.interact_dateField_yearHint)
                }
            })
            binding.year.startAnimation(anim)

            if(binding.year.length() in 1..3){
                binding.year.setTextColor(Utils.getColor(context,R.color.AG_Red))
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context,R.color.AG_Red))
            }
            else {
                binding.year.setTextColor(Utils.getColor(context, R.color.AG_Black))
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
            }
        }

    }
    private val dayTextWatcher: TextWatcher
        get() = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Clearing the day resets its colours and flag and re-validates the rest of the date.
            if(editable.isEmpty()) {
                binding.day.setTextColor(Utils.getColor(context, R.color.AG_Black))
                binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

                dayEmpty = true
                allIsWithinLimits()
                return
            }
            // On the first digit after an empty day in day-first order, a month of "0" is widened
            // to "00".
            if(dayEmpty){
                dayEmpty = false
                allIsWithinLimits()
                if(format24Hour){
                    if(binding.month.text.toString() == "0"){
                        binding.month.setText("00")
                        binding.month.setSelection(2)
                    }
                }
            }

            val day = editable.toString().toInt()
            // Null while the month field is empty, so the February and 30-day rules below are
            // skipped.
            val month = if (binding.month.text.toString().isNotEmpty()) parseMonth(binding.month.text.toString()) else null

            // A day that cannot fit is taken as belonging to the month: a two-digit day above 31,
            // or above 28 in February with a non-empty year that isLeapYear rejects. In day-first
            // order the digits move to the month field and focus follows, so "45" becomes month
            // "45" with an empty day. In month-first order the first digit becomes month "0x" and
            // the second stays as the day, so "45" becomes month "04" and day "5".
            if ((editable.length == 2 && day > 31) || month == 2 && day > 28 && binding.year.text.toString() != "" && !isLeapYear(binding.year.text?.toString()?.toInt())) {
                if(format24Hour) {
                    binding.month.setText(day.toString())
                    binding.day.text.clear()
                    binding.month.setSelection(binding.month.text.length)
                    binding.month.requestFocus()
                }
                else {
                    val text = day.toString()
                    binding.month.setText("0".plus(text[0]))
                    binding.day.setText(text[1].toString())
                    binding.day.setSelection(2)
                    binding.day.requestFocus()
                }
            } else {
                // 30-day months and February send an oversize day's digits to the month field in
                // the same way. For example, day "31" with month "04" leaves month "31" and an
                // empty day.
                when (month) {
                    4, 6, 9, 11 -> {
                        if(day > 30) {
                            binding.month.setText(day.toString())
                            binding.day.text.clear()
                            binding.month.setSelection(binding.month.text.length)
                        }
                    }
                    2 -> {
                        if (day > 29) {
                            binding.month.setText(day.toString())
                            binding.day.text.clear()
                            binding.month.setSelection(binding.month.text.length)
                        }
                    }
                }
            }

            // A complete, in-range day moves focus to month in day-first order. In month-first
            // order the day keeps focus, with its cursor at the end.
            if(editable.length >= 2 && checkDayWithinLimits(getMaxDay())){
                if(format24Hour) binding.month.requestFocus() else binding.day.requestFocus()
                binding.day.setSelection(binding.day.text.length)
            }

            allIsWithinLimits()
        }
    }
    private val monthTextWatcher: TextWatcher
        get() = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Clearing the month resets its colours and flag and re-validates.
            if(editable.isEmpty()){
                binding.month.setTextColor(Utils.getColor(context, R.color.AG_Black))
                binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

                monthEmpty = true
                allIsWithinLimits()
                return
            }
            // On the first digit after an empty month in month-first order, a day of "0" is
            // widened to "00".
            if(monthEmpty){
                monthEmpty = false
                if(!format24Hour){
                    if(binding.day.text.toString() == "0"){
                        binding.day.setText("00")
                        binding.day.setSelection(2)
                    }
                }
            }

            allIsWithinLimits()

            val month = binding.month.text.toString()

            // A two-digit month with a leading zero is complete, so a valid one moves focus on: to
            // year in day-first order, otherwise to day.
            if(month.length == 2 && month.startsWith("0")){
                if(checkMonthWithinLimits()){
                    if(format24Hour) binding.year.requestFocus() else binding.day.requestFocus()
                    binding.month.setSelection(binding.month.text.length)
                }
            }else if(month.length == 1 && checkMonthWithinLimits()){
                when(month){
                    "1" -> return
                    "2" -> binding.month.text.insert(binding.month.text.length -1,"0")
                    else -> binding.month.text.insert(binding.month.text.length -1,"00")
                }
                if(format24Hour)binding.year.requestFocus() else binding.day.requestFocus()
                binding.month.setSelection(binding.month.text.length)
            }

        }
    }
    private val yearTextWatcher: TextWatcher
        get() = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Clearing the year resets its colours and flag and re-validates.
            if(editable.isEmpty()){
                binding.year.setTextColor(Utils.getColor(context, R.color.AG_Black))
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))

                yearEmpty = true
                allIsWithinLimits()
                return
            }
            // While the year flag is set in month-first order, a day of "0" is widened to "00".
            if(yearEmpty){
                if(!format24Hour){
                    if(binding.day.text.toString() == "0"){
                        binding.day.setText("00")
                        binding.day.setSelection(2)
                    }
                }
            }

            allIsWithinLimits()

            // A full, valid year ends entry by clearing focus.
            if(editable.length == 4 && checkYearWithinLimits()) binding.year.clearFocus()

            // A first year digit that passes the check gets zeros appended, and the selection
            // below lets the next digits overwrite them. In ExpiryDate mode a "3" is appended
            // first when the typed digit equals the current year's last digit. Each insert
            // re-enters this watcher, and the four-character limit drops any zeros that would go
            // past four characters.
            if(editable.length == 1 && checkYearWithinLimits()) {
                if (dateContext == DateFieldContext.ExpiryDate) {
                    if ("$currentYear"[3].toString() == editable.toString()) binding.year.text.insert(binding.year.text.length,"3")
                }
                else
                    when ("$currentYear"[3].toString()) {
                        editable.toString() -> {
                            binding.year.text.insert(binding.year.text.length, "0")
                            binding.year.text.insert(binding.year.text.length, "0")
                            binding.year.setSelection(1)
                            binding.year.requestFocus()
                        }
                        "1" -> return
                        "9","8","7","6","5","4","3","2" -> binding.year.text.insert(binding.year.text.length, "0")
                        "0" -> binding.year.text.insert(binding.year.text.length, "0")
                    }

                binding.year.text.insert(binding.year.text.length, "0")
                binding.year.text.insert(binding.year.text.length, "0")
                // The zeros after the typed digit stand selected, so the next digit replaces them.
                binding.year.setSelection(1, binding.year.text.length)
            }

        }
    }

    // A field is complete when it holds exactly the expected number of characters
    fun checkFieldInputValid(editable: Editable?, length: Int): Boolean {
        // Callers pass 2 for month and 4 for year, so a partial entry skips the range check
        // instead of failing it.
        return editable != null && editable.length == length && editable.toString() != ""
    }

    /**
     * Only stores the mode; nothing is re-validated until the next edit or focus change.
     */
    fun setContext(context : DateFieldContext){
        dateContext = context
    }

    /**
     * Replaces the header label, including the passport text set from isPassport.
     */
    fun setHeader(text: String){
        binding.text.text = text
    }

    /**
     * DateOfBirth requires a year from 1900 up to the current year. ExpiryDate rejects years
     * before the current one and passes the whole date to DateUtils.isFutureStringDateValid.
     */
    enum class DateFieldContext {
        DateOfBirth,
        ExpiryDate
    }
}
