/*
 * Holds the state for video screens: it sends requests through VideoApi and publishes the parsed
 * results into private SingleLiveData fields, which are exposed through read-only properties. Each
 * public method starts a coroutine with the inherited launch. It builds the request body from
 * either a Gson JsonObject or a serialized entity, then branches on the ApiResult. A Success
 * writes exactly one field. ApiError goes to handlingApiExceptions, and the other failure branches
 * toast or do nothing without writing any field. Like, follow and their cancels only pass the
 * result to handleResult and publish nothing. The two video feed loaders share a filter that drops
 * entries with no download URL and marks live trailers with type 1.
 */
package app.video.comment

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import user2.UserSession
import app.util2.toRequestBody
import app.util2.toJsonRequestBody
import app.video.VideoApi
import app.video.VideoRepository
import com.welvavan.android.video.entity.MyFollower
import com.welvavan.android.video.entity.PostSearch
import com.welvavan.android.video.entity.PostVideoHangGoods
import com.welvavan.android.video.entity.SearchResult
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.android.video.entity.VideoHangGoods
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class VideoViewModel : LoadingViewModel() {
    /**
     * Resolved from the VideoRepository singleton on first use, so the repository is not touched
     * until the first request.
     */
    private val apiService: VideoApi by lazy { VideoRepository.getInstance().service }
    /**
     * Written only by loadVideos, after its download-URL filter.
     */
    private val followingVideoData = SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>() //视频数据
    /**
     * Written only by loadFollowingVideos, which requests the feed with follow set to 1.
     */
    private val recommendVideoData = SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>() //关注视频数据
    /**
     * Written only by loadRecommendVideos with the followPage result.
     */
    private val followerData = SingleLiveData<BaseListResponse.Data<MutableList<MyFollower>>>() //关注用户数据
    private val videoData = SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>() //用户视频数据
    /**
     * Holds just the item list of the goods page; loadHangGoods drops the response's paging
     * fields.
     */
    private val hangGoodsData = SingleLiveData<MutableList<VideoHangGoods>>() //视频挂载商品
    private val searchResultData = SingleLiveData<BaseListResponse.Data<MutableList<SearchResult>>>() //搜索结果数据
    /**
     * Set to the Boolean the server returns from addLiveGoods; failures leave it unchanged.
     */
    private val mountResultData = SingleLiveData<Boolean>() // 商品关联后请求结果数据

    /**
     * Screens observe these read-only views, and only this class assigns the backing fields.
     */
    val followingVideoLiveData: SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>
        get() = followingVideoData
    val recommendVideoLiveData: SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>
        get() = recommendVideoData
    val followerLiveData: SingleLiveData<BaseListResponse.Data<MutableList<MyFollower>>>
        get() = followerData
    val videoLiveData: SingleLiveData<BaseListResponse.Data<MutableList<TiktokBean>>>
        get() = videoData
    val hangGoodsLiveData: SingleLiveData<MutableList<VideoHangGoods>>
        get() = hangGoodsData
    val searchResultLiveData: SingleLiveData<BaseListResponse.Data<MutableList<SearchResult>>>
        get() = searchResultData

    val mountResultLiveData: SingleLiveData<Boolean>
        get() = mountResultData


    /**
     * Sends likeType 2, the caller's nickname as userName, the video id as likeTargetId and the
     * publisher id as likeUserId. The result goes only to handleResult with both flags false, so
     * no field is updated.
     */
    fun likeVideo(myNickName: String, id: String, publisherId: String) {
        launch {
            val json = JsonObject().apply {
                addProperty("likeType", 2)
                addProperty("userName", myNickName)
                addProperty("likeTargetId", id)
                addProperty("likeUserId", publisherId)
            }
            apiService.addLike(json.toRequestBody()).handleResult(false, false)
        }
    }

    /**
     * The target id is passed directly to cancelLike instead of in a JSON body, and, as with
     * likeVideo, nothing is published.
     */
    fun cancelLike(likeTargetId: String) {
        launch {
            apiService.cancelLike(likeTargetId).handleResult(false, false)
        }
    }

    // 加载关注视频数据
    fun loadFollowingVideos(pageNo: Int, pageSize: Int = 10) {
        launch {
            val json = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                // A follow value of 1 is the only difference from the body that loadVideos sends
                // to the same getVideo endpoint.
                addProperty("follow", 1)
            }
            when (val result = apiService.getVideo(json.toRequestBody())) {
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<TiktokBean>> = result.body
                    // Example: A with url "x" and isLiveTrailer true, B with url "" and
                    // isLiveTrailer true, and C with url "y" and isLiveTrailer false become [A
                    // with type 1, C]. B is dropped because an empty URL returns null from takeIf.
                    val filteredList = listData.data.dataList.mapNotNullTo(mutableListOf()) { video ->
                        if (video.videoDownloadUrl.isNotEmpty() && video.isLiveTrailer) {
                            // apply changes the bean in place and returns it, so the kept element
                            // is the same object the response held.
                            video.apply { type = 1 }
                        } else {
                            video.takeIf { it.videoDownloadUrl.isNotEmpty() }
                        }
                    }
                    // Replacing only dataList keeps the response's other paging fields, while
                    // observers receive only entries that have a download URL.
                    listData.data.dataList = filteredList
                    // Only Success publishes. ServerError, NetworkError and UnknownError fall into
                    // the else branch and are dropped without a toast.
                    recommendVideoData.value = listData.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                else -> {}
            }
        }
    }

    // 加载关注用户列表
    fun loadRecommendVideos(pageNo: Int) {
        launch {
            val json = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", 10)
            }
            // Calls followPage with the page size fixed at 10, so callers can only choose the
            // page, and publishes the followed users into followerData.
            when (val result = apiService.followPage(json.toRequestBody())) {
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<MyFollower>> = result.body
                    followerData.value = listData.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    // 加载用户视频
    fun loadUserVideos(userId: String, pageNo: Int, type: Int = 0, pageSize: Int = 10) {
        launch {
            val json = JsonObject().apply {
                addProperty("sjUserId", userId)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                addProperty("type", type)
                // When no user is logged in, myId falls back to userId, so the body then carries
                // the same id in both sjUserId and myId.
                addProperty("myId", UserSession.getInstance().user?.id ?: userId)
            }
            // Failures leave videoData unchanged and are toasted.
            when (val result = apiService.userVideo(json.toRequestBody())) {
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<TiktokBean>> = result.body
                    videoData.value = listData.data
                }
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun loadHangGoods(videoId: String?, anchorUserId: String?, pageNo: Int = 1, pageSize: Int = 10) {
        // Passes true as launch's first argument, while the feed loaders use its default.
        launch(true) {
            val filter = JsonObject().apply {
                // Gson's addProperty stores a null String as JSON null, so a null videoId or
                // anchorUserId is sent as an explicit null, not omitted.
                addProperty("id", videoId)
                addProperty("sjUserId", anchorUserId)
                addProperty("type", 1)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
            }

            // An ApiError result is reported through handlingApiExceptions with the server's
            // message.
            when (val result = apiService.queryLiveGoods(filter.toRequestBody())) {
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<VideoHangGoods>> = result.body
                    hangGoodsData.value = listData.data.dataList
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
                else -> {}
            }
        }
    }


    fun loadVideos(pageNo: Int, videoId: String? = null, pageSize: Int = 10) {
        launch {
            val json = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                // The id is added only when videoId is non-null and non-empty; for example, null
                // or "" gives a body with just pageNo and pageSize.
                videoId?.takeIf { it.isNotEmpty() }?.let { addProperty("id", it) }
            }

            when (val result = apiService.getVideo(json.toRequestBody())) {
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<TiktokBean>> = result.body
                    // Applies the same filter as loadFollowingVideos: no URL means the entry is
                    // dropped, and a URL plus a live trailer sets type to 1.
                    val filteredList = listData.data.dataList.mapNotNullTo(mutableListOf()) { video ->
                        if (video.videoDownloadUrl.isNotEmpty() && video.isLiveTrailer) {
                            video.apply { type = 1 }
                        } else {
                            video.takeIf { it.videoDownloadUrl.isNotEmpty() }
                        }
                    }
                    listData.data.dataList = filteredList
                    // The filtered page goes to followingVideoData. Unlike loadFollowingVideos,
                    // every failure kind is handled here, with a toast or with
                    // handlingApiExceptions.
                    followingVideoData.value = listData.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }

    }

    //搜索帖子
    fun searchPosts(postSearch: PostSearch) {
        launch {
            // A default Gson instance is built on each call, and default Gson leaves null
            // PostSearch fields out of the JSON.
            val json = GsonBuilder().create().toJson(postSearch)
            when (val result = apiService.queryHome(json.toJsonRequestBody())) {
                is ApiResult.Success -> {
                    val listData: BaseListResponse<MutableList<SearchResult>> = result.body
                    searchResultData.value = listData.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun mountGoods(post: PostVideoHangGoods) {
        // This is the only call in the class that passes showDialogMessage to launch, along with
        // true as the first argument.
        launch(true, showDialogMessage = "挂载中"
        ) {
            // The PostVideoHangGoods entity is serialized as-is, so its field names become the
            // JSON keys sent to addLiveGoods.
            val json = GsonBuilder().create().toJson(post)
            when (val result = apiService.addLiveGoods(json.toJsonRequestBody())) {
                is ApiResult.Success -> {
                    val dataResponse: BaseDataResponse<Boolean> = result.body
                    // Observers receive the server's Boolean verdict; a failed request never sets
                    // false here, so the field simply keeps its previous value.
                    mountResultData.value = dataResponse.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    // 关注用户
    fun followUser(myNickName: String, publisherId: String) {
        launch {
            // The caller's nickname goes in as userName and the publisher id as followUserId; the
            // result goes only to handleResult.
            val json = JsonObject().apply {
                addProperty("userName", myNickName)
                addProperty("followUserId", publisherId)
            }
            apiService.addFollow(json.toRequestBody()).handleResult(false, false)
        }
    }

    // 取消关注
    fun cancelFollow(publisherId: String) {
        launch {
            // The publisher id is passed directly without a JSON body, and no field changes on
            // success or failure.
            apiService.cancelFollow(publisherId).handleResult(false, false)
        }
    }

}
