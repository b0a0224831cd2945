/*
 * Shows one hotel order. onCreate attaches the room adapter and asks the view model for the detail
 * of the order in the "id" extra. The observer registered in loadingProvider then fills the store
 * name, status, time, amount and room list when the detail arrives.
 */
package com.welvavan.android.hotel.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.hotel.HotelOrderViewModel
import app.hotel2.HotelOrderDetailRoomAdapter
import app.util2.formatDouble
import com.welvavan.android.hotel.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 酒店订单详情：extra "id" 为订单 id
 */
class HotelOrderDetailActivity : BaseActivity() {
    private val viewModel by viewModels<HotelOrderViewModel>()
    private val adapter = HotelOrderDetailRoomAdapter()

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.orderDetailLiveData.observe(this) { detail ->
                detail ?: return@observe
                findViewById<TextView>(R.id.tv_store_name).text = detail.storeName
                findViewById<TextView>(R.id.tv_status_name).text = detail.statusName
                findViewById<TextView>(R.id.tv_time).text = "下单时间：${detail.createTime}"
                findViewById<TextView>(R.id.tv_price).text = "订单金额：￥${detail.amount.formatDouble()}"
                // setList replaces the rows, so a repeated load shows the latest rooms without
                // stacking them onto the earlier ones.
                adapter.setList(detail.itemList)
            }
            return viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_order_detail)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("订单详情")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the list can take the rooms whenever the detail
        // arrives.
        viewModel.loadOrderDetail(intent.getStringExtra("id"))
    }
}
