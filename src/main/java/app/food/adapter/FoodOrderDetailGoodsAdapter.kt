/*
 * Binds an order-detail goods row: a thumbnail loaded with the shared rounded error options, then
 * name, SKU name, red-packet text, price and quantity.
 */
package app.food.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.FoodOrderDetailGoods
import com.welvavan.common.GlideOptions

class FoodOrderDetailGoodsAdapter : BaseQuickAdapter<FoodOrderDetailGoods, BaseViewHolder>(R.layout.item_food_order_detail_goods) {

    override fun convert(holder: BaseViewHolder, item: FoodOrderDetailGoods) {
        Glide.with(context).load(item.resources)
            .apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_goods_name, item.goodsName)
            .setText(R.id.tv_sku_name, item.skuName)
            .setText(R.id.tv_red, "赚${item.redEnvelope}红包")
            .setText(R.id.tv_price, "￥${item.price}")
            .setText(R.id.tv_number, "x${item.quantity}")
    }

}
