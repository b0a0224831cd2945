/*
 * Lets the user pick a ticket tier and a session for the show id received as etId, reserve or
 * claim that tier, and browse shops. detailViewModel loads the show and fills the tier and session
 * lists, while the shop view model handles shop lookup, reserving through saveEtLevel and claiming
 * through updateUserLevel. The tier adapter holds the current selection, which both action buttons
 * and the reserve result read; all observers are registered before fetchDetail runs.
 */
package com.welvavan.android.ticket.grade

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import com.hjq.toast.Toaster
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.wallet.dialog.ReserveSuccessDialog
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import ticket.adapter.TicketGradeAdapter
import ticket.adapter.TicketGradeShopAdapter
import ticket.adapter.TicketGradeShopViewModel
import ticket.adapter.TicketSessionAdapter
import ticket.detail.TicketDetailViewModel
import user2.UserSession

/**
 * 选择票档与场次：预领、领票，选择领票门店
 */
class TicketGradeActivity : BaseActivity() {

    private val detailViewModel: TicketDetailViewModel by viewModels()
    private val viewModel: TicketGradeShopViewModel by viewModels()
    private val gradeAdapter = TicketGradeAdapter()
    private val sessionAdapter = TicketSessionAdapter()
    private val shopAdapter = TicketGradeShopAdapter()
    /**
     * Set once in onCreate and reused by every request; empty when the extra is missing.
     */
    private var etId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_grade)
        etId = intent.getStringExtra("etId") ?: ""
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("选择票档")
        findViewById<RecyclerView>(R.id.grade_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = gradeAdapter
        }
        findViewById<RecyclerView>(R.id.session_list).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = sessionAdapter
        }
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = shopAdapter
        }
        gradeAdapter.setOnItemClickListener { _, _, position -> gradeAdapter.selectPosition(position) }
        // Makes the tapped session the only selected one and redraws the list.
        sessionAdapter.setOnItemClickListener { _, _, position ->
            sessionAdapter.data.forEachIndexed { index, venue -> venue.selected = index == position }
            sessionAdapter.notifyDataSetChanged()
        }
        // Only writes the tapped shop's name into the address field.
        shopAdapter.setOnItemClickListener { _, _, position ->
            findViewById<TextView>(R.id.grade_address).text = shopAdapter.getItem(position).name
        }
        // Shop lookup sends the show id with two empty strings as its other arguments.
        findViewById<TextView>(R.id.btn_look).setOnClickListener { viewModel.fetchShops(etId, "", "") }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // With no tier selected the tap is ignored.
            val grade = gradeAdapter.getSelectedItem() ?: return@setOnClickListener
            viewModel.saveEtLevel(etId, grade.level)
        }
        findViewById<TextView>(R.id.btn_go).setOnClickListener {
            val grade = gradeAdapter.getSelectedItem() ?: return@setOnClickListener
            viewModel.updateUserLevel(UserSession.getInstance().user?.id, etId, grade.level)
        }
        detailViewModel.detail.observe(this) {
            findViewById<TextView>(R.id.grade_title).text = it.name
            gradeAdapter.setList(it.tickets)
            sessionAdapter.setList(it.venues)
        }
        viewModel.saveResult.observe(this) {
            // The tier is read again when the result arrives, so the dialog shows the name and
            // amount selected at that moment; no dialog appears if the result is not true or
            // nothing is selected.
            val grade = gradeAdapter.getSelectedItem()
            if (it == true && grade != null) ReserveSuccessDialog(mContext).setGrade(grade.name, grade.amount).showPopupWindow()
        }
        viewModel.updateResult.observe(this) { if (it == true) Toaster.show("领取成功") }
        // Null entries are dropped; a null list reaches setList as null.
        viewModel.shopList.observe(this) { shopAdapter.setList(it?.filterNotNull()) }
        detailViewModel.fetchDetail(etId)
    }

    /**
     * Loading state is taken from the shop view model, not from detailViewModel.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel
}
