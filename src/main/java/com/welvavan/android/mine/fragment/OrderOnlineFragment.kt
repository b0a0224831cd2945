/*
 * Shows the user's mall orders as a paged list filtered by tab, and lets each row start actions
 * such as paying, confirming receipt, requesting a refund, deleting, sharing or buying again. Tab
 * selection, pull-to-refresh, load-more and loadData each set or advance `page` and call
 * listOrdersPage on OrderViewModel. The orderList observer then replaces or appends adapter data
 * depending on whether page is 1. A row child click records selectedPosition first, so later
 * view-model results can update that same row in place. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.welvavan.android.mine.fragment

import mine.adapter.MyOrderAdapter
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
import com.welvavan.android.mine.activity.MineOrderDetailOnlineActivity
import com.welvavan.android.mine.databinding.FragmentOrderOnlineBinding
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.MyOnlineOrderStatus
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.mine.widget.PopOrderMore
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import app.log.Logger
import app.network.ApiResult
import app.mine.OrderViewModel
import user2.UserSession
import app.util.ToastUtils
import app.util2.toJsonRequestBody
import app.util2.callPhone
import app.util2.formatDouble
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.pay.activity.PayWayActivity

/**
 * A simple [Fragment] subclass.
 * Use the [OrderOnlineFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OrderOnlineFragment : BaseFragment(), OnItemClickListener,
    TabLayout.OnTabSelectedListener, OnItemChildClickListener, OnLoadMoreListener {

    /**
     * newInstance stores the two strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2,
     * and onCreate reads them back into param1 and param2.
     */
    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): OrderOnlineFragment{
            return OrderOnlineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }

    /**
     * Filled from the arguments bundle in onCreate, and null when the fragment has no arguments or
     * the key is absent.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentOrderOnlineBinding? = null

    /**
     * Valid only between onCreateView and the reset in onDestroyView. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily on first access and then kept, so the observers and every list request in
     * this fragment use the same instance.
     */
    private val viewModel: OrderViewModel by lazy {
        vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>()
    }

    /**
     * A tab's index in this list is the tabPosition passed to listOrdersPage as the status filter.
     */
    private var tabNames: List<String> = emptyList()

    /**
     * 适配器
     */
    private val adapter = MyOrderAdapter()

    /**
     * 1-based page counter; when it is 1, the next orderList result replaces the list instead of
     * appending to it.
     */
    private var page: Int = 1

    /**
     * 订单状态
     */
    private var tabPosition: Int = 0

    /**
     * Row of the last child click, starting at -1, where getItemOrNull returns null and the result
     * observers change nothing.
     */
    private var selectedPosition: Int = -1

    private var pendingTitles: List<String>? = null

    override fun initView(view: View) {
        binding.toolBar.initTitle("商城订单")

        // Only the first tab is added as selected, and the listener is attached after the loop, so
        // this setup does not call onTabSelected or request a page.
        val titles = resources.getStringArray(R.array.online_tabs)
        tabNames = titles.toList()
        tabNames.forEachIndexed { index, s ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(s), index == 0)
        }
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)

        // With load-more on, reaching the list end calls onLoadMore, which advances page and
        // requests the next page for the current tab.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter


        // The view is inflated with no parent, and the adapter shows it in place of rows when the
        // list is empty.
        val emptyView = LayoutInflater.from(mContext).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无订单"

        adapter.setEmptyView(emptyView)
    }

    override fun observeData(): LoadingViewModel? {
        // Refund request accepted: the row at selectedPosition is switched to the refund-audit
        // status and label and redrawn via setData.
        viewModel.confirmFlag.observe(this) {
            //申请退款成功
            ToastUtils.show("申请退款成功")
            val entity = adapter.getItemOrNull(selectedPosition)
            entity?.run {
                status = MyOnlineOrderStatus.RETURN_HOSPITALITY_AUDIT.status
                statusName = "退款待审核"
                adapter.setData(selectedPosition, entity)
            }
        }

        // Refund completed: the same selected row is marked refunded in both status and label.
        viewModel.refundFlag.observe(this){
            val entity = adapter.getItemOrNull(selectedPosition)
            entity?.run {
                status = MyOnlineOrderStatus.REFUNDED.status
                statusName = "已退款"
                adapter.setData(selectedPosition, entity)
            }
        }

        // The emitted value is the row index to drop, as passed to selectOrder by the delete
        // button or option 1 of the more popup.
        viewModel.selectedPosition.observe(this) {
            adapter.removeAt(it)
        }

        // A false result is ignored; true marks the selected row completed and redraws it.
        viewModel.operationResult.observe(this){
            if(!it){
                return@observe
            }
            val entity = adapter.getItemOrNull(selectedPosition)
            entity?.run {
                status = MyOnlineOrderStatus.COMPLETED.status
                adapter.setData(selectedPosition, entity)
            }
        }

        // Dials the mobile number carried by the emitted detail.
        viewModel.pendingOnlineDetail.observe(this) {
            mContext.callPhone(it.mobile)
        }

        viewModel.orderList.observe(this){
            response ->
            val isLoadDown = (page == 1)
            if (isLoadDown) {
                // The binding is read with safe calls, so a result that arrives while no view
                // exists does not throw.
                _binding?.refreshLayout?.finishRefresh()
            }
            if(isLoadDown){
                adapter.setList(response.dataList)
            }else{
                adapter.addData(response.dataList)
            }

            // Example: if totalPage(10) gives 3, page 2 calls loadMoreComplete so more loading
            // stays possible, and page 3 calls loadMoreEnd to stop it.
            if(page < response.totalPage(10)){
                adapter.loadMoreModule.loadMoreComplete()
            }else{
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

        return viewModel
    }

    /**
     * XiaoFeiBao and scan orders open nothing; other orders open the detail screen with the order
     * and its position under "order" and "pos".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = this.adapter.getItem(position)

        if(entity.isXiaoFeiBao){
            return
        }
        if(entity.isScanOrder){
            return
        }

        val intent = Intent(mContext, MineOrderDetailOnlineActivity::class.java)
        intent.putExtra("order", entity)
        intent.putExtra("pos", position)
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = this.adapter.getItem(position)
        // Saved before dispatching so that the view-model observers know which row a later result
        // applies to.
        selectedPosition = position
        when(view.id){
            R.id.btn_cushion_share -> {
                // The share uses only the first goods line's goodsId, or an empty string when the
                // order has no goods list.
                shareCushionOrder(
                    CushionMerchantOrder(
                        orderId = entity.id,
                        goodsId = entity.list?.firstOrNull()?.goodsId ?: ""
                    )
                )
            }
            R.id.tv_store_name -> {
                ARouter.getInstance().build("/main/store_home_page_activity")
                    .withString("storeId", entity.storeId)
                    .withString("sjBusinessId", entity.sjBusinessId)
                    .withString("sjBusinessMobile", entity.sjBusinessMobile)
                    .navigation()
            }
            R.id.btn_pay -> {
                Logger.debug(getLogTag(), "mMoney-111->${entity.amount}")

                val intent = Intent(mContext, PayWayActivity::class.java)
                intent.putExtra("orderNo", entity.id)
                // The amount is passed through formatDouble before it goes to the payment screen.
                intent.putExtra("money", entity.amount.formatDouble())
                intent.putExtra("OrderType", entity.goodsType)
                intent.putExtra("back", true)
                // onActivityResult reloads from page 1 after a successful payment.
                startActivityForResult(intent, PayWayActivity.REQUEST_CODE_PAY)
            }
            // Receipt is confirmed only when the dialog's positive button is pressed.
            R.id.btn_sign_for -> {
                //商城订单使用确认收货
                ConfirmDialog(mContext).builder().setMessage("确认签收?").setPositiveButton {
                    viewModel.confirmReceipt(entity.id)
                }.show()
            }
            // The refund path starts by loading this order through loadOnlineOrder.
            R.id.btn_return -> {
                //申请退款
                viewModel.loadOnlineOrder(entity.id)
            }
            // The popup reports the chosen option as which: 1 deletes via selectOrder with this
            // click's position, 2 starts a refund, 3 contacts the merchant.
            R.id.btn_more -> {
                //更多弹窗
                PopOrderMore(mContext, entity){
                    orderItem, which ->
                    when(which){
                        1 -> {
                            viewModel.selectOrder(position, orderItem.id)
                        }
                        2 -> { //申请退款
                            viewModel.loadOnlineOrder(orderItem.id)
                        }
                        3 -> { //联系商家
                            viewModel.requestAction(orderItem.id)
                        }
                    }
                }.showPopupWindow(view)
            }
            R.id.btn_delete -> {
                viewModel.selectOrder(position, entity.id)
            }
            R.id.btn_buy_again -> {
                //再次购买
                buyAgain(entity)
            }
        }
    }

    /**
     * Each goods line becomes a ConfirmGoods carrying the order's store fields, all under one
     * ConfirmStore, and the confirm-order screen gets a one-store list. A null goods list returns
     * without navigating; an empty one still navigates with no goods.
     */
    private fun buyAgain(entity: OrderItem){
        val storeList = entity.list ?: return

        val shopList = arrayListOf<ConfirmStore>()
        val goodsList = arrayListOf<ConfirmGoods>()
        storeList.forEach { orderGoods ->
            goodsList.add(
                ConfirmGoods(
                    skuID = orderGoods.skuId,
                    storeBusinessMobile = entity.sjBusinessMobile,
                    storeBusinessId = entity.sjBusinessId,
                    storeId = entity.storeId,
                    storeName = entity.storeName,
                    name = orderGoods.goodsName,
                    goodsId = orderGoods.goodsId,
                    goodsType = entity.goodsType,
                    skuName = orderGoods.skuName,
                    img = orderGoods.realLogo,
                    price = orderGoods.price,
                    count = orderGoods.quantity,
                )
            )
        }

        shopList.add(
            ConfirmStore(
                id = entity.storeId,
                businessMobile = entity.sjBusinessMobile,
                businessId = entity.sjBusinessId,
                name = entity.storeName,
                selectedGoods = goodsList
            )
        )

        ARouter.getInstance().build("/cart/confirm_order_activity")
            .withParcelableArrayList("list", shopList).navigation()
    }

    /**
     * Resets to page 1, so the result replaces the list and finishes the refresh indicator.
     */
    override fun refreshData() {
        page = 1
        viewModel.listOrdersPage(page, tabPosition)
    }

    /**
     * page is advanced before the request, so the append observer sees a page above 1.
     */
    override fun onLoadMore() {
        page++
        viewModel.listOrdersPage(page, tabPosition)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        page = 1
        // A null tab falls back to position 0, the first tab.
        tabPosition = tab?.position ?: 0
        viewModel.listOrdersPage(page, tabPosition)
    }

    /**
     * No action is needed here; onTabSelected alone drives reloading.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Requests the current page and tab without resetting either.
     */
    override fun loadData() {
        viewModel.listOrdersPage(page, tabPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when{
            // Only a successful return from the payment request reloads the list from page 1.
            resultCode == Activity.RESULT_OK && requestCode == PayWayActivity.REQUEST_CODE_PAY -> {
                refreshData()
            }
        }
    }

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
        // The view is not attached here; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentOrderOnlineBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding getter throws from now on and the destroyed view is
        // not held.
        _binding = null
    }

    private fun shareCushionOrder(entity: CushionMerchantOrder){
        // Sharing silently does nothing when no user is logged in.
        val user = UserSession.getInstance().user ?: return
        listOfNotNull(user, entity).takeIf { it.size == 2 } ?: return

        // The share's url field carries the CushionMerchantOrder as JSON, that is orderId and
        // goodsId.
        val data = CreateShare(
            type = ShareType.Cushion_Merchant_Order.type,
            sjUserId = user!!.id,
            url = GsonBuilder().create().toJson(entity)
        )

        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            when (val result = ApiClient.getClient().service
                .createShare(GsonBuilder().create().toJson(data).toJsonRequestBody())) {
                is ApiResult.Success -> {
                    val response = result.body
                    // On success the order is passed to deleteOrder, then a share popup opens with
                    // the returned data as content.
                    viewModel.deleteOrder(entity.orderId)
                    val shareData = WXShareData()
                    shareData.dialogTitle = "垫商分享赚佣"
                    shareData.dialogSubTitle = ShareType.Cushion_Merchant_Goods.shareContent
                    shareData.shareType = 1
                    shareData.content = response.data
                    shareData.description = ShareType.Cushion_Merchant_Goods.shareContent
                    PopupShare(mContext, shareData).showPopupWindow()
                }

                is ApiResult.ApiError -> {
                    // API errors go to handlingApiExceptions; network and unknown errors toast the
                    // exception message, and server errors toast a fixed network-error text.
                    handlingApiExceptions(
                        result.code,
                        result.message
                    )
                }

                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }

        }
    }
}
