/*
 * Reads SafeResult outcomes: succeeded needs a Success with non-null data, successOrNull returns
 * any Success's data even if null, and errorOrNull returns the Failure itself.
 */
@file:JvmName("SafeResultKt")

package com.welvavan.base.entity

val SafeResult<*>.succeeded
    get() = this is SafeResult.Success && this.data != null


@Suppress("UNCHECKED_CAST")
inline val <T : Any?> SafeResult<T>.successOrNull: T?
    get() = if (this is SafeResult.Success) this.data as T else null

inline val <T : Any?> SafeResult<T>.errorOrNull: SafeResult.Failure?
    get() = if (this is SafeResult.Failure) this else null
