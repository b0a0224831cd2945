/*
 * Supplies the activity's ViewModelStore, read on each invoke so that ViewModels live in the
 * activity's store.
 */
package com.welvavan.android.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储查找器
 * 获取 Activity 的 ViewModelStore
 */
class ViewModelStoreLookup(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
