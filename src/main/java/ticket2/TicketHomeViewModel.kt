/*
 * Fetches one page of entertainment listings for a category and an optional location. On success,
 * the page data goes to pageResult. An API error goes to handlingApiExceptions, and any other
 * failure shows a toast. The request is built as a JSON body and sent through the lazily fetched
 * TicketApi service, inside LoadingViewModel.launch.
 */
package ticket2

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.ticket.entity.TicketHomeListEntity
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import ticket.api.TicketApi
import ticket.api.TicketApiManager

class TicketHomeViewModel : LoadingViewModel() {

    private val service: TicketApi by lazy { TicketApiManager.getInstance().service }

    private val pageLiveData = SingleLiveData<BaseListResponse.Data<List<TicketHomeListEntity>>>()
    val pageResult: SingleLiveData<BaseListResponse.Data<List<TicketHomeListEntity>>> = pageLiveData

    fun loadPage(categoryId: String? = "", pageNo: Int = 1, latLng: LatLng?) {
        // launch gets true only for the first page, so that flag is set just for the initial load.
        launch(pageNo == 1,
        ) {
            val json = JsonObject().apply {
                addProperty("pageNo", pageNo)
                // The page size is fixed at 10, so callers can only choose pageNo.
                addProperty("pageSize", 10)
                // A null categoryId is added as JSON null, not omitted.
                addProperty("categoryId", categoryId)
                if (latLng != null) {
                    addProperty("lat", latLng.latitude)
                    addProperty("lng", latLng.longitude)
                } else {
                    // Without a location, lat and lng are still sent, as empty strings, so the
                    // body always has both keys.
                    addProperty("lat", "")
                    addProperty("lng", "")
                }
            }
            when (val result = service.queryEntertainmentList(json.toRequestBody())) {
                is ApiResult.Success -> {
                    pageLiveData.value = result.body.data
                }

                is ApiResult.ApiError -> {
                    // The error code and message go to shared handling here; pageResult is not
                    // updated.
                    handlingApiExceptions(result.code, result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    // A server error shows one generic network-error message, whatever the
                    // response held.
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
}
