/*
 * Loads each spec's thumb URL with Glide into item_iv using the shared rounded placeholder
 * options. Nothing else is bound, so each row shows only the image.
 */
package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.cart.R
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.common.GlideOptions

/**
 * 商品详情页规格缩略图（横向列表）
 */
class SkuAdapter : BaseQuickAdapter<GoodsSku, BaseViewHolder>(R.layout.item_goods_detail_img_sku) {

    override fun convert(holder: BaseViewHolder, item: GoodsSku) {
        Glide.with(context).load(item.thumb).apply(GlideOptions.roundedPlaceholderOptions)
            .into(holder.getView<ImageView>(R.id.item_iv))
    }
}
