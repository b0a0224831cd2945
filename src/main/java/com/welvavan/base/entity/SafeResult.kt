package com.welvavan.base.entity

/** The outcome of a call: its data, or the failure that stopped it. */
sealed class SafeResult<out T> {
    data class Success<out T>(val data: T) : SafeResult<T>()

    data class Failure(val error: Throwable) : SafeResult<Nothing>()
}
