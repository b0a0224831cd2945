/*
 * Lists shareable goods with load-more paging. Only the share button is registered for child
 * clicks. Each bind loads the thumbnail with the shared rounded placeholder options and sets the
 * name, the current price and the original price.
 */
package app.cushion.spec

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantShareGoods
import com.welvavan.common.GlideOptions
import app.util2.formatDouble
import app.util2.buildSizedText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * description:分享列表适配器
 */
class CushionMerchantShareGoodsAdapter : BaseQuickAdapter<CushionMerchantShareGoods, BaseViewHolder>(R.layout.item_cushion_merchant_share_goods), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.btn_share)
    }

    override fun convert(holder: BaseViewHolder, item: CushionMerchantShareGoods) {
        //商品图片
        val goodsImageView = holder.getView<ImageView>(R.id.iv_goods_logo)

        // The image comes from item.thumb, not from a resource field as in the other goods
        // adapters.
        Glide.with(context).load(item.thumb).apply(GlideOptions.roundedPlaceholderOptions).into(goodsImageView)

        //文本
        holder.setText(R.id.tv_goods_name, item.goodsName)
            .setText(
                R.id.tv_price,
                ("￥" + item.price.formatDouble()).buildSizedText(containsYang = true)
            )
            .setText(R.id.tv_original_price, "售价￥${item.originalPrice.formatDouble()}")


    }
}
