/*
 * Wraps an inflated layout holding one image so it works as a tinted, single-use button. The
 * constructor builds the binding, then reads the drawable and colour attributes from XML. The
 * click wrapper disables the button on each tap, so callers must re-enable it through
 * setButtonEnabled.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgImageButtonBinding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import java.util.Objects

class AgImageButton : LinearLayout {
    
    var binding: AgImageButtonBinding
    
    constructor(context: Context?) : this(context, null)
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_image_button, this, false)
        addView(view)
        // Fails fast with the resource name if the inflated layout has no ag_image child, before
        // the binding is built.
        val agImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ag_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ag_image))
        binding = AgImageButtonBinding(agImage, view as LinearLayout)
        val a = context!!.obtainStyledAttributes(attrs, styleable.AgImageButton, 0, 0)
        val drawable: Drawable? = a.getDrawable(styleable.AgImageButton_imageButtonDrawable)
        // The colour is read as a raw int, and AG_DarkPurple is used when the attribute is absent.
        val color: Int = a.getInt(styleable.AgImageButton_imageButtonColor, ContextCompat.getColor(context, R.color.AG_DarkPurple))
        // With no drawable attribute, the layout's own background stays but still receives the
        // tint below.
        if (drawable != null) {
            binding.agImage.background = drawable
        }
        binding.agImage.backgroundTintList = ColorStateList.valueOf(color)
        // Layout previews stop here because the cast to AeroGuestApplication below needs the
        // running app; the typed array is recycled on both paths.
        if (isInEditMode) {
            a.recycle()
            return
        }
        Objects.requireNonNull((context.applicationContext as AeroGuestApplication).component)
        a.recycle()
    }
    
    fun setButtonEnabled(isEnabled: Boolean) {
        binding.agImageButton.isEnabled = isEnabled
    }
    
    fun setDrawable(drawable: Drawable?) {
        // A null drawable leaves the current background unchanged.
        if (drawable != null) {
            binding.agImage.background = drawable
        }
    }
    
    /**
     * The listener goes on the binding's agImageButton view, not on this outer layout. Even a null
     * listener installs a handler that disables the button on click.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.agImageButton.setOnClickListener { v ->
            binding.agImageButton.isEnabled = false
            l?.onClick(v)
        }
    }
}
