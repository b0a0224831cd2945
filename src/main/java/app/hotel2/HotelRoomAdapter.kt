/*
 * Lists hotel rooms in two layouts chosen by each room's item type: 0 for the normal layout and 1
 * for the booked-up one. The same convert fills both layouts and then styles the action label by
 * type. Taps on rl_status reach the child-click listener.
 */
package app.hotel2

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.goods2.getChoicenessBackground
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.common.GlideOptions

class HotelRoomAdapter : BaseMultiItemQuickAdapter<HotelRoom, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_hotel_room)
        addItemType(1, R.layout.item_hotel_room_book_up)


        addChildClickViewIds(R.id.rl_status)
    }

    override fun convert(holder: BaseViewHolder, item: HotelRoom) {

        Glide.with(context)
                .load(item.thumbnail)
                .apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_img))


        // The remaining-count text gains a prefix below 10: 7 gives "仅剩7间", while 12 gives "剩12间".
        holder.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_goods_description, item.description)

                .setText(R.id.stv_type_name, item.actionName)
                .setText(R.id.tv_red_packet, item.redEnvelopeStr)

                .setText(R.id.tv_price, String.format("%.2f", item.price))
                .setText(R.id.tv_sell_number, "销量 ${item.dailySales}")
                .setText(R.id.stv_residue_number, "${if (item.goodsAmount < 10) "仅" else ""}剩${item.goodsAmount}间")

        // Type 0 takes the action-specific background. Every other type gets a flat gray color in
        // its place.
        if (holder.itemViewType == 0) {
            holder.setBackgroundResource(R.id.stv_type_name, item.actionType.getChoicenessBackground())
        } else {
            holder.setBackgroundColor(
                    R.id.stv_type_name,
                    ContextCompat.getColor(context, com.welvavan.base.R.color.text_gray_999)
            )
        }


    }
}
