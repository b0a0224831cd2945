/*
 * Hands out the activity's default ViewModel factory on demand. It is read on each invoke rather
 * than captured at construction.
 */
package com.welvavan.android.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModel 工厂提供器
 * 提供 Activity 的 defaultViewModelProviderFactory
 */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
