package app.store.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.StoreNearby
import com.welvavan.common.widget.MultipleTextView
import app.glide.GlideOptions
import app.glide.cache.CacheStrategy
import app.glide.transform.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import app.util2.formatDistance
import adapter.base.BaseQuickAdapter2
import adapter.loadmore.LoadMoreModule

class StoreNearbyAdapter : BaseQuickAdapter2<StoreNearby, BaseViewHolder>(
    R.layout.item_store_nearby
), LoadMoreModule {

    /**
     * Only the top corners are rounded, with an 8dp radius and no margin.
     */
    val itemSpacing = RoundedCornersTransform(
            dpToPx(8f).toInt(),
            0,
            RoundedCornersTransform.CornerType.TOP
        )

    /**
     * Built once and shared by every row. Center-crop runs before rounding so the corners fit the
     * cropped image.
     */
    val requestOptions = GlideOptions()
        .transform(CenterCrop(), itemSpacing)
        .diskCacheStrategy(CacheStrategy.ALL)
        .placeholder(com.welvavan.android.jiangxi.R.drawable.ic_default_placeholder)
        .error(com.welvavan.android.jiangxi.R.drawable.ic_default_error)


    override fun convert(holder: BaseViewHolder, item: StoreNearby) {
        // A 10% size thumbnail is shown while the full image loads.
        Glide.with(mContext).load(item.logo)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // A null sale count is shown as "0".
        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(item.saleNumber?.toString() ?: "0")

        // A distance string that does not parse as a number is shown as "0.1km".
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_distance,
                item.distance.toDoubleOrNull()?.formatDistance() ?: "0.1km")
    }
}
