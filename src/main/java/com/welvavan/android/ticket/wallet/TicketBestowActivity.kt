/*
 * Transfers one ticket to a friend by phone number. The ticket's name, tier and venue are shown
 * once loadTicketDetail reports them, and the commit button sends the typed number with the ticket
 * id and accumulated amount. A successful transfer shows a toast and closes the screen.
 */
package com.welvavan.android.ticket.wallet

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import app.base.LoadingViewModel
import com.hjq.toast.Toaster
import com.welvavan.android.ticket.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import wallet.WalletTicketViewModel

/**
 * 转赠门票：输入好友手机号
 */
class TicketBestowActivity : BaseActivity() {

    private val viewModel: WalletTicketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_bestow)
        val ticketId = intent.getStringExtra("ticketId")
        // 0.0 when the extra is absent; it is passed through unchanged to transferTicket.
        val accumulate = intent.getDoubleExtra("accumulate", 0.0)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("转赠门票")
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // The phone number is read at tap time, so any edit made up to then is sent.
            viewModel.transferTicket(findViewById<EditText>(R.id.et_phone).text.toString(), ticketId, accumulate)
        }
        viewModel.ticketDetail.observe(this) {
            findViewById<TextView>(R.id.tv_concert_name).text = it.name
            findViewById<TextView>(R.id.tv_ticket_grade_name).text = it.level
            findViewById<TextView>(R.id.tv_concert_address).text = it.venueName
        }
        viewModel.transferSuccess.observe(this) {
            if (it) {
                Toaster.show("转赠成功")
                finish()
            }
        }
        viewModel.loadTicketDetail(intent.getStringExtra("etId"), ticketId)
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
