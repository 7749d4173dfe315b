/*
 * Builds a floating button by inflating floating_button_component into this LinearLayout and
 * collecting its required children into a FloatingButtonComponentBinding. If any child is absent,
 * construction fails with a NullPointerException naming the resource. The two-argument constructor
 * does all the setup and the one-argument one delegates to it, so binding is set before any setter
 * can run. Colour, image and click handling are each forwarded to a child of that binding, and the
 * image can also come from the floatingButtonDrawable XML attribute.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.CircularCloseButtonBinding
import ag.app.android.aeroguest.databinding.FloatingButtonComponentBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide

import java.util.Objects

class FloatingButtonComponent : LinearLayout {

    /**
     * Assigned once in the constructor. Holds the inflated root, the button, the close image, the
     * drawable image and the colour strip.
     */
    lateinit var binding: FloatingButtonComponentBinding

    constructor(ctx: Context) : this(ctx, null)

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
     * red. It throws IllegalArgumentException for text it cannot parse, and by then the button has
     * already received the colour.
     */
    fun setColor(color: String?) {
        binding.button.setColor(color)
        binding.imageColor.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * fitCenter scales the image to fit inside drawableImage while keeping its aspect ratio.
     */
    fun setDrawable(drawable: Drawable?) {
        Glide.with(this).load(drawable).fitCenter().into(binding.drawableImage)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // The context parameter is nullable, but a null context makes the cast to LayoutInflater
        // fail, so a non-null context is required.
        val inflater: LayoutInflater
        inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then calling addView gives the root LayoutParams
        // generated by this layout while adding it as a single child.
        val view = inflater.inflate(R.layout.floating_button_component, this, false)
        addView(view)
        val button = ViewBindings.findChildViewById<AgButton>(view, R.id.button)
            ?: throw missingView(view, R.id.button)
        val closeButtonRoot = ViewBindings.findChildViewById<View>(view, R.id.close_button_view)
            ?: throw missingView(view, R.id.close_button_view)
        // The close image is searched for inside the close button's own root, not the whole
        // layout.
        val closeImage = ViewBindings.findChildViewById<ImageView>(closeButtonRoot, R.id.close_image)
            ?: throw missingView(closeButtonRoot, R.id.close_image)
        val drawableImage = ViewBindings.findChildViewById<ImageView>(view, R.id.drawable_image)
            ?: throw missingView(view, R.id.drawable_image)
        val imageColor = ViewBindings.findChildViewById<LinearLayout>(view, R.id.image_color)
            ?: throw missingView(view, R.id.image_color)
        // The result is not kept; this lookup only requires the text view to exist.
        ViewBindings.findChildViewById<TextView>(view, R.id.optional_scan_button_text)
            ?: throw missingView(view, R.id.optional_scan_button_text)
        // The cast requires the layout's root element to be a ConstraintLayout; otherwise
        // construction throws ClassCastException.
        binding = FloatingButtonComponentBinding(
            view as ConstraintLayout,
            button,
            CircularCloseButtonBinding(closeImage),
            drawableImage,
            imageColor
        )
        // Layout previews stop here, skipping the styled attributes and the cast to
        // AeroGuestApplication, which only hold in the running app.
        if (isInEditMode) {
            return
        }
        val typedArray = context!!.obtainStyledAttributes(
            attributeSet,
            styleable.FloatingButtonComponent, 0, 0
        )
        // The drawable is null when the attribute is not set.
        setDrawable(typedArray.getDrawable(styleable.FloatingButtonComponent_floatingButtonDrawable))
        // The TypedArray must be recycled after its last read and not touched afterwards.
        typedArray.recycle()
        val component =
            (context.applicationContext as AeroGuestApplication).component
        // Construction fails with NullPointerException if the application has no component.
        Objects.requireNonNull(component)
        binding.closeButtonView.closeImage
            .setOnClickListener { }
    }

    /**
     * The listener goes to the inner AgButton, not to this layout.
     */
    fun setClickListener(onClickListener: View.OnClickListener) {
        binding.button.setOnClickListener(onClickListener)
    }
}

/** Error thrown when a view required by the layout is not found under [root]. */
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
