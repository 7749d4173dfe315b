/*
 * Shows one selectable rate option in a booking screen. Its radio button carries the price
 * difference against a base rate, and one or two rows of icon and text describe what the rate
 * includes. The constructor inflates the layout and injects dependencies. setup must then be
 * called with a rate: it picks the texts from the rate's include codes and cancellation flag, and
 * where two facts apply it reveals a second row through showSecondText. Callers drive selection
 * from outside with setChecked and setOnClick, and rate keeps the last rate passed to setup.
 */
package ag.app.android.view.HotelBeds

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.BookAStay.BaseRateInfo
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.IncludeItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import kotlin.math.ceil

class IncludeItem: LinearLayout {

    /**
     * Delegates with null attributes so creation from code takes the same inflation path.
     */
    constructor(context: Context?): this(context, null)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching so the root can be added explicitly and then bound; binding
        // is ready before any other method runs.
        val root: View = inflater.inflate(R.layout.include_item, this, false)
        addView(root)
        binding = IncludeItemBinding.bind(root)
        (context?.applicationContext as AeroGuestApplication).component.inject(this)
    }

    lateinit var binding: IncludeItemBinding
    /**
     * Holds the rate from the latest setup call; being lateinit, reading it before setup throws.
     */
    lateinit var rate: BaseRateInfo

    fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }

    /**
     * The listener goes on the radio button only, so taps elsewhere in the item are not handled
     * here.
     */
    fun setOnClick(listener: OnClickListener) {
        binding.radioButton.setOnClickListener(listener)
    }

    fun setup(rate: BaseRateInfo, baseRate: Double) {
        this.rate = rate
        binding.radioButton.setHighlightColor(Utils.getColor(context, R.color.AG_DarkPurple))
        // The first include code chooses the branch; includes must hold at least one entry, and
        // the FreeCancellation and NRF branches also read a second entry.
        when {
            // With RO only the main row is used: the nothing text with a cross, or, when the rate
            // is free to cancel, the cancellation text with a check mark.
            rate.includes[0].equals("RO") -> {
                if (!rate.isFreeCancellation()) {
                    binding.text.setText(Utils.getString(context, R.string.booking_include_nothing))
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_circle_cross
                        )
                    )
                } else {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                }
            }
            // BB and FB differ only in the main text; both use the breakfast icon, and a
            // free-cancellation rate adds the cancellation text as a second row.
            rate.includes[0].equals("BB") -> {
                if (!rate.isFreeCancellation()) {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_breakfast
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                } else {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_breakfast
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                    showSecondText()
                    binding.text2.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image2.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                }
            }
            // Same layout as the BB branch, with the full-board text.
            rate.includes[0].equals("FB") -> {
                if (!rate.isFreeCancellation()) {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_fullboard
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                } else {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_fullboard
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                    showSecondText()
                    binding.text2.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image2.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                }
            }
            // Here cancellation follows from the first code, so the second code only decides the
            // meal row: BB or FB give a meal row plus a cancellation row, anything else leaves the
            // cancellation text alone in the main row.
            rate.includes[0].equals("FreeCancellation") -> {
                if (rate.includes[1].equals("BB")) {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_breakfast
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                    showSecondText()
                    binding.text2.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image2.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                } else if (rate.includes[1].equals("FB")) {
                    binding.text.setText(Utils.getString(context, R.string.booking_include_fullboard))
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                    showSecondText()
                    binding.text2.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image2.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                } else {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_cancellation
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_check_mark_book
                        )
                    )
                }
            }
            // Under NRF no cancellation row is shown; a BB or FB second code gives the meal row,
            // otherwise the nothing text with a cross.
            rate.includes[0].equals("NRF") -> {
                if (rate.includes[1].equals("BB")) {
                    binding.text.setText(
                        Utils.getString(
                            context,
                            R.string.booking_include_breakfast
                        )
                    )
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                } else if (rate.includes[1].equals("FB")) {
                    binding.text.setText(Utils.getString(context, R.string.booking_include_fullboard))
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_ibreakfast_book
                        )
                    )
                } else {
                    binding.text.setText(Utils.getString(context, R.string.booking_include_nothing))
                    binding.image.setImageDrawable(
                        Utils.getDrawable(
                            context,
                            R.drawable.ic_circle_cross
                        )
                    )
                }
            }
            else -> {
                // Unknown codes fall back to the rate's own description with a cross icon.
                binding.text.text = rate.description
                binding.image.setImageDrawable(
                    Utils.getDrawable(
                        context,
                        R.drawable.ic_circle_cross
                    )
                )
            }
        }

        // Boxed Double equals compares exactly, so only a converted minimum that matches the base
        // rate exactly shows the no-extra-charge text.
        if (rate.convertedMinRate.equals(baseRate)) {
            binding.radioButton.text =
                Utils.getString(context, R.string.roomUpselling_noExtraCharge)
        } else {
            // The prefix and currency are joined first, then joined with the difference rounded
            // up: base 100.0 and rate 112.3 give ceil(12.3) = 13.0 as the amount.
            val startupText = Utils.getString(context, R.string.common_two_dynamic_words, "+ ", rate.convertedCurrency)
            binding.radioButton.text = Utils.getString(
                context, R.string.common_two_dynamic_words, startupText,
                ceil(rate.convertedMinRate - baseRate)
            )
        }
    }

    /**
     * Clones the current constraints of rootView and drops the main text's bottom constraint so
     * the second row has room below it.
     */
    fun showSecondText() {
        // setup only ever makes these visible and never hides them, so they stay shown if the item
        // is set up again.
        binding.text2.visibility = View.VISIBLE
        binding.image2.visibility = View.VISIBLE
        val set = ConstraintSet()
        set.clone(binding.rootView)
        set.clear(R.id.text, ConstraintSet.BOTTOM)
        set.applyTo(binding.rootView)
    }
}
