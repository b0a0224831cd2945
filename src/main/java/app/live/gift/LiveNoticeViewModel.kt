/*
 * Uploads a trailer video and a cover file, then submits a live notice that uses the strings the
 * server returned for them. uploadFiles runs both uploads one after the other inside a single
 * launch with a loading dialog. It puts each successful result into a map under "video" or "cover"
 * and posts that map to uploadMapLive. submitNotice checks that the cover and video strings are
 * non-empty, sends them with the subject and times as a JSON body to addLiveNotice, and posts the
 * response data to submitLive. Failures in either flow only show up as toasts or through
 * handlingApiExceptions.
 */
package app.live.gift

import app.upload.ApiProvider
import app.upload.UploadApi
import app.base.LoadingViewModel
import app.live.data.LiveApi
import app.live.data.LiveRepository
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import app.util.ToastUtils
import app.util2.toFilePart
import app.util2.toRequestBody
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import java.io.File
import okhttp3.RequestBody

class LiveNoticeViewModel : LoadingViewModel() {

    //直播
    private val store: LiveApi by lazy { LiveRepository.getOrCreate().service}
    private val apiService: UploadApi by lazy { ApiProvider.getInstance().uploadApi}

    //上传文件的结果
    private val uploadMapData: SingleLiveData<HashMap<String, String>> = SingleLiveData()
    /**
     * Observers get a map that lacks a key whenever that upload failed; the map is empty if both
     * uploads failed.
     */
    val uploadMapLive: SingleLiveData<HashMap<String, String>> = uploadMapData
    /**
     * 保存是否成功的结果
     */
    private val submitData: SingleLiveData<Any> = SingleLiveData()
    /**
     * Emitted only on a successful add, carrying the data field of the response.
     */
    val submitLive: SingleLiveData<Any> = submitData


    /**
     * 上传直播预告
     */
    fun submitNotice(
        subject: String,
        cover: String,
        video: String,
        startTime: String,
        endTime: String
    ) {
        Logger.log("addLiveNotice", "封面=$cover,预告片=$video")
        // Cover is checked before video, so if both are empty only the cover message shows, and no
        // request is made.
        if (cover.isEmpty()) {
            ToastUtils.show("上传封面失败")
            return
        }
        if (video.isEmpty()) {
            ToastUtils.show("上传预告片失败")
            return
        }
        launch(true, showDialogMessage = "提交中") {
            val body = JsonObject()
            body.addProperty("subject", subject)
            body.addProperty("cover", cover)
            body.addProperty("video", video)
            body.addProperty("startTime", startTime)
            body.addProperty("endTime", endTime)
            val requestBody: RequestBody = body.toRequestBody()
            val result = store.addLiveNotice(requestBody)
            // Only Success emits to submitLive; every other branch just reports the error, so
            // observers receive nothing.
            when (result) {
                is ApiResult.Success -> {
                   submitData.value = result.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions( result.code, result.message)
                }
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun uploadFiles(coverFile: File, videoFile: File) {
        launch(true, showDialogMessage = "上传文件中") {
            val map = HashMap<String, String>()
            // A failed video upload does not stop the cover upload below; each result is handled
            // on its own.
            val videoFileResult = apiService.uploadVideo(videoFile.toFilePart())
            when (videoFileResult) {
                //请求成功
                is ApiResult.Success -> {
                    map["video"] = videoFileResult.body.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(videoFileResult.code, videoFileResult.message)
                is ApiResult.NetworkError -> Toaster.show(videoFileResult.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(videoFileResult.error.message)
            }
            val coverFileResult = apiService.uploadCover(coverFile.toFilePart())
            when (coverFileResult) {
                //请求成功
                is ApiResult.Success -> {
                    map["cover"] = coverFileResult.body.data
                }
                is ApiResult.ApiError -> handlingApiExceptions( coverFileResult.code, coverFileResult.message)
                is ApiResult.NetworkError -> Toaster.show(coverFileResult.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(coverFileResult.error.message)
            }
            // Posted whether or not the uploads succeeded.
            uploadMapData .value = map
        }
    }


}
