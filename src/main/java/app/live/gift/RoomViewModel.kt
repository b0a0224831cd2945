/*
 * Drives a live-room screen's network work. Each public method builds a request, usually a Gson
 * JsonObject turned into a request body, and sends it through the lazily created live service.
 * Most methods then post the response data to one SingleLiveData that the UI observes. Calls run
 * inside launch from LoadingViewModel, and results are handled by chaining onSuccess with error
 * callbacks, so a failed call usually leaves its LiveData untouched and shows a toast or goes to
 * the shared API-exception handler instead. createRoom differs by posting null on failure, and
 * createShare is a suspend function that uses a separate ApiClient service. No method here depends
 * on another having run first.
 */
package app.live.gift

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.LoadingViewModel
import app.live.data.LiveRepository
import app.livedata.SingleLiveData
import app.network.handleResult
import app.util2.toRequestBody
import app.share.ApiClient
import app.util2.toJsonRequestBody
import com.google.gson.GsonBuilder
import com.welvavan.android.live.entity.RoomCategory
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import user2.UserSession

/**
 * Its public SingleLiveData fields are the outputs of the request methods below, and each of those
 * methods writes at most one of them.
 */
class RoomViewModel : LoadingViewModel() {
    companion object {
        /**
         * Factory for ViewModelProvider; the ViewModel takes no constructor arguments, so the
         * initializer only calls the constructor.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                RoomViewModel()
            }
        }
    }

    /**
     * Resolved on first use, so the LiveRepository service is obtained only when the first request
     * method runs, not when the ViewModel is constructed.
     */
    private val repository by lazy { LiveRepository.getOrCreate().service }

    /**
     * Receives the websocket address string from getWebsocketUrl.
     */
    val returnJsonData = SingleLiveData<String?>()

    /**
     * Filled by enterRoom with the data of the enter-room response.
     */
    val roomCloseData = SingleLiveData<String?>()
    private val _roomIdData = SingleLiveData<RoomInfo?>()
    val roomIdData: SingleLiveData<RoomInfo?> = _roomIdData
    private val _roomsData = SingleLiveData<BaseListResponse.Data<List<RoomInfo>>?>()
    val roomsData: SingleLiveData<BaseListResponse.Data<List<RoomInfo>>?> = _roomsData
    private val _categoriesData = SingleLiveData<List<RoomCategory>?>()
    val categoriesData: SingleLiveData<List<RoomCategory>?> = _categoriesData
    private val _currentRoomData = SingleLiveData<RoomInfo?>()
    val currentRoomData: SingleLiveData<RoomInfo?> = _currentRoomData
    private val _viewerCountData = SingleLiveData<Int?>()
    val viewerCountData: SingleLiveData<Int?> = _viewerCountData
    private val _murkingNumber = SingleLiveData<Int?>()
    val murkingNumber: SingleLiveData<Int?> = _murkingNumber
    private val _likeRoomData = SingleLiveData<Boolean?>()
    val likeRoomData: SingleLiveData<Boolean?> = _likeRoomData


    /**
     * Sends {"roomId": roomId} to the enter-room endpoint and posts the response data to
     * roomCloseData on success. API errors go to handlingApiExceptions, network and unknown errors
     * toast their own message, and server errors toast a fixed text.
     */
    fun enterRoom(roomId: String) {
        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("roomId", roomId)
            val body = jsonObject.toRequestBody()
            val result = repository.enterRoom(body)
            result.onSuccess {
                roomCloseData.value = it.data
            }
                .onApiError(action = ::handlingApiExceptions)
                .onNetworkError {
                    Toaster.show(it)
                }
                .onServerError {
                    Toaster.show("网络异常")
                }
                .onUnknownError {
                    Toaster.show(it)
                }
        }
    }

