/*
 * Refreshes every row of the spec list when invoked. It is handed over as the callback after a
 * spec's state changes.
 */
package com.welvavan.android.cart.activity

import adapter.SpecAdapter

/**
 * 通知适配器更新的 Action
 * 当规格状态变化后，通知适配器刷新
 */
class NotifyAdapterAction(
    private val adapter: SpecAdapter
) : () -> Unit {
    
    override fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
