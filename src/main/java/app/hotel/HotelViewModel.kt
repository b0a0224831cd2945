/*
 * Sends hotel booking requests and hands their results to the UI. Each public method builds a JSON
 * request body, runs the call in a coroutine helper from the base class, and turns the ApiResult
 * into a live-data update or an error path. Room and store lookups run in launchSir, and each of
 * their blocks ends with a reason string. Order creation runs in launch and reports failures with
 * toasts. Results reach observers only through the three SingleLiveData fields, never as return
 * values.
 */
package app.hotel

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import app.util2.toJsonRequestBody as toRequestBody
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.android.hotel.entity.PostCreateOrder
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.StoreDetail
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import hotel.data.HotelRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HotelViewModel : LoadingViewModel() {
    /**
     * Created on first access, not when the view model is built; both repository properties read
     * HotelRepository.obtainInstance().service.
     */
    val hotelRepository by lazy { HotelRepository.obtainInstance().service }
    /**
     * Only queryStoreDetail calls through this property.
     */
    val storeRepository by lazy { HotelRepository.obtainInstance().service }

    private val storeDetailSource = SingleLiveData<StoreDetail>()
    /**
     * Observers get the same object as storeDetailSource, which only a successful queryStoreDetail
     * sets.
     */
    val storeDetailLiveData: SingleLiveData<StoreDetail> = storeDetailSource
    /**
     * Keeps day precision only, so two Dates at different hours of the same day format to the same
     * string.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Set only when queryRooms succeeds; failures leave it untouched.
     */
    val roomObserver = SingleLiveData<HotelRoom>()
    /**
     * Receives the new order id on success; no failure branch sets it, so a failed order sends
     * observers no event.
     */
    val createOrderLiveData = SingleLiveData<String?>()

    fun createOrder(post: PostCreateOrder) {
        launch {
            // Gson with default settings leaves null fields of the order out of the JSON.
            val json = GsonBuilder().create().toJson(post)
            val body = json.toRequestBody()
            when (val result = hotelRepository.createHotelOrder(body)) {
                is ApiResult.Success -> {
                    createOrderLiveData.value = result.body.data.orderId
                }
                is ApiResult.ApiError -> {
                    // API errors go to the shared handler with their code and message, and this
                    // branch shows no toast of its own.
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> {
                    // Server errors show the fixed fallback text rather than any detail from the
                    // response.
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
                // A null result is dropped silently, with no toast and no live-data update.
                null -> {}
            }
        }
    }

    /**
     * 查询房间信息
     * */
    fun queryRooms(
        storeId: String?,
        sjBusinessId: String?,
        sjBusinessMobile: String?,
        goodsId: String?,
        startDate: Date,
        endDate: Date
    ) {
        // The block's last expression, reason, is the value handed back to launchSir.
        launchSir {
            val json = JsonObject()
            json.addProperty("storeId", storeId)
            json.addProperty("sjBusinessMobile", sjBusinessMobile)
            json.addProperty("sjBusinessId", sjBusinessId)
            json.addProperty("goodsId", goodsId)
            json.addProperty("checkInDate", dateFormat.format(startDate))
            json.addProperty("checkOutDate", dateFormat.format(endDate))
            val body = json.toRequestBody()
            // The returned text is the error reason; empty on success
            val reason = when (val result = hotelRepository.queryHotelRoom(body)) {
                is ApiResult.Success -> {
                    roomObserver.value = result.body.data
                    ""
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    // Runs the shared handler and still yields a reason, using the fixed text when
                    // the server sent no message.
                    result.message ?: "网络异常"
                }
                is ApiResult.NetworkError -> {
                    result.error.message ?: "网络异常"
                }
                is ApiResult.ServerError -> {
                    "网络异常"
                }
                is ApiResult.UnknownError -> {
                    result.error.message ?: "网络异常"
                }
                else -> {
                    "网络异常"
                }
            }
            reason
        }
    }

    /**
     * 查询酒店信息
     * */
    fun queryStoreDetail(
        storeId: String?,
        sjbusinessid: String?,
        sjbusinessmobile: String?,
    ) {
        launchSir {
            val json = JsonObject()
            // The store id goes under the key "id" here, while queryRooms sends it as "storeId".
            json.addProperty("id", storeId)
            json.addProperty("sjBusinessMobile", sjbusinessmobile)
            json.addProperty("sjBusinessId", sjbusinessid)
            val body = json.toRequestBody()
            // The returned text is the error reason; empty on success
            val reason = when (val result = storeRepository.queryStoreDetail(body)) {
                is ApiResult.Success -> {
                    storeDetailSource.value = result.body.data
                    ""
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    result.message ?: "网络异常"
                }
                is ApiResult.NetworkError -> {
                    result.error.message ?: "网络异常"
                }
                is ApiResult.ServerError -> {
                    "网络异常"
                }
                is ApiResult.UnknownError -> {
                    result.error.message ?: "网络异常"
                }
                else -> {
                    "网络异常"
                }
            }
            reason
        }
    }
}
