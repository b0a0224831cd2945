/*
 * A row holder with one extra slot: the row's countdown timer, null when none is attached.
 */
package com.welvavan.android.mine.adapter

import android.os.CountDownTimer
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 订单行：带本行正在走的倒计时，行被复用时先取消它
 */
class MyOrderViewHolder(view: View) : BaseViewHolder(view) {
    var timer: CountDownTimer? = null
}
