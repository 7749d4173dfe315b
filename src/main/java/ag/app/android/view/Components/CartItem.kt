/*
 * Inflates one row of a room-service cart and fills it in one of two ways: from an order item with
 * its modifications listed underneath, or from a bare amount such as a fee. Both ways format the
 * price alike.
 */
package ag.app.android.view.Components

import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CartItemLayoutBinding
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A line of a room-service order: an item with its quantity, chosen modifications and price, or a fee.
 */
class CartItem(context: Context?) : LinearLayout(context) {
    val binding: CartItemLayoutBinding = CartItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun setupItem(item: RoomServiceItem) {
        val modifications = item.orderModificationItems.orEmpty().filterNotNull()
        binding.itemTitle.text = Utils.getString(context, R.string.common_two_dynamic_words, "${item.quantity} x", item.header)
        // Each modification's price is added to the unit price before the quantity multiplies it.
        // Example: price 10.00, modifications 1.50 and 0.50, quantity 2 gives (10 + 2) × 2 =
        // 24.00.
        binding.itemPrice.text = price((item.price + modifications.sumOf { it.price }) * item.quantity, item.currencyCode)
        // Cleared first, so calling setupItem again on the same row doesn't pile up old
        // modification lines.
        binding.subItemsContainer.removeAllViews()
        for (modification in modifications) {
            binding.subItemsContainer.addView(TextView(context).apply { text = modification.header })
        }
    }

    fun setupItem(amount: Double, currencyCode: String?, type: String?) {
        binding.itemTitle.text = type
        binding.itemPrice.text = price(amount, currencyCode)
    }

    /**
     * The currency code comes before the amount. Kotlin's format uses the default locale, so the
     * decimal mark can be a comma.
     */
    private fun price(amount: Double, currencyCode: String?): String =
        Utils.getString(context, R.string.common_two_dynamic_words, currencyCode, "%.2f".format(amount))
}
