/*
 * Base for the reply wrappers, holding code and message (empty until parsed) plus the shared
 * success code and page size.
 */
package com.welvavan.base.http.mode

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName(value = "code") var code: String = ""
    @SerializedName(value = "message") var message: String = ""

    companion object {
        const val SUCCESS_CODE = "00000"
        const val PAGE_SIZE = 10
    }
}
