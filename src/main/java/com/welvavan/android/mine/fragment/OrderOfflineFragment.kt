/*
 * Shows a user's offline orders as a paged list split into status tabs, and handles the action
 * buttons on each row. Choosing a tab, pulling to refresh, loading more and returning from payment
 * all set pageNumber and tabPosition and then call listOrdersByStatus. The orderList observer
 * replaces the list on page 1 and appends on later pages. A child click records selectedPosition,
 * and the later confirmFlag, refundFlag and operationResult observers patch the row at that index.
 * The binding exists only from onCreateView until onDestroy, so initView must run inside that
 * window.
 */
package com.welvavan.android.mine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.ApiClient
import app.base.LoadingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineOrderDetailOfflineActivity
import com.welvavan.android.mine.activity.OfflineVerificationCodeActivity
import com.welvavan.android.mine.databinding.FragmentOrderOfflineBinding
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.MyOfflineOrderStatus
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsType
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import app.log.Logger
import app.network.ApiResult
import mine.adapter.MyOrderAdapter
import user2.UserSession
import app.util.ToastUtils
import app.util2.toJsonRequestBody
import app.util2.formatDouble
import app.mine.OrderViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.pay.activity.PayWayActivity

class OrderOfflineFragment : BaseFragment(), OnItemChildClickListener, TabLayout.OnTabSelectedListener,
    OnLoadMoreListener, OnItemClickListener {
    /**
     * Resolved lazily, so the view model is only fetched the first time initView, observeData or a
     * click handler touches it.
     */
    private val viewModel: OrderViewModel by lazy {
        vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>()
    }

    /**
     * Throws NullPointerException if read before onCreateView sets _binding or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentOrderOfflineBinding? = null
    /**
     * A tab's index in this list is the status value later passed to listOrdersByStatus as
     * tabPosition.
     */
    private var tabTitles: List<String> = listOf()
    lateinit var titles: List<String>
    private val adapter = MyOrderAdapter(GoodsType.OFFLINE.type)

    /**
     * One-based page number; the orderList observer treats 1 as a fresh load and replaces rows
     * instead of appending.
     */
    private var pageNumber: Int = 1
    private var tabPosition: Int = 0

    override fun initView(view: View) {
        binding.toolBar.initTitle("商圈订单")

        with(resources.getStringArray(R.array.offline_tabs)) {
            tabTitles = this.toList()
            // The first tab is selected while it is added, before the listener is registered on
            // the next statement, so no request fires here and the first page comes from loadData.
            tabTitles.forEachIndexed { index, title ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title), index == 0)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(this)
        // Pull-to-refresh keeps the current tab and restarts at page 1.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshData()
        }

        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        // Reaching the end of the list calls onLoadMore, which requests the next page.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = this@OrderOfflineFragment.adapter
        }

        // Inflated without a parent; the adapter shows it whenever the list has no rows.
        val emptyView = LayoutInflater.from(mContext).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无订单"
        adapter.setEmptyView(emptyView)
    }

    override fun observeData(): LoadingViewModel {
        // Uses the row index from the most recent child click; getItemOrNull returns null for -1
        // or an index the list no longer has, and then nothing is changed.
        viewModel.confirmFlag.observe(this) {
            ToastUtils.show("申请退款成功")
            val item = adapter.getItemOrNull(selectedPosition)
            item?.let {
                item.status = MyOfflineOrderStatus.RETURN_HOSPITALITY_AUDIT.status
                item.statusName = "退款待审核"
                adapter.setData(selectedPosition, it)
            }
        }
        viewModel.refundFlag.observe(this) {
            val item = adapter.getItemOrNull(selectedPosition)
            item?.let {
                item.status = MyOfflineOrderStatus.REFUNDED.status
                item.statusName = "已退款"
                adapter.setData(selectedPosition, it)
            }
        }
        // Removes the row at the index the view model emits; no bounds check is made here.
        viewModel.selectedPosition.observe(this) {
            adapter.removeAt(it)
        }
        // Only a true result changes the row, and unlike the other two observers it leaves
        // statusName as it was.
        viewModel.operationResult.observe(this) {
            if (it) {
                val item = adapter.getItemOrNull(selectedPosition)
                item?.let {
                    item.status = MyOfflineOrderStatus.COMPLETED.status
                    adapter.setData(selectedPosition, it)
                }
            }
        }

        // For example, with totalPages 3, page 2 is appended and loading stays enabled, while page
        // 3 calls loadMoreEnd. The refresh spinner is stopped only for page 1.
        viewModel.orderList.observe(this) {
            val isFirst = pageNumber == 1
            if (isFirst) binding.refreshLayout.finishRefresh()
            if (isFirst) adapter.setList(it.dataList) else adapter.addData(it.dataList)
            if (pageNumber < it.totalPages) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }

        // The view model is returned to the base class as its LoadingViewModel.
        return viewModel
    }

    /**
     * Stays -1 until the first button press; onItemClick does not change it.
     */
    var selectedPosition = -1

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Recorded before the action runs, so the observers that answer the view-model calls below
        // patch this same row.
        selectedPosition = position
        when (view.id) {
            R.id.btn_cushion_share -> {
                // Takes the first goods line; an order with a null or empty list shares an empty
                // goodsId.
                val goodsId = item.list?.getOrNull(0)?.goodsId ?: ""
                val cushionMerchantOrder = CushionMerchantOrder(orderId = item.id, goodsId = goodsId)
                shareCushionOrder(cushionMerchantOrder)
            }
            R.id.tv_store_name -> {
                ARouter.getInstance().build("/main/store_home_page_activity")
                    .withString("storeId", item.storeId)
                    .withString("sjBusinessId", item.sjBusinessId)
                    .withString("sjBusinessMobile", item.sjBusinessMobile)
                    .navigation()
            }
            R.id.btn_pay -> {
                Logger.log(
                    getLogTag(), "mMoney-111->${item.amount}"
                )
                // onActivityResult reloads from page 1 after a successful payment.
                startActivityForResult(Intent(mContext, PayWayActivity::class.java).apply {
                    putExtra("orderNo", item.id)
                    putExtra("money", item.amount.formatDouble())
                    putExtra("OrderType", item.goodsType)
                    putExtra("back", true)
                }, PayWayActivity.REQUEST_CODE_PAY)
            }
            R.id.btn_return -> {
                // This branch and the two view-model calls below only start requests; any row
                // change arrives later through the observers in observeData.
                viewModel.loadOnlineOrder(item.id)
            }
            R.id.btn_sign_for -> {
                viewModel.confirmReceipt(item.id)
            }
            R.id.btn_show_code -> {
                mContext.startActivity(Intent(mContext, OfflineVerificationCodeActivity::class.java).apply {
                    // The whole order item is passed as an extra to the verification-code screen.
                    putExtra("item", item)
                })
            }
            R.id.btn_delete -> {
                viewModel.selectOrder(position, item.id)
            }
            R.id.btn_buy_again -> {
                buyAgain(item)
            }
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // 扫码订单没有详情页
        if (item.isScanOrder) return
        // The row position is passed along with the order.
        startActivity(Intent(mContext, MineOrderDetailOfflineActivity::class.java).apply {
            putExtra("order", item)
            putExtra("pos", position)
            putExtra("goods_type", item.goodsType)
        })
    }

    /**
     * Keeps the selected tab and reloads from page 1.
     */
    override fun refreshData() {
        pageNumber = 1
        viewModel.listOrdersByStatus(pageNumber, tabPosition)
    }

    override fun onLoadMore() {
        // The counter is advanced before the request, so the observer sees pageNumber > 1 and
        // appends the result.
        ++pageNumber
        viewModel.listOrdersByStatus(pageNumber, tabPosition)
    }

    override fun loadData() {
        // Uses the current page and tab as they stand, with no reset.
        viewModel.listOrdersByStatus(pageNumber, tabPosition)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        pageNumber = 1
        // A null tab falls back to the first tab's status.
        tabPosition = tab?.position ?: 0
        viewModel.listOrdersByStatus(pageNumber, tabPosition)
    }

    /**
     * Empty on purpose: neither unselecting nor reselecting a tab reloads the list.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the payment request reloads; a cancelled payment leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == PayWayActivity.REQUEST_CODE_PAY) {
            refreshData()
        }
    }

    /**
     * Both are filled in onCreate from the arguments that newInstance puts in the bundle.
     */
    var param1: String? = null
    var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentOrderOfflineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Builds the fragment with both strings stored under ARG_PARAM1 and ARG_PARAM2, where
         * onCreate reads them back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OrderOfflineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Scan orders open the pay-the-bill screen for the store. Other orders are rebuilt into a
     * single ConfirmStore that holds one ConfirmGoods per goods line: an order with two lines
     * becomes one store holding two goods. An order whose list is null does nothing at all.
     */
    fun buyAgain(orderItem: OrderItem) {
        if (orderItem.list == null) return
        if (orderItem.isScanOrder)
            ARouter.getInstance().build("/main/store_pay_the_bill_activity")
                .withString("storeId", orderItem.storeId)
                .withString("sjBusinessId", orderItem.sjBusinessId)
                .withString("sjBusinessMobile", orderItem.sjBusinessMobile)
                .navigation()
        else {
            val confirmStoreList: MutableList<ConfirmStore> = ArrayList()
            val confirmGoodsList: MutableList<ConfirmGoods> = ArrayList()
            // The list was checked for null at the top of the method, so the assertion cannot fail
            // here.
            orderItem.list!!.forEach {
                confirmGoodsList.add(
                    ConfirmGoods(
                        it.skuId,
                        orderItem.sjBusinessMobile,
                        orderItem.sjBusinessId,
                        orderItem.storeId,
                        orderItem.storeName,
                        it.goodsName,
                        it.goodsId,
                        orderItem.goodsType,
                        it.skuName,
                        it.realLogo,
                        it.price,
                        it.quantity
                    )
                )
            }
            confirmStoreList.add(
                ConfirmStore(
                    orderItem.storeId,
                    orderItem.sjBusinessMobile,
                    orderItem.sjBusinessId,
                    orderItem.storeName,
                    confirmGoodsList
                )
            )
            // The list is copied into an ArrayList because withParcelableArrayList takes that
            // type.
            val confirm = ARouter.getInstance().build("/cart/confirm_order_activity")
                .withParcelableArrayList("list", ArrayList(confirmStoreList))
            // Only this order kind adds a goods-type name to the confirmation route.
            if (orderItem.isXiaoFeiBao) confirm.withString("goodsTypeName", GoodsType.XIAO_FEI_BAO.typeName)
            confirm.navigation()
        }
    }

    //生成垫商分享内容并弹出分享窗口
    private fun shareCushionOrder(cushionMerchantOrder: CushionMerchantOrder) {
        val userSession = UserSession.getInstance()
        val user = userSession.user
        // cushionMerchantOrder is a non-null parameter, so a size of 2 means exactly that a user
        // is logged in; with no user, nothing is shared.
        val notNullAll = arrayOf(user, cushionMerchantOrder).filterNotNull()
        if (notNullAll.size == 2) {
            // The order is serialized to JSON and embedded as a string inside the CreateShare
            // payload, which is then serialized again for the request body.
            val createShare = CreateShare(
                ShareType.Cushion_Merchant_Order.type,
                user!!.id,
                GsonBuilder().create().toJson(cushionMerchantOrder)
            )
            // Launched in the fragment's lifecycle scope, so the request is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                val apiResult = ApiClient.getClient().service.createShare(
                    GsonBuilder().create().toJson(createShare).toJsonRequestBody()
                )

                when (apiResult) {
                    is ApiResult.Success -> {
                        val baseDataResponse = apiResult.body
                        // After a successful share request the order is deleted through the view
                        // model, and the share popup opens right after.
                        viewModel.deleteOrder(cushionMerchantOrder.orderId)
                        val wxShareData = WXShareData().apply {
                            dialogTitle = "垫商分享赚佣"
                            dialogSubTitle = ShareType.Cushion_Merchant_Goods.shareContent
                            shareType = 1
                            // The popup content is the data field of the share response.
                            content = baseDataResponse.data
                            description = ShareType.Cushion_Merchant_Goods.shareContent
                        }

                        val popup = PopupShare(
                            this@OrderOfflineFragment.mContext,
                            wxShareData
                        )
                        popup.showPopupWindow()
                    }

                    is ApiResult.ApiError -> {
                        // API error codes go to the shared exception handler, while the remaining
                        // failure branches only show a toast.
                        handlingApiExceptions(apiResult.code, apiResult.message)
                    }

                    is ApiResult.NetworkError -> {
                        Toaster.show(apiResult.error.message)
                    }

                    is ApiResult.ServerError -> {
                        Toaster.show("网络异常")
                    }

                    is ApiResult.UnknownError -> {
                        Toaster.show(apiResult.error.message)
                    }
                }
            }
        }
    }
}
