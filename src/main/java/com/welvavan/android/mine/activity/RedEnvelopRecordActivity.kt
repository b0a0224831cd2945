/*
 * Shows a paged list of red envelope records with two tabs and two totals, and lets each row's
 * unfreeze button request an order unfreeze. onCreate wires the adapter, load-more and tab buttons
 * and fires the first requests, while the loadingProvider getter attaches the LiveData observers
 * that fill the totals and the list. pageNum and tabType are shared by the click handlers,
 * onLoadMore and those observers, and pageNum decides whether a result replaces or extends the
 * list.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import app.util2.formatDoubleTwoDecimals
import app.util2.getLayoutInflater
import app.util2.buildSizedText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import mine.adapter.RedEnvelopRecordAdapter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityRedEnvelopRecordBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity

class RedEnvelopRecordActivity : BaseActivity(false, true), OnLoadMoreListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityRedEnvelopRecordBinding::inflate)
    private val viewModel by viewModels<RevenueViewModel>()
    private val adapter = RedEnvelopRecordAdapter()
    /**
     * Page of the last request; the records observer reads it to choose between replacing and
     * appending.
     */
    private var pageNum = 1
    /**
     * 0 is set by the all button and 1 by the frozen button; every later request reuses it.
     */
    private var tabType = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("红包明细")

        binding.toolBar.setFullScreen(true)

        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.btn_unfreeze -> {
                    // Uses the orderId of the row whose button was tapped.
                    viewModel.unfreezeOrder(adapter.getItem(position).orderId)
                }
            }
        }
        val emptyView: View = mContext.getLayoutInflater(
        ).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@RedEnvelopRecordActivity)
        }


        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
            adapter = this@RedEnvelopRecordActivity.adapter
        }

        binding.btnAllRedEnvelop.setOnClickListener {
            tabType = 0
            // Resetting to page 1 makes the observer replace the list instead of appending to the
            // other tab's rows.
            pageNum = 1
            viewModel.loadRecords(tabType, pageNum)
        }

        binding.btnFrozenRedEnvelop.setOnClickListener {
            tabType = 1
            pageNum = 1
            viewModel.loadRecords(tabType, pageNum)
        }

        viewModel.loadMyStatistics()
        // pageNum is still 1 here, so the first result replaces the empty list.
        viewModel.loadRecords(tabType)
    }

    /**
     * Reading this property attaches the three observers, then hands the view model back as the
     * loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.myStatistics.observe(this) { statistics ->
            binding.totalAmount.text =
                statistics.amountRedEnvelop.formatDoubleTwoDecimals().buildSizedText(20, 12)
            binding.frozenAmount.text =
                statistics.amountFrozenRedEnvelop.formatDoubleTwoDecimals().buildSizedText(20, 12)
        }
        viewModel.redEnvelopRecords.observe(this) { records ->
            if (pageNum == 1) {
                adapter.setList(records.dataList)
            } else {
                adapter.addData(records.dataList)
            }
            // With totalPages 3, page 2 leaves load-more open, while page 3 ends it.
            if (pageNum < records.totalPages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        viewModel.checkFlag.observe(this) { flag ->
            if (flag) {
                pageNum = 1
                viewModel.loadMyStatistics()
                viewModel.loadRecords(tabType, pageNum)
            }
        }
        return viewModel
    }

    override fun onLoadMore() {
        // Incremented before the request, so the observer sees a page above 1 and appends.
        pageNum++
        viewModel.loadRecords(tabType, pageNum)
    }
}
