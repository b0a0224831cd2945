/*
 * Binds the store six-grid entries by loading each entry's picture into the cell image with all
 * four corners rounded.
 */
package ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.StoreSixTop
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.dpToPx
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform

/**
 * 店铺-六宫格导航 适配器
 */
class StoreSixTopAdapter :
    BaseQuickAdapter<StoreSixTop, BaseViewHolder>(R.layout.item_home_store_img) {

    /**
     * Rounds all corners by 8dp with no margin. The default placeholder also serves as the error
     * image, so a failed load looks the same as one still pending.
     */
    val requestOptions =
        RequestOptions().transform(
            RoundedCornersTransform(8.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL)
        )
            .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
            .error(com.welvavan.common.R.drawable.ic_default_placeholder)

    override fun convert(holder: BaseViewHolder, item: StoreSixTop) {
        Glide.with(context)
            .load(item.imgPic)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
    }
}
