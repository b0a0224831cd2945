/*
 * Shows the hotel orders as a list with tabs and pages, and sends each row's buttons to the
 * detail, store, payment, refund, delete and buy-again screens. Choosing a tab, pulling to
 * refresh, a new intent and a successful payment or refund result all set page back to 1 and call
 * loadOrders. Scrolling to the end adds 1 to page instead. Results come back through LiveData
 * observers that the loadingProvider getter registers. Those observers read page when the data
 * arrives, so page and selectedTab decide both what is requested and how the adapter applies it.
 */
package com.welvavan.android.hotel.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.databinding.ActivityHotelOrdersBinding
import com.welvavan.android.hotel.entity.HotelPagePostData
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.entity.HotelConfirmArouterData
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.hotel2.HotelOrderAdapter
import tabs.TabSelectedListener
import app.hotel.HotelOrderViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.pay.activity.PayWayActivity

@Route(path = "/hotel/hotel_orders_activity")
class HotelOrdersActivity : BaseActivity(), OnItemClickListener, OnItemChildClickListener, OnLoadMoreListener {

    private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivityHotelOrdersBinding::inflate)
    private val binding: ActivityHotelOrdersBinding by bindingDelegate

    private val viewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<HotelOrderViewModel>()
    }

    val adapter = HotelOrderAdapter()
    var tabTitles: List<String> = emptyList()

    val tabSelectedListener = object : TabSelectedListener {

        // Clearing the list first keeps rows from the old tab off screen while the new tab loads.
        // The tab index is shifted down by one, so index 0 gives -1, the same as selectedTab's
        // start value, and index 2 gives 1.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            adapter.setList(null)
            page = 1
            tab?.let { selectedTab = it.position - 1 }
            loadOrders()
        }

    }

    /**
     * Starts at 1. onLoadMore adds 1 to it and every reload sets it back to 1, and the orderList
     * observer treats 1 as a fresh list.
     */
    var page = 1
    var selectedTab: Int = -1
    /**
     * Holds the row whose payment or refund screen was opened last.
     */
    var pendingPosition = -1

    fun initViews() {
        binding.toolBar.initTitle("酒店订单")
        tabTitles = resources.getStringArray(R.array.hotel_order_tabs).toList()
        for ((i, title) in tabTitles.withIndex()) {
            // The first tab is selected here before the listener is attached, so this does not
            // trigger a load; onCreate's loadOrders call makes the first request.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title), i == 0)
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        binding.refreshLayout.setOnRefreshListener { onReloadData() }

        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        // With auto load-more on, the adapter calls onLoadMore when the user scrolls to the last
        // row.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        // The empty view is shown by the adapter whenever the list has no rows, for example after
        // a tab switch clears it.
        val emptyView = LayoutInflater.from(mContext).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无订单"
        adapter.setEmptyView(emptyView)
    }

    override fun onLoadMore() {
        // Adding 1 before the request makes the observer see page > 1 and append the rows instead
        // of replacing them.
        page++
        loadOrders()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload only when the child reports success; 100 matches the refund's request code below.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Both cases reload the current tab from page 1 rather than updating a single row.
        when (requestCode) {
            100 -> onReloadData() // 申请退款
            PayWayActivity.REQUEST_CODE_PAY -> onReloadData() // 支付
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadOrders()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This reloads the current tab from the first page.
        onReloadData()
    }

    /**
     * Each call to this getter registers both observers on this activity and then returns the view
     * model.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.statusLiveData.observe(this) {
            // statusLiveData delivers a row position. It matches the position passed to
            // changeOrderStatus when an order is deleted, so that row is removed here.
            adapter.removeAt(it)
        }
        viewModel.orderList.observe(this) {
            val first = page == 1
            if (first) {
                binding.refreshLayout.finishRefresh()
            }
            if (first) {
                adapter.setList(it.dataList)
            } else {
                adapter.addData(it.dataList)
            }
            // Example: totalPages 3. On pages 1 and 2 more loading stays on. On page 3, 3 < 3 is
            // false, so loadMoreEnd stops further onLoadMore calls.
            if (page < it.totalPages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        return viewModel
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the activity's own adapter field, because the adapter parameter
        // hides it.
        val item = this.adapter.getItem(position)
        when (view.id) {
            R.id.ll_content -> {
                val intent = Intent(mContext, HotelOrderDetailActivity::class.java)
                intent.putExtra("id", item.orderId)
                intent.putExtra("pos", position)
                startActivity(intent)
            }
            R.id.tv_store_name -> {
                val data = HotelPagePostData(item.storeId, item.sjBusinessMobile, item.sjBusinessId)
                val intent = Intent(mContext, HotelHomePageActivity::class.java)
                intent.putExtra("item", data)
                startActivity(intent)
            }
            R.id.btn_pay -> {
                pendingPosition = position
                val intent = Intent(mContext, PayWayActivity::class.java)
                intent.putExtra("orderNo", item.orderId)
                intent.putExtra("money", item.amount.toString())
                intent.putExtra("OrderType", OrderType.HOTEL.type)
                intent.putExtra("path", "/hotel/hotel_orders_activity")
                intent.putExtra("back", true)
                startActivityForResult(intent, PayWayActivity.REQUEST_CODE_PAY)
            }
            R.id.btn_delete_order -> {
                // Nothing changes in the list here; the row is removed later when statusLiveData
                // reports its position.
                viewModel.changeOrderStatus(position, item.orderId)
            }
            R.id.btn_apply_refund -> {
                pendingPosition = position
                val intent = Intent(mContext, HotelOrderApplyRefundActivity::class.java)
                intent.putExtra("id", item.orderId)
                intent.putExtra("pos", position)
                // Request code 100 is what onActivityResult checks to reload after a refund.
                startActivityForResult(intent, 100)
            }
            R.id.btn_buy_again -> {
                // Only the first entry of itemList supplies the goods and SKU ids. An empty
                // itemList passes empty strings for both.
                val data = HotelConfirmArouterData(
                    item.storeId,
                    item.sjBusinessMobile,
                    item.sjBusinessId,
                    OrderType.HOTEL.type,
                    item.itemList.getOrNull(0)?.goodsId ?: "",
                    item.itemList.getOrNull(0)?.goodsSkuId ?: "",
                )
                ARouter.getInstance()
                    .build("/hotel/confirm_hotel_order_activity")
                    .withParcelable("data", data)
                    .navigation()
            }
        }
    }

    /**
     * A tap on the row opens the same detail screen as the ll_content child view.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        val intent = Intent(mContext, HotelOrderDetailActivity::class.java)
        intent.putExtra("id", item.orderId)
        intent.putExtra("pos", position)
        startActivity(intent)
    }

    /**
     * Keeps selectedTab, so only the page is reset.
     */
    override fun onReloadData() {
        page = 1
        loadOrders()
    }

    fun loadOrders() {
        // The response is not returned here. It reaches the orderList observer, which uses
        // whatever page holds when the data arrives.
        viewModel.loadOrderList(selectedTab, page)
    }
}
