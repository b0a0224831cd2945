/*
 * Lists stores matching the shared search text, but only around a point. The text observer
 * searches only after search has stored coordinates and set located. The host calls search with
 * the fix and the query; it fills one mutable PostSearchStore and runs page 1 right away when the
 * view exists. Load-more raises the page in that same request, and the result observer reads it to
 * replace or append rows and to end paging.
 */
package com.welvavan.android.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util2.setEmptyView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.PostSearchStore
import com.welvavan.common.base.BaseFragment
import home.viewmodel.SearchViewModel
import ui.home.adapter.SearchResultStoreAdapter

/**
 * 搜索结果 - 店铺：searches stores around the located point once the result screen has a location,
 * ten a page, and loads the next page at the end of the list.
 */
class SearchStoreFragment : BaseFragment() {

    companion object {
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun newInstance(param1: String, param2: String) = SearchStoreFragment()
    }

    private val viewModel by activityViewModels<SearchViewModel>()
    private val adapter = SearchResultStoreAdapter()
    /**
     * Lat, lng, text and page number persist across searches, so a new query reuses the last
     * stored coordinates.
     */
    private val postSearch = PostSearchStore(pageSize = PAGE_SIZE)
    /**
     * Stays false until search runs. While it is false, text changes only update the request and
     * send nothing.
     */
    private var located = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_store, container, false)

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.recycler_view_result).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@SearchStoreFragment.adapter
        }
        adapter.setEmptyView(mContext, "暂无相关店铺")
        adapter.loadMoreModule.setOnLoadMoreListener {
            postSearch.pageNo++
            viewModel.searchStores(postSearch)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val store = adapter.getItem(position)
            ARouter.getInstance().build("/main/store_home_page_activity")
                .withString("storeId", store.id)
                .withString("sjBusinessId", store.sjBusinessId)
                .withString("sjBusinessMobile", store.sjBusinessMobile)
                .navigation()
        }
    }

    override fun observeData(): LoadingViewModel {
        viewModel.searchContent.observe(viewLifecycleOwner) {
            postSearch.searchContent = it
            // Every later text change, and the replay when this observer starts, runs page 1 with
            // the stored coordinates.
            if (located) searchFirstPage()
        }
        viewModel.storeResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            if (postSearch.pageNo == 1) adapter.setList(data.dataList) else adapter.addData(data.dataList)
            // A totalPage of 1 ends paging after the first result, and a larger value keeps
            // load-more active until the page reaches it.
            if (postSearch.pageNo >= data.totalPage(PAGE_SIZE)) adapter.loadMoreModule.loadMoreEnd()
            else adapter.loadMoreModule.loadMoreComplete()
        }
        return viewModel
    }

    /** Searches [query] around [latLng]; the result screen calls it once it is located. */
    fun search(latLng: LatLng, query: String) {
        located = true
        // The coordinates go out as decimal strings; for example, latitude 30.25 becomes "30.25".
        postSearch.lat = latLng.latitude.toString()
        postSearch.lng = latLng.longitude.toString()
        postSearch.searchContent = query
        // before its tab is first shown the page has no view yet: it searches once it observes the query
        if (view != null) searchFirstPage()
    }

    private fun searchFirstPage() {
        // Resetting to page 1 makes the result observer replace the previous query's rows instead
        // of appending to them.
        postSearch.pageNo = 1
        viewModel.searchStores(postSearch)
    }
}
