/*
 * Binds home navigation entries. Each icon is loaded into a fixed square with the default
 * placeholder and error images, and the entry name is set below it.
 */
package ui.home.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.HomeNav
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.dpToPx
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Home 导航部分 Adapter
 */
class HomeNavAdapter : BaseQuickAdapter<HomeNav, BaseViewHolder>(
    R.layout.item_home_classification
) {

    /**
     * One options object is built per adapter and reused on every bind. DATA caching keeps the
     * downloaded source on disk, so the 48dp resize is redone from disk instead of fetching the
     * image again.
     */
    val requestOptions = RequestOptions()
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .override(10)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(
            com.welvavan.common.R.drawable.ic_default_placeholder
        )
        .error(com.welvavan.common.R.drawable.ic_default_error)
        .override(48F.dpToPx().toInt(), 48F.dpToPx().toInt())

    override fun convert(holder: BaseViewHolder, item: HomeNav) {
        Glide.with(context)
            .load(item.icon)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_title))
        holder.setText(R.id.tv_name, item.name)
    }
}
