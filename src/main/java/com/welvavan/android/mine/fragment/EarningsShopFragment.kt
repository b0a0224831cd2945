/*
 * Shows a paged list of store revenue entries under two header totals. initData requests the first
 * data, and the storeRevenueB observer flattens each response's groups into one store list. On
 * page 1 the observer replaces the list and the header; on later pages it only appends. The
 * load-more callback advances the shared page counter before requesting the next page, and the
 * observer reads that same counter. binding is non-null only between onCreateView and
 * onDestroyView.
 */
package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.FragmentEarningsShopBinding
import com.welvavan.android.mine.entity.StoreRevenue
import com.welvavan.common.base.BaseFragment
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 收益页-提成-入驻的店铺
 */
class EarningsShopFragment : BaseFragment() {
    var param1: String? = null
    var param2: String? = null


    private var binding: FragmentEarningsShopBinding? = null

    private val viewModel: RevenueViewModel by viewModels()

    private val adapter = StoreRevenueAdapter()

    /**
     * Starts at 1 and is only incremented by loadNextPage; the observer compares it with 1 to
     * choose between replacing and appending.
     */
    private var page = 1

    override fun initData() {
        viewModel.loadMyStatistics()
        viewModel.loadStoreRevenueB()

    }

    override fun initView(view: View) {
        val emptyView = LayoutInflater.from(mContext)
            .inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null);
        val tvEmpty = emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty);
        tvEmpty.text = "暂无收益"
        adapter.setEmptyView(emptyView)
        // Scrolling to the end calls loadNextPage, which keeps the list growing until loadMoreEnd
        // is signalled.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun observeData(): LoadingViewModel? {
        viewModel.myStatistics.observe(this) {

        }
        viewModel.storeRevenueB.observe(this) {
            // The first page also refreshes the header totals, which later pages leave unchanged.
            if (page == 1) {
                val data = ArrayList<StoreRevenue>()
                // Every group's storeList is concatenated in order, so two groups with 2 and 3
                // stores give a list of 5 rows.
                it.list.forEach { i ->
                    i.storeList.forEach { j ->
                        data.add(j)
                    }
                }
                adapter.setList(data)
                // A null store count shows as "0" and a null revenue as "0.00".
                val storeNum = it.myStoreNum?.toString() ?: "0"
                binding!!.tvStoreNum.text = storeNum
                val revenue = it.revenue ?: "0.00"
                binding!!.tvRevenue.text = revenue
            } else {
                val data = ArrayList<StoreRevenue>()
                it.list.forEach { i ->
                    i.storeList.forEach { j ->
                        data.add(j)
                    }
                }
                adapter.addData(data)
            }
            // For example, with totalPage(10) equal to 3, pages 1 and 2 call loadMoreComplete so
            // another load can trigger, and page 3 calls loadMoreEnd.
            if (page < it.totalPage(10)) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEarningsShopBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    private fun loadNextPage() {
        page++
        viewModel.loadStoreRevenueB(page)
    }

    companion object {
        /**
         * The two strings travel in the arguments Bundle and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EarningsShopFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    class StoreRevenueAdapter :
        BaseQuickAdapter<StoreRevenue, BaseViewHolder>(R.layout.item_earnings_shop_and_company),
        LoadMoreModule {
        /**
         * Time and address get fixed label prefixes; the name and commission are shown as they
         * are.
         */
        override fun convert(holder: BaseViewHolder, item: StoreRevenue) {
            holder.setText(R.id.tv_name, item.storeName)
                .setText(R.id.tv_time, "入驻时间：${item.createTime}")
                .setText(R.id.tv_address, "地址：${item.address}")
                .setText(R.id.tv_price, item.commission)
        }
    }
}
