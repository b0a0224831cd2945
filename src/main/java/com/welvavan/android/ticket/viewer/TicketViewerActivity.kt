/*
 * Lists the user's viewers so one can be chosen to claim a ticket, with ticketId, etId and
 * accumulate taken from the wallet screen's extras. The list is loaded in onResume, so it
 * refreshes on first show and after returning from the add or edit screen, and again after any
 * successful delete. Claiming sends the selected viewer's ID number with the ticket data, and a
 * successful submit closes the screen.
 */
package com.welvavan.android.ticket.viewer

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import com.hjq.toast.Toaster
import com.welvavan.android.ticket.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import ticket.TicketViewerAdapter
import ticket.TicketViewerViewModel

/**
 * 选择观演人领票；可添加、编辑、删除观演人
 */
class TicketViewerActivity : BaseActivity() {

    private val viewModel: TicketViewerViewModel by viewModels()
    private val adapter = TicketViewerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_choice_movie_watcher)
        val ticketId = intent.getStringExtra("ticketId")
        val etId = intent.getStringExtra("etId")
        // Defaults to 0.0 when the extra is absent.
        val accumulate = intent.getDoubleExtra("accumulate", 0.0)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("选择观演人")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@TicketViewerActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position -> adapter.selectItem(position, false) }
        adapter.setOnItemChildClickListener { _, view, position ->
            val viewer = adapter.getItem(position)
            when (view.id) {
                R.id.delete -> viewModel.deleteViewer(viewer.id)
                // Passing id makes the edit screen delete this viewer after saving the edited
                // copy.
                R.id.iv_edit -> startActivity(Intent(mContext, TicketAddViewerActivity::class.java)
                    .putExtra("name", viewer.viewerName).putExtra("mobile", viewer.viewerMobile)
                    .putExtra("idNo", viewer.viewerIdNo).putExtra("id", viewer.id))
            }
        }
        findViewById<TextView>(R.id.btn_add).setOnClickListener {
            startActivity(Intent(mContext, TicketAddViewerActivity::class.java))
        }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // Nothing is submitted until a viewer is selected.
            val viewer = adapter.selectedItem ?: return@setOnClickListener
            viewModel.submitAccumulate(accumulate, ticketId, etId, viewer.viewerIdNo)
        }
        viewModel.viewers.observe(this) { adapter.setList(it) }
        // Reloads the whole list rather than removing the row locally.
        viewModel.deleteSuccess.observe(this) { if (it) viewModel.loadViewers() }
        viewModel.submitSuccess.observe(this) {
            if (it) {
                Toaster.show("领取成功")
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onCreate does not load, so this is also the first load.
        viewModel.loadViewers()
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
