/*
 * Lists goods matching the search text held by the activity-scoped SearchViewModel, so text set by
 * the host screen reaches this page. A change of text resets the request to page 1 and searches;
 * reaching the end of the list raises the page and searches again. One mutable PostSearchGoods
 * carries the page number between these calls and the result observer. The observer reads that
 * page to decide whether to replace or append rows and whether more pages remain.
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
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.PostSearchGoods
import com.welvavan.common.base.BaseFragment
import home.viewmodel.SearchViewModel
import ui.home.adapter.SearchResultGoodsAdapter

/**
 * 搜索结果 - 商品：searches the query the result screen holds, ten a page, and loads the next page
 * at the end of the list.
 */
class SearchGoodsFragment : BaseFragment() {

    companion object {
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun newInstance(param1: String, param2: String) = SearchGoodsFragment()
    }

    private val viewModel by activityViewModels<SearchViewModel>()
    private val adapter = SearchResultGoodsAdapter()
    /**
     * Starts at page 1 with empty text. The text observer and the load-more listener both change
     * this one object in place, so the observer always sees the page that was last requested.
     */
    private val postSearch = PostSearchGoods(1, PAGE_SIZE, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_goods, container, false)

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.recycler_view_result).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@SearchGoodsFragment.adapter
        }
        adapter.setEmptyView(mContext, "暂无相关商品")
        adapter.loadMoreModule.setOnLoadMoreListener {
            postSearch.pageNo++
            viewModel.searchGoods(postSearch)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val goods = adapter.getItem(position)
            ARouter.getInstance().build("/cart/goods_detail_activity")
                .withString("goodsId", goods.id)
                .withString("businessMobile", goods.sjBusinessMobile)
                .withString("storeId", goods.storeId)
                .navigation()
        }
    }

    override fun observeData(): LoadingViewModel {
        // LiveData replays its current value when this observer becomes active. If the screen
        // already has a query, page 1 loads as soon as the view exists.
        viewModel.searchContent.observe(viewLifecycleOwner) {
            postSearch.searchContent = it
            postSearch.pageNo = 1
            viewModel.searchGoods(postSearch)
        }
        // A null result changes neither the list nor the load-more state.
        viewModel.goodsResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // The page number when the result arrives picks the action: page 1 replaces the rows,
            // and any later page appends to them.
            if (postSearch.pageNo == 1) adapter.setList(data.dataList) else adapter.addData(data.dataList)
            // With a totalPage of 3, pages 1 and 2 end in loadMoreComplete so scrolling can ask
            // for more, and page 3 ends in loadMoreEnd.
            if (postSearch.pageNo >= data.totalPage(PAGE_SIZE)) adapter.loadMoreModule.loadMoreEnd()
            else adapter.loadMoreModule.loadMoreComplete()
        }
        return viewModel
    }
}
