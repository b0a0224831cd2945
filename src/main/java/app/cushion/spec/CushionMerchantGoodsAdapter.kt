/*
 * Lists merchant goods rows and supports load-more paging. init registers the SKU name and the
 * preempt button as child-click views, so taps on them reach the host's listener instead of being
 * handled here. convert fills one row from one CushionMerchantGoodsNew: the image through the
 * shared rounded placeholder Glide options, then the name, SKU and three price texts.
 */
package app.cushion.spec

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.common.GlideOptions
import app.util2.formatDouble
import app.util2.formatDoubleTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.buildSizedText
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * @desc:垫商列表适配器
 */
class CushionMerchantGoodsAdapter : BaseQuickAdapter<CushionMerchantGoodsNew, BaseViewHolder>(R.layout.item_cushion_merchant_goods), LoadMoreModule {

    init {
        // Registered once at construction; the ids must exist in the item layout.
        addChildClickViewIds(R.id.tv_sku_name, R.id.btn_preempt)
    }

    override fun convert(holder: BaseViewHolder, item: CushionMerchantGoodsNew) {
        //商品图片
        val headView = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(context).load(item.resource).apply(GlideOptions.roundedPlaceholderOptions).into(headView)
        //文本
        holder.setText(R.id.tv_name, item.goodsName)//商品名称
            .setText(R.id.tv_sku_name, item.name)//规格名称
            .setText(R.id.tv_price, String.format("￥%.2f", item.price).buildSizedText(18, 14, containsYang = true))
            .setText(R.id.tv_original_price, "售价￥${item.price.formatDouble()}")
            .setText(R.id.tv_red, "送红包${item.price.formatDoubleTwoDecimals()}")

    }
}
