/*
 * Binds VideoHangGoods items into item_video_hang_goods rows with load-more paging. Each image
 * loads through one shared Glide option set, and the goods name, action-type badge, price, red
 * packet and sales views are filled in.
 */
package video.adapter

import android.widget.ImageView
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.VideoHangGoods
import com.welvavan.common.widget.MultipleTextView

class VideoHangGoodsAdapter : BaseQuickAdapter<VideoHangGoods, BaseViewHolder>(R.layout.item_video_hang_goods),LoadMoreModule {

    /**
     * Built once per adapter so every row reuses the same 8 dp all-corner rounding; toInt
     * truncates the converted pixel value.
     */
    private val cornerTransform = RoundedCornersTransform(
        8F.dpToPx().toInt(),
        0,
        RoundedCornersTransform.CornerType.ALL
    )
    /**
     * CenterCrop runs before the rounding, so corners are cut from the cropped image.
     * DiskCacheStrategy.ALL keeps both source and transformed results on disk.
     */
    private val requestOptions = RequestOptions()
        .transform(CenterCrop(), cornerTransform)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: VideoHangGoods) {
        Glide.with(context)
            .load(item.resource)
            .thumbnail(0.1F)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_goods_name,item.goodsName)
            .setText(R.id.stv_type_name,item.actionTypeName)
            .setBackgroundResource(R.id.stv_type_name,item.actionType.getChoicenessBackground())
        // Formats the price to two decimals, e.g. 12.5 becomes 12.50. The default locale is used,
        // so the separator may be a comma.
        holder.getView<MultipleTextView>(R.id.tv_price).setContentText(String.format("%.2f",item.price))
        holder.getView<MultipleTextView>(R.id.tv_red_packet).setContentText(item.redEnvelope)
        holder.getView<MultipleTextView>(R.id.tv_sell_number).setContentText(item.sales.toString())
    }

}
