/*
 * Binds nearby stores in a list that can load more pages. Each row shows a center-cropped Glide
 * cover with rounded top corners, the name, a sales count and a formatted distance.
 */
package app.store.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.StoreNearby
import com.welvavan.common.widget.MultipleTextView
import com.bumptech.glide.request.RequestOptions as GlideOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import app.util2.formatDistance
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class StoreNearbyAdapter : BaseQuickAdapter<StoreNearby, BaseViewHolder>(
    R.layout.item_store_nearby
), LoadMoreModule {

    val itemSpacing = RoundedCornersTransform(
            8f.dpToPx().toInt(),
            0,
            RoundedCornersTransform.CornerType.TOP
        )

    /**
     * Built once and reused for each row: the image is cropped, its top corners are rounded by
     * 8dp, every cache variant is kept on disk, and placeholder and error drawables are set.
     */
    val requestOptions = GlideOptions()
        .transform(CenterCrop(), itemSpacing)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)


    override fun convert(holder: BaseViewHolder, item: StoreNearby) {
        // A tenth-size thumbnail is shown until the full image arrives.
        Glide.with(context).load(item.logo)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // A null sales count falls back to 0.
        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(item.saleNumber?.toString() ?: "0")

        // The distance arrives as a string. If it does not parse as a number, for example "abc",
        // the text shows 0.1km instead of the formatDistance output.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_distance,
                item.distance.toDoubleOrNull()?.formatDistance() ?: "0.1km")
    }
}
