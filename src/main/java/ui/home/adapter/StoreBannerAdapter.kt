/*
 * Feeds a banner with store ads. Each page is a plain ImageView created to fill the parent, and on
 * bind Glide loads the entry's picture into it with rounded corners.
 */
package ui.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welvavan.android.home.entity.StoreSixTop
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform

/**
 * 店铺的广告轮播图适配器
 */
class StoreBannerAdapter(datas: List<StoreSixTop>?) :
    BannerAdapter<StoreSixTop, BannerImageHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY stretches the image to the view bounds on both axes without keeping its aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

    override fun onBindView(holder: BannerImageHolder, data: StoreSixTop, position: Int, size: Int) {
        // RoundedCorners takes a radius in pixels, so 8 here is not converted from dp. Passing
        // itemView ties the request to that view's lifecycle.
        Glide.with(holder.itemView)
            .load(data.imgPic)
            .apply(RequestOptions.bitmapTransform(CornerTransform(8)))
            .into(holder.imageView)
    }
}
