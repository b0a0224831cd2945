/*
 * Supplies ViewModel creation extras from the given function, or falls back to the activity's
 * default extras when no function was passed. The function is called again on every invoke.
 */
package com.welvavan.android.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 创建参数查找器
 * 获取 ViewModel 创建时的额外参数
 */
class CreationExtrasLookup(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
