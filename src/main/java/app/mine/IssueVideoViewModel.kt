/*
 * Fetches and submits one user's video data over the network and hands each result to observers
 * through single-delivery live data. Every public method starts a coroutine with the inherited
 * launch and calls an endpoint on one of two lazily obtained services; uploadVideo makes two calls
 * in a row. It then branches on the ApiResult variant: success stores body.data in the matching
 * private holder, and failures mostly go to handlingApiExceptions or a toast. Observers see only
 * the read-only getters, and the private holders are the only values these methods write.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import app.util2.toFilePart
import com.welvavan.android.mine.entity.IssueVideoCategory
import com.welvavan.android.mine.entity.MyIssueVideo
import com.welvavan.android.mine.entity.PostIssueMyVideo
import com.welvavan.android.mine.entity.UserVideoAmount
import com.welvavan.android.user.entity.User
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import java.io.File
import app.upload.ApiProvider
import app.upload.UploadApi

class IssueVideoViewModel : LoadingViewModel() {
    /**
     * The service is fetched on first use of videoApi, not at construction. Kotlin's default lazy
     * is synchronized, so concurrent first reads get one instance.
     */
    private val videoApiLazy = lazy {
        SessionStore.getInstance().service
    }

    private val uploadApiLazy = lazy {
        ApiProvider.getInstance().uploadApi
    }

    /**
     * Keys are "cover" and "video". A key is missing when that upload did not succeed.
     */
    private val uploadResultData = SingleLiveData<HashMap<String, String>>()

    val uploadResult: SingleLiveData<HashMap<String, String>>
        get() = uploadResultData

    /**
     * Gets body.data on success and null on every failure branch of postVideo, so null here means
     * the post did not go through.
     */
    private val postStatusData = SingleLiveData<String?>()

    val postStatus: SingleLiveData<String?>
        get() = postStatusData

    private val videoAmountData = SingleLiveData<UserVideoAmount?>()

    val videoAmount: SingleLiveData<UserVideoAmount?>
        get() = videoAmountData

    private val issuedVideosData = SingleLiveData<BaseListResponse.Data<List<MyIssueVideo>>?>()

    val issuedVideos: SingleLiveData<BaseListResponse.Data<List<MyIssueVideo>>?>
        get() = issuedVideosData

    private val userInfoData = SingleLiveData<User?>()

    val userInfo: SingleLiveData<User?>
        get() = userInfoData

    private val categories = SingleLiveData<List<IssueVideoCategory>?>()

    val videoCategories: SingleLiveData<List<IssueVideoCategory>?>
        get() = categories

    val videoApi: MineApi
        get() = videoApiLazy.value

    val uploadApi: UploadApi
        get() = uploadApiLazy.value

    /**
     * userId is sent twice, under "sjUserId" and "myId". Paging is driven by pageNo with pageSize
     * defaulting to 10, so page 2 with the defaults asks for the second block of ten.
     */
    fun loadIssuedVideos(userId: String, pageNo: Int, type: Int = 0, pageSize: Int = 10) {
        launch(true) {
            val json = JsonObject()
            json.addProperty("sjUserId", userId)
            json.addProperty("pageNo", pageNo)
            json.addProperty("pageSize", pageSize)
            json.addProperty("type", type)
            json.addProperty("myId", userId)

            // Only the Success branch writes issuedVideos. On any failure no value is posted, so
            // an observer waiting for a page receives nothing.
            when (val apiResult = videoApi.queryUserVideos(json.toRequestBody())) {
                is ApiResult.Success -> {
                    issuedVideosData.value = apiResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                    apiResult.message
                    apiResult.code
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(apiResult.error.message)
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(apiResult.error.message)
                }

                is ApiResult.ServerError -> {
                    // ServerError carries no message used here, so a fixed text is shown instead
                    // of the error's own text.
                    Toaster.show("网络异常")
                }
            }
        }
    }

    /**
     * Unlike the other loaders, userId goes straight to getUser as an argument instead of inside a
     * JSON body.
     */
    fun loadUser(userId: String) {
        launch {
            when (val apiResult = videoApi.getUser(userId)) {
                is ApiResult.Success -> {
                    userInfoData.value = apiResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(apiResult.error.message)
                }
                is ApiResult.ServerError -> {

                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }

    fun loadVideoAmount(userId: String, isMe: Boolean = true) {
        launch {
            val json = JsonObject()
            // The request carries only the user id, under the key "id".
            json.addProperty("id", userId)

            when (val apiResult = videoApi.queryUserVideoAmount(json.toRequestBody())) {
                is ApiResult.Success -> {
                    videoAmountData.value = apiResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(apiResult.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }

    /**
     * Runs with the same dialog-message form of launch as uploadVideo, showing its own message
     * text.
     */
    fun postVideo(post: PostIssueMyVideo) {
        launch(true, showDialogMessage = "发布中") {
            // A default Gson instance serialises the whole post. JSON names follow
            // PostIssueMyVideo's fields or their annotations, and null fields are left out because
            // default Gson does not serialise nulls.
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val body = json.toJsonRequestBody()
            when (val apiResult = videoApi.addUserVideo(body)) {
                is ApiResult.Success -> {
                    postStatusData.value = apiResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                    apiResult.message
                    apiResult.code
                    // Every failure branch ends by posting null so the observer can stop waiting.
                    // Only ApiError also gets the shared exception handling; the other failures
                    // show no toast here.
                    postStatusData.value = null
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    apiResult.error.message
                    postStatusData.value = null
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    apiResult.error.message
                    postStatusData.value = null
                }
                is ApiResult.ServerError -> {
                    postStatusData.value = null
                }
            }
        }
    }

    /**
     * Both uploads run one after the other in the same coroutine. The video upload starts only
     * after the cover call returns, and it still runs if the cover failed.
     */
    fun uploadVideo(coverFile: File, videoFile: File) {
        launch(true, showDialogMessage = "上传文件中") {
            val uploads = HashMap<String, String>()
            // toFilePart wraps each file as a multipart part; the cover goes to uploadImage and
            // the video to uploadVideo.
            val coverResult = uploadApi.uploadImage(coverFile.toFilePart())
            when (coverResult) {
                is ApiResult.Success -> {
                    // body.data is stored as the map value for "cover". The same is done for
                    // "video" below, so a successful pair yields two entries.
                    uploads["cover"] = coverResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(coverResult.code, coverResult.message)
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(coverResult.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(coverResult.error.message)
                }
            }


            // Example: if the cover fails and the video succeeds, the map ends with only "video".
            // If both fail, it stays empty.
            val videoResult = uploadApi.uploadVideo(videoFile.toFilePart())
            when (videoResult) {
                is ApiResult.Success -> {
                    uploads["video"] = videoResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(videoResult.code, videoResult.message)
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(videoResult.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(videoResult.error.message)
                }
            }

            // Posted once after both attempts whatever their outcome, including an empty map, so
            // observers must check each key before using it.
            uploadResultData.value = uploads
        }
    }

    /**
     * Takes no arguments. The categories come back as the service returns them, with no filtering
     * or sorting.
     */
    fun loadCategories() {
        launch {
            when (val apiResult = videoApi.getVideoCategories()) {
                is ApiResult.Success -> {
                    // A null body.data is posted as null, so observers of videoCategories must
                    // handle both null and an empty list.
                    categories.value = apiResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }
                is ApiResult.NetworkError -> {
                    // 处理网络错误
                    Toaster.show(apiResult.error.message)
                }
                is ApiResult.ServerError -> {
                    // Matches the other loaders: a fixed message for ServerError and the error's
                    // own message for network and unknown errors.
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    // 处理未知错误
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }
}
