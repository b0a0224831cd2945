/*
 * Binds each LiveRoomGoods item into one item_live_room_goods row. Glide loads item.resource into
 * the image using one options object shared by every row. A builder chain then writes the name and
 * the action-type label with its background. The price, red-envelope and sales values go into
 * MultipleTextView views. LoadMoreModule adds paging to the list.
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
import com.welvavan.android.goods.entity.LiveRoomGoods
import com.welvavan.common.widget.MultipleTextView
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx

class LiveRoomGoodsAdapter :
    BaseQuickAdapter<LiveRoomGoods, BaseViewHolder>(
        R.layout.item_live_room_goods
    ),
    LoadMoreModule {

    /**
     * The radius is 8dp converted to pixels and truncated to Int, with zero margin, and all four
     * corners are rounded.
     */
    private val itemDecoration = RoundedCornersTransform(8F.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL)
    /**
     * Built once per adapter rather than per row. CenterCrop runs before the rounding, so the
     * corners are cut on the cropped bounds. DiskCacheStrategy.ALL keeps both the source and the
     * transformed result on disk.
     */
    private val requestOptions = RequestOptions()
        .transform(CenterCrop(),itemDecoration)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: LiveRoomGoods) {
        Glide.with(this.context)
            .load(item.resource)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // The chain ends in getView, so the price goes to a MultipleTextView; "%.2f" uses the
        // default locale and turns 12.5 into "12.50".
        holder.setText(R.id.tv_goods_name,item.goodsName)
            .setText(R.id.stv_type_name,item.actionTypeName)
            .setBackgroundResource(R.id.stv_type_name,item.actionType.getChoicenessBackground())
            .getView<MultipleTextView>(R.id.tv_price).setContentText(String.format("%.2f",item.price))
        holder.getView<MultipleTextView>(R.id.tv_red_packet).setContentText(item.redEnvelope)
        holder.getView<MultipleTextView>(R.id.tv_sell_number).setContentText(item.sales.toString())
    }
}
