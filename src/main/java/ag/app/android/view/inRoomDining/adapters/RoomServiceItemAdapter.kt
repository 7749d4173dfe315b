/*
 * Binds a list of room service items to cards showing the price, description and image, all tinted
 * with the menu colour. Items that already carry chosen modifications get a quantity prefix, a
 * summary of those modifications and a visible manage button. Taps on the card or the button go to
 * the listener's openSheet with the item, its bound position and this adapter. When `active` is
 * false, card taps are dropped and the button reports a closed menu through showClosed. removeAt
 * lets the caller drop an entry, or reset it in place when no entry with that header is left.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.AvailableDay
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceItemBinding
import ag.app.android.view.Components.AgSingleStepper
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class RoomServiceItemAdapter( var list: MutableList<RoomServiceItem>?,
                              var listener: IRoomServiceItemAdapter,
                              var menuName: String?,
                              var color : Int,
                              var availableDays: List<AvailableDay>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only in onBindViewHolder, so changing it affects only rows that are bound
     * afterwards.
     */
    var active = true

    class RoomServiceItemViewHolder(binding: RoomServiceItemBinding,
                                    var listener: IRoomServiceItemAdapter
    ) : RecyclerView.ViewHolder(binding.rootView) {
        lateinit var layout: ConstraintLayout
        lateinit var addItem: CardView
        lateinit var addItemText: TextView
        lateinit var priceView: TextView
        lateinit var productDescription: TextView
        lateinit var productImage: ImageView
        lateinit var productName: TextView
        lateinit var stepper: AgSingleStepper
        lateinit var divider: View
        lateinit var modificationsText: TextView
        lateinit var productImageContainer: CardView

        init {
            layout = binding.topLevelLayout
            RoomServiceItem()
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            addItem = binding.addItem
            addItemText = binding.addItemText
            // This default label is always overwritten in onBindViewHolder, which sets the manage
            // or choose text.
            addItemText.text = Utils.getString(binding.rootView.context,  R.string.poS_addtoCart)
            priceView = binding.price
            productDescription = binding.productDescription
            productImage = binding.productImage
            productName = binding.productName
            stepper = binding.stepper
            divider = binding.materialDivider
            modificationsText = binding.chosenModificationsText
            productImageContainer = binding.productImageContainer
            // Each holder's stepper starts at zero; binding never changes it afterwards.
            stepper.value = 0
        }
    }



    interface IRoomServiceItemAdapter {
        fun openSheet(item: RoomServiceItem?,position: Int,adapter: RoomServiceItemAdapter)
        fun showClosed(message: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomServiceItemViewHolder(RoomServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),listener)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RoomServiceItemViewHolder
        // The list is dereferenced without a null check, which relies on getItemCount returning 0
        // for a null list so no bind happens.
        val item = list!![position] as RoomServiceItem?
        item?.openingDays = availableDays
        holder.priceView.setTextColor(color)
        holder.priceView.text = Utils.getString(holder.itemView.context,R.string.common_two_dynamic_words,item?.currencyCode?.uppercase(), TextUtils.getDecimalFormatter().format(item?.price).toString())
        // mutate() gives this background its own drawable state, so the tint is not shared with
        // other views that use the same drawable.
        holder.addItem.background.mutate().setTint(color)
        // A non-null modification list marks the item as already configured; a null list means it
        // has not been chosen yet.
        if (item?.orderModificationItems != null)
        {
            holder.addItem.visibility = View.VISIBLE
            holder.addItemText.text = Utils.getString(holder.itemView.context,R.string.pos_room_service_manage)
            holder.divider.backgroundTintList = ColorStateList.valueOf(color)
            val itemQuantityText = "${item.quantity} x "


            val header = SpannableString(itemQuantityText + item.header)
            // Only the prefix is coloured: for quantity 2 the prefix is "2 x ", so characters 0 to
            // 4 take the menu colour and the header keeps the default colour.
            header.setSpan(ForegroundColorSpan(color), 0, itemQuantityText.count(), 0)
            holder.productName.text = header

            var modificationText = ""
            // Each modification adds "group: header, ", or "header, " when it has no group. For
            // example, Size/Large plus an ungrouped Cheese gives "Size: Large, Cheese, ", with the
            // trailing separator kept.
            for (modification in item.orderModificationItems!!)
            {
                if (modification?.groupName != null)
                    modificationText = "$modificationText${modification.groupName}: ${modification.header}, "
                else
                    modificationText = "$modificationText${modification?.header}, "
            }

            val modification = SpannableString(modificationText)
            modification.setSpan(ForegroundColorSpan(color), 0, modificationText.count(), 0)
            holder.modificationsText.text = modification
            holder.modificationsText.visibility = View.VISIBLE
        }
        else
        {

            holder.productName.text = item?.header
            // Unconfigured items hide the button, so the card tap is their only entry point while
            // active.
            holder.addItem.visibility = View.GONE
            holder.addItemText.text = Utils.getString(holder.itemView.context,R.string.pos_room_service_choose)
            holder.divider.backgroundTintList = ColorStateList.valueOf(Utils.getColor(holder.itemView.context, R.color.colorPrimaryDeactivated))
            holder.productName.text = item?.header
            holder.modificationsText.visibility = View.GONE
        }
        holder.productDescription.text = item?.description
        val defaultImage = Utils.getDrawable(holder.itemView.context,R.drawable.ic_no_image)
        holder.productImage.clipToOutline = true
        // A blank URL hides the whole image container. Otherwise Glide loads the URL and falls
        // back to the no-image drawable on error.
        if (!TextUtils.isBlank(item?.imageUrl))
        {
            holder.productImageContainer.visibility = View.VISIBLE
            Glide.with(holder.itemView.context)
                .load(item?.imageUrl)
                .error(defaultImage)
                .into(holder.productImage)
        }
        else
            holder.productImageContainer.visibility = View.GONE
        if (active)
        {
            // Both listeners capture the position at bind time. This stays correct only because
            // removeAt notifies the shifted rows so they rebind.
            holder.addItem.setOnClickListener(AddItemOnClickListener(item, position))
            holder.layout.setOnClickListener(LayoutOnClickListener(item, position))
        }
        else{
            holder.layout.setOnClickListener(null)
            // A null item makes the button show the closed-menu message instead of opening the
            // sheet; the position is not used on that path.
            holder.addItem.setOnClickListener(AddItemOnClickListener(null, 1))
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    // If no other entry with the removed header remains, the item is put back with its selection cleared
    fun removeAt(position: Int,item: RoomServiceItem)
    {

        // The search runs over the entries left after removal; the lambda's `item` shadows the
        // parameter. With two "Burger" entries, removing one finds the other, so the row is
        // removed and later rows rebind with new positions.
        val removed = list?.removeAt(position)
        val containing = list?.find { item -> item?.header == removed?.header }
        if (containing != null)
        {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list!!.size)
        }
        else
        {
            // With no entry of that header left, the passed item is cleared and reinserted at the
            // same position. The row stays, shown again as unconfigured.
            item.orderModificationItems = null
            item.quantity = 0
            list?.add(position, item)
            notifyItemChanged(position)
        }
    }

    /**
     * The adapter is passed along so the sheet can call removeAt or notify changes for this
     * position.
     */
    inner class LayoutOnClickListener(private val item: RoomServiceItem?, private val position: Int) : View.OnClickListener
    {
        override fun onClick(v: View?) {
            listener.openSheet(item,position,this@RoomServiceItemAdapter)
        }
    }

    inner class AddItemOnClickListener(private val item: RoomServiceItem?, private val position: Int) : View.OnClickListener
    {
        override fun onClick(v: View?) {
            if (item == null) listener.showClosed(Utils.getString(v?.context,R.string.pos_order_closed_menu))
            else listener.openSheet(item,position,this@RoomServiceItemAdapter)
        }
    }



}
