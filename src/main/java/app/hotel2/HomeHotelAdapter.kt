/*
 * Binds hotel entries to rows of a load-more list: each call of convert loads the entry's image
 * through one shared set of Glide options, then fills the name, action label, red-packet text,
 * formatted price and daily sales. The options object is built once per adapter and reused for
 * every row, so changing it affects all images.
 */
package app.hotel2

import android.widget.ImageView
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.buildSizedText
import app.util2.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.entity.HomeHotelItem
import com.welvavan.common.widget.MultipleTextView

class HomeHotelAdapter :
        BaseQuickAdapter<HomeHotelItem, BaseViewHolder>(R.layout.item_hotel_home_search), LoadMoreModule {

    /**
     * Rounds only the top two corners by 8dp, with no margin, so the image's bottom edge stays
     * square.
     */
    private val cornerTransform = RoundedCornersTransform(
                    8f.dpToPx().toInt(),
                    0,
                    RoundedCornersTransform.CornerType.TOP
    )

    private val imageOptions = RequestOptions()
            .transform(cornerTransform)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
            .error(com.welvavan.common.R.drawable.ic_default_error)


    override fun convert(holder: BaseViewHolder, item: HomeHotelItem) {

        Glide.with(context)
                .load(item.resource)
                .apply(imageOptions)
                .into(holder.getView<ImageView>(R.id.iv_img))

        // The price is formatted to two decimals before sizing, so 12.5 becomes "12.50". The
        // action label's background comes from the entry's actionType.
        holder.setText(R.id.tv_goods_name, item.storeName)
                .setText(R.id.stv_type_name, item.actionName)
                .setText(R.id.tv_red_packet, item.redEnvelopeStr)
                .setBackgroundResource(
                        R.id.stv_type_name,
                        item.actionType.getChoicenessBackground()
                )

                .setText(R.id.tv_price, String.format("%.2f", item.price).buildSizedText(15, 12, containsYang = false))

        holder.getView<MultipleTextView>(R.id.tv_sell_number)
                .setContentText("${item.dailySales}")
    }

}
