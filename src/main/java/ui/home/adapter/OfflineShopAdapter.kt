/*
 * Binds offline shop cards with load-more support, in one of two modes chosen per item. A shop
 * without a promoted goods shows its own name, sales and logo with the centre group hidden. A shop
 * with one shows that goods' image, type label, name, red packet text, price and counts. Both
 * modes share one request option set.
 */
package ui.home.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.OfflineShop
import com.welvavan.common.widget.MultipleTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.goods2.getGoodsTypeLabel
import app.util2.dpToPx
import app.util2.formatDistance
import app.util2.hide
import app.util2.show
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.buildSizedText

/**
 * Home 线下商家Adapter
 */
class OfflineShopAdapter : BaseQuickAdapter<OfflineShop, BaseViewHolder>(
    R.layout.item_choiceness_type_good
), LoadMoreModule {

    /**
     * Rounds only the top corners by 8dp with no margin and leaves the bottom corners square.
     */
    val spacing = RoundedCornersTransform(
        8F.dpToPx().toInt(),
        0, RoundedCornersTransform.CornerType.TOP
    )

    val requestOptions = RequestOptions()
        .transform(spacing)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: OfflineShop) {
        // A missing or non-numeric distance shows an empty string instead of a formatted distance.
        holder.setText(
            R.id.stv_distance,
            item.distance?.toDoubleOrNull()?.formatDistance() ?: ""
        )

        // Elvis with run: when promoteGoods is null, this block binds the shop's own data and
        // returns early. Otherwise the non-null goods is used below.
        val promoteGoods = item.promoteGoods ?: run {
            holder.setText(R.id.tv_goods_name, item.name)

            holder.getView<MultipleTextView>(R.id.tv_sell_number)
                .setContentText(item.sales.toString())

            Glide.with(context)
                .load(item.realLogo)
                .apply(requestOptions)
                .into(holder.getView<ImageView>(R.id.iv_img))

            // The group is hidden here and shown again in the other path because holders are
            // recycled. Without both calls, a row reused from the other mode would keep the wrong
            // visibility.
            holder.getView<Group>(R.id.c_g_center).hide()
            return
        }

        // 显示推荐商品
        val groupCenter = holder.getView<Group>(R.id.c_g_center)

        groupCenter.show()

        Glide.with(context)
            .load(promoteGoods.thumb)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // tv_cushion_price is gone when paddleVolume is 0. The price is formatted to two decimals,
        // so "12.5" becomes "12.50", and then buildSizedText is applied with 14 and 11.
        holder.setText(R.id.stv_type_name, promoteGoods.actionType.getGoodsTypeLabel())
            .setText(
                R.id.tv_goods_name,
                promoteGoods.goodsName
            )
            .setText(R.id.tv_red_packet, promoteGoods.redEnvelopeStr)
            .setGone(R.id.tv_cushion_price, promoteGoods.paddleVolume == 0)
            .setText(
                R.id.tv_price,
                String.format("%.2f", promoteGoods.price.toDoubleOrNull()).buildSizedText(
                    14,
                    11
                )
            )

        holder.getView<MultipleTextView>(R.id.tv_cushion_price)
            .setContentText(promoteGoods.paddleVolume.toString())

        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(promoteGoods.sales.toString())
    }
}
