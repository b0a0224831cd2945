package app.store.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.StoreMainProduct
import com.welvavan.common.widget.MultipleTextView
import app.glide.GlideOptions
import app.glide.cache.CacheStrategy
import app.glide.transform.CenterCrop
import app.goods2.getChoicenessBackground
import app.goods2.getGoodsTypeLabel
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.log.TextUtils2
import app.util2.dpToPx
import adapter.base.BaseQuickAdapter2
import adapter.loadmore.LoadMoreModule

class StoreMainProductAdapter : BaseQuickAdapter2<StoreMainProduct, BaseViewHolder>(
    R.layout.item_store_main_produt
), LoadMoreModule {

    /**
     * Only the top corners are rounded, with an 8dp radius and no margin.
     */
    val itemSpacing = RoundedCornersTransform(
            dpToPx(8f).toInt(),
            0,
            RoundedCornersTransform.CornerType.TOP
        )

    /**
     * Built once and shared by every row. Center-crop runs before rounding so the corners fit the
     * cropped image.
     */
    val requestOptions = GlideOptions()
        .transform(CenterCrop(), itemSpacing)
        .diskCacheStrategy(CacheStrategy.ALL)
        .placeholder(com.welvavan.android.jiangxi.R.drawable.ic_default_placeholder)
        .error(com.welvavan.android.jiangxi.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: StoreMainProduct) {
        // A 10% size thumbnail is shown while the full image loads.
        Glide.with(mContext).load(item.logo)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // The price is shown with two decimals, e.g. 12.5 becomes "12.50", using the default
        // locale's format.
        holder.setText(R.id.stv_type_name, item.actionType.getGoodsTypeLabel())
            .setText(R.id.tv_goods_name, item.name)
            .setText(R.id.tv_red_packet, item.redEnvelopeStr)
            .setText(
                R.id.tv_price,
                TextUtils2.formatPlainPriceSpan(String.format("%.2f", item.price), 14, 12)
            )
            .setBackgroundResource(
                R.id.stv_type_name,
                item.actionType.getChoicenessBackground()
            )


        // A null sale count is shown as "0".
        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(item.saleNumber?.toString() ?: "0")


    }
}
