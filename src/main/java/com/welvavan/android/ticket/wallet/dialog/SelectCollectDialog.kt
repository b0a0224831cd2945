/*
 * Centered popup with a close button and two options that report 0 or 1 to the callback given to
 * show() and then dismiss. show() hides the second option when isBestow is false, which leaves 0
 * as the only possible result. show() also uses the binding, so onViewCreated must have run first.
 */
package com.welvavan.android.ticket.wallet.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.databinding.TicketPopupSelectCollectBinding
import razerdp.basepopup.BasePopupWindow

class SelectCollectDialog(
    context: Context
) : BasePopupWindow(context) {

    private lateinit var binding: TicketPopupSelectCollectBinding

    init {
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(createPopupById(R.layout.ticket_popup_select_collect))
    }


    /**
     * Closing this way dismisses without invoking the callback, so the caller receives nothing.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        callback?.invoke(0)
        dismiss()
    }

    private fun onSecondOptionClick(view: View) {

        callback?.invoke(1)
        dismiss()
    }

    /**
     * Overwritten by each show() call.
     */
    private var callback: ((Int) -> Unit)? = null

    fun show(isBestow: Boolean, callback: (Int) -> Unit) {
        this.callback = callback
        binding.friend.visibility = if (isBestow) View.VISIBLE else View.GONE
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = TicketPopupSelectCollectBinding.bind(contentView)
        binding.close.setOnClickListener(this::dismissOnClick)
        binding.self.setOnClickListener(this::onFirstOptionClick)
        binding.friend.setOnClickListener(this::onSecondOptionClick)
    }
}
