/*
 * Shows the bonus income log in pages, with more fetched when the list is scrolled to its end. The
 * load-more listener requests page + 1 without changing page. The observer then works out which
 * page arrived from the load-more state: if a load-more is in progress it advances page and
 * appends, otherwise it resets page to 1 and replaces the list.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import com.welvavan.android.mine.R
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import mine.adapter.BonusIncomeAdapter

/**
 * 红利收益明细：lotteryLog 分页（每页 10 条），滑到底加载下一页
 */
class MineBonusIncomeActivity : BaseActivity() {

    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<RevenueViewModel>() }
    private val adapter = BonusIncomeAdapter()
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bonus_income)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("红利明细")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MineBonusIncomeActivity.adapter
        }
        // page itself is only advanced in the observer, once the data has arrived.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadBonusIncome("", 0, page + 1) }
        viewModel.loadBonusIncome("", 0, page)
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.bonusIncome.observe(this) {
                // Example: page 1, scroll to end, page 2 is requested; isLoading is true, so page
                // becomes 2 and the items are appended.
                page = if (adapter.loadMoreModule.isLoading) page + 1 else 1
                if (page == 1) adapter.setList(it.list) else adapter.addData(it.list)
                // If it.pages is 2, page 2 ends loading; a smaller page keeps load-more enabled.
                if (page >= it.pages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }
            return viewModel
        }
}
