/*
 * Wraps a single data payload; it counts as successful when the inherited code equals
 * SUCCESS_CODE.
 */
package com.welvavan.base.http.mode

import com.google.gson.annotations.SerializedName

data class BaseDataResponse<T>(@SerializedName(value = "data") var data: T) : BaseResponse() {
    val httpIsSuccess: Boolean
        get() = code.equals(SUCCESS_CODE)
}
