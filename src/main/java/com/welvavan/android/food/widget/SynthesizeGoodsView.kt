/*
 * A FrameLayout row that inflates its layout into itself on construction and is filled per item
 * through bind. bind sets the serial number, the goods name, the type badge built from the goods'
 * action and red envelope data, and the price to two decimals.
 */
package com.welvavan.android.food.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.util2.getLayoutInflater
import com.welvavan.android.food.databinding.ViewHomeSynthesizeItemGoodsBinding
import com.welvavan.android.food.entity.HomeGoods

/**
 * 综合推荐店铺下的一行商品：序号、名称、类型和价格
 */
class SynthesizeGoodsView(context: Context) : FrameLayout(context) {

    private val binding = ViewHomeSynthesizeItemGoodsBinding.inflate(context.getLayoutInflater(), this, true)

    @SuppressLint("SetTextI18n")
    fun bind(index: Int, item: HomeGoods) {
        // The index is shown as given followed by a dot, so 3 displays as "3."; the caller decides
        // where numbering starts.
        binding.serialNumber.text = "$index."
        binding.goodsName.text = item.goodsName
        binding.goodsType.bindGoodsType(item.actionType, item.actionName, item.redEnvelope, item.redEnvelope, false)
        binding.price.text = "%.2f".format(item.price)
    }
}
