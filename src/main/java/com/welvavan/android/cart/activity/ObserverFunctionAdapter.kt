/*
 * Wraps a Kotlin function as a LiveData Observer whose identity is that of the wrapped function.
 */
package com.welvavan.android.cart.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者函数适配器
 * 将 Kotlin 函数适配为 LiveData Observer
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, so a fresh adapter around the same
     * function matches one already registered.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*>
            && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes by the wrapped function, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)
}
