/*
 * Binds orders paid on someone else's behalf as list rows with load-more. Each row shows the
 * store, status and order time, plus share and abandon buttons chosen by status. Below them, the
 * row holds one OrderGoodsView built for each goods entry of the order.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.MyOnlineOrderStatus
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.mine.view.OrderGoodsView
import com.chad.library.adapter.base.module.LoadMoreModule

class PayForAnotherOrderAdapter
    : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_my_order_pay_for_another),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_share, R.id.btn_abandon)
    }

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        val llContent = holder.getView<LinearLayout>(R.id.ll_content)

        // Outside UNPAID, tv_time is made invisible, not gone, so it keeps its space. btn_share
        // shows only for RECEIVED, COMPLETED or SHIPPED orders, and btn_abandon only for UNPAID
        // orders.
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(R.id.tv_status_name, item.statusName)
            .setText(R.id.tv_time, "下单时间：${item.createTime}")
            .setVisible(R.id.tv_time, item.status == MyOnlineOrderStatus.UNPAID.status)
            .setGone(
                R.id.btn_share,
                item.status != MyOnlineOrderStatus.RECEIVED.status &&
                        item.status != MyOnlineOrderStatus.COMPLETED.status &&
                        item.status != MyOnlineOrderStatus.SHIPPED.status
            )
            .setGone(R.id.btn_abandon, item.status != MyOnlineOrderStatus.UNPAID.status)

        // Rows are recycled, so goods views from the previously bound order must be cleared first.
        // Otherwise they would pile up with this order's views.
        llContent.removeAllViews()
        item.list?.forEach { llContent.addView(OrderGoodsView(context, it)) }
    }

}
