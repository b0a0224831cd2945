/*
 * Shows goods in a horizontal strip. Each cell loads the goods thumbnail as a cropped image with
 * rounded corners and writes the sales count into a MultipleTextView.
 */
package ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.Goods
import com.welvavan.common.widget.MultipleTextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * 首页-横滚 类型适配器
 */
class HorizontalScrollLineAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(
    R.layout.item_horizontal_scroll_line
) {

    /**
     * Transforms run in order: the image is first center-cropped to the view, then its corners are
     * rounded by 4dp with no margin. This way the rounding sits on the cropped edges.
     */
    val requestOptions =
        RequestOptions().transforms(CenterCrop(), RoundedCornersTransform(4F.dpToPx().toInt(), 0))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(com.welvavan.common.R.drawable.ic_default_error)
            .placeholder(
                com.welvavan.common.R.drawable.ic_default_placeholder
            )

    override fun convert(holder: BaseViewHolder, item: Goods) {
        // thumbnail(0.1F) first shows a version of the same image at a tenth of its size while the
        // full one loads.
        Glide.with(context)
            .load(item.thumb)
            .thumbnail(0.1F)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        holder.getView<MultipleTextView>(R.id.tv_name).setContentText(item.sales.toString())
    }
}
