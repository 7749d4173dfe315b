/*
 * Shows a selectable payment method card with a caption above it. setup stores the caption and an
 * accent colour. toggleView animates the card border and caption colour over 500 ms between a grey
 * resource and that accent, swaps the caption font, and optionally moves the caption through
 * resizeDistance. The accent is read when toggleView is called, so setup must come first for the
 * new colour to be used.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentSelectorItemLayoutBinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings

import java.util.Objects

class PaymentSelectorItem : LinearLayout {

    /**
     * The root layout is passed twice, once as root and once as paymentMethodLayout, so the border
     * that toggleView animates belongs to the root's background.
     */
    lateinit var binding: PaymentSelectorItemLayoutBinding
    /**
     * The selected end of the colour animation, used until setup replaces it.
     */
    var color: Int = Color.parseColor("#333333")

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(
            R.layout.payment_selector_item_layout, this, false
        )
        addView(view)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val cardLayout = requireChild<ConstraintLayout>(R.id.card_layout)
        val nextArrow = requireChild<ImageView>(R.id.next_arrow)
        val payMethodSubLayout = requireChild<LinearLayout>(R.id.pay_method_sub_layout)
        // The root is the inflated view itself rather than a looked-up child, so it cannot be
        // missing.
        val rootLayout = view as ConstraintLayout
        val topTextView = requireChild<TextView>(R.id.top_text_view)
        binding = PaymentSelectorItemLayoutBinding(
            rootLayout, cardLayout, nextArrow, payMethodSubLayout, rootLayout, topTextView
        )

        // Skips the application-context cast in the layout preview, where it would fail.
        if (isInEditMode) {
            return
        }
        val applicationContext = (context?.applicationContext as AeroGuestApplication)
        Objects.requireNonNull(applicationContext.component)
    }

    /**
     * Clones the root's current constraints so that all others stay intact, then reconnects the
     * caption's bottom to the card's top with a pixel margin. For example 16dp at density 2.0
     * gives 32px, and fractions are truncated by toInt.
     */
    fun resizeDistance(dp: Float){
        val set = ConstraintSet()
        set.clone(binding.root)
        set.connect(binding.topTextView.id, ConstraintSet.BOTTOM, binding.cardLayout.id, ConstraintSet.TOP,  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            binding.cardLayout.resources.displayMetrics).toInt())
        set.applyTo(binding.root)
    }

    /**
     * Nothing is repainted here; the new colour first shows on the next toggleView.
     */
    fun setup(text: String?, color: Int){
        binding.topTextView.text = text
        this.color = color

    }
    @SuppressLint("ResourceAsColor")
    fun toggleView(isSelected: Boolean, animate: Boolean) {
        // If it is selected we need to change the color of the text, change the color of
        // border of the layout and change the font. we need this animation to happen together
        // An Animation in charge of changing the color of the text and border layout
        val font: Typeface
        if (isSelected) {
            // The font is loaded from assets on every call, and createFromAsset throws if the file
            // is absent.
            font = Typeface.createFromAsset(context?.assets, "Poppins-Bold.ttf")
            val colorAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(), Utils.getColor(context, R.color.AG_Disabled_Grey) , color
            )
            // The cast requires the root background to be a GradientDrawable. mutate keeps the
            // stroke change from affecting other users of that drawable.
            val background: GradientDrawable =
                binding.paymentMethodLayout.background.mutate() as GradientDrawable
            colorAnimation.addUpdateListener { animator ->
                val animatedColor = animator.animatedValue as Int
                // The width is recomputed every frame as 1dp in pixels, and only the stroke colour
                // actually changes.
                background.setStroke(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt(),
                    animatedColor
                )
                binding.topTextView.setTextColor(animatedColor)
            }
            colorAnimation.duration = 500
            colorAnimation.start()
            // The colours animate regardless of animate; the flag only controls the spacing.
            // Selecting collapses the gap to 0dp and deselecting restores 16dp.
            if(animate)
                resizeDistance(0f)
        } else {
            font = Typeface.createFromAsset(context?.assets, "Poppins-Medium.ttf")
            // Runs the reverse of the selected animation, fading from the accent back to the grey
            // resource.
            val colorAnimation = ValueAnimator.ofObject(
               ArgbEvaluator(), color, Utils.getColor(context, R.color.AG_Disabled_Grey)
            )
            val background: GradientDrawable =
                binding.paymentMethodLayout.background.mutate() as GradientDrawable
            colorAnimation.addUpdateListener { animator ->
                val animatedColor = animator.animatedValue as Int
                background.setStroke(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt(),
                    animatedColor
                )
                binding.topTextView.setTextColor(animatedColor)
            }
            colorAnimation.duration = 500
            colorAnimation.start()
            if(animate)
                resizeDistance(16f)
        }
        // The font switches at once when the animation starts rather than being animated.
        binding.topTextView.typeface = font
    }
}
