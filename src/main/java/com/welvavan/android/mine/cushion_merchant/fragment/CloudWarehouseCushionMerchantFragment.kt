/*
 * Shows the user's cloud-warehouse orders as a paged list, with a total amount and a share action
 * for each order. initView wires the list and asks the activity-scoped view model for the total,
 * and loadData asks it for the page held in the page counter. The observers in observeData push
 * the total, each order page and any share code into the views. The load-more listener, loadData
 * and the orderList observer all share that counter: page 1 replaces the list and later pages are
 * appended. Share requests run in this fragment's MainScope, which is cancelled in onDestroy.
 */
package com.welvavan.android.mine.cushion_merchant.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.ApiClient
import app.base.LoadingViewModel
import app.cushion.spec.CushionWarehouseAdapter
import app.network.ApiResult
import app.util.SpaceItemDecoration
import app.util2.dpToPx
import app.util2.formatDoubleTwoDecimals
import app.util2.setEmptyView
import app.util2.setOnMultiClickListener
import app.util2.toJsonRequestBody
import com.welvavan.android.mine.R
import com.welvavan.android.mine.cushion_merchant.CushionMerchantViewModel
import com.welvavan.android.mine.cushion_merchant.MineCushionMerchantEarningsActivity
import com.welvavan.android.mine.databinding.FragmentCloudWarehouseCushionMerchantBinding
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import user2.UserSession

/**
 * Class: 云仓垫商订单列表
 */
class CloudWarehouseCushionMerchantFragment : BaseFragment(), CoroutineScope by MainScope(),
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Scoped to the host activity, so the fragment shares this instance, with its LiveData, with
     * anything else in that activity that asks for the same type.
     */
    private val viewModel: CushionMerchantViewModel by activityViewModels()

    private val adapter = CushionWarehouseAdapter()

    /**
     * One-based page index. It is read by loadData and by the orderList observer to choose between
     * replacing and appending rows.
     */
    private var page = 1

    override fun initView(view: View) {
        val listeners = arrayOf(binding.btnMx)
        // Only the btn_mx id is handled; it opens the earnings screen.
        listeners.setOnMultiClickListener {
            when (it?.id) {
                R.id.btn_mx -> {
                    startActivity(
                        Intent(
                            mContext,
                            MineCushionMerchantEarningsActivity::class.java
                        )
                    )
                }
            }
        }
        adapter.setEmptyView(mContext, "暂无数据")
        // The counter is bumped before the request, so loadData always fetches the next page.
        adapter.loadMoreModule.setOnLoadMoreListener { page++; loadData() }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(10f.dpToPx().toInt(), true))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        // The total is loaded once per view creation. The orders come through loadData.
        viewModel.loadTotalPrice()
    }

    override fun observeData(): LoadingViewModel? = viewModel.also { vm ->

        vm.totalPrice.observe(this){
            binding.tvPrice.text = it.formatDoubleTwoDecimals()
        }

        // The lambda parameter shadows the field, so this.page is the counter and page is the
        // loaded result.
        vm.orderList.observe(this) { page ->
            if (page != null) {
                // The first page replaces any rows that are still shown, so a reload from page 1
                // does not duplicate orders.
                if (this.page == 1) adapter.setList(page.dataList)
                else adapter.addData(page.dataList)

                // With a page size of 10 and totalPage returning 3, counters 1 and 2 call
                // loadMoreComplete and keep loading more, while counter 3 calls loadMoreEnd and
                // stops further loads.
                if (this.page < page.totalPage(10))
                    adapter.loadMoreModule.loadMoreComplete()
                else adapter.loadMoreModule.loadMoreEnd()
            }
        }

        //分享弹窗
        vm.shareCode.observe(this){
            // Each emitted share code becomes the content of a new popup, and clickButton(0) is
            // called right after it is shown.
            val wxData = WXShareData().also { i ->
                i.shareType = 1
                i.content = it
            }
            PopupShare(mContext,wxData).also { s ->
                s.showPopupWindow()
                s.clickButton(0)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on btn_share react. The item is read from this fragment's adapter, the same
        // one that dispatched the click.
        if (view.id == R.id.btn_share) shareOrder(
            this.adapter.getItem(position)
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
    }

    override fun loadData() {
        viewModel.loadOrders(page)
    }

    /**
     * Desc: 分享垫商订单
     */
    private fun shareOrder(order: CushionMerchantOrder) {
        val user = UserSession.getInstance().user
        // The size is 2 only when both user and order are non-null, which is what keeps user!!
        // below from throwing.
        if (arrayOf(user, order).filterNotNull().size == 2) {
            val share = CreateShare(
                ShareType.Cushion_Merchant_Order.type,
                user!!.id,
                GsonBuilder().create().toJson(order)
            )
            // Runs on MainScope's main dispatcher, so the toasts and the popup can touch views
            // directly. Every error branch only reports the problem, and just Success goes on.
            launch {
                val api = ApiClient.getClient().service
                when (val result = api.createShare(
                    GsonBuilder().create().toJson(share).toJsonRequestBody()
                )) {
                    is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                    is ApiResult.NetworkError -> Toaster.show("网络异常")
                    is ApiResult.ServerError -> Toaster.show(result.error?.message)
                    is ApiResult.UnknownError -> Toaster.show(result.error.message)
                    is ApiResult.Success -> {
                        val response = result.body
                        // After the share is created, the order is removed through the view model,
                        // and the response data becomes the popup's share content.
                        viewModel.deleteOrder(order.orderId)
                        val sw = WXShareData().also { s ->
                            s.dialogTitle = "垫商分享赚佣"
                            s.dialogSubTitle = ShareType.Cushion_Merchant_Goods.shareContent
                            s.shareType = 1
                            s.content = response.data
                            s.description =
                                ShareType.Cushion_Merchant_Goods.shareContent
                        }
                        PopupShare(
                            mContext,
                            sw
                        ).also { s -> s.showPopupWindow() }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a share request that is still in flight before it can reach the
        // binding or the context of a destroyed fragment.
        coroutineContext.cancel()
        _binding = null
    }

    companion object {
        const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: String) = CloudWarehouseCushionMerchantFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }

    private var param1: String? = null
    private var _binding: FragmentCloudWarehouseCushionMerchantBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // view itself.
        _binding = FragmentCloudWarehouseCushionMerchantBinding.inflate(inflater, container, false)
        return binding.root
    }

}
