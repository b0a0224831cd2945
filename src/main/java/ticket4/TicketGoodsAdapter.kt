/*
 * Binds each TicketGoods item into a list row, loading the thumbnail with Glide and filling in
 * name, sales and price; LoadMoreModule lets the list page in more items.
 */
package ticket4

import android.widget.ImageView
import app.util2.formatDoubleTwoDecimals
import app.util2.buildSizedText
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.common.GlideOptions
import com.welvavan.consume.R
import com.welvavan.consume.entity.TicketGoods

class TicketGoodsAdapter :
    BaseQuickAdapter<TicketGoods, BaseViewHolder>(R.layout.ticket_item_consume), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TicketGoods) {
        Glide.with(context)
            .load(item.thumb)
            .apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.image))

        holder.setText(R.id.name, item.goodsName)
            .setText(R.id.sales, "销量 ${item.sales}")
            .setText(
                R.id.amount, "￥${item.price.formatDoubleTwoDecimals()}".buildSizedText(containsYang = true))
            .setGone(R.id.distance, true)
    }
}
