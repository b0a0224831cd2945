/*
 * Shows a paged, tab-filtered list of food orders and sends each order's buttons to payment,
 * refund, delivery, receipt confirmation, pickup code or reordering. Tab selection,
 * pull-to-refresh, new intents and some successful results reset page to 1 and call loadOrders,
 * which asks OrderViewModel for that tab and page; load-more advances page instead. Results return
 * through LiveData observers registered in the loadingProvider getter, which replace the adapter
 * list on page 1 and append on later pages. onItemChildClick records clickedPosition first,
 * because the address-picker result and the cart-deleted observer later look the order up again by
 * that position.
 */
package com.welvavan.android.food.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener as LocationCallback
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ViewModelHost
import app.base.LoadingViewModel
import app.food.adapter.FoodOrderAdapter
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import tabs.TabSelectedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.food.R
import com.welvavan.android.food.databinding.ActivityFoodOrdersBinding
import com.welvavan.android.food.entity.FoodOrderGoodsItem
import com.welvavan.android.food.entity.RequestDiningFlash
import com.welvavan.android.food.entity.RequestFoodOrderConfirmReceipt
import com.welvavan.android.food.entity.StorePagePostData
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.MyAddress
import android.content.Context
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.dialog.PopShowWriteOffCode
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import food.order.OrderViewModel
import com.welvavan.pay.activity.PayWayActivity

/**
 * The class implements the adapter's item-click and child-click listener interfaces, imported here
 * as LocationCallback and ViewModelHost, plus load-more, so it registers itself with orderAdapter
 * as all three handlers.
 */
