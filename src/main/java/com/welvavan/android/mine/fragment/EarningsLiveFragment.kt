/*
 * Shows this month's live-stream earnings: a header of totals from loadTimeStatistics and a paged
 * list of records from loadLiveRecords. The tab chooses the record type. page and type are
 * fragment state shared by the tab listener, the load-more listener and the liveRecords observer.
 * The observer reads page to decide whether to replace or append the list, so page must already
 * hold the page being requested when the result arrives.
 */
package com.welvavan.android.mine.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import app.util2.setEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.LiveRevenueRecode
import com.welvavan.common.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 直播收益：本月的礼物、点赞收益合计，下面是礼物（type 0）或点赞（type 13）收益明细
 */
class EarningsLiveFragment : BaseFragment() {

    private val viewModel by viewModels<RevenueViewModel>()
    /**
     * Fixed as year-month (yyyy-MM) at construction, so every request made in this fragment's life
     * uses the same month.
     */
    private val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
    private var page = 1
    private var type = 0
    /**
     * Kept from onCreateView so the statistics observer can find the header views later.
     */
    private lateinit var root: View
    private val adapter = object : BaseQuickAdapter<LiveRevenueRecode, BaseViewHolder>(R.layout.item_earnings_live_gift), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: LiveRevenueRecode) {
            holder.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, item.remark)
                .setText(R.id.tv_money, "+${item.amount}")
                .setText(R.id.tv_time, item.createTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_earnings_live, container, false).also { root = it }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_time).text = month
        view.findViewById<TabLayout>(R.id.earnings_live_tab).apply {
            // This tab is selected before the listener is attached, so it triggers no load;
            // loadData makes the first request.
            addTab(newTab().setText("礼物收益"), true)
            addTab(newTab().setText("点赞收益"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Switching tabs resets to page 1, so the observer replaces the list instead
                    // of appending to it.
                    page = 1
                    type = if (tab.position == 0) 0 else 13
                    viewModel.loadLiveRecords(month, page, type)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@EarningsLiveFragment.adapter
        }
        adapter.setEmptyView(mContext, "暂无收益")
        // page is incremented before the request, so the observer compares against the page just
        // asked for.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadLiveRecords(month, ++page, type) }
    }

    override fun observeData(): LoadingViewModel {
        viewModel.liveStatistics.observe(this) {
            // Absent amounts are shown as 0.00.
            root.findViewById<TextView>(R.id.tv_total_money).text = it.totalAmount ?: "0.00"
            root.findViewById<TextView>(R.id.tv_price_01).text = "礼物 ${it.giftAmount ?: "0.00"}"
            root.findViewById<TextView>(R.id.tv_price_02).text = "点赞 ${it.likeAmount ?: "0.00"}"
        }
        viewModel.liveRecords.observe(this) {
            // With page 3 of totalPages 3, the rows are appended and loadMoreEnd stops further
            // load-more calls. Page 2 of 3 calls loadMoreComplete instead, which allows the next
            // one.
            if (page == 1) adapter.setList(it.dataList) else adapter.addData(it.dataList)
            if (page < it.totalPages) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
        return viewModel
    }

    override fun loadData() {
        viewModel.loadTimeStatistics(month)
        viewModel.loadLiveRecords(month, page, type)
    }
}
