/*
 * Lists the first page of ticket orders from OrderViewModel and acts on three per-row buttons. Pay
 * opens the pay screen with the order's trade number and amount; tracking routes to the shipment
 * screen with the order's shipment number; sign-for confirms receipt. A true success flag reloads
 * page one so row statuses and buttons refresh.
 */
package com.welvavan.consume.order

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.order.OrderViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.consume.R
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.activity.PayWayActivity

/**
 * 门票订单：待付款去支付，已发货查看物流、确认收货
 */
@Route(path = "/consume/ticket_order")
class TicketOrderActivity : BaseActivity() {

    private val viewModel: OrderViewModel by viewModels()
    private val adapter = OrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consume_order)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("门票订单")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@TicketOrderActivity.adapter
        }
        // Child clicks reach the listener below only for ids registered here.
        adapter.addChildClickViewIds(R.id.btn_pay, R.id.btn_tracking, R.id.btn_sign_for)
        adapter.setOnItemChildClickListener { _, view, position ->
            val order = adapter.getItem(position)
            when (view.id) {
                // The amount goes through toString, so 25.0 is passed as "25.0".
                R.id.btn_pay -> startActivity(Intent(mContext, PayWayActivity::class.java)
                    .putExtra("orderNo", order.outTradeNo)
                    .putExtra("money", order.amount.toString())
                    .putExtra("OrderType", order.goodsType)
                    .putExtra("type", PayType.Ticket_Gradle.typeId))
                R.id.btn_tracking -> ARouter.getInstance().build("/consume/order_express")
                    .withString("orderNoSn", order.orderNoSn).navigation()
                // Confirms with an empty second argument.
                R.id.btn_sign_for -> viewModel.confirmItem(order.id, "")
            }
        }
        viewModel.orderItems.observe(this) { adapter.setList(it.dataList) }
        // Reloads with the same arguments as the first load.
        viewModel.successFlag.observe(this) { if (it) viewModel.loadOrders(1, 0) }
        viewModel.loadOrders(1, 0)
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel

    class OrderAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_consume_order) {
        override fun convert(holder: BaseViewHolder, item: OrderItem) {
            // Pay shows only for status 0, tracking only when a shipment number exists, and
            // sign-for only for status 3.
            holder.setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_status_name, item.statusName)
                .setText(R.id.tv_price, "￥${item.amount}")
                .setText(R.id.tv_time, item.createTime)
                .setGone(R.id.btn_pay, item.status != 0)
                .setGone(R.id.btn_tracking, item.orderNoSn == null)
                .setGone(R.id.btn_sign_for, item.status != 3)
        }
    }
}
