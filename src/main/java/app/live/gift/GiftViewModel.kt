/*
 * Runs the gift panel's network calls and publishes their results through SingleLiveData fields.
 * loadGiftList fills giftGoods with the gift catalogue. sendGift posts one gift send, then starts
 * a separate request that records the send against the current room, and publishes the integer the
 * send endpoint returns to sendCountLive. Every call checks its ApiResult the same way: API errors
 * go to handlingApiExceptions, and the other failures show a toast.
 */
package app.live.gift

import app.base.LoadingViewModel
import app.live.data.LiveRepository
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import com.welvavan.android.live.entity.GiftGoods
import com.welvavan.android.live.manager.RoomManager
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import user2.UserSession

/**
 * 礼物面板ViewModel
 */
class GiftViewModel : LoadingViewModel() {

    /**
     * Lazy, so the repository service is fetched on first use rather than when the view model is
     * built.
     */
    private val apiService by lazy { LiveRepository.getOrCreate().service }

    private val loadingMutable = SingleLiveData<Boolean>()
    val loading: SingleLiveData<Boolean> = loadingMutable

    private val giftGoodsMutable = SingleLiveData<List<GiftGoods>>()
    val giftGoods: SingleLiveData<List<GiftGoods>>
        get() = giftGoodsMutable


    /**
     * Holds the integer the gift endpoint returns in its data field, set only after a successful
     * send.
     */
    private val sendCountMutable = SingleLiveData<Int>()
    val sendCountLive: SingleLiveData<Int>
        get() = sendCountMutable

    /**
     * number defaults to 1, so a single tap sends one unit of the chosen gift unless the caller
     * passes a larger count.
     */
    fun sendGift(
        roomId: String, anchorId: String, giftGoods: GiftGoods, userId: String,
        number: Int = 1
    ) {
        launch(false, true) {
            val params = JsonObject().apply {
                addProperty("roomId", roomId)
                addProperty("anchorId", anchorId)
                addProperty("giftId", giftGoods.id)
                addProperty("userId", userId)
                addProperty("num", number)
            }
            val result = apiService.giveGift(params.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    // The cast checks only the raw BaseDataResponse type at runtime, so the Int
                    // type argument is taken on trust.
                    val response = result.body as BaseDataResponse<Int>
                    // recordGiftSend starts its own coroutine, so the count below is published
                    // without waiting for the record request, and a failed record does not undo
                    // it.
                    recordGiftSend(giftGoods, number)
                    sendCountMutable.value = response.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * Requests only page 1 with a page size of 100, so a catalogue of 120 gifts would show only
     * the first 100.
     */
    fun loadGiftList() {
        launch {
            val params = JsonObject().apply {
                addProperty("pageNo", 1)
                addProperty("pageSize", 100)
            }
            val result = apiService.queryGiftGoods(params.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body as BaseListResponse<List<GiftGoods>>

                    val list = response.data.dataList
                    giftGoodsMutable.value = list
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }

        }
    }

    /**
     * Builds the record from the room state held by RoomManager and from the logged-in user. If
     * there is no user, Gson's addProperty writes giftUserId and giftUserName as JSON null.
     */
    private fun recordGiftSend(giftGoods: GiftGoods, number: Int) {
        launch {
            val info = RoomManager.getInstance().getRoomFullInfo()
            val user = UserSession.getInstance().user
            val params = JsonObject().apply {
                addProperty("id", info.roomInfo.id)
                addProperty("roomId", info.roomInfo.roomId)
                addProperty("userId", info.userInfo.uid)
                addProperty("giftNumber", number)
                addProperty("giftPrice", giftGoods.price)
                addProperty("giftUserId", user?.id)
                addProperty("giftUserName", user?.myNickName)
                addProperty("giftId", giftGoods.id)
                addProperty("giftName", giftGoods.name)
            }
            val result = apiService.getRoomGiftNumber(params.toRequestBody())
            // The outcome goes only to handleResult, and nothing is published to observers.
            result.handleResult(false, false)
        }
    }
}
