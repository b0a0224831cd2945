/*
 * Collects a viewer's name, phone and ID number and saves them through the viewer view model. When
 * opened with extras, the fields and title are prefilled. If an id extra is also present, a
 * successful add is followed by deleting that id, and the screen closes only once deleteSuccess is
 * true.
 */
package com.welvavan.android.ticket.viewer

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import app.base.LoadingViewModel
import com.welvavan.android.ticket.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import ticket.TicketViewerViewModel
import user2.UserSession

/**
 * 添加观演人；从编辑进入时带入原有信息
 */
class TicketAddViewerActivity : BaseActivity() {

    private val viewModel: TicketViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_add_movie_watcher)
        val name = findViewById<EditText>(R.id.et_name)
        val phone = findViewById<EditText>(R.id.et_phone)
        val card = findViewById<EditText>(R.id.et_card_number)
        name.setText(intent.getStringExtra("name"))
        phone.setText(intent.getStringExtra("mobile"))
        card.setText(intent.getStringExtra("idNo"))
        // The title checks only whether a name extra exists, not its value.
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle(if (intent.hasExtra("name")) "编辑观演人" else "添加观演人")
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            viewModel.addViewer(UserSession.getInstance().user?.id, name.text.toString(),
                phone.text.toString(), card.text.toString())
        }
        // an edited viewer is saved as a new one in place of the one it was opened with
        viewModel.addSuccess.observe(this) { if (it) intent.getStringExtra("id")?.let(viewModel::deleteViewer) ?: finish() }
        // Without an id extra, finish runs directly from the add observer instead of here.
        viewModel.deleteSuccess.observe(this) { if (it) finish() }
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
