/*
 * Shows a header and a main text in an inflated `ag_text_view` layout, configured from XML
 * attributes. Only the attribute constructor inflates and binds the layout. After the code-only
 * constructor, `binding` is unset and `headerText` or `mainText` throw. The XML attributes set the
 * texts, pixel sizes, the gap between the texts, kerning, a header end constraint and a bold font.
 * The font is applied through the application component's `FontProvider` after layout setup, and
 * this step is skipped in edit mode.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgTextViewBinding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import javax.inject.Inject

class AGTextView : LinearLayout {


    @Inject
    lateinit var fontProvider: FontProvider
    /**
     * The sizes and margin hold pixel values from `getDimension`. Each is 0 when its attribute is
     * absent.
     */
    private var mHeaderTextSize: Float = 0.0f
    private var mMainTextSize: Float = 0.0f
    private var marginBetweenTexts: Float = 0.0f
    lateinit var binding: AgTextViewBinding


    var headerText : String
        get() = binding.header.text.toString()
        set(value) {binding.header.text = value}

    var mainText : String
        get() = binding.mainText.text.toString()
        set(value) {binding.mainText.text = value}


    constructor(ctx: Context): super(ctx)


    // styled attributes stay unrecycled when returning early in edit mode
    @SuppressLint("Recycle")
    constructor(ctx: Context, attr: AttributeSet?): super(ctx, attr) {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.ag_text_view, this, false)
        addView(view)

        binding = AgTextViewBinding.bind(view)
        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val styledAttributes = context.theme.obtainStyledAttributes(attr,  styleable.AGTextView, 0,0)

        binding.header.text = styledAttributes.getString(styleable.AGTextView_headerText)
        binding.mainText.text = styledAttributes.getString(styleable.AGTextView_mainText)

        mMainTextSize = styledAttributes.getDimension(styleable.AGTextView_mainTextSize,0.0f)
        mHeaderTextSize = styledAttributes.getDimension(styleable.AGTextView_headerTextSize,0.0f)
        marginBetweenTexts = styledAttributes.getDimension(styleable.AGTextView_marginBetweenTexts,0.0f)

        val bothCaps = styledAttributes.getBoolean(styleable.AGTextView_bothCaps,false)
        val centerMain = styledAttributes.getBoolean(styleable.AGTextView_centerMain,false)
        val kerning = styledAttributes.getBoolean(styleable.AGTextView_kerning,false)

        // When `centerMain` is set, the header's end, not the main text's end, is constrained to
        // the parent end.
        if(centerMain) {
            val constraints = ConstraintSet()
            constraints.clone(binding.rootView)
            constraints.connect(R.id.header, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.applyTo(binding.rootView)
        }

        if(kerning) {
            // 0.2 em of extra spacing between letters.
            binding.header.letterSpacing = 0.2f
            binding.mainText.letterSpacing = 0.2f
        }

        // `setTextSize(float)` expects sp, so pixels are divided by `scaledDensity`. For example,
        // 42 px at 3.0 gives 14 sp. A missing size attribute gives 0.
        binding.mainText.setTextSize(mMainTextSize/resources.displayMetrics.scaledDensity)
        binding.header.setTextSize(mHeaderTextSize/resources.displayMetrics.scaledDensity)

        // The set is cloned from the current layout so that only the main text's top link changes.
        val c = ConstraintSet()
        c.clone(binding.rootView)
        // The margin is passed in pixels, as getDimension returns them.
        c.connect(R.id.mainText, ConstraintSet.TOP,R.id.border, ConstraintSet.TOP, marginBetweenTexts.toInt())
        c.applyTo(binding.rootView)

        // In edit mode, `fontProvider` stays uninitialized.
        if(isInEditMode) return

        val app = context.applicationContext as AeroGuestApplication
        val component = app.component

        fontProvider = component.fontProvider.get()

        // `bothCaps` only gives both texts the Poppins bold font. It does not change letter case.
        if(bothCaps) {
            fontProvider.setPoppinsBold(binding.header)
            fontProvider.setPoppinsBold(binding.mainText)
        }

        // Recycling is reached only outside edit mode.
        styledAttributes.recycle()



    }


}
