package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgSingleStepperBinding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import javax.inject.Inject

/**
 * Stepper view. Put this in your view layout to have a stepper shown on the screen
 * @property binding Contains bindings to all the required views needed on the screen
 * @constructor On creation this view reads its attributes from the layout
 */
open class AgSingleStepper @JvmOverloads constructor(ctx: Context, attrs: AttributeSet) :
    ConstraintLayout(ctx, attrs) {

    interface AgStepperListener { // allows to override the onValueChanged function
        fun onValueChanged(value: Int) // receives the current value when it changes
    }

    val binding: AgSingleStepperBinding

    @Inject
    lateinit var fontProvider: FontProvider
    @JvmField
    @Inject
    var context: Context? = null // used for utils

    var minValue: Int = 0
        private set
    /**
     * Changing this does not re-tint or re-enable the plus sign until the next click.
     */
    var maxValue: Int = 0

    // backing value, assigned without animation during initialization
    private var currentValue: Int = 0

    fun interface TopValueListener {
        fun onTopValueChanged() // called after each step
    }

    lateinit var listener: AgStepperListener
    lateinit var mTopValueListener: TopValueListener

    lateinit var textAnimation: Animation

    /**
     * Set the color of the main text and the number
     * @param color color to set the text
     */
    fun setNumberColor(color: Int){
        binding.agSingleStepperTextView.setTextColor(color)
        binding.agSingleStepperNumber.setTextColor(color)
    }

    // ignores the given listener
    fun setOnClickListener(onTouchListener: OnTouchListener) {

    }

    /**
     * get main text view (topValue)
     */
    fun getMainText() : TextView{
        return binding.agSingleStepperTextView
    }

    /**
     * set a listener for the top value. It is notified on every value change from the signs
     * @param listener override to get the stepper top value listener
     */
    fun setTopValueListener(listener: TopValueListener) {
        this.mTopValueListener = listener
    }

    /**
     * In edit mode nothing below runs, so fontProvider, textAnimation and the injected context
     * stay unset, and setting value or tinting a sign would then throw.
     */
    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_single_stepper, this, false)
        addView(view)
        binding = AgSingleStepperBinding.bind(view)

        if(!isInEditMode) {
            val app =
                view.context.applicationContext as AeroGuestApplication
            // Injection must come first: fontProvider is used just below, and the highlight
            // methods read the injected context field through this.context.
            app.component.inject(this)

            textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in)

            fontProvider.setFont(binding.agSingleStepperTextView, "Poppins-Bold")
            fontProvider.setFont(binding.agSingleStepperNumber, "Poppins-Bold")

            //region Attributes set
            val attributes = ctx.obtainStyledAttributes(
                attrs,
                styleable.AgSingleStepper, 0, 0
            )
            // getDimension returns pixels already scaled from the declared unit, so the 12f
            // default is 12 pixels, not 12 sp.
            val textSize = attributes.getDimension(styleable.AgSingleStepper_agSingleStepperTextSize, 12f)
            minValue = attributes.getInt(styleable.AgSingleStepper_agSingleStepperMinValue, 1)
            maxValue = attributes.getInt(styleable.AgSingleStepper_agSingleStepperMaxValue, 40)
            // Assigned to the backing field, so no fade-in runs and the number text is not set
            // here.
            currentValue = minValue

            setTextSize(textSize)
            // The value starts at minValue, so the minus sign always starts disabled.
            highlightMinusSign(value != minValue)

            // The plus sign starts disabled only when the min and max attributes are equal.
            if(value == maxValue){
                highlightPlusSign(false)
            }
            else{
                highlightPlusSign(true)
            }

            //endregion Attributes Set
            //region onClick listeners
            //region minus-sign
            binding.agSingleStepperMinusSign.run {
                setOnClickListener {
                    // A value already below minValue, for example after setMinimumThreshold(3)
                    // with value 1, jumps straight to 3 instead of stepping down.
                    value = if(value > minValue){
                        value-1
                    } else {
                        minValue
                    }
                    if(::listener.isInitialized) {
                        listener.onValueChanged(value)
                    }

                    if(value == minValue){
                        highlightMinusSign(false)
                    }

                    if(value < maxValue){
                        highlightPlusSign(true)
                    }

                    if(::mTopValueListener.isInitialized){
                        mTopValueListener.onTopValueChanged()
                    }
                }
            }
            //endregion minus-sign
            //region plus-sign
            binding.agSingleStepperPlusSign.run {
                setOnClickListener {
                    // There is no clamp here; the upper bound holds only because the plus sign is
                    // disabled once value equals maxValue.
                    value += 1
                    if(::listener.isInitialized) {
                        listener.onValueChanged(value)
                    }

                    if(value > minValue){
                        highlightMinusSign(true)
                    }

                    if(::mTopValueListener.isInitialized){
                        mTopValueListener.onTopValueChanged()
                    }

                    if(value == maxValue){
                        highlightPlusSign(false)
                    }
                    else{
                        highlightPlusSign(true)
                    }
                }
            }
            //endregion plus-sign
            //endregion onClick listeners

            attributes.recycle()
        }
    }


    /** Steps up by one as a tap on the plus sign does, listeners included. */
    fun increaseValue() {
        if (value < maxValue) {
            binding.agSingleStepperPlusSign.performClick()
        }
    }

    /**
     * Set single stepper minimum threshold. IE. if we don't want 0 to be allowed, it won't go lower than this value
     * @param min value to restrict underneath
     */
    fun setMinimumThreshold(min: Int) {
        // Only the minus sign is refreshed; value is not raised to the new minimum.
        minValue = min
        highlightMinusSign(!(value == minValue))
    }

    /**
     * Set color of the minus sign icon
     * @param toEnable pass true if wanting to enable, or false if not.
     * This changes the tint of the minus sign to a darker color and enables or disables the minus value
     */
    fun highlightMinusSign(toEnable: Boolean) {
        if(toEnable) {
            // mutate() keeps the tint from reaching other views that share this drawable's state.
            binding.agSingleStepperMinusSign.drawable.mutate().setTint(Utils.getColor(this.context, R.color.AG_Black))
        }
        else{
            binding.agSingleStepperMinusSign.drawable.mutate().setTint(Utils.getColor(this.context, R.color.AG_Disabled_Grey))
        }
        // A disabled sign no longer fires its click listener, which is what stops the value at the
        // bounds.
        binding.agSingleStepperMinusSign.isEnabled = toEnable
    }

    /**
     * Set color of the plus sign icon
     * @param toEnable pass true if wanting to enable, or false if not.
     * This changes the tint of the plus sign to a darker color and enables or disables the plus value
     */
    fun highlightPlusSign(toEnable: Boolean) {
        if(toEnable) {
            binding.agSingleStepperPlusSign.drawable.mutate().setTint(Utils.getColor(this.context, R.color.AG_Black))
        }
        else{
            binding.agSingleStepperPlusSign.drawable.mutate().setTint(Utils.getColor(this.context, R.color.AG_Disabled_Grey))
        }
        binding.agSingleStepperPlusSign.isEnabled = toEnable
    }

    /**
     * Sets the text size of the main text (topValue)
     * @param size Size of the text in pixels
     */
    private fun setTextSize(size: Float) {
        // Pixels, because the attribute size has already been converted by getDimension.
        binding.agSingleStepperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Sets the main text value text
     * @param text String of the main text (topValue)
     */
    fun setMainTextText(text: String) {
        binding.agSingleStepperTextView.text = text
    }

    /**
     * Sets the bottom text value number
     * @param value Number to set the main bottom text value
     */
    var value: Int
        get() = currentValue
        set(value){
            currentValue = value
            // The fade-in replays on every assignment, even when the value is unchanged.
            binding.agSingleStepperNumber.startAnimation(textAnimation)
            binding.agSingleStepperNumber.text = value.toString()
        }

    /**
     * Sets the bottom text value number without changing [value]
     * @param stringText Number to show in the bottom text
     */
    fun setNumber(stringText: Int) {
        // Only the text changes, so the displayed number and value can differ until value is next
        // set.
        binding.agSingleStepperNumber.text = stringText.toString()
    }
}