    /**
     * Records a like with likeType fixed at 1 from the current user toward uid's target; id,
     * subject and no may be null and are still added as properties. The result only goes through
     * handleResult, so nothing is posted for observers.
     */
    fun likeAnchor(
        myNickName: String,
        uid: Long,
        id: String?,
        subject: String?,
        no: String?
    ) {
        launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("likeType", 1)
            jsonObject.addProperty("userName", myNickName)
            jsonObject.addProperty("likeUserId", uid)
            jsonObject.addProperty("likeTargetId", id)
            jsonObject.addProperty("subject", subject)
            jsonObject.addProperty("likeNo", no)

            val result = repository.addUserLike(
                body = jsonObject.toRequestBody()
            )
            result.handleResult()
        }
    }

    fun reportAudience(id: String, roomId: String, anchorUserId: String, type: Int) {

        launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", id)
            jsonObject.addProperty("roomId", roomId)
            jsonObject.addProperty("userId", anchorUserId)
            jsonObject.addProperty("type", type)
            // Audience fields are sent only when a session user exists; otherwise the request
            // carries just the four room fields. A null or empty avatar is sent as an empty
            // string.
            UserSession.getInstance().user?.let {
                jsonObject.addProperty("audienceUserId", it.id)
                jsonObject.addProperty("audienceUserName", it.myNickName)
                jsonObject.addProperty("audienceUserAvatar", it.avatar.takeIf { !it.isNullOrEmpty() } ?: "")
            }
            val body = jsonObject.toRequestBody()
            // The Int response data becomes the viewer count. Failures are not handled here, so
            // observers simply see no new value.
            val result = repository.getRoomNumber(body)

            result.onSuccess {
                _viewerCountData.value = it.data
            }
        }
    }

    /**
     * Posts the room's userCount to murkingNumber; a failed request posts nothing.
     */
    fun downloadLike(roomId: String) {
        launch {
            val result = repository.getRoomUserCount(roomId)
            result.onSuccess {
                _murkingNumber.value = it.data.userCount
            }
        }
    }

    fun createRoom(
        roomName: String,
        userId: String,
        roomCategory: RoomCategory,
        provinceName: String,
        cityName: String,
        areaName: String,
    ) {
        launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("sjUserId", userId)
            jsonObject.addProperty("subject", roomName)
            jsonObject.addProperty("categoryId", roomCategory.id)
            jsonObject.addProperty("categoryName", roomCategory.name)
            jsonObject.addProperty("provinceName", provinceName)
            jsonObject.addProperty("cityName", cityName)
            jsonObject.addProperty("areaName", areaName)
            val result = repository.addLiveRoom(
                body = jsonObject.toRequestBody()
            )
            // Every failure branch posts null, so an observer waiting for the created room always
            // gets a value and can treat null as failure. API errors are also passed to
            // handlingApiExceptions first.
            result.onSuccess {
                _currentRoomData.value = it.data
            }
                .onApiError { exception, message ->
                    handlingApiExceptions(exception, message)
                    _currentRoomData.value = null
                }
                .onNetworkError {
                    _currentRoomData.value = null
                }
                .onServerError {
                    _currentRoomData.value = null
                }
                .onUnknownError {
                    _currentRoomData.value = null
                }
        }

    }

    /**
     * Ends the broadcast for userID and posts the Boolean response data to likeRoomData. Only API
     * errors are handled, with a null message passed to handlingApiExceptions; network, server and
     * unknown errors are ignored.
     */
    fun closeRoom(userID: String) {
        launch(true, showDialogMessage = "下播中") {
            val result = repository.downcastRoom(userID)
            result.onSuccess {
                _likeRoomData.value = it.data
            }
                .onApiError { exception, _ ->
                    handlingApiExceptions(exception, null)
                }
        }
    }

    /**
     * Asks the server for a websocket address for userId and posts it to returnJsonData, with the
     * same error handling as enterRoom.
     */
    fun getWebsocketUrl(userId: String) {
        launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", userId)
            val body = jsonObject.toRequestBody()
            val result = repository.getWebSocketUrl(body)
            result.onSuccess {
                returnJsonData.value = it.data
            }
                .onApiError(action = ::handlingApiExceptions)
                .onNetworkError {
                    Toaster.show(it)
                }
                .onServerError {
                    Toaster.show("网络异常")
                }
                .onUnknownError {
                    Toaster.show(it)
                }
        }
    }

    /**
     * Loads one room by its id and the anchor's user id into roomIdData, with the same error
     * handling as enterRoom.
     */
    fun getRoomById(roomId: String, anchorUserId: String) {
        launch(true, showDialogMessage = "获取房间中") {
            val result = repository.queryRoomById(roomId, anchorUserId)
            result.onSuccess {
                _roomIdData.value = it.data
            }
                .onApiError(action = ::handlingApiExceptions)
                .onNetworkError {
                    Toaster.show(it)
                }
                .onServerError {
                    Toaster.show("网络异常")
                }
                .onUnknownError {
                    Toaster.show(it)
                }
        }
    }

    /**
     * Loads the room category list into categoriesData; an empty or failed answer leaves observers
     * with whatever the callbacks posted, and errors post nothing.
     */
    fun getRoomCategories() {
        launch {
            val result = repository.findRoomCategories()
            result.onSuccess {
                _categoriesData.value = it.data
            }
                .onApiError(action = ::handlingApiExceptions)
                .onNetworkError {
                    Toaster.show(it)
                }
                .onServerError {
                    Toaster.show("网络异常")
                }
                .onUnknownError {
                    Toaster.show(it)
                }

        }
    }

    /**
     * Pages are requested as given: with the defaults, getRooms() asks for page 1 holding up to 10
     * rooms, and getRooms(3) asks for page 3 of size 10. Each successful call replaces roomsData
     * with that page's data.
     */
    fun getRooms(page: Int = 1, size: Int = 10) {
        launch {
            val result = repository.queryLiveRooms(page, size)
            result.onSuccess {
                _roomsData.value = it.data
            }
                .onApiError(action = ::handlingApiExceptions)
                .onNetworkError {
                    Toaster.show(it)
                }
                .onServerError {
                    Toaster.show("网络异常")
                }
                .onUnknownError {
                    Toaster.show(it)
                }
        }
    }


    /**
     * 分享直播间: the share API's answer (the share link text) is posted to shareData.
     */
    val shareData = SingleLiveData<String?>()

    /**
     * Runs in the caller's coroutine instead of launch, so it must be called from a coroutine and
     * gets none of the error callbacks the other methods chain. The CreateShare object is
     * serialized with a default Gson, and shareData is set only when handleResult returns a
     * non-null response.
     */
    suspend fun createShare(params: CreateShare) {
        val result = ApiClient.getClient().service.createShare(GsonBuilder().create().toJson(params).toJsonRequestBody())
        result.handleResult()?.let { shareData.value = it.data }
    }
}
