/*
 * Drives identity verification for a live room: it sends user identity info as JSON to add or
 * update endpoints, uploads ID card images, and loads the stored verification detail and the room
 * confirmation. Each public method starts a coroutine through launch from LoadingViewModel, awaits
 * one or two repository calls, and branches on the ApiResult subtype. A successful payload is
 * written to a private SingleLiveData, which the UI observes through the public property paired
 * with it. Failures go to handlingApiExceptions or a toast and post nothing, except in
 * loadRoomConfirm, which posts null. Both repositories are created lazily on first use.
 */
package app.live.gift

import app.base.LoadingViewModel
import app.live.data.LiveApi
import app.live.data.LiveRepository
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toFilePart
import app.util2.toJsonRequestBody
import com.welvavan.android.live.entity.LiveRoomConfirm
import com.welvavan.android.user.entity.UserReallyInfo
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import java.io.File
import app.upload.ApiProvider
import app.upload.UploadApi

// 直播间认证
// 直播间认证ViewModel类，继承自LoadingViewModel
class IdentityVerifyViewModel : LoadingViewModel() {

    // 懒加载的 liveApi 接口实例
    private val liveRepository: LiveApi by lazy {
        // Resolved on the first access and then reused, so updateUserInfo, saveUserInfo,
        // loadUserInfo and loadRoomConfirm all share this one service instance.
        LiveRepository.getOrCreate().service
    }

    // 懒加载的 uploadApi 接口实例
    private val uploadRepository: UploadApi by lazy {
        // Resolved lazily like liveRepository; all three upload methods send their file parts
        // through this single UploadApi.
        ApiProvider.getInstance().uploadApi
    }

    // 可变版本，直播间的确认信息
    private val roomConfirmMutable = SingleLiveData<LiveRoomConfirm>()
    // 直播间的确认信息
    val roomConfirm = roomConfirmMutable

    // 可变版本，用户的实际信息
    private val userInfoMutable = SingleLiveData<UserReallyInfo>()
    // 用户的实际信息
    val userInfo = userInfoMutable

    // 可变版本，正面和反面的图片
    private val imagesMutable = SingleLiveData<HashMap<String, String>>()
    // 正面和反面的图片
    val images = imagesMutable

    // 可变版本，更新结果
    private val updateResultMutable = SingleLiveData<Boolean>()
    // 更新结果
    val updateResult = updateResultMutable

    // 可变版本，uploadBackImage 的上传结果
    private val secondaryUploadMutable = SingleLiveData<String>()
    // uploadBackImage 的上传结果
    val securondUpload = secondaryUploadMutable

    // 可变版本，保存的结果
    private val saveResultMutable = SingleLiveData<Boolean>()
    // 保存的结果
    val saveResult = saveResultMutable

    // uploadFrontImage 的上传结果
    private val frontImageMutable = SingleLiveData<String>()
    /**
     * Written only by uploadFrontImage. uploadBackImage writes securondUpload instead.
     */
    val frontImage = frontImageMutable

