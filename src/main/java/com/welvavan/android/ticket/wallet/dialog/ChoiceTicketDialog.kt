/*
 * Shows a bottom-anchored popup listing wallet tickets and hands the one the user taps to a
 * caller-supplied callback. onViewCreated binds the layout and wires the list to a quick adapter.
 * show() then loads the list, stores the callback and opens the popup, and an item click forwards
 * the tapped ticket and closes it. Showing and dismissing slide the popup in from and out to the
 * bottom.
 */
package com.welvavan.android.ticket.wallet.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.databinding.DialogChoiceTicketBinding
import com.welvavan.android.ticket.entity.WalletTicket
import com.chad.library.adapter.base.listener.OnItemClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.util2.setEmptyView

class ChoiceTicketDialog(
    context: Context,

    ) : BasePopupWindow(context), OnItemClickListener {
    private lateinit var binding: DialogChoiceTicketBinding

    private val adapter = TicketAdapter()

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_choice_ticket)
    }

    /**
     * Replaced on every show() call; while it is null, item clicks are ignored and the popup stays
     * open.
     */
    private var callback: ((WalletTicket) -> Unit)? = null

    fun show(
        usable: List<WalletTicket>,
        block: ((WalletTicket) -> Unit)? = null
    ) {
        callback = block
        adapter.setList(usable)
        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogChoiceTicketBinding.bind(contentView)
        binding.close.setOnClickListener { dismiss() }
        adapter.setEmptyView(context, "暂无门票")
        adapter.setOnItemClickListener(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChoiceTicketDialog.adapter
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        callback?.let {
            // this.adapter is needed because the parameter named adapter shadows the field;
            // getItem takes the clicked position in the list passed to show().
            it.invoke(this.adapter.getItem(position))
            dismiss()
        }
    }

    class TicketAdapter : BaseQuickAdapter<WalletTicket, BaseViewHolder>(R.layout.item_ticket_choice) {
        override fun convert(holder: BaseViewHolder, item: WalletTicket) {
            // The checkbox only mirrors the ticket's check flag; nothing in this dialog changes
            // that flag when a row is tapped.
            holder.getView<CheckBox>(R.id.cb_check).isChecked = item.check
            holder.setText(R.id.tv_name, item.venueName)
        }
    }
}
