package com.welvavan.android.home.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util2.formatInteger
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.LotteryVO
import razerdp.basepopup.BasePopupWindow

/**
 * Reminds the user of the running group lottery: its period, how many joined and the top prize;
 * "去参与" runs [onGo] and closes.
 */
class GroupLotteryRemindPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_group_lottery_remind)
        popupGravity = Gravity.CENTER
    }

    fun showRemind(owner: LifecycleOwner, lottery: LotteryVO?, onGo: () -> Unit) {
        lottery ?: return
        findViewById<TextView>(R.id.tv_remind_content).text =
            "${lottery.sequenceDesc}万人团购进行中，已团${lottery.currentNum.formatInteger()}，最高奖${lottery.maxAmount}"
        findViewById<TextView>(R.id.btn_remind_go).setOnClickListener {
            dismiss()
            onGo()
        }
        if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) showPopupWindow()
    }
}
