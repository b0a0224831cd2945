/*
 * Sends ticket grade and store requests through the ticket API service and publishes each outcome
 * to an observable field. Each public method builds a JSON body with Gson, converts it to a
 * request body, calls one service method inside launch, and matches the ApiResult. A success posts
 * the response data to that method's own field. A failure goes to handlingApiExceptions or a
 * toast. Only fetchShops also posts a value on failure, so the three Boolean fields receive
 * nothing when their call fails.
 */
package ticket.adapter

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.ticket.entity.TicketGradeShopEntity
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import ticket.api.TicketApiManager

class TicketGradeShopViewModel : LoadingViewModel() {

    /**
     * Resolved on first access, so TicketApiManager's singleton is asked for its service once per
     * view model instance.
     */
    private val repository by lazy {
        TicketApiManager.getInstance().service
    }

    /**
     * Holds whatever data the response carries, null included, since the success branch posts
     * result.body.data unchanged.
     */
    private val _submitResult = SingleLiveData<Boolean?>()
    val submitResult get() = _submitResult

    private val _updateResult = SingleLiveData<Boolean?>()
    val updateResult get() = _updateResult

    private val _saveResult = SingleLiveData<Boolean?>()
    val saveResult get() = _saveResult

    private val _shopList = SingleLiveData<List<TicketGradeShopEntity?>?>()
    val shopList get() = _shopList

    /**
     * Sends the three arguments under the keys sjUserId, entertainmentId and entertainmentLevel to
     * addWannaSee. On success the response data goes to submitResult; on failure nothing is posted
     * to it.
     */
    fun submitEntertainmentLevel(sjUserId: String, entertainmentId: String, entertainmentLevel: String) {
        launch{
            val requestBody = JsonObject().apply {
                addProperty("sjUserId", sjUserId)
                addProperty("entertainmentId", entertainmentId)
                addProperty("entertainmentLevel", entertainmentLevel)
            }.toRequestBody()

            when (val result = repository.addWannaSee(requestBody)) {
                is ApiResult.Success -> {
                    _submitResult.value = result.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    // Server errors show a fixed message rather than any text taken from the
                    // result.
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }

    }

    /**
     * Posts the data from checkBeforeReceive to saveResult. A null etId is still sent, because
     * Gson's addProperty stores a null value as JSON null.
     */
    fun saveEtLevel(
        etId: String?,
        level: String,
    ) {
        launch(true) {
            // 构建 JSON Body
            val requestBody = JsonObject().apply {
                addProperty("etId", etId)
                addProperty("level", level)
            }.toRequestBody()

            when (val result = repository.checkBeforeReceive(requestBody)) {
                is ApiResult.Success -> _saveResult.value = result.body.data
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }

    }

    /**
     * Sends userId under the key sjUserId, along with etId and level, to receiveTicket and posts
     * the response data to updateResult.
     */
    fun updateUserLevel(
        userId: String?,
        etId: String?,
        level: String
    ) {
        launch(true) {
            val requestBody = JsonObject().apply {
                addProperty("sjUserId", userId)
                addProperty("etId", etId)
                addProperty("level", level)
            }.toRequestBody()

            when (val result = repository.receiveTicket(requestBody)) {
                is ApiResult.Success -> _updateResult.value = result.body.data
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }

    }

    /**
     * Paging defaults to page 1 with size 10. For example, fetchShops(id, lat, lng) sends etId,
     * lat, lng, pageNo 1 and pageSize 10, with no storeName key.
     */
    fun fetchShops(
        etId: String?,
        lat: String?,
        lng: String?,
        pageNo: Int = 1,
        pageSize: Int = 10,
        storeName: String? = ""
    ) {

        launch(true) {
            val body = JsonObject().apply {
                addProperty("etId", etId)
                addProperty("lat", lat)
                addProperty("lng", lng)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                // A null or empty name leaves the key out entirely, so the default empty string
                // never sends storeName.
                if (!storeName.isNullOrEmpty()) addProperty("storeName", storeName)
            }.toRequestBody()

            when (val result = repository.queryEntertainmentStores(body)) {
                is ApiResult.Success -> {
                    // Success posts the response data as is, and that data may itself be null. The
                    // failure branches below post an empty list instead.
                    _shopList.value = result.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    result.message
                    result.code
                    // Every failure branch posts an empty list, so shopList observers get exactly
                    // one value per fetch whether or not the request succeeds. ApiError and
                    // NetworkError surface a message here; the other failures post the list silently.
                    _shopList.value = emptyList()
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                    _shopList.value = emptyList()
                }

                is ApiResult.ServerError -> {
                    _shopList.value = emptyList()
                }

                is ApiResult.UnknownError -> {
                    result.error.message
                    _shopList.value = emptyList()
                }

                else -> {
                    _shopList.value = emptyList()
                }
            }
        }



    }

}
