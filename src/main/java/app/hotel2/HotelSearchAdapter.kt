/*
 * Binds hotel search results, one HomeHotelItem per row, and adds load-more paging through
 * LoadMoreModule. Each bind loads the item's image with Glide using a RequestOptions shared by all
 * rows. It then fills the store name, the action label with its background, the formatted distance
 * and price, and the red packet and daily sales fields.
 */
package app.hotel2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.buildSizedText
import app.util2.dpToPx
import app.util2.formatDistance
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.entity.HomeHotelItem
import com.welvavan.common.widget.MultipleTextView

class HotelSearchAdapter : BaseQuickAdapter<HomeHotelItem, BaseViewHolder>(
    R.layout.item_hotel_search_result), LoadMoreModule {

    /**
     * Rounds only the top corners, by 8dp, and is built once for reuse by every image request.
     */
    private val cornerTransform = RoundedCornersTransform(
        8f.dpToPx().toInt(),
        0,
        RoundedCornersTransform.CornerType.TOP
    )
    /**
     * Caches images on disk, shows a placeholder while loading and shows the error drawable if the
     * load fails.
     */
    private val requestOptions = RequestOptions()
        .transform(cornerTransform)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: HomeHotelItem) {
        Glide.with(context)
            .load(item.resource)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_img))

        // The price is formatted to two decimals, so 128.5 becomes "128.50", before it is passed
        // to buildSizedText.
        holder.setText(R.id.tv_goods_name, item.storeName)
            .setText(R.id.stv_type_name, item.actionName)
            .setText(R.id.tv_distance, item.distance.formatDistance())
            .setBackgroundResource(R.id.stv_type_name, item.actionType.getChoicenessBackground())
            .setText(R.id.tv_price, String.format("%.2f", item.price).buildSizedText(15, 12, containsYang = false))

        // These MultipleTextView fields are filled through setContentText, and dailySales is
        // turned into a string first.
        holder.getView<MultipleTextView>(R.id.tv_red_packet)
            .setContentText(item.redPacket)
        holder.getView<MultipleTextView>(R.id.tv_sell_number)
            .setContentText(item.dailySales.toString())
    }
}
