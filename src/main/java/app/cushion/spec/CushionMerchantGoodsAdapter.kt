package app.cushion.spec

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.common.ImageLoaderOptions
import ext.formatDouble
import ext.formatDoubleTwoDecimals
import adapter.base.r_2
import app.log.TextUtils2
import v8.k_2

/**
 * @desc:垫商列表适配器
 */
class CushionMerchantGoodsAdapter : r_2<CushionMerchantGoodsNew, BaseViewHolder>(R.layout.item_cushion_merchant_goods), k_2 {

    init {
        // Passed to h once, at construction.
        h(R.id.tv_sku_name, R.id.btn_preempt)
    }

    override fun C(holder: BaseViewHolder, item: CushionMerchantGoodsNew) {
        //商品图片
        val headView = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(L()).load(item.resource).apply(ImageLoaderOptions.defaultOptions()).into(headView)
        //文本
        holder.setText(R.id.tv_name, item.goodsName)//商品名称
            .setText(R.id.tv_sku_name, item.name)//规格名称
            .setText(R.id.tv_price, TextUtils2.sizedText(String.format("￥%.2f", item.price), 18, 14))
            .setText(R.id.tv_original_price, "售价￥${item.price.formatDouble()}")
            .setText(R.id.tv_red, "送红包${item.price.formatDoubleTwoDecimals()}")

    }
}
