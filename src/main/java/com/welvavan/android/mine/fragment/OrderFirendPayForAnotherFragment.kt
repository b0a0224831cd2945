/*
 * Lists the user's friend-pay orders with pull-to-refresh and load-more. Every page is requested
 * through listGoods with the FRIEND_PAY_FOR_ANOTHER type and -1 as the third argument. pageNumber
 * is shared by refresh, load-more and the orderList observer, which replaces the list on page 1
 * and appends otherwise. The share button sends the order as JSON in a CreateShare, and the
 * resulting shareText opens a share popup. The abandon button passes position and id to
 * selectOrder, and the published selectedPosition removes that row.
 */
package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.OrderViewModel
import app.util2.setEmptyView
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.base.CommonToolBar
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.welvavan.pay.entity.OrderType
import mine.adapter.PayForAnotherOrderAdapter
import user2.UserSession

/**
 * 朋友代付订单：订单列表（goodsType 为朋友代付），分享给好友代付，放弃代付即删除订单
 */
class OrderFirendPayForAnotherFragment : BaseFragment() {

    private val viewModel: OrderViewModel by lazy {
        // Obtained lazily through vita with a Single owner of this fragment.
        vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>()
    }
    private val adapter = PayForAnotherOrderAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private var pageNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_friend_pay_for_another, container, false)

    override fun initView(view: View) {
        view.findViewById<CommonToolBar>(R.id.tool_bar).initTitle(OrderType.FRIEND_PAY_FOR_ANOTHER.typeName)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener { refreshData() }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@OrderFirendPayForAnotherFragment.adapter
        }
        adapter.setEmptyView(mContext, "暂无订单")
        // pageNumber is incremented before the call, so the observer sees the page that was
        // requested.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.listGoods(++pageNumber, OrderType.FRIEND_PAY_FOR_ANOTHER.type, -1) }
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = adapter.getItem(position)
            when (v.id) {
                // When no user is logged in, the let block is skipped and nothing is shared.
                R.id.btn_share -> UserSession.getInstance().user?.let {
                    // The whole order item is serialized with Gson as the share payload, together
                    // with the share type and the user's id.
                    viewModel.createShare(CreateShare(ShareType.Friend_pay_for_another.type, it.id, GsonBuilder().create().toJson(item)))
                }
                // The row is not removed here; removal waits until selectedPosition is published.
                R.id.btn_abandon -> viewModel.selectOrder(position, item.id)
            }
        }
    }

    override fun observeData(): LoadingViewModel {
        viewModel.orderList.observe(this) {
            // Only a page-1 result ends the refresh animation; load-more results leave it alone.
            if (pageNumber == 1) refreshLayout.finishRefresh()
            if (pageNumber == 1) adapter.setList(it.dataList) else adapter.addData(it.dataList)
            // For page 2 of totalPages 2, loadMoreEnd is called and no further page is requested.
            if (pageNumber < it.totalPages) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.selectedPosition.observe(this) { adapter.removeAt(it) }
        viewModel.shareText.observe(this) {
            PopupShare(mContext, WXShareData().apply {
                dialogTitle = ShareType.Friend_pay_for_another.title
                content = it
                description = ShareType.Friend_pay_for_another.title
            }).showPopupWindow()
        }
        return viewModel
    }

    override fun loadData() {
        viewModel.listGoods(pageNumber, OrderType.FRIEND_PAY_FOR_ANOTHER.type, -1)
    }

    override fun refreshData() {
        // Resetting to 1 makes the observer replace the list rather than append to it.
        pageNumber = 1
        viewModel.listGoods(pageNumber, OrderType.FRIEND_PAY_FOR_ANOTHER.type, -1)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = OrderFirendPayForAnotherFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }
}
