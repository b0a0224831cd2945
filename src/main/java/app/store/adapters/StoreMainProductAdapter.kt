/*
 * Binds product cards in a list that can load more pages. Each card shows a cover image, a type
 * label and matching background taken from actionType, the name, the red packet text, a
 * two-decimal price and the sales count. One set of request options is built per adapter and
 * reused for every row.
 */
package app.store.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.StoreMainProduct
import com.welvavan.common.widget.MultipleTextView
import com.bumptech.glide.request.RequestOptions as GlideOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.goods2.getChoicenessBackground
import app.goods2.getGoodsTypeLabel
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.buildSizedText
import app.util2.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class StoreMainProductAdapter : BaseQuickAdapter<StoreMainProduct, BaseViewHolder>(
    R.layout.item_store_main_produt
), LoadMoreModule {

    /**
     * Rounds only the top corners, with an 8dp radius and zero margin.
     */
    val itemSpacing = RoundedCornersTransform(
            8f.dpToPx().toInt(),
            0,
            RoundedCornersTransform.CornerType.TOP
        )

    /**
     * CenterCrop runs before the corner rounding, so the corners are cut from the cropped image.
     * All cache variants are kept on disk.
     */
    val requestOptions = GlideOptions()
        .transform(CenterCrop(), itemSpacing)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: StoreMainProduct) {
        // thumbnail(0.1f) first shows a copy at a tenth of full size while the full image loads.
        Glide.with(context).load(item.logo)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // The price is formatted to two decimals before sizing, so 12.5 becomes 12.50. No currency
        // sign is added here.
        holder.setText(R.id.stv_type_name, item.actionType.getGoodsTypeLabel())
            .setText(R.id.tv_goods_name, item.name)
            .setText(R.id.tv_red_packet, item.redEnvelopeStr)
            .setText(
                R.id.tv_price,
                (String.format("%.2f", item.price)).buildSizedText(14, 12, containsYang = false)
            )
            .setBackgroundResource(
                R.id.stv_type_name,
                item.actionType.getChoicenessBackground()
            )


        // A null sales count is shown as 0.
        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(item.saleNumber?.toString() ?: "0")


    }
}
