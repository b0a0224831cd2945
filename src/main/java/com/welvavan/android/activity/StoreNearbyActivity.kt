/*
 * Lists nearby stores in two columns, paged by the view model. The location callbacks load page 1
 * at the reported point, and load-more asks for the next page at the same point. The observer set
 * up in loadingProvider then replaces or appends the list and tells the adapter whether more pages
 * follow. storePage and currentLatLng are the state these paths share. A tap opens the store's
 * home page with its ids.
 */
package com.welvavan.android.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.LoadingViewModel
import app.store.adapters.StoreNearbyAdapter
import app.util2.setEmptyView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.databinding.ActivityStoreNearbyBinding
import com.welvavan.android.view_model.StoreViewModel
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity

/**
 * 附近商家：定位后按距离分页列出商家，点击进入商家首页
 */
@Route(path = "/main/store_list_nearby_activity")
class StoreNearbyActivity : BaseActivity() {

    private val binding: ActivityStoreNearbyBinding by ViewBindingPropertyDelegate(this, ActivityStoreNearbyBinding::inflate)
    private val viewModel by viewModels<StoreViewModel>()
    private val storeAdapter = StoreNearbyAdapter()
    private var storePage = 1
    private var currentLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.initToolBar("附近商家")
        storeAdapter.setEmptyView(mContext, "暂无商家")
        storeAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request, so storePage already names the page the next
            // result belongs to.
            ++storePage
            viewModel.getNearByStoreList(storePage, currentLatLng)
        }
        storeAdapter.setOnItemClickListener { _, _, position ->
            val item = storeAdapter.getItem(position)
            ARouter.getInstance().build("/main/store_home_page_activity")
                .withString("storeId", item.storeId)
                .withString("sjBusinessId", item.sjBusinessId)
                .withString("sjBusinessMobile", item.sjBusinessMobile)
                .navigation()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        binding.recyclerView.adapter = storeAdapter
        startLocation()
    }

    override val loadingProvider: LoadingViewModel
        get() {
            viewModel.storeNearbyLiveData.observe(this) {
                if (it == null) return@observe
                // Page 1 replaces the list, as after a new location; later pages append.
                if (storePage == 1) storeAdapter.setList(it.dataList)
                else storeAdapter.addData(it.dataList)
                // With 10 stores per page, load-more stays open while storePage is below the page
                // count and ends on the last page.
                if (storePage < it.totalPage(10)) storeAdapter.loadMoreModule.loadMoreComplete()
                else storeAdapter.loadMoreModule.loadMoreEnd()
            }
            return viewModel
        }

    /**
     * The chosen point is ignored; only the device's own position is used.
     */
    override fun onLocationSuccess(authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?) {
        loadFirstPage(authenticLatLng)
    }

    /**
     * A failed fix still loads stores around the fallback point it reports.
     */
    override fun onLocationFailed(authenticLatLng: LatLng) {
        loadFirstPage(authenticLatLng)
    }

    private fun loadFirstPage(latLng: LatLng) {
        currentLatLng = latLng
        storePage = 1
        viewModel.getNearByStoreList(storePage, latLng)
    }
}