    /**
     * 更新用户信息
     *
     * @param info 用户的实际信息
     */
    fun updateUserInfo(info: UserReallyInfo) {
        launch(true) {
            // Gson with default settings leaves out null fields, so any property left null in info
            // is absent from the JSON sent to addUserIdAuthentication.
            val gson = GsonBuilder().create()
            val json = gson.toJson(info)
            val jsonBody = json.toJsonRequestBody()
            when (val result = liveRepository.addUserIdAuthentication(jsonBody)) {
               is ApiResult.Success -> {
                     // Only the Success branch posts to updateResult; on failure observers receive
                     // nothing new, so failure feedback comes only from the toast or
                     // handlingApiExceptions.
                     updateResultMutable.value = result.body.data
               }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    // The ServerError message is not used here, so a fixed network-error text is
                    // shown instead.
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 上传用户的正面和反面的图片
     * @param frontFile 前面的图片
     * @param backFile 后面的图片
     */
    fun uploadIdCard(frontFile: File,backFile:File) {
        launch(true, showDialogMessage = "上传身份证中") {
            // Keys are "front" and "back", and each key is added only when its own upload
            // succeeds, so the map can end up with two, one or zero entries.
            val result = HashMap<String, String>()
            when (val frontRes = uploadRepository.uploadImage(frontFile.toFilePart())) {
                is ApiResult.Success -> {
                    result["front"] = frontRes.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(frontRes.code, frontRes.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(frontRes.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(frontRes.error.message)
                }
            }
            // The back upload starts after the front one has finished, whatever its result, so a
            // failed front upload does not stop the back image from being sent.
            when (val backRes = uploadRepository.uploadImage(backFile.toFilePart())) {
                is ApiResult.Success -> {
                    result["back"] = backRes.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(backRes.code, backRes.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(backRes.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(backRes.error.message)
                }
            }

            // Posted whatever the outcome: front Success with back NetworkError gives a map
            // holding only "front" plus a toast, and two failures give an empty map, so observers
            // must check each key.
            imagesMutable.value = result

        }
    }

    /**
     * 保存认证信息
     * @param info 认证的基本信息
     */
    fun saveUserInfo(info: UserReallyInfo,message:String="修改中") {
        // message defaults to 修改中 and is shown in the loading dialog; the JSON flow matches
        // updateUserInfo but targets updateUserAuthentication and posts to saveResult.
        launch(true, showDialogMessage = message) {
            val gson = GsonBuilder().create()
            val json = gson.toJson(info)
            val jsonBody = json.toJsonRequestBody()
            when (val result = liveRepository.updateUserAuthentication(jsonBody)) {
                is ApiResult.Success -> {
                        // saveResult and updateResult are separate, so an observer of one never
                        // sees the outcome of the other call.
                        saveResultMutable.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 上传证件照片，结果写入 securondUpload
     *
     * @param frontFile 证件照片的 File 对象
     */
    fun uploadFrontImage(frontFile: File) {
        launch(true, showDialogMessage = "上传身份证中") {
            when (val res = uploadRepository.uploadImage(frontFile.toFilePart())) {
                is ApiResult.Success -> {
                    // Success stores the returned string in frontImage; securondUpload is not
                    // touched by this method.
                    frontImageMutable.value = res.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(res.code, res.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(res.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    // For every failure frontImage keeps its previous value, so observers cannot
                    // tell a failed upload from one that has not yet run.
                    Toaster.show(res.error.message)
                }
            }
        }
    }

    /**
     * 上传证件照片，结果写入 frontImage
     *
     * @param frontFile 证件照片的 File 对象
     */
    fun uploadBackImage(frontFile: File) {
        launch(true, showDialogMessage = "上传身份证中") {
            // The parameter is named frontFile, but it holds whatever image the caller passes for
            // the back side.
            when (val res = uploadRepository.uploadImage(frontFile.toFilePart())) {
                is ApiResult.Success -> {
                    // This is the only place that writes securondUpload, and frontImage is left
                    // unchanged.
                    secondaryUploadMutable.value = res.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(res.code, res.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(res.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(res.error.message)
                }
            }
        }
    }

    /**
     * 加载用户认证详情
     *
     * 调用liveRepository.getUserAuthenticationDetail()方法获取用户认证信息，
     * 成功时更新userInfo，ApiError时交给handlingApiExceptions处理
     */
    fun loadUserInfo() {
        // 调用launch函数加载数据
        launch(true) {
            // 根据不同的API结果分别进行处理
            when (val result = liveRepository.getUserAuthenticationDetail()) {
                // 成功获取到数据时，更新userInfoMutable
                is ApiResult.Success -> {
                    // Replaces any earlier userInfo value with the detail returned by
                    // getUserAuthenticationDetail.
                    userInfoMutable.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    // Only the code is passed, with null as the message; the network, server and
                    // unknown branches below do nothing, so those failures give no toast and no
                    // new userInfo value.
                    handlingApiExceptions(result.code, null)
                }

                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }
        }
    }

    /**
     * 加载直播间确认信息
     */
    fun loadRoomConfirm() {
        // 调用launch函数加载数据
        launch {
            // 根据不同的API结果分别进行处理
            when (val result = liveRepository.confirmLiveRoom()) {
                is ApiResult.ApiError -> {
                    // 处理ApiError并清空roomConfirmMutable
                    handlingApiExceptions(result.code, result.message)
                    // Every branch of this when posts a value, so each call ends with exactly one
                    // update of roomConfirm, where null means no confirmation data was obtained.
                    roomConfirmMutable.value = null
                }

                is ApiResult.NetworkError -> {
                    // 处理NetworkError，清空roomConfirmMutable
                    roomConfirmMutable.value = null
                }

                is ApiResult.ServerError -> {
                    // 处理ServerError，清空roomConfirmMutable
                    roomConfirmMutable.value = null
                }

                is ApiResult.UnknownError -> {
                    // 处理UnknownError，清空roomConfirmMutable
                    roomConfirmMutable.value = null
                }

                is ApiResult.Success -> {
                    // 处理Success，更新roomConfirmMutable
                    roomConfirmMutable.value = result.body.data
                }
                else -> {
                    // Catches any ApiResult subtype not matched above and also posts null, so the
                    // one-value-per-call rule still holds.
                    roomConfirmMutable.value = null
                }
            }
        }
    }

}
