/*
 * Same paged reply shape as BaseListResponse, except dataList is declared nullable, so callers
 * must handle a reply without a list.
 */
package com.welvavan.base.http.mode

import com.google.gson.annotations.SerializedName

data class BaseListResponseCanNull<T>(@SerializedName(value = "data") var data: Data<T>) : BaseResponse() {
    val httpIsSuccess: Boolean
        get() = code.equals(
            SUCCESS_CODE
        )

    class Data<T>(
        @SerializedName(
            alternate = ["list", "dataList", "goodsList", "records"],
            value = "data"
        ) var dataList: T?,
        @SerializedName(
            alternate = ["totalNumber"],
            value = "total"
        ) var total: Int = 0,
        @SerializedName(value = "current") var curPage: Int = 1,
        @SerializedName(value = "pages") val totalPages: Int = 1
    ) {
        //数据总页数
        fun totalPage(pageSize: Int): Int {
            // A pageSize of zero throws ArithmeticException; total 10 with size 10 gives 9/10+1 =
            // 1.
            return (total - 1) / pageSize + 1
        }
    }
}
