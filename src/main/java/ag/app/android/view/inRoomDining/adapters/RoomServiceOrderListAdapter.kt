/*
 * Lists room-service orders, with each row's kind taken from the model's listItemType. Types 0 and
 * 3 become section headers, and type 1 becomes a no-active-orders message with a tappable link.
 * Any other value becomes an order row. Order rows show menuName, the scheduled time and the
 * total, and a tap calls openOrder. The link calls showRoomServiceFragment.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.OrderListItemLayoutBinding
import ag.app.android.aeroguest.databinding.RoomServiceOrderHeaderBinding
import ag.app.android.aeroguest.databinding.RoomServiceOrderListEasterEggBinding

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings


import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class RoomServiceOrderListAdapter(
    var list: List<RoomServiceOrderModel>?,
    var listener: IRoomServiceOrderAdapter,
    var menuName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface IRoomServiceOrderAdapter {
        fun openOrder(order: RoomServiceOrderModel)
        fun showRoomServiceFragment()
    }

    /**
     * menuName is passed in at creation, so every order row shows the same title.
     */
    class OrderViewHolder(binding: OrderListItemLayoutBinding, var menuName : String) : RecyclerView.ViewHolder(binding.rootView) {
        var header: TextView = binding.headerText
        var description: TextView = binding.descriptionText
        var receiptItemView: LinearLayout = binding.rootView
    }

    class HeaderViewHolder(binding: RoomServiceOrderHeaderBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var headerText: TextView = binding.headerText
    }

    class EasterEggViewHolder(binding: RoomServiceOrderListEasterEggBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var textView: TextView = binding.textView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == 0 || viewType == 3) {
            val header = inflater.inflate(R.layout.room_service_order_header, parent, false)
            // The header binding is built by hand: the inflated root must be a LinearLayout, and a
            // missing header_text throws NullPointerException naming the resource.
            val headerText = ViewBindings.findChildViewById<TextView>(header, R.id.header_text)
                ?: throw NullPointerException("Missing required view with ID: ".plus(header.resources.getResourceName(R.id.header_text)))
            return HeaderViewHolder(RoomServiceOrderHeaderBinding(header as LinearLayout, headerText))
        }
        if (viewType == 1) {
            val easterEgg = inflater.inflate(R.layout.room_service_order_list_easter_egg, parent, false)
            return EasterEggViewHolder(RoomServiceOrderListEasterEggBinding.bind(easterEgg))
        }
        return OrderViewHolder(OrderListItemLayoutBinding.inflate(inflater, parent), menuName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every position, headers and the message row included, reads the list; getItemCount
        // returns zero for a null list, so the !! holds while binding.
        val listItem = list!![position]
        val context = holder.itemView.context

        if (holder is OrderViewHolder) {
            val header = holder.menuName

            // scheduledTime must be an ISO-8601 string with an offset; ZonedDateTime.parse throws
            // DateTimeParseException otherwise.
            val scheduledTime = ZonedDateTime.parse(listItem.scheduledTime)
            // Abbreviated month, two-digit day and year come first. A 12-hour time follows, with a
            // dot between hour and minute and an AM/PM marker, so 15:05 prints as 03.05 PM.
            val endFormat = DateTimeFormatter.ofPattern("MMM, dd, yyyy, hh.mm a")

            holder.header.text = header
            // Two templates are nested: the inner one joins currencyCode and totalAmount, the
            // outer one joins the formatted time with that amount.
            holder.description.text =
                Utils.getString(
                    holder.itemView.context,
                    R.string.common_twoWords_withBullet,
                    scheduledTime.format(endFormat),
                    Utils.getString(
                        holder.itemView.context,
                        R.string.common_two_dynamic_words,
                        listItem.currencyCode,
                        listItem.totalAmount
                    )
                )

            holder.receiptItemView.setOnClickListener {
                listener.openOrder(listItem)
            }
        }

        if (holder is HeaderViewHolder) {
            // Only type 3 gets the old-orders label; type 0, the other type routed to this holder,
            // gets new orders.
            if (listItem.listItemType == 3) {
                holder.headerText.text = Utils.getString(context, R.string.pos_oldOrders)
            } else {
                holder.headerText.text = Utils.getString(context, R.string.pos_newOrders)
            }
        }

        if (holder is EasterEggViewHolder) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.showRoomServiceFragment()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Copying the TextView's paint keeps its font and size; the link is then drawn
                    // black and underlined instead of the default link colour.
                    ds.set(holder.textView.paint)
                    ds.color = Utils.getColor(context, R.color.AG_Black)
                    ds.isUnderlineText = true
                }
            }

            val firstText = Utils.getString(context, R.string.pos_noActiveOrders)
            val secondText = Utils.getString(context, R.string.pos_orderMore_header)

            val text = Utils.getString(context, R.string.common_twoWords_withBullet, firstText, secondText)

            val ss = SpannableString(text)
            // The span starts two characters past firstText and runs to the end of the text. With
            // a 10-character firstText, the link covers index 12 onward.
            ss.setSpan(
                clickableSpan,
                firstText.length + 2,
                ss.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            holder.textView.text = ss
            // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
            holder.textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    /**
     * Returns the model's listItemType unchanged for onCreateViewHolder to map; the list must be
     * non-null here.
     */
    override fun getItemViewType(position: Int): Int {
        return list!![position].listItemType
    }
}
