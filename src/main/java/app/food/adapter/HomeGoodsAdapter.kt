package app.food.adapter

import android.widget.ImageView
import adapter.base.BaseQuickAdapter2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.HomeGoods
import com.welvavan.android.food.widget.GoodsTypeView
import com.welvavan.common.GlideOptions
import ext.formatDistance
import app.log.TextUtils2
import v8.k_2

class HomeGoodsAdapter :
    BaseQuickAdapter2<HomeGoods, BaseViewHolder>(R.layout.item_food_home_goods), k_2 {

    override fun convert(holder: BaseViewHolder, item: HomeGoods) {
        Glide.with(context).load(item.resource).apply(GlideOptions.roundedPlaceholderOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        // The string form of redEnvelope is passed alongside the raw value. detail = false selects
        // the list-row variant.
        holder.getView<GoodsTypeView>(R.id.goods_type)
            .bindGoodsType(
                actionType = item.actionType,
                actionName = item.actionName,
                redPacket = item.redEnvelope,
                redPacketStr = item.redEnvelope.toString(),
                detail = false
            )
        holder.setText(R.id.tv_goods_name, item.goodsName)
            .setText(R.id.tv_sale_number, "销量 ${item.dailySalesAmount}")
            .setText(R.id.tv_cushion_number, "垫量 ${item.paddleVolume}")
            .setText(R.id.tv_distance, "距 ${item.distance.toDoubleOrNull()?.run { formatDistance(this) } ?: "0.1km"}")
            .setText(R.id.tv_price, TextUtils2.formatPrice(item.price.toString(), 18, 12))

    }
}
