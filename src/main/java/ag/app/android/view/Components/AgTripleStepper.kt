/*
 * A three-row counter view in which each row has a label, a number and minus and plus buttons. The
 * constructor inflates the layout, injects the font provider, fills the row lists, wires the six
 * click handlers and reads the limits from XML attributes. A tap changes one count through
 * setValues, which animates and redraws the numbers. The handler then greys out that row's minus
 * button at its floor, or every plus button once the three counts together reach maxValue. Finally
 * it reports the 1-based row number to the minus or plus listener and notifies the amount
 * listener.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgTripleStepperBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject

class AgTripleStepper : ConstraintLayout {

    /**
     * These are parallel lists where index 0 to 2 maps to rows 1 to 3. setUpLists fills them once
     * in the constructor, so they stay empty in edit mode.
     */
    val texts = ArrayList<TextView>()
    val numbers = ArrayList<TextView>()
    val minusSigns = ArrayList<ImageView>()
    val plusSigns = ArrayList<ImageView>()

    /**
     * This is set by the application component's inject call in the constructor. It is never set
     * in edit mode, which is why every font call comes after that early return.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * minValue is the floor for row 1 and childrenMinValue the floor for rows 2 and 3. maxValue
     * caps each row and sets the total at which the plus buttons are disabled.
     */
    var minValue = 0
    var childrenMinValue = 0
    var maxValue = 0

    /**
     * These hold the current counts, seeded from attributes in the constructor and then written
     * only through setValues.
     */
    var value1 = 0
    var value2 = 0
    var value3 = 0

    /**
     * One Animation instance is shared and started on any number view whose value changes.
     */
    val textAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    private var mMinusButtonListener: MinusButtonListener? = null
    private var mPlusButtonListener: PlusButtonListener? = null
    private var mAmountListener: AmountListener? = null

    val binding: AgTripleStepperBinding

    interface MinusButtonListener {
        fun onMinusButtonClicked(pos: Int)
    }

    interface PlusButtonListener {
        fun onPlusButtonClicked(pos: Int)
    }

    interface AmountListener {
        fun onAmountChanged()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added, so its root becomes the single
        // child of this view.
        val view = inflater.inflate(R.layout.ag_triple_stepper, this, false)
        addView(view)

        binding = AgTripleStepperBinding.bind(view)

        // In editor preview, construction stops after binding: there is no injection, no fonts, no
        // handlers, no lists and no attribute reads.
        if (this.isInEditMode) {
            return
        }

        val appComponent = (context.applicationContext as AeroGuestApplication).component
        appComponent.inject(this)

        fontProvider.setFont(binding.agTripleStepperHeaderTextView, "Poppins-Bold")
        // This must run before the font loops and before any handler or highlight call, since they
        // all index these lists.
        setUpLists()

        binding.agTripleStepperMinusSign1.setOnClickListener {
            // A tap at zero does nothing. Otherwise the value drops by one but not below minValue;
            // for example, with minValue 1 and value1 2 the result is 1, and the row's minus
            // button greys out.
            if (value1 != 0) {
                setValues(if (value1 > minValue) value1 - 1 else minValue, value2, value3)
                if (value1 == minValue) {
                    highlightMinusSign(0, false)
                }
                // Once the total falls below maxValue, all plus buttons are re-enabled. For
                // example, with maxValue 40, value2 3 and value3 2, value1 going from 35 to 34 is
                // below 35, so the plus buttons become active again.
                if (value1 < maxValue - value2 - value3) {
                    setAllPlusHighlights(true)
                }
                // Both listeners are dereferenced with !!, so their setters must be called before
                // the user taps. The row number passed is 1-based.
                mMinusButtonListener!!.onMinusButtonClicked(1)
                mAmountListener!!.onAmountChanged()
            }
        }

        binding.agTripleStepperPlusSign1.setOnClickListener {
            // Each row is clamped only to maxValue on its own; the total is limited by disabling
            // the plus buttons. For example, with maxValue 40, value2 3 and value3 2, value1 going
            // from 34 to 35 equals 40 - 3 - 2, so all three plus buttons are disabled.
            setValues(if (value1 < maxValue) value1 + 1 else maxValue, value2, value3)
            if (value1 > minValue) {
                highlightMinusSign(0, true)
            }
            if (value1 == maxValue - value2 - value3) {
                setAllPlusHighlights(false)
            }
            mPlusButtonListener!!.onPlusButtonClicked(1)
            mAmountListener!!.onAmountChanged()
        }

        binding.agTripleStepperMinusSign2.setOnClickListener {
            if (value2 != 0) {
                // Rows 2 and 3 use childrenMinValue as their floor instead of minValue.
                setValues(value1, if (value2 > childrenMinValue) value2 - 1 else childrenMinValue, value3)
                if (value2 == childrenMinValue) {
                    highlightMinusSign(1, false)
                }
                if (value2 < maxValue - value1 - value3) {
                    setAllPlusHighlights(true)
                }
                mMinusButtonListener!!.onMinusButtonClicked(2)
                mAmountListener!!.onAmountChanged()
            }
        }

        binding.agTripleStepperPlusSign2.setOnClickListener {
            setValues(value1, if (value2 < maxValue) value2 + 1 else maxValue, value3)
            if (value2 > childrenMinValue) {
                highlightMinusSign(1, true)
            }
            if (value2 == maxValue - value1 - value3) {
                setAllPlusHighlights(false)
            }
            mPlusButtonListener!!.onPlusButtonClicked(2)
            mAmountListener!!.onAmountChanged()
        }

        binding.agTripleStepperMinusSign3.setOnClickListener {
            if (value3 != 0) {
                setValues(value1, value2, if (value3 > childrenMinValue) value3 - 1 else childrenMinValue)
                if (value3 == childrenMinValue) {
                    highlightMinusSign(2, false)
                }
                if (value3 < maxValue - value2 - value1) {
                    setAllPlusHighlights(true)
                }
                mMinusButtonListener!!.onMinusButtonClicked(3)
                mAmountListener!!.onAmountChanged()
            }

        }

        binding.agTripleStepperPlusSign3.setOnClickListener {
            setValues(value1, value2, if (value3 < maxValue) value3 + 1 else maxValue)
            if (value3 > childrenMinValue) {
                highlightMinusSign(2, true)
            }
            if (value3 == maxValue - value2 - value1) {
                setAllPlusHighlights(false)
            }
            mPlusButtonListener!!.onPlusButtonClicked(3)
            mAmountListener!!.onAmountChanged()
        }

        texts.forEach { textView ->
            fontProvider.setFont(textView, "Poppins-Regular")
        }
        numbers.forEach { textView ->
            fontProvider.setFont(textView, "Poppins-Bold")
        }

        // The same min attribute feeds both floors. When it is absent, row 1 defaults to 1 and
        // rows 2 and 3 to 0; maxValue defaults to 40.
        val a = context.obtainStyledAttributes(attrs, styleable.AgSingleStepper, 0, 0)
        minValue = a.getInt(styleable.AgSingleStepper_agSingleStepperMinValue, 1)
        childrenMinValue = a.getInt(styleable.AgSingleStepper_agSingleStepperMinValue, 0)
        maxValue = a.getInt(styleable.AgSingleStepper_agSingleStepperMaxValue, 40)
        // These are assigned directly rather than through setValues, so the number views are
        // neither redrawn nor animated here.
        value1 = minValue
        value2 = childrenMinValue
        value3 = childrenMinValue
        a.recycle()
    }

    /**
     * i is the 0-based row index. Passing true shows the black icon and enables the button;
     * passing false shows the grey icon and disables it.
     */
    fun highlightMinusSign(i: Int, boolean: Boolean) {
        if (boolean) minusSigns[i].setImageDrawable(Utils.getDrawable(context, R.drawable.ic_minus_button_black))
        else minusSigns[i].setImageDrawable(Utils.getDrawable(context, R.drawable.ic_minus_button_grey))
        minusSigns[i].isEnabled = boolean
    }

    /**
     * All three plus buttons change together, because the cap applies to the total rather than to
     * a single row.
     */
    fun setAllPlusHighlights(boolean: Boolean) {
        for (i in 0..2) {
            if (boolean) plusSigns[i].setImageDrawable(Utils.getDrawable(context, R.drawable.ic_plus_button_black))
            else plusSigns[i].setImageDrawable(Utils.getDrawable(context, R.drawable.ic_plus_button_grey))
            plusSigns[i].isEnabled = boolean
        }
    }

    /**
     * Sets the row labels, in row order.
     */
    fun setText(text1: String, text2: String, text3: String) {
        texts[0].text = text1
        texts[1].text = text2
        texts[2].text = text3
    }

    fun setUpLists() {
        texts.add(binding.agTripleStepperTextView1)
        texts.add(binding.agTripleStepperTextView2)
        texts.add(binding.agTripleStepperTextView3)

        numbers.add(binding.agTripleStepperNumber1)
        numbers.add(binding.agTripleStepperNumber2)
        numbers.add(binding.agTripleStepperNumber3)

        plusSigns.add(binding.agTripleStepperPlusSign1)
        plusSigns.add(binding.agTripleStepperPlusSign2)
        plusSigns.add(binding.agTripleStepperPlusSign3)

        minusSigns.add(binding.agTripleStepperMinusSign1)
        minusSigns.add(binding.agTripleStepperMinusSign2)
        minusSigns.add(binding.agTripleStepperMinusSign3)
    }

    /**
     * Each new value is compared with the stored one before it is overwritten, so only the rows
     * that change animate. All three texts are rewritten either way, and no clamping happens here.
     */
    fun setValues(value1: Int, value2: Int, value3: Int) {
        if (this.value1 != value1) numbers[0].startAnimation(textAnimation)
        this.value1 = value1
        numbers[0].text = this.value1.toString()

        if (this.value2 != value2) numbers[1].startAnimation(textAnimation)
        this.value2 = value2
        numbers[1].text = this.value2.toString()

        if (this.value3 != value3) numbers[2].startAnimation(textAnimation)
        this.value3 = value3
        numbers[2].text = this.value3.toString()
    }

    /**
     * The stored listener replaces any earlier one, and only one listener of each kind is kept.
     */
    fun setAmountListener(mAmountListener: AmountListener) {
        this.mAmountListener = mAmountListener
    }

    fun setMinusButtonListener(mMinusButtonListener: MinusButtonListener) {
        this.mMinusButtonListener = mMinusButtonListener
    }

    fun setPlusButtonListener(mPlusButtonListener: PlusButtonListener) {
        this.mPlusButtonListener = mPlusButtonListener
    }

    fun setHeaderText(text: String) {
        binding.agTripleStepperHeaderTextView.text = text
    }

    /**
     * GONE removes the header from layout entirely instead of leaving an empty gap.
     */
    fun setHeaderGone() {
        binding.agTripleStepperHeaderTextView.visibility = View.GONE
    }
}