@Route(path = "/food/food_orders_activity")
class FoodOrdersActivity : BaseActivity(), LocationCallback, ViewModelHost, OnLoadMoreListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityFoodOrdersBinding::inflate)
    private val viewModel by viewModels<OrderViewModel>()

    private val orderAdapter = FoodOrderAdapter()
    private var tabTitles: List<String> = emptyList()
    /**
     * Changing tabs always restarts at page 1, so rows from the previous tab are replaced rather
     * than appended.
     */
    private val tabSelectedListener = object : TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            page = 1
            // The tab index is shifted down by one, so the third tab (position 2) requests status
            // 1 and the first tab requests -1.
            if (tab != null) tabPosition = tab.position - 1
            loadOrders()
        }
    }
    /**
     * Page number sent with each list request; the list observer compares it with totalPages to
     * decide whether more pages exist.
     */
    private var page = 1
    private var tabPosition: Int = -1 // selected tab index minus one, so the first tab gives -1
    /**
     * Row of the last child-view click, or -1 before any; read again after the address picker
     * returns and when the cart-deleted result arrives.
     */
    private var clickedPosition = -1

    private fun loadOrders() {
        viewModel.getFoodOrderList(tabPosition, page)
    }

    /**
     * Requests the next page with the current tab filter; the observer then appends rather than
     * replaces because page is no longer 1.
     */
    override fun onLoadMore() {
        page++
        loadOrders()
    }

    fun initViews() {
        binding.toolBar.run {
            initTitle("餐饮订单")
        }
        tabTitles = resources.getStringArray(R.array.food_order_tabs).toList()
        // The first tab is added already selected, before the listener is attached, so no
        // selection event fires here and tabPosition keeps its initial -1, which matches that tab.
        binding.tabLayout.run {
            tabTitles.forEachIndexed { index, title ->
                this.run { addTab(newTab().setText(title), index == 0) }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.refreshLayout.setOnRefreshListener {
            onReloadData()
        }
        orderAdapter.run {
            setOnItemClickListener(this@FoodOrdersActivity)
            setOnItemChildClickListener(this@FoodOrdersActivity)
            // Scrolling to the end triggers onLoadMore; the observer later calls loadMoreComplete
            // or loadMoreEnd to re-arm or stop it.
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@FoodOrdersActivity)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(getContext())
            adapter = orderAdapter
        }
        // The inflated placeholder becomes the adapter's empty view, shown while the order list
        // has no rows.
        LayoutInflater.from(getContext()).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null).run {
            findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无订单"
            orderAdapter.setEmptyView(this)
        }
    }

    /**
     * The subclass captures MyAddress as a reified type for Gson's fromJson.
     */
    private class MyAddressToken : TypeToken<MyAddress>() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Request code 100 is the one the delivery button passes to the address picker, which
            // returns the chosen address as a JSON string.
            if (requestCode == 100 && data != null) {
                data.getStringExtra("key_address_str")?.let {
                    mSelectAddress = GsonBuilder().create().fromJson(
                        it,
                        MyAddressToken().type
                    )
                    Logger.log(tag, "onActivityResult---mSelectAddress===>$mSelectAddress")
                    // The address is paired with the order whose delivery button was tapped, found
                    // again by clickedPosition; if that row no longer exists, nothing is sent.
                    orderAdapter.getItemOrNull(clickedPosition)?.run {
                        viewModel.sendDiningFlash(
                            RequestDiningFlash(
                                this@run.orderId,
                                mSelectAddress!!.id,
                                this@run.sjBusinessId,
                                this@run.sjBusinessMobile
                            )
                        )
                    }
                }
            }
            // A successful payment reloads from page 1.
            if (requestCode == PayWayActivity.REQUEST_CODE_PAY) {
                onReloadData()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and adapter listeners are set up before the first load, so the observers have an
        // adapter to fill.
        initViews()
        initLoadSir(binding.refreshLayout)
        loadOrders()
    }

    private var mSelectAddress: MyAddress? = null

    /**
     * A new intent delivered to the running activity reloads from page 1.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onReloadData()
    }

    /**
     * Reading this property registers all observers on the view model and then returns it as the
     * loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.pageStatusLiveData.observe(this) { pageStatus ->
            orderAdapter.setPageStatus(pageStatus)
        }
        viewModel.orderListLiveDataEx.observe(this) { data ->
            val isFirstPage = page == 1
            if (isFirstPage) binding.refreshLayout.finishRefresh()
            if (isFirstPage) orderAdapter.setList(data.dataList)
            else orderAdapter.addData(data.dataList)
            // More pages exist only while page is below totalPages: with totalPages 3, pages 1 and
            // 2 re-arm load-more and page 3 calls loadMoreEnd.
            if (page < data.totalPages) orderAdapter.loadMoreModule.loadMoreComplete()
            else orderAdapter.loadMoreModule.loadMoreEnd()
        }
        // Each of these three results reloads the list from page 1 when it reports true.
        viewModel.submitSuccessResultLiveData.observe(this) { if (it) onReloadData() }
        viewModel.cartChangedLiveData.observe(this) { if (it) onReloadData() }
        viewModel.refreshResultLiveData.observe(this) { if (it) onReloadData() }
        // On a true cart-deleted result, the store page opens for the order at clickedPosition,
        // passing its store and business identifiers.
        viewModel.cartDeletedResultLiveData.observe(this) {
            if (!it) return@observe
            orderAdapter.getItemOrNull(clickedPosition)?.run {
                val intent = Intent(getContext(), FoodStoreHomePageActivity::class.java).apply {
                    putExtra(
                        "START_KEY", StorePagePostData(
                            this@run.storeId,
                            this@run.sjBusinessMobile,
                            this@run.sjBusinessId
                        )
                    )
                }
                startActivity(intent)
            }
        }
        return viewModel
    }

    /**
     * Resets paging so the next result replaces the list instead of appending to it.
     */
    override fun onReloadData() {
        page = 1
        loadOrders()
    }

    /**
     * Tapping a row opens its detail screen with the order id and the row position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val order = orderAdapter.getItem(position)
        Intent(getContext(), FoodOrderDetailActivity::class.java).apply {
            putExtra("id", order.orderId)
            putExtra("pos", position)
            startActivity(this)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val order = orderAdapter.getItem(position)
        // Stored before any branch runs, so later asynchronous results can find this order again.
        clickedPosition = position
        when (view.id) {
            R.id.tv_store_name -> {
                val intent = Intent(getContext(), FoodStoreHomePageActivity::class.java).apply {
                    putExtra(
                        "START_KEY", StorePagePostData(
                            order.storeId,
                            order.sjBusinessMobile,
                            order.sjBusinessId
                        )
                    )
                }
                startActivity(intent)
            }
            R.id.hsv,
            R.id.ll_content -> {
                val intent = Intent(getContext(), FoodOrderDetailActivity::class.java).apply {
                    putExtra("id", order.orderId)
                    putExtra("pos", position)
                }
                startActivity(intent)
            }
            // Opened for a result so that a successful payment returns through REQUEST_CODE_PAY
            // and reloads the list.
            R.id.btn_pay -> {
                val intent =
                    Intent(getContext(), PayWayActivity::class.java).apply {
                        putExtra("orderNo", order.orderId)
                        putExtra("money", order.amount.toString())
                        putExtra("OrderType", OrderType.FOOD.type)
                        putExtra("path", "/food/food_orders_activity")
                        putExtra("back", true)
                    }
                startActivityForResult(intent, PayWayActivity.REQUEST_CODE_PAY)
            }
            R.id.btn_refund -> {
                viewModel.submitOrder(order.orderId, order.sjBusinessMobile, order.sjBusinessId)
            }
            // Opens the address picker with request code 100; the reply is handled in
            // onActivityResult.
            R.id.btn_delivery -> {/* 配送至本地，选地址 */
                ARouter.getInstance().build("/mine/address_activity")
                    .withBoolean("key_select", true)
                    .navigation(this, 100)
            }
            R.id.btn_confirm -> viewModel.confirmReceipt(
                RequestFoodOrderConfirmReceipt(order.orderId, order.sjBusinessId, order.sjBusinessMobile)
            )
            R.id.btn_show_code -> {//显示核销码
                PopShowWriteOffCode(getContext(), order.writeOffCode).showPopupWindow()
            }
            R.id.btn_buy_again,
            R.id.btn_rework -> {/* 再次购买 */
                val selectedGoodIds = mutableListOf<String>()
                val selectedGoodSkuIds = mutableListOf<String>()
                // Goods ids and sku ids are collected in two lists in the same order, so index i
                // in both refers to the same order item.
                order.itemList.forEach { item: FoodOrderGoodsItem ->
                    selectedGoodIds += item.goodsId
                    selectedGoodSkuIds += item.goodsSkuId
                }
                viewModel.getStoreDetail(
                    storeId = order.storeId,
                    sjBusinessMobile = order.sjBusinessMobile,
                    sjBusinessId = order.sjBusinessId,
                    goodsIds = selectedGoodIds,
                    skuIds = selectedGoodSkuIds
                )
            }
        }
    }

    /**
     * Every Intent and view in this class takes its context through this method.
     */
    private fun getContext(): Context = mContext
}
