/*
 * Inflates the order-goods row into itself and fills it once from the OrderGoods given at
 * construction. Nothing updates it afterwards.
 */
package com.welvavan.android.mine.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.welvavan.android.mine.databinding.ItemViewOrderGoodsBinding
import com.welvavan.android.mine.entity.OrderGoods
import com.welvavan.common.GlideOptions

/**
 * 订单里的一件商品（item_view_order_goods）：图、名称、单价、数量
 */
class OrderGoodsView(context: Context, goods: OrderGoods) : FrameLayout(context) {
    init {
        val binding = ItemViewOrderGoodsBinding.inflate(LayoutInflater.from(context), this, true)
        Glide.with(context).load(goods.realLogo).apply(GlideOptions.roundedPlaceholderOptions).into(binding.ivHead)
        binding.tvName.text = goods.goodsName
        // The price always shows two decimals in the default locale; for example, 12.5 becomes
        // 12.50.
        binding.tvPrice.text = String.format("%.2f", goods.price)
        binding.tvCount.text = "x${goods.quantity}"
    }
}
