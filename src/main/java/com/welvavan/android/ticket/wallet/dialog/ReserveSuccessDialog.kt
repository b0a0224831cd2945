/*
 * Centered popup that cannot be closed by touching outside it, with a close button and a button
 * that opens WalletActivity and then dismisses. setGrade fills the message text and returns the
 * dialog so calls can be chained. It relies on the binding created in onViewCreated, so it cannot
 * run before that.
 */
package com.welvavan.android.ticket.wallet.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.databinding.DialogReserveSuccessBinding
import com.welvavan.android.ticket.wallet.WalletActivity
import compat.ColorHelper
import razerdp.basepopup.BasePopupWindow

class ReserveSuccessDialog(
    context: Context
) : BasePopupWindow(context) {
    private lateinit var binding: DialogReserveSuccessBinding

    init {
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(createPopupById(R.layout.dialog_reserve_success))
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun openWallet(view: View) {
        context.startActivity(Intent(context, WalletActivity::class.java))
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogReserveSuccessBinding.bind(contentView)
        binding.close.setOnClickListener(this::dismissOnClick)
        binding.toWallet.setOnClickListener(this::openWallet)
    }

    /**
     * Builds the message with gradeText and gradeAmount shown in red between fixed text. Each span
     * starts at the builder length before the append and ends after it. For example, after the
     * 4-character prefix, a gradeText of "VIP" is colored over 4..7. With INCLUSIVE_EXCLUSIVE,
     * text inserted at a span's start would take the color, but text inserted at its end would
     * not.
     */
    fun setGrade(gradeText: String, gradeAmount: String): ReserveSuccessDialog {
        val builder = SpannableStringBuilder()
        builder.append("您已预领")
        val color = ColorHelper.getColor(context, com.welvavan.base.R.color.text_red)
        val colorForegroundColorSpan = ForegroundColorSpan(color)
        var startIndex = builder.length
        builder.append(gradeText)
        builder.setSpan(
            colorForegroundColorSpan,
            startIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append("，累计消费满")
        val color2 = ColorHelper.getColor(context, com.welvavan.base.R.color.text_red)
        val colorForegroundColorSpan2 = ForegroundColorSpan(color2)
        startIndex = builder.length
        builder.append(gradeAmount)
        builder.setSpan(
            colorForegroundColorSpan2,
            startIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append("元\n请立即激活，以防票房不足")
        // The view gets an immutable SpannedString copy, so later edits to the builder would not
        // reach it.
        val spannedString = SpannedString(builder)
        binding.tvContent.text = spannedString
        return this
    }
}
