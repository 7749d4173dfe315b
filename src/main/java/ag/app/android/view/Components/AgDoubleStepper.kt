/*
 * Shows two side-by-side counters under an optional header, each with a label, a number and plus
 * and minus icons. A click on an icon steps value1 or value2 by one within minValue..maxValue and
 * passes both values through setValues, which fades in the changed number. The handler then
 * re-tints that counter's icons and notifies mTopValueListener. minValue and maxValue are read
 * from XML attributes at construction, and setMinimumThreshold can change minValue later. In the
 * texts, numbers, minusSigns and plusSigns lists, index 0 is the first counter and index 1 the
 * second, so every index-taking method expects 0 or 1.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgDoubleStepperBinding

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

class AgDoubleStepper(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {

    /**
     * Filled in a fixed order during init, so index 0 always matches value1 and index 1 matches
     * value2.
     */
    var texts = ArrayList<TextView>()
    var numbers = ArrayList<TextView>()
    var minusSigns = ArrayList<ImageView>()
    var plusSigns = ArrayList<ImageView>()

    val binding: AgDoubleStepperBinding

    @Inject
    lateinit var fontProvider: FontProvider
    @JvmField
    @Inject
    var context: Context
    val textAnimation: Animation

    /**
     * Both counters share these bounds; init reads them from attributes, with defaults of 0 and
     * 40.
     */
    var minValue: Int = 0
    var maxValue: Int = 0

    var value1: Int = 0
    var value2: Int = 0

    /**
     * Called once after every plus or minus click, even when clamping left the value unchanged.
     */
    interface TopValueListener {
        fun onTotalValueChanged()
    }

    var mTopValueListener: TopValueListener? = null

    /**
     * When highlighted, the icon is tinted black and enabled; otherwise it is tinted grey and
     * disabled, so it stops taking clicks. mutate() keeps the tint from reaching other views that
     * share the same drawable.
     */
    fun highlightMinusSign(i: Int, highlighted: Boolean) {
        if (highlighted) {
            minusSigns[i].drawable.mutate()
                .setTint(Utils.getColor(context, R.color.AG_Black))
        } else {
            minusSigns[i].drawable.mutate()
                .setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        }
        minusSigns[i].isEnabled = highlighted
    }

    fun highlightPlusSign(i: Int, highlighted: Boolean) {
        if (highlighted) {
            plusSigns[i].drawable.mutate()
                .setTint(Utils.getColor(context, R.color.AG_Black))
        } else {
            plusSigns[i].drawable.mutate()
                .setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        }
        plusSigns[i].isEnabled = highlighted
    }

    /**
     * Enables a minus icon only for a counter not sitting exactly at the new threshold. The
     * counter values are not clamped to it, and the plus icons are left as they are.
     */
    fun setMinimumThreshold(threshold: Int) {
        minValue = threshold
        highlightMinusSign(0, value1 != minValue)
        highlightMinusSign(1, value2 != minValue)
    }

    fun setTexts(first: String, second: String) {
        texts[0].text = first
        texts[1].text = second
    }

    /**
     * Starts the fade-in only on a number whose value differs, so setting the same pair again
     * updates the text without animating. No clamping or icon tinting happens here.
     */
    fun setValues(newValue1: Int, newValue2: Int) {
        if (value1 != newValue1)
            numbers[0].startAnimation(textAnimation)

        value1 = newValue1
        numbers[0].text = value1.toString()

        if (value2 != newValue2)
            numbers[1].startAnimation(textAnimation)

        value2 = newValue2
        numbers[1].text = value2.toString()
    }

    fun setHeaderGone() {
        binding.agDoubleStepperHeaderTextView.visibility = View.GONE
    }

    fun setHeaderText(text: String) {
        binding.agDoubleStepperHeaderTextView.text = text
    }

    fun setTopValueListener(listener: TopValueListener?) {
        mTopValueListener = listener
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_double_stepper, this, false)
        addView(view)
        binding = AgDoubleStepperBinding.bind(view)

        val component =
            (context.applicationContext as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        this.context = component.providesContextProvider.get()
        textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in)

        texts.add(binding.agDoubleStepperTextView1)
        texts.add(binding.agDoubleStepperTextView2)

        numbers.add(binding.agDoubleStepperNumber1)
        numbers.add(binding.agDoubleStepperNumber2)

        minusSigns.add(binding.agDoubleStepperMinusSign1)
        minusSigns.add(binding.agDoubleStepperMinusSign2)
        plusSigns.add(binding.agDoubleStepperPlusSign1)
        plusSigns.add(binding.agDoubleStepperPlusSign2)

        // Example: with maxValue 40 and value1 at 39, a click sets 40, enables minus and greys
        // plus. Another click would keep 40.
        binding.agDoubleStepperPlusSign1.setOnClickListener {
            setValues(if (value1 < maxValue) value1 + 1 else maxValue, value2)

            if (value1 > 0) highlightMinusSign(0, true)
            if (value1 == maxValue) highlightPlusSign(0, false)

            mTopValueListener!!.onTotalValueChanged()
        }

        binding.agDoubleStepperPlusSign2.setOnClickListener {
            setValues(value1, if (value2 < maxValue) value2 + 1 else maxValue)

            if (value2 > 0) highlightMinusSign(1, true)
            if (value2 == maxValue) highlightPlusSign(1, false)

            mTopValueListener!!.onTotalValueChanged()
        }

        // Example: with minValue 0 and value1 at 1, a click sets 0, disables minus and re-enables
        // plus. At 0 a further click keeps 0.
        binding.agDoubleStepperMinusSign1.setOnClickListener {
            setValues(if (value1 > minValue) value1 - 1 else minValue, value2)

            if (value1 == minValue) highlightMinusSign(0, false)
            if (value1 < maxValue) highlightPlusSign(0, true)

            mTopValueListener!!.onTotalValueChanged()
        }

        binding.agDoubleStepperMinusSign2.setOnClickListener {
            setValues(value1, if (value2 > minValue) value2 - 1 else minValue)

            if (value2 == minValue) highlightMinusSign(1, false)
            if (value2 < maxValue) highlightPlusSign(1, true)

            mTopValueListener!!.onTotalValueChanged()
        }

        for (textView in texts) fontProvider.setFont(textView, "Poppins-Regular")
        for (textView in numbers) fontProvider.setFont(textView, "Poppins-Bold")

        fontProvider.setFont(binding.agDoubleStepperHeaderTextView, "Poppins-Bold")

        // Attributes are read after the listeners are attached, which works because the listeners
        // read the fields only when clicked. Both counters start at minValue.
        val ta =
            context.obtainStyledAttributes(attrs, styleable.AgSingleStepper, 0, 0)
        minValue = ta.getInt(styleable.AgSingleStepper_agSingleStepperMinValue, 0)
        maxValue = ta.getInt(styleable.AgSingleStepper_agSingleStepperMaxValue, 40)
        value1 = minValue
        value2 = minValue
        // recycle hands the TypedArray back for reuse, so ta must not be read after this line.
        ta.recycle()
    }
}
