/*
 * Fills each room row of an order detail with its image, goods and sku names, price, room count
 * and night count. The price is written as the value's plain string after the yen sign, without
 * the two-decimal formatting used in the other adapters. The counts are inserted unchanged.
 */
package app.hotel2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.entity.HotelOrderDetailRoom
import com.welvavan.common.GlideOptions

class HotelOrderDetailRoomAdapter :
        BaseQuickAdapter<HotelOrderDetailRoom, BaseViewHolder>(R.layout.item_hotel_order_detail_goods) {
    override fun convert(holder: BaseViewHolder, item: HotelOrderDetailRoom) {

        Glide.with(context)
                .load(item.resources)
                .apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_head))

        holder.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_sub_name, item.skuName)
                .setText(R.id.tv_price, "￥${item.price}")
                .setText(R.id.tv_number, "共${item.reservationQuantity}间")
                .setText(R.id.tv_days, "共${item.reservationDays}晚")

    }

}
