package app.cushion.spec

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantShareGoods
import com.welvavan.common.ImageLoaderOptions
import ext.formatDouble
import ext.toStyledPrice
import adapter.base.r_2
import v8.k_2

/**
 * description:分享列表适配器
 */
class CushionMerchantShareGoodsAdapter : r_2<CushionMerchantShareGoods, BaseViewHolder>(R.layout.item_cushion_merchant_share_goods), k_2 {
    init {
        h(R.id.btn_share)
    }

    override fun C(holder: BaseViewHolder, item: CushionMerchantShareGoods) {
        //商品图片
        val goodsImageView = holder.getView<ImageView>(R.id.iv_goods_logo)

        Glide.with(L()).load(item.thumb).apply(ImageLoaderOptions.defaultOptions()).into(goodsImageView)

        //文本
        holder.setText(R.id.tv_goods_name, item.goodsName)
            .setText(
                R.id.tv_price,
                ("￥" + item.price.formatDouble()).toStyledPrice(bold = true)
            )
            .setText(R.id.tv_original_price, "售价￥${item.originalPrice.formatDouble()}")


    }
}
