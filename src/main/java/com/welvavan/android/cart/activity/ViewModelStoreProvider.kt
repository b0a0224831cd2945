/*
 * Returns the activity's ViewModelStore on each invoke, which lets ViewModels be scoped to this
 * activity.
 */
package com.welvavan.android.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储提供器
 * 提供 Activity 的 ViewModelStore
 */
class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
