/*
 * Binds a home-page goods card: a rounded thumbnail, a promotion badge drawn by GoodsTypeView,
 * sales and padding volumes, distance and a sized price text, with load-more support from
 * LoadMoreModule.
 */
package app.food.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.HomeGoods
import com.welvavan.android.food.widget.GoodsTypeView
import com.welvavan.common.GlideOptions
import app.util2.formatDistance
import app.util2.buildSizedText
import app.log.TextUtils2
import com.chad.library.adapter.base.module.LoadMoreModule

class HomeGoodsAdapter :
    BaseQuickAdapter<HomeGoods, BaseViewHolder>(R.layout.item_food_home_goods), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HomeGoods) {
        Glide.with(context).load(item.resource).apply(GlideOptions.roundedPlaceholderOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        // The badge gets the red-packet amount both as a value and as its toString form, with
        // detail set to false.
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
            .setText(R.id.tv_distance, "距 ${item.distance.toDoubleOrNull()?.formatDistance() ?: "0.1km"}")
            .setText(R.id.tv_price, item.price.toString().buildSizedText(18, 12))

    }
}
