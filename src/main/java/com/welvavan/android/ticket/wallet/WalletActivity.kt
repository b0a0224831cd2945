/*
 * Shows the user's wallet tickets in one list and routes a usable ticket either to viewer
 * selection for claiming or to the transfer screen. Tickets reload in onResume, so the list
 * refreshes after returning from either screen. Only type 0 tickets react to a tap, and the send
 * button offers only type 0 tickets from the rows currently shown; both paths pass ticketId, etId
 * and the amount, with null turned into 0.0.
 */
package com.welvavan.android.ticket.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.WalletTicket
import com.welvavan.android.ticket.viewer.TicketViewerActivity
import com.welvavan.android.ticket.wallet.dialog.ChoiceTicketDialog
import com.welvavan.android.ticket.wallet.dialog.SelectCollectDialog
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import wallet.WalletTicketViewModel

/**
 * 票夹：可用、未激活、待领取；可用的票可领取或转赠
 */
@Route(path = "/ticket/ticket_wallet")
class WalletActivity : BaseActivity() {

    private val viewModel: WalletTicketViewModel by viewModels()
    private val adapter = WalletAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_wallet)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("票夹")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@WalletActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val ticket = adapter.getItem(position)
            // Any type other than 0 ends the handler.
            if (ticket.type != 0) return@setOnItemClickListener
            SelectCollectDialog(mContext).show(true) { choice ->
                if (choice == 0) {
                    startActivity(Intent(mContext, TicketViewerActivity::class.java)
                        .putExtra("ticketId", ticket.ticketId).putExtra("etId", ticket.etId)
                        .putExtra("accumulate", ticket.amount ?: 0.0))
                } else {
                    openBestow(ticket)
                }
            }
        }
        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            // Filters the adapter's current data, so tickets not yet loaded are not offered.
            ChoiceTicketDialog(mContext).show(adapter.data.filter { it.type == 0 }) { openBestow(it) }
        }
        viewModel.tickets.observe(this) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadAllTickets()
    }

    /**
     * Shared by the item dialog and the send button so both send the same extras.
     */
    private fun openBestow(ticket: WalletTicket) {
        startActivity(Intent(mContext, TicketBestowActivity::class.java)
            .putExtra("etId", ticket.etId).putExtra("ticketId", ticket.ticketId)
            .putExtra("accumulate", ticket.amount ?: 0.0))
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel

    /**
     * All three types use the same row layout; only the status label differs.
     */
    class WalletAdapter : BaseQuickAdapter<WalletTicket, BaseViewHolder>(R.layout.item_ticket_wallet_usable) {
        override fun convert(holder: BaseViewHolder, item: WalletTicket) {
            holder.setText(R.id.tv_concert_name, item.name)
                .setText(R.id.tv_ticket_grade_name, item.level)
                .setText(R.id.tv_concert_address, item.venueName)
                .setText(R.id.tv_type_name, when (item.type) {
                    0 -> "可使用"
                    1 -> "未激活"
                    else -> "待领取"
                })
                .setText(R.id.tv_lei_ji, "累计消费 ${item.amount ?: 0.0} 元")
        }
    }
}
