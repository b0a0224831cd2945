/*
 * Shows a store-order detail as one block of text. onCreate first renders the OrderItem passed as
 * the "order" extra, so the screen is filled at once. It then queries the detail by that order's
 * id. When the offlineOrderDetail observer registered in loadingProvider fires, it rewrites the
 * same TextView from the server data, which also includes the payment method.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.widget.TextView
import app.base.LoadingViewModel
import app.mine.OrderViewModel
import app.util2.formatDouble
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 商圈订单详情：列表传入的订单（extra "order"）先显示，再按订单号查询详情（queryMessage）
 */
class MineOrderDetailOfflineActivity : BaseActivity() {

    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>() }

    override val loadingProvider: LoadingViewModel?
        get() {
            // The server detail replaces the whole text built from the intent rather than merging
            // with it.
            viewModel.offlineOrderDetail.observe(this) { detail ->
                findViewById<TextView>(R.id.tv_content).text = buildString {
                    append(detail.storeName).append("\n")
                    append("订单状态：").append(detail.statusName).append("\n")
                    append("订单编号：").append(detail.orderNo).append("\n")
                    // The payable amount is shown with formatDouble after a ￥ sign.
                    append("实付金额：￥").append(detail.amountPayable.formatDouble()).append("\n")
                    append("支付方式：").append(detail.paymentMethod).append("\n")
                    append("下单时间：").append(detail.createTime).append("\n")
                    // One line per item, as "name sku xN".
                    detail.goodsInfo.forEach { append(it.goodsName).append(" ").append(it.skuName).append(" x").append(it.quantity).append("\n") }
                    // Added last and only when present, without a trailing newline.
                    if (detail.writeOffCode.isNotEmpty()) append("核销码：").append(detail.writeOffCode)
                }
            }
            return viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_order_detail_offline)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("订单详情")
        // Without the extra, the method returns here: the text stays empty and no detail query is
        // made.
        val order = intent.getParcelableExtra<OrderItem>("order") ?: return
        findViewById<TextView>(R.id.tv_content).text = buildString {
            append(order.storeName).append("\n")
            append("订单状态：").append(order.statusName).append("\n")
            // order.id is shown as the order number and is also the key sent to queryMessage
            // below.
            append("订单编号：").append(order.id).append("\n")
            append("实付金额：￥").append(order.amount.formatDouble()).append("\n")
            append("下单时间：").append(order.createTime).append("\n")
            // The goods list may be null, in which case no item lines appear.
            order.list?.forEach { append(it.goodsName).append(" ").append(it.skuName).append(" x").append(it.quantity).append("\n") }
            if (order.writeOffCode.isNotEmpty()) append("核销码：").append(order.writeOffCode)
        }
        initLoadSir(findViewById(R.id.tv_content))
        // Its result reaches the offlineOrderDetail observer above.
        viewModel.queryMessage(order.id)
    }
}
