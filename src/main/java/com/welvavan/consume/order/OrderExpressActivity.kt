/*
 * Lists the tracking steps of one shipment, identified by the "orderNoSn" extra. The view model's
 * expresses list goes straight into an adapter showing each step's time and text.
 */
package com.welvavan.consume.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.order.OrderViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.consume.R
import com.welvavan.consume.entity.OrderExpress

/**
 * 物流信息
 */
@Route(path = "/consume/order_express")
class OrderExpressActivity : BaseActivity() {

    private val viewModel: OrderViewModel by viewModels()
    private val adapter = ExpressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consume_order_express)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("物流信息")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@OrderExpressActivity.adapter
        }
        viewModel.expresses.observe(this) { adapter.setList(it) }
        // A missing extra is sent as an empty string rather than skipping the query.
        viewModel.queryExpress(intent.getStringExtra("orderNoSn") ?: "")
    }

    /**
     * Hands the view model to the base class as its loading source.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel

    /**
     * Binds one tracking step: its time into tv_time and its text into content.
     */
    class ExpressAdapter : BaseQuickAdapter<OrderExpress, BaseViewHolder>(R.layout.item_consume_order_express) {
        override fun convert(holder: BaseViewHolder, item: OrderExpress) {
            holder.setText(R.id.tv_time, item.time).setText(R.id.content, item.context)
        }
    }
}
