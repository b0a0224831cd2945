/*
 * Lists shows page by page and opens TicketDetailActivity with the tapped show's id under
 * TICKET_ET_ID. The first page is requested in onCreate and later pages by the adapter's load-more
 * hook. Every page result goes through one observer that records the page number, replaces or
 * appends the rows and tells the load-more module whether more remain.
 */
package com.welvavan.android.ticket.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.detail.TicketDetailActivity
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import ticket2.TicketHomeAdapter
import ticket2.TicketHomeViewModel

/**
 * 演出列表：每页 10 条，上拉加载下一页，点一项进入演出详情
 */
@Route(path = "/ticket/ticket_home_activity")
class TicketHomeActivity : BaseActivity() {

    private val viewModel: TicketHomeViewModel by viewModels()
    private val adapter = TicketHomeAdapter()
    /**
     * Changed only by the page observer, so load-more asks for the page after the last one
     * reported, not the last one requested.
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_home)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("演出")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@TicketHomeActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, TicketDetailActivity::class.java)
                .putExtra("TICKET_ET_ID", adapter.getItem(position).id))
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadPage("", pageNo + 1, null) }
        viewModel.pageResult.observe(this) { page ->
            pageNo = page.curPage
            if (page.curPage <= 1) adapter.setList(page.dataList) else adapter.addData(page.dataList)
            // With totalPages 3, pages 1 and 2 end with loadMoreComplete and page 3 with
            // loadMoreEnd.
            if (page.curPage >= page.totalPages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.loadPage("", 1, null)
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
