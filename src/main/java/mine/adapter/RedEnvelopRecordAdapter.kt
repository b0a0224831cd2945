/*
 * Binds red-envelope record rows with load-more. Each row shows the content, the amount to two
 * decimals and the time, plus an order number and an unfreeze button tied to the record's order.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.RedEnvelopRecord
import com.welvavan.common.widget.MultipleTextView
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.formatDoubleTwoDecimals

class RedEnvelopRecordAdapter
    : BaseQuickAdapter<RedEnvelopRecord, BaseViewHolder>(R.layout.item_red_envelop_record),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_unfreeze)
    }

    override fun convert(holder: BaseViewHolder, item: RedEnvelopRecord) {
        // A null or empty orderId hides both the order number and the unfreeze button. The
        // unfreeze button therefore appears only on records that carry an orderId.
        holder.setText(R.id.tv_content, item.content)
            .setText(R.id.tv_balance, item.amount.formatDoubleTwoDecimals())
            .setText(R.id.tv_time, item.createTime)
            .setGone(R.id.tv_order_number, item.orderId.isNullOrEmpty())
            .setGone(R.id.btn_unfreeze, item.orderId.isNullOrEmpty())

        holder.getView<MultipleTextView>(R.id.tv_order_number)
            .setContentText(item.orderId)
    }
}
