/*
 * A LinearLayout row that inflates a checkbox-and-price layout, takes its FontProvider from the
 * application component and shows one ModificationItems entry. setupItem stores the accent color
 * and installs the click handler. Call it before isCheckBoxEnabled(true), because the enabled tint
 * reuses that stored color. Assign listener before the checkbox can be tapped, because the handler
 * calls it through a lateinit property.
 */
package ag.app.android.view.Components.roomService

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.PoS.roomService.ModificationItems
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ModificationSelectionItemLayoutBinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

class ModificationItemComponent : LinearLayout {
    /**
     * Stays 0 until setupItem runs, which as an Android ARGB color int is fully transparent.
     */
    var color: Int = 0
    lateinit var listener: IModificationItem
    var itemId: String? = ""

    lateinit var binding: ModificationSelectionItemLayoutBinding

    @Inject
    lateinit var fontProvider: FontProvider

    constructor(ctx: Context) : this(ctx, null)

    /**
     * The layout is inflated without attaching and then added by hand so the binding can bind that
     * root; applicationContext must be an AeroGuestApplication or the cast throws.
     */
    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflated = inflater.inflate(R.layout.modification_selection_item_layout, this, false)
        addView(inflated)
        binding = ModificationSelectionItemLayoutBinding.bind(inflated)

        val applicationComponent =
            (context.applicationContext as AeroGuestApplication).component
        applicationComponent.fontProvider.get().let { fontProvider ->
            this.fontProvider = fontProvider
        }
    }

    /**
     * A disabled box gets a fixed grey tint, and enabling restores the accent color stored by
     * setupItem.
     */
    fun isCheckBoxEnabled(enabled: Boolean) {
        if (!enabled) {
            binding.checkBox.buttonTintList = ColorStateList.valueOf(
                Utils.getColor(context, R.color.AG_Disabled_Grey)
            )
        } else {
            binding.checkBox.buttonTintList = ColorStateList.valueOf(color)
        }
        binding.checkBox.isEnabled = enabled
    }

    /**
     * The whole component is passed on, so the listener can read itemId and the checkbox state
     * from it.
     */
    inner class ModificationItemClickListener : OnClickListener {
        override fun onClick(v: View?) {
            listener.onModificationItemSelected(this@ModificationItemComponent)
        }
    }

    fun setupItem(item: ModificationItems, color: Int, currency: String) {
        binding.checkBox.text = item.header
        itemId = item.itemId
        this.color = color
        binding.checkBox.buttonTintList = ColorStateList.valueOf(color)
        binding.checkBox.setOnClickListener(ModificationItemClickListener())
        // Only an exact 0.0 hides the price. Otherwise currency "EUR" and price 2.5 are formatted
        // as "+ EUR" and "2.50", then joined by the two-word string resource.
        if (item.price == 0.0) {
            binding.priceText.visibility = View.GONE
        } else {
            binding.priceText.text = Utils.getString(
                context,
                R.string.common_two_dynamic_words,
                "+ $currency",
                String.format("%.2f", item.price.toFloat())
            )
            binding.priceText.setTextColor(color)
        }
    }

    interface IModificationItem {
        fun onModificationItemSelected(manager: ModificationItemComponent)
    }
}
