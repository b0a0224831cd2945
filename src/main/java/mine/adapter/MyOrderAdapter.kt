/*
 * Binds OrderItem rows for an order list that supports load-more, and goodsType picks which status
 * rules drive the action buttons. Each bind fills the store, status and time text, then hides or
 * shows buttons from the order's status and flags. It then sums the goods quantities and shows the
 * goods name only for orders with one goods. It also feeds every goods logo to a non-clickable
 * MultiImageView. Button taps reach the host through the child click ids registered at
 * construction.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.MyOfflineOrderStatus
import com.welvavan.android.mine.entity.MyOnlineOrderStatus
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.common.widget.MultiImageView
import com.welvavan.universal.entity.GoodsType
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.formatDouble

/**
 * goodsType is mutable, and a change reaches rows only as they are next bound. Only the ONLINE and
 * OFFLINE values change button visibility; any other value leaves the buttons as the layout or the
 * row's previous binding left them.
 */
class MyOrderAdapter(
    var goodsType: Int = GoodsType.ONLINE.type
) : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_my_order), LoadMoreModule {

    init {
        // Registering these ids makes BaseQuickAdapter route their taps to the child click
        // listener, with the clicked view id, instead of treating them as row clicks.
        addChildClickViewIds(
            R.id.tv_store_name,
            R.id.btn_more,
            R.id.btn_pay,
            R.id.btn_sign_for,
            R.id.btn_buy_again,
            R.id.btn_delete,
            R.id.btn_return,
            R.id.btn_show_code,
            R.id.btn_cushion_share
        )
    }

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        holder.getView<MultiImageView>(R.id.ll_content).setCanClick(false)
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(R.id.tv_status_name, item.statusName)
            .setText(
                R.id.tv_time,
                "下单时间：${item.createTime}" + "\n" + "订单编号：${item.id}"
            )
        // setGone(id, true) hides the view, so each condition below states when a button is
        // hidden. For example, btn_more stays visible only for RECEIVED, COMPLETED, SHIPPED or
        // REJECT_FUNDED orders. btn_return is hidden for XiaoFeiBao, scan or cushion orders and
        // whenever isCanRefundOrder is false.
        if (goodsType == GoodsType.ONLINE.type) {
            holder.setGone(
                R.id.btn_more,
                item.status != MyOnlineOrderStatus.RECEIVED.status &&
                        item.status != MyOnlineOrderStatus.COMPLETED.status &&
                        item.status != MyOnlineOrderStatus.SHIPPED.status && item.status != MyOnlineOrderStatus.REJECT_FUNDED.status
            )
                .setGone(R.id.btn_return, item.isXiaoFeiBao || item.isScanOrder || item.isCushionOrder || !item.isCanRefundOrder)
                .setGone(R.id.btn_pay, item.status != MyOnlineOrderStatus.UNPAID.status)
                .setGone(R.id.btn_sign_for, item.status != MyOnlineOrderStatus.SHIPPED.status)
                .setGone(
                    R.id.btn_buy_again,
                    item.status != MyOnlineOrderStatus.COMPLETED.status && item.status != MyOnlineOrderStatus.CANCELED.status
                )
                .setGone(R.id.btn_delete, item.status != MyOnlineOrderStatus.CANCELED.status)
                .setGone(R.id.btn_cushion_share, item.anaplerosisStatus == 0)
        } else if (goodsType == GoodsType.OFFLINE.type) {
            // Offline orders keep btn_return only while PENDING_REVIEW or PENDING_SHIPMENT and not
            // XiaoFeiBao, scan or cushion orders. btn_show_code appears only while
            // PENDING_SHIPMENT, and btn_cushion_share only when anaplerosisStatus is nonzero.
            holder
                .setGone(
                    R.id.btn_return,
                    item.isXiaoFeiBao || item.isScanOrder ||
                            item.isCushionOrder || (
                            item.status != MyOfflineOrderStatus.PENDING_REVIEW.status &&
                                    item.status != MyOfflineOrderStatus.PENDING_SHIPMENT.status
                            )
                )
                .setGone(
                    R.id.btn_more,
                    item.status != MyOfflineOrderStatus.COMPLETED.status && item.status != MyOnlineOrderStatus.REJECT_FUNDED.status
                )
                .setGone(R.id.btn_pay, item.status != MyOfflineOrderStatus.UNPAID.status)
                .setGone(
                    R.id.btn_show_code,
                    item.status != MyOfflineOrderStatus.PENDING_SHIPMENT.status
                )
                .setGone(
                    R.id.btn_buy_again,
                    item.status != MyOfflineOrderStatus.COMPLETED.status && item.status != MyOfflineOrderStatus.CANCELED.status
                )
                .setGone(R.id.btn_delete, item.status != MyOfflineOrderStatus.CANCELED.status)
                .setGone(R.id.btn_cushion_share, item.anaplerosisStatus == 0)
        }

        // Total quantity over all goods of the order
        var count = 0
        (if (item.list.isNullOrEmpty()) null else item.list)?.let {
            // A null or empty list leaves count at 0. Quantities of 2 and 3 give 5, which shows as
            // 共5件.
            it.forEach {
                count += it.quantity
            }
        }

        holder.setText(R.id.tv_count, "共${count}件")
        holder.setText(R.id.tv_price, item.amount.formatDouble())
        // The name line is shown only when there is exactly one goods. A null list makes the size
        // null, which is not 1, so the line is hidden then too.
        holder.setText(
            R.id.tv_name,
            item.list?.getOrNull(0)?.goodsName.toString()
        ).setGone(R.id.tv_name, item.list?.size != 1)

        // One logo per goods entry, in list order. A null list leaves this empty, and the empty
        // list is still passed to setList.
        val list = arrayListOf<String>()
        item.list?.forEach { list.add(it.realLogo) }

        holder.getView<MultiImageView>(R.id.ll_content).setList(list)
    }

}
