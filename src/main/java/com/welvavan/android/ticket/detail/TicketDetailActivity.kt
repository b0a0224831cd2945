/*
 * Shows one show's detail for the id passed under TICKET_ET_ID and lets the user mark it as wanted
 * or move on to tier selection. onCreate wires the lists and buttons, registers the detail
 * observer and only then asks the view model to fetch. Each emitted detail goes through bind,
 * which fills the header and lists and keeps the entity for the wanted button. The same id goes on
 * to TicketGradeActivity under the key etId, which that screen reads.
 */
package com.welvavan.android.ticket.detail

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util2.loadRoundedOrCircle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketDetailEntity
import com.welvavan.android.ticket.grade.TicketGradeActivity
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import ticket.detail.NoticeListAdapter
import ticket.detail.SiteAdapter
import ticket.detail.TicketDetailViewModel
import ticket.detail.TopNoticeAdapter
import user.runIfLoggedInActivity
import user2.UserSession

/**
 * 演出详情：场次、须知；“想看”与去领票
 */
@Route(path = "/ticket/ticket_ticket_detail")
class TicketDetailActivity : BaseActivity() {

    private val viewModel: TicketDetailViewModel by viewModels()
    private val siteAdapter = SiteAdapter()
    private val topNoticeAdapter = TopNoticeAdapter()
    /**
     * Null until the first detail arrives; the wanted button does nothing while it is null.
     */
    private var detail: TicketDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_detail)
        // A missing extra becomes an empty id, which is still fetched and forwarded.
        val etId = intent.getStringExtra("TICKET_ET_ID") ?: ""
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("演出详情")
        findViewById<RecyclerView>(R.id.site_list).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = siteAdapter
        }
        findViewById<RecyclerView>(R.id.service_list).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = topNoticeAdapter
        }
        // Makes the tapped site the only one with isTrue set, then redraws the whole list, since
        // every row may have changed.
        siteAdapter.setOnItemClickListener { _, _, position ->
            siteAdapter.data.forEachIndexed { index, site -> site.isTrue = index == position }
            siteAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.see).setOnClickListener {
            runIfLoggedInActivity {
                val entity = detail ?: return@runIfLoggedInActivity
                // The tier sent is the first in the list, or null when the show has none.
                viewModel.submitTicket(UserSession.getInstance().user?.id, entity.id, entity.tickets.firstOrNull()?.id)
                Toaster.show("已添加想看")
            }
        }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            runIfLoggedInActivity {
                startActivity(Intent(mContext, TicketGradeActivity::class.java).putExtra("etId", etId))
            }
        }
        viewModel.detail.observe(this) { bind(it) }
        viewModel.fetchDetail(etId)
    }

    private fun bind(entity: TicketDetailEntity) {
        detail = entity
        findViewById<ImageView>(R.id.top_image).loadRoundedOrCircle(entity.logo, 8f)
        findViewById<TextView>(R.id.top_name).text = entity.name
        findViewById<TextView>(R.id.top_title).text = entity.title
        // With wannaSee 12 this reads 12人想看.
        findViewById<TextView>(R.id.see_number).text = "${entity.wannaSee}人想看"
        siteAdapter.setList(entity.sites)
        topNoticeAdapter.setList(entity.topNotices)
        // A new adapter is built around each detail's notices, replacing the previous one.
        findViewById<RecyclerView>(R.id.notice_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = NoticeListAdapter(entity.notices)
        }
    }

    /**
     * Hands the detail view model to the base activity as its loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel
}
