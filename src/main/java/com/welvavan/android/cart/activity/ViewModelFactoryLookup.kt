/*
 * Supplies the activity's default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.welvavan.android.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂查找器
 * 获取 Activity 的默认 ViewModel 工厂
 */
class ViewModelFactoryLookup(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
