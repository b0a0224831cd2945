/*
 * Closes the one-click-buy screen when invoked.
 */
package com.welvavan.android.cart.activity

/**
 * 关闭 Activity 的 Action
 */
class FinishActivityAction(private val activity: OneClickBuyActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
