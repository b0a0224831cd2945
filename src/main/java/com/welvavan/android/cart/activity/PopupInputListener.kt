/*
 * Takes the quantity typed in the popup and writes a clamped value into the activity's number
 * field. Text that is not an integer is ignored.
 */
package com.welvavan.android.cart.activity

import com.welvavan.common.widget.PopupEditTextView

/**
 * 弹出输入框确认监听器
 * 处理用户输入数量后的逻辑
 */
class PopupInputListener(private val activity: OneClickBuyActivity) : PopupEditTextView.OnConfirmListener {
    override fun onConfirm(content: String) {
        content.toIntOrNull()?.let {
            // 不小于 1；超过所选规格库存时取库存值
            val minNumber = if(it < 1) 1 else it
            // Example: with stock 5, input "8" gives 5 and input "-2" gives 1. With no SKU
            // selected, only the lower bound applies.
            val number = OneClickBuyActivity.getSelectedSkuOf(activity)?.let { statefulSku ->
                if(it > statefulSku.stock) {
                    statefulSku.stock
                } else {
                    minNumber
                }
            } ?: minNumber
            OneClickBuyActivity.getBindingOf(activity).stvNumber.setText(number.toString())
        }
    }
}
