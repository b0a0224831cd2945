/*
 * Loads one page of red-envelope history into viewModel.redEnvelopRecords. It calls the
 * consumption endpoint when type is 0 and the frozen-records endpoint for any other type. Both
 * branches convert the server rows into RedEnvelopRecord items and wrap them in a
 * BaseListResponse.Data page, so observers receive one shape whichever source was used. Only a
 * successful response writes redEnvelopRecords; every failure branch shows a toast or defers to
 * handlingApiExceptions and leaves the previous page in place.
 */
package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.RedEnvelopRecord
import com.welvavan.android.mine.entity.ResRedFreezeRecord
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

internal suspend fun fetchAllRecordsTask(
    type: Int,
    pageNo: Int,
    pageSize: Int,
    viewModel: RevenueViewModel,
) {
    if (type==0) {
        val body = JsonObject()
        body.addProperty("pageNo", pageNo)
        body.addProperty("pageSize", pageSize)
        when (val response = viewModel.api.queryConsumptionRecords(body.toRequestBody())) {
            // 请求成功
            is ApiResult.Success -> {
                val dataList = response.body.data.dataList
                val list = ArrayList<RedEnvelopRecord>()
                dataList.forEach {
                    // Consumption rows get an empty orderId and status 1, while frozen rows below
                    // get status 0.
                    val item = RedEnvelopRecord(
                        type=it.typeStr,
                        amount=it.amount,
                        createTime=it.createTime,
                        orderId="",
                        status=1
                    )
                    list.add(item)
                }
                // The paging fields are copied straight from the server's paging data, unlike the
                // frozen branch, which computes them locally.
                val page = BaseListResponse.Data<List<RedEnvelopRecord>>(
                    list,
                    response.body.data.total,
                    response.body.data.curPage,
                    response.body.data.totalPages
                )
                viewModel.redEnvelopRecords.value=page
            }

            is ApiResult.ApiError -> {
                handlingApiExceptions(response.code, response.message)
            }

            // 服务器异常
            is ApiResult.ServerError -> Toaster.show("网络异常")

            is ApiResult.NetworkError -> {
                Toaster.show(response.error.message)
            }

            is ApiResult.UnknownError -> {
                Toaster.show(response.error.message)
            }
        }
    } else {
        // The caller's pageSize is ignored here: the frozen endpoint is always asked for 100 rows,
        // and the page count below divides by the same constant.
        val frozenPageSize=100
        val dataList = ArrayList<ResRedFreezeRecord>()
        val body = JsonObject()
        body.addProperty("pageNo", pageNo)
        body.addProperty("pageSize", frozenPageSize)
        when (val response = viewModel.api.queryFrozenRecords(body.toRequestBody())) {
            // 请求成功
            is ApiResult.Success -> {
                dataList.addAll(response.body.data)
                val list = ArrayList<RedEnvelopRecord>()
                if (dataList.isNotEmpty()) {
                    (dataList).forEach {
                        // Every frozen row gets the same fixed type label; orderId is blanked when
                        // freezed is 1, so only rows with another freezed value keep their order
                        // id.
                        list.add(
                            RedEnvelopRecord(
                                type = "红包解冻",
                                amount = it.amount,
                                createTime = it.createTime,
                                orderId = if (it.freezed==1) "" else it.orderId,
                                status=0,
                            )
                        )
                    }
                }
                // The frozen endpoint returns a bare list, so paging is derived locally. Total is
                // the count received, the current page echoes pageNo, and totalPages =
                // (size-1)/100+1. For example, 250 rows give 249/100+1 = 3, and 100 rows give 1.
                // An empty list gives -1/100, which truncates to 0 in Kotlin, so the result is
                // still 1.
                val page = BaseListResponse.Data<List<RedEnvelopRecord>>(
                    list,
                    response.body.data.size,
                    pageNo,
                    (response.body.data.size-1)/frozenPageSize+1
                )
                viewModel.redEnvelopRecords.value=page
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(response.code, response.message)
            }

            is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

            is ApiResult.ServerError -> Toaster.show("网络异常")

            is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
        }
    }
}
