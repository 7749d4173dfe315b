/*
 * Shows one room service order as a read-only summary. The order and its menu are read from the
 * fragment arguments, and a bound layout is filled with the menu header, the delivery time, the
 * location, the status, item rows, fee rows and a single total row. All of this work happens in
 * onCreateView. Both argument entries must be present, or the non-null assertions throw.
 */
package ag.app.android.view.inRoomDining.roomServiceOrder

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Payment.PaymentDetail
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceOrderLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.CartItem
import ag.app.android.view.Components.PriceDetailItem
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class RoomServiceOrderFragment : BaseFragment() {

    lateinit var binding: RoomServiceOrderLayoutBinding
    var menu: RoomServiceMenuModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val view = inflater.inflate(R.layout.room_service_order_layout, container, false)
        binding = RoomServiceOrderLayoutBinding.bind(view)

        val application = requireActivity().application
        val paymentRepository = (application as AeroGuestApplication).component.paymentDbProvider.get()

        val order: RoomServiceOrderModel
        // Android 13 and later use the typed getSerializable overload, and older versions use the
        // untyped call with a cast, so a missing entry fails on every version.
        menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            order = arguments?.getSerializable(
                "OrderKey",
                RoomServiceOrderModel::class.java
            )!!
            arguments?.getSerializable(
                "MenuKey",
                RoomServiceMenuModel::class.java
            )!!
        } else {
            order = arguments?.getSerializable("OrderKey") as RoomServiceOrderModel
            arguments?.getSerializable("MenuKey") as RoomServiceMenuModel
        }

        // hh is the 12-hour clock, a dot separates hours from minutes, and a adds the AM/PM
        // marker.
        val formatter = DateTimeFormatter.ofPattern("MMM, dd, yyyy, hh.mm a")
        // scheduledTime must be ISO-8601 text with an offset, or parse throws
        // DateTimeParseException.
        val deliveryTime = ZonedDateTime.parse(order.scheduledTime)


        binding.apply {
            orderHeader.text = menu?.rules?.header ?: ""
            orderDeliveryHeader.text = "Delivery"

            timeLeft.text = "Expected Delivery"
            timeRight.text = deliveryTime.format(formatter)

            locationLeft.text = order.deliveryPoint
            // The match ignores case, and any other delivery point, or null, leaves locationRight
            // as the layout defines it.
            when(order.deliveryPoint?.lowercase(Locale.ROOT)){
                "toroom" -> locationRight.text = order.roomNumber
                "pickup" -> locationRight.text = order.deliveryPoint
            }

            statusLeft.text = "Status"
            statusRight.text = order.status

            // Clearing first stops rows from piling up when the view is created again.
            itemsLayout.removeAllViews()

            order.items!!.forEach { item ->
                if(item!!.description != null || item.price > 0.0){
                    val cartItem = CartItem(context).apply {
                        setupItem(item)
                    }
                    itemsLayout.addView(cartItem)
                }
            }

            order.billItems!!.forEach { item ->
                if(item != null && item.type != null && item.type.equals("Fee", ignoreCase = true)) {
                    val cartItem = CartItem(context).apply {
                        var itemHeader: String? = item.header
                        if ("deliveryfee".equals(itemHeader, ignoreCase = true)) {
                            itemHeader = Utils.getString(this@RoomServiceOrderFragment.context, R.string.pos_deliveryFee)
                        }

                        setupItem(item.amount, order.currencyCode, itemHeader)
                    }
                    itemsLayout.addView(cartItem)
                }
            }

            // The total row is added only when the last child is not already a PriceDetailItem. On
            // an empty layout, getChildAt(-1) returns null, which fails the is-check, so the row
            // is added.
            if (paymentDetailItemsLayout.getChildAt(paymentDetailItemsLayout.childCount - 1)
                !is PriceDetailItem
            ) {
                val item = PriceDetailItem(context)

                // totalAmount must be non-null, or the assertion throws before the row is built.
                val paymentDetails = PaymentDetail("LocalPrice", order.currencyCode, order.totalAmount!!)

                item.setupView(paymentDetails)
                paymentDetailItemsLayout.addView(item)

            }

        }




        return binding.rootView
    }
}
