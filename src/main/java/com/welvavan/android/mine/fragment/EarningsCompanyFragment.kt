/*
 * Shows a paged list of store revenue rows in a RecyclerView, with store-count and revenue totals
 * above it. loadData asks the view model for revenue, and the storeRevenue observer flattens each
 * group's storeList into rows. When page is 1 the observer replaces the list; otherwise it appends
 * to it. Auto load-more increments page and requests that page, and the observer then marks
 * loading as complete or ended. The binding exists only between onCreateView and onDestroyView.
 */
package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.databinding.FragmentEarningsCompanyBinding
import com.welvavan.android.mine.entity.MyStatisticsData
import com.welvavan.android.mine.entity.ResponseStoreRevenue
import com.welvavan.android.mine.entity.StoreRevenue
import com.welvavan.base.R
import com.welvavan.common.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.base.LoadingViewModel
import app.mine.RevenueViewModel

class EarningsCompanyFragment : BaseFragment() {
    private var binding: FragmentEarningsCompanyBinding? = null
    /**
     * Throws NullPointerException when binding is null, that is, before onCreateView or after
     * onDestroyView.
     */
    private val getBinding get() = binding!!


    val viewModel: RevenueViewModel by viewModels()

    override fun observeData(): LoadingViewModel?
        {
            viewModel.myStatistics.observe(this) { data ->
                statisticsData = data
            }
            viewModel.storeRevenue.observe(this) { data: ResponseStoreRevenue ->
                if (page == 1) {
                    val array = ArrayList<StoreRevenue>()
                    // Groups are flattened in order. For example, groups holding 3 and 2 stores
                    // give 5 rows.
                    data.list.forEach {
                        array.addAll(it.storeList)
                    }
                    adapter.setList(array)
                    getBinding.tvStoreNum.text = data.myStoreNum?.toString() ?: "0"
                    getBinding.tvRevenue.text = data.revenue ?: "0.00"
                } else {
                    // Later pages only append rows and leave the header totals unchanged.
                    val array = ArrayList<StoreRevenue>()
                    data.list.forEach {
                        array.addAll(it.storeList)
                    }
                    adapter.addData(array)
                }


                // If page is 2 and totalPage(10) returns 3, loadMoreComplete lets auto-loading
                // continue. On page 3, loadMoreEnd stops further load-more calls.
                if (page < data.totalPage(10)) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            return viewModel
        }

    private var statisticsData: MyStatisticsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEarningsCompanyBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    var firstParam: String? = null
    var secondParam: String? = null


    private val adapter = StoreRevenueAdapter()
    override fun initView(view: View) {
        val empty = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_empty_no_retry, null)
        // The adapter shows this view when it has no rows, labelled as having no earnings yet.
        empty.findViewById<TextView>(R.id.tv_empty).text = "暂无收益"
        adapter.setEmptyView(empty)
        // With auto load-more on, the adapter calls loadNextPage when the list is scrolled near
        // its end.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        getBinding.recyclerView.adapter = adapter
        getBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun loadData() {
        viewModel.loadStoreRevenue()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EarningsCompanyFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private fun loadNextPage() {
        // page is advanced before the request, so the observer compares the response against the
        // new page number when choosing between append and replace.
        page++
        viewModel.loadStoreRevenue(page)
    }

    /**
     * Starts at 1, which the observer treats as the replacing first load.
     */
    private var page = 1
    class StoreRevenueAdapter :
        BaseQuickAdapter<StoreRevenue, BaseViewHolder>(com.welvavan.android.mine.R.layout.item_earnings_shop_and_company),
        LoadMoreModule {
        /**
         * Binds one store per row. The join time and address get label prefixes, and commission is
         * shown as given.
         */
        override fun convert(holder: BaseViewHolder, item: StoreRevenue) {
            holder.setText(com.welvavan.android.mine.R.id.tv_name, item.storeName)
                .setText(com.welvavan.android.mine.R.id.tv_time, "入驻时间：${item.createTime}")
                .setText(com.welvavan.android.mine.R.id.tv_address, "地址：${item.address}")
                .setText(com.welvavan.android.mine.R.id.tv_price, item.commission)
        }
    }

}
