/*
 * A ConstraintLayout that hosts a coloured status label and restyles it for a StatusLevel. Both
 * constructors run inflateLayout, which inflates ag_label_layout, adds it as a child and binds it,
 * so binding is ready once construction ends. setup chooses a background drawable and text colour
 * for the level, then sets the text. Compound drawables are cleared for every level except
 * Success, so a Success label keeps whatever drawables were set before.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgLabelLayoutBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

    class AGLabel : ConstraintLayout {
    /**
     * Delegates with null attributes, so both code paths inflate and bind the same way.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        inflateLayout(context)
        isInEditMode
    }

    enum class StatusLevel {
        Info, Fail, Success, Default, Warning, Neutral
    }

    lateinit var binding: AgLabelLayoutBinding

    private fun inflateLayout(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the inflated view is returned rather than this layout; addView
        // then attaches it, and bind reads from that child.
        val rootView = inflater.inflate(R.layout.ag_label_layout, this, false)
        addView(rootView)
        binding = AgLabelLayoutBinding.bind(rootView)
    }

    /**
     * Call after construction; each call replaces the background, colour and text from the
     * previous call.
     */
    fun setup(text: String, level: StatusLevel) {
        when (level) {
            StatusLevel.Info -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.labels_info_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkBlue))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Fail -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_error_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkRed))
                setCompoundDrawables(null, null, null, null)
            }
            // This branch does not reset compound drawables, unlike the other five.
            StatusLevel.Success -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_success_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkGreen))
            }
            StatusLevel.Default -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_default_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_Purple))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Warning -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_warning_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkYellow))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Neutral -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_neutral_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_Black))
                setCompoundDrawables(null, null, null, null)
            }
        }
        binding.agLabelText.text = text

    }

    /**
     * Sets drawables on the inner text view, using each drawable's intrinsic size as its bounds;
     * nulls remove that side.
     */
    fun setCompoundDrawables(drawableLeft: Drawable?, drawableTop: Drawable?,
                                     drawableRight: Drawable?, drawableBottom: Drawable?) {
        binding.agLabelText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop,
            drawableRight, drawableBottom)
    }
}
