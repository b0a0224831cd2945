/*
 * Binds OlineGoods items into the item_goods_online_mall_good row. It uses the same item type and
 * image field as the other online goods adapter, but with mall-style views. The image is rounded
 * only at the top. The price, discount and sales values go into MultipleTextView views rather than
 * plain text. LoadMoreModule adds paging.
 */
package goods.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.OlineGoods
import com.welvavan.common.widget.MultipleTextView
import app.goods2.getGoodsTypeLabel
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx

class OnlineMallGoodsAdapter :
    BaseQuickAdapter<OlineGoods, BaseViewHolder>(
        R.layout.item_goods_online_mall_good
    ),
    LoadMoreModule {

    /**
     * CornerType.TOP rounds only the two top corners, with an 8dp radius converted to pixels. The
     * bottom corners stay square after CenterCrop.
     */
    private val itemDecoration = RoundedCornersTransform(8F.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.TOP)
    private val requestOptions = RequestOptions()
        .transform(CenterCrop(),itemDecoration)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: OlineGoods) {
        Glide.with(this.context)
            .load(item.img)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // The type label and its background both come from item.type, so they always match. The
        // chain ends in getView to reach the price MultipleTextView, where 12.5 shows as "12.50".
        holder.setText(R.id.tv_goods_name,item.name)
            .setText(R.id.stv_type_name,item.type.getGoodsTypeLabel())
            .setText(R.id.tv_red_packet,item.redEnvelopeStr)
            .setBackgroundResource(R.id.stv_type_name,item.type.getChoicenessBackground())
            .getView<MultipleTextView>(R.id.tv_price).setContentText(String.format("%.2f",item.price))
        // The discount uses one decimal place, so 8.0 shows as "8.0" and 7.25 is rounded to a
        // single digit.
        holder.getView<MultipleTextView>(R.id.tv_discount).setContentText(String.format("%.1f",item.discount))
        // A null sell shows as "0".
        holder.getView<MultipleTextView>(R.id.tv_sell_number).setContentText((item.sell?.toString() ?: "0"))
    }
}
