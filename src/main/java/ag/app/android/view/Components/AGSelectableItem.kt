/*
 * A LinearLayout row for one choice in a "Where" or "When" selection, showing an icon, a label, an
 * optional charge text and an animated check mark. Construction inflates the layout, injects
 * through the application component and installs a click handler. That handler routes clicks to
 * the listener method matching the item's section. setupItem stores imageType and fills the views
 * from it. Until it is called, or while no listener is assigned, clicks do nothing.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.AnimUtils
import ag.app.android.Utils.Utils
import ag.app.android.Utils.Utils.getDrawable
import ag.app.android.aeroguest.databinding.AgSelectableItemBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import okhttp3.internal.toHexString

  class AGSelectableItem : LinearLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
        // The cast requires the application context to be AeroGuestApplication.
        val app = context?.applicationContext as AeroGuestApplication
        app.component.inject(this)
        binding.root.setOnClickListener {
             // Checking initialization avoids an exception when no listener has been assigned yet.
             if (this::listener.isInitialized) {
                // A null imageType matches neither section, so clicks before setupItem are
                // ignored.
                if (imageType?.getSectionType() == "Where") {
                    listener.onWhereItemSelected(this)
                }
                if (imageType?.getSectionType() == "When") {
                    listener.onWhenItemSelected(this)
                }
            }
        }
    }

    lateinit var binding: AgSelectableItemBinding
    lateinit var listener: IAGSelectableItem
    var imageType: AGSelectableImageType? = null
    /**
     * Optional colour string for the charge text, parsed by Color.parseColor; null keeps the
     * current colour.
     */
    var color: String? = null

    private fun inflateLayout(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.ag_selectable_item, this, false)
        addView(rootView)
        binding = AgSelectableItemBinding.bind(rootView)
    }

    fun handleChargeText(chargeText: String) {
        // An empty string leaves the charge text view as it was, including its visibility.
        if (chargeText.length > 0) {
            binding.chargeText.text = chargeText
            binding.chargeText.visibility = VISIBLE
            binding.chargeText.setTextColor(
                Color.parseColor(color ?: "#${binding.chargeText.currentTextColor.toHexString()}"))
        }
    }


    fun setupItem(chargeText: String, imageType: AGSelectableImageType) {
        this.imageType = imageType

        binding.image.setImageDrawable(imageType.getImageForType(context))
        // ToRoom's text is fetched with an extra empty argument, while the other types are fetched
        // without one.
        if (imageType == AGSelectableImageType.ToRoom) {
            binding.text.text = Utils.getString(context, imageType.getTextForType(), "")
        } else {
            binding.text.text = Utils.getString(context, imageType.getTextForType())
        }
        handleChargeText(chargeText)
    }

    /**
     * Same as the two-argument form, but the label always gets roomNumber as its argument, for any
     * type.
     */
    fun setupItem(chargeText: String, imageType: AGSelectableImageType, roomNumber: String?) {
        binding.text.text = Utils.getString(context, imageType.getTextForType(), roomNumber)
        handleChargeText(chargeText)
        this.imageType = imageType
        binding.image.setImageDrawable(imageType.getImageForType(context))
    }

     fun setChecked(checked: Boolean) {
    }

    fun toggleCheckmark(show: Boolean) {
        // INVISIBLE keeps the mark's space in the layout, so showing or hiding it does not shift
        // the row.
        val visibility = if(show){ View.VISIBLE } else { View.INVISIBLE}
        AnimUtils.animateVisibility(binding.checkMark,visibility, context)
    }

    /**
     * ToRoom and AtReception belong to the "Where" section, and the two Deliver types to "When".
     * Each constant also supplies its icon and label string.
     */
    enum class AGSelectableImageType {
        ToRoom {
            override fun getImageForType(context: Context): Drawable {
                return getDrawable(context, R.drawable.ic_hotel_bell)
            }
            override fun getSectionType(): String {
                return "Where"
            }
            override fun getTextForType(): Int {
                return R.string.pos_room_service_my_room
            }
        },
        AtReception {
            override fun getImageForType(context: Context): Drawable {
                return getDrawable(context, R.drawable.ic_hand)
            }
            override fun getSectionType(): String {
                return "Where"
            }
            override fun getTextForType(): Int {
                return R.string.pos_room_service_pickUp
            }
        },
        DeliverRightAway {
            override fun getImageForType(context: Context): Drawable {
                return getDrawable(context, R.drawable.ic_clock_right_away)
            }
            override fun getSectionType(): String {
                return "When"
            }
            override fun getTextForType(): Int {
                return R.string.pos_room_service_rightAway
            }
        },
        DeliverLater {
            override fun getImageForType(context: Context): Drawable {
                return getDrawable(context, R.drawable.ic_clock_later)
            }
            override fun getSectionType(): String {
                return "When"
            }
            override fun getTextForType(): Int {
                return R.string.pos_room_service_forLater
            }
        };


        abstract fun getImageForType(context: Context): Drawable
        /**
         * The returned string must equal the literals compared in the click handler, or the item's
         * clicks reach no listener method.
         */
        abstract fun getSectionType(): String
        @StringRes
        abstract fun getTextForType(): Int
    }

    /**
     * Implemented by the screen that owns the rows; the clicked item passes itself so the receiver
     * can read its imageType.
     */
    interface IAGSelectableItem {
        fun onWhereItemSelected(item: AGSelectableItem)
        fun onWhenItemSelected(item: AGSelectableItem)
    }
}
