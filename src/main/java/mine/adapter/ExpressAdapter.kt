/*
 * Shows one log line per logistics entry and hides the time line on the row at the last position
 * of the data.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.ResponseExpress

/**
 * 物流轨迹：每行一条物流信息，最后一行不画时间线
 */
class ExpressAdapter : BaseQuickAdapter<ResponseExpress.Item, BaseViewHolder>(R.layout.item_order_express_info) {
    override fun convert(holder: BaseViewHolder, item: ResponseExpress.Item) {
        // With a single entry, that one row has no time line.
        holder.setText(R.id.accept_station_tv, item.logContent)
            .setGone(R.id.time_line_view, holder.layoutPosition == data.size - 1)
    }
}
