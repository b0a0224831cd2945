/*
 * Shows a paged list of orders for one of three statuses chosen by a radio group, and lets the
 * user open an order or share it. Requests go through CloudWarehouseViewModel. loadData and each
 * tab change fetch the first page, and the adapter's load-more listener fetches the later ones.
 * The orderList observer merges each result using the shared page counter, so page must be set
 * before every request. The share button sends a CreateShare request, and the share popup opens
 * only when shareContent emits.
 */
package com.welvavan.android.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineOrderDetailYunCangActivity
import com.welvavan.android.mine.databinding.FragmentCloudWarehouseCMSBinding
import com.welvavan.android.mine.entity.SuperPowerOrderStatus
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareSuperPowerSuperX
import com.welvavan.android.user.entity.ShareType
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import app.util.SpaceItemDecoration
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.LoadingViewModel
import app.log.Logger
import mine.adapter.SuperPowerOrderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import user2.UserSession
import app.util2.dpToPx
import app.util2.getLayoutInflater
import app.mine.CloudWarehouseViewModel

class CloudWarehouseCMSFragment : BaseFragment(), OnItemClickListener,
    OnItemChildClickListener {

    private var param1: String? = null

    companion object {

        const val ARG_PARAM1 = "param1"

        /**
         * Every loadOrders call in this fragment passes this page size, on the first load, on
         * each tab change and on each load-more.
         */
        const val PAGE_SIZE = 3

        /**
         * Stores param1 in the arguments bundle so that onCreate can read it back, including after
         * the framework re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CloudWarehouseCMSFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    private var binding: FragmentCloudWarehouseCMSBinding? = null
    private val viewModel: CloudWarehouseViewModel by viewModels()
    /**
     * A single adapter instance is shared by the observers, the click listeners and the load-more
     * listener.
     */
    private val adapter = SuperPowerOrderAdapter()
    // The status of the tab shown and its last requested page; load-more asks for the next one.
    private var status = SuperPowerOrderStatus.ING.code
    private var page = 1

    override fun observeData(): LoadingViewModel? {
        // Example with PAGE_SIZE 3: a response of 3 items marks loading complete, so another
        // load-more can fire, while 2 items ends loading. The page field is read when the data
        // arrives, not when it was requested.
        viewModel.orderList().observe(this) {
            // Page 1 replaces the list and later pages append to it; a short page ends loading.
            if (page == 1) adapter.setList(it) else adapter.addData(it)
            if (it.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd()
            else adapter.loadMoreModule.loadMoreComplete()
        }
        // Wraps the emitted content in WXShareData and opens PopupShare, then calls clickButton(0)
        // at once rather than waiting for a tap.
        viewModel.shareContent().observe(this) {
            val shareData = WXShareData()
            shareData.shareType = 1
            shareData.content = it

            val mShareManager = PopupShare(mContext, shareData)
            mShareManager.showPopupWindow()
            mShareManager.clickButton(0)
        }
        return viewModel;
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btn_share) {
            // Unlike onItemClick, this uses getItem, so the position must index an existing item.
            val order = this.adapter.getItem(position)
            val localUser = UserSession.getInstance().user
            // Without a logged-in user nothing is sent, and so no popup appears.
            if (localUser != null) {

                // The payload is the order's identifiers plus the user's invite code, serialized
                // by Gson into a JSON string. A null invite code is sent as an empty string.
                val shareData = CreateShare(
                    ShareType.SuperPower_SuperFree.type, localUser.id, GsonBuilder().create().toJson(ShareSuperPowerSuperX(
                        SuperPowerType.SuperPower_SuperFree.itemName,
                    order.orderId,
                    order.sjGoodsId,
                    order.sjBusinessMobile,
                    order.storeId,
                    order.skuId,
                    localUser.inviteCode.orEmpty()
                )))
                Logger.debug("createShare==>$shareData")
                viewModel.createShare(shareData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, which leaves param1
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCloudWarehouseCMSBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val order = this.adapter.getItemOrNull(position)
        order?.let {
            startActivity(Intent(mContext, MineOrderDetailYunCangActivity::class.java).apply {
                putExtra("KEY", it)
            })
        }
    }

    override fun initView(view: View) {
        // The binding must already be inflated by onCreateView, or this assertion throws.
        binding!!.let {
            val emptyView = mContext.getLayoutInflater().inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
            adapter.setEmptyView(emptyView)
            it.recyclerView.layoutManager = LinearLayoutManager(mContext)
            it.recyclerView.addItemDecoration(SpaceItemDecoration(10f.dpToPx().toInt(), true))
            it.recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)
            adapter.setOnItemChildClickListener(this)
            // The page is incremented before the request, so the observer sees a page above 1 and
            // appends instead of replacing.
            adapter.loadMoreModule.setOnLoadMoreListener { page++; viewModel.loadOrders(status, PAGE_SIZE, page) }
            // Each tab change resets page to 1 and clears the list before loading, so the first
            // page replaces the old tab's rows. A checked id matching none of the three branches
            // resets page but keeps the old status and loads nothing.
            it.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                page = 1
                if (checkedId == R.id.rb_ing) {//进行中
                    adapter.setList(null)
                    status = SuperPowerOrderStatus.ING.code
                    viewModel.loadOrders(status, PAGE_SIZE)
                } else if (checkedId == R.id.cb_completed) {//已完成
                    adapter.setList(null)
                    status = SuperPowerOrderStatus.COMPLETED.code
                    viewModel.loadOrders(status, PAGE_SIZE)
                } else if (checkedId == R.id.cb_after_sale) {//售后
                    adapter.setList(null)
                    status = SuperPowerOrderStatus.AFTER_SALE.code
                    viewModel.loadOrders(status, PAGE_SIZE)
                }
            }
        }
    }

    /**
     * The first load uses ING, which matches the initial values of status and page, so later
     * load-more calls continue this same list.
     */
    override fun loadData() {
        viewModel.loadOrders(SuperPowerOrderStatus.ING.code, PAGE_SIZE)
    }

}
