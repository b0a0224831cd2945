/*
 * Shows a home navigation entry as an icon and a name, loading every icon with one shared options
 * object.
 */
package app.food.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.HomeNav
import app.util2.dpToPx

class HomeClassificationAdapter :
    BaseQuickAdapter<HomeNav, BaseViewHolder>(R.layout.item_food_home_classification) {

    /**
     * The override makes Glide decode each icon at 48dp square, e.g. 144px at a density of 3, and
     * RESOURCE caching stores that resized result for later loads; the placeholder shows while
     * loading and the error drawable if the load fails.
     */
    val requestOptions: RequestOptions = RequestOptions()
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .encodeQuality(10)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)
        .override(48F.dpToPx().toInt(), 48F.dpToPx().toInt())

    override fun convert(holder: BaseViewHolder, item: HomeNav) {
        Glide.with(context).load(item.icon).apply(requestOptions).into(holder.getView<ImageView>(R.id.iv_title))
        holder.setText(R.id.tv_name, item.name)
    }

}
