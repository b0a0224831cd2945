package ui.home.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.HomeNav
import adapter.base.BaseQuickAdapter2
import app.util2.dpToPx
import engine.CacheStrategy
import request.GlideOptions

/**
 * Home 导航部分 Adapter
 */
class HomeNavAdapter : BaseQuickAdapter2<HomeNav, BaseViewHolder>(
    R.layout.item_home_classification
) {

    /**
     * The last override call sets the decode size: 48dp square.
     */
    val requestOptions = GlideOptions()
        .format(Bitmap.CompressFormat.PNG)
        .override(10)
        .diskCacheStrategy(CacheStrategy.DATA)
        .placeholder(
            com.welvavan.common.R.drawable.ic_default_placeholder
        )
        .error(com.welvavan.common.R.drawable.ic_default_error)
        .override(48F.dpToPx.toInt(), 48F.dpToPx.toInt())

    /**
     * Every bind loads the icon again, so a recycled row never keeps the previous icon.
     */
    override fun convert(holder: BaseViewHolder, item: HomeNav) {
        Glide.with(context)
            .load(item.icon)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_title))
        holder.setText(R.id.tv_name, item.name)
    }
}
