/*
 * Runs profile actions for the UI: each public method starts a coroutine through the inherited
 * launch and calls a lazily fetched service. Avatar upload and version lookup branch over every
 * ApiResult case and publish successful data into SingleLiveData fields, while user updates and
 * logout pass their result to handleResult and publish nothing.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.SessionStore
import app.network.ApiResult
import app.network.handleResult
import app.upload.ApiProvider
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import app.util2.toFilePart
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.AppVersionInfo
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import java.io.File

class ProfileViewModel  : LoadingViewModel() {

    /**
     * Both services are looked up on first access, so neither singleton is touched until a method
     * using it runs.
     */
    private val avatarRepoUnused by lazy { ApiProvider.getInstance().uploadApi }
    private val settingsService by lazy { SessionStore.getInstance().service }

    val appProcessInfoLiveData = SingleLiveData<AppVersionInfo?>()

    /**
     * On success the returned path becomes avatarLiveData's value; network and unknown failures
     * toast the error's message, while server failures toast fixed text.
     */
    fun uploadAvatar(pic: File) {
        launch(true, showDialogMessage = "上传头像") {
            val multipartBody = pic.toFilePart()
            when (val response = avatarRepoUnused.uploadAvatar(multipartBody)) {
                is ApiResult.Success -> {
                    response.body.data.let { filePath ->
                        avatarLiveDataMutable.value = filePath
                    }
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }

        }
    }

    /**
     * Declared after uploadAvatar yet set during construction, so it exists before any upload
     * coroutine writes to it; avatarLiveData is this same object.
     */
    private val avatarLiveDataMutable = SingleLiveData<String?>()
    val avatarLiveData= avatarLiveDataMutable

    /**
     * Sends only avatar and phone to updateUser, so avatarLiveData is not changed here.
     */
    fun updateAvatar(avatar: String, phone: String) {
        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("avatar", avatar)
            jsonObject.addProperty("phone", phone)
            settingsService.updateUser(jsonObject.toRequestBody()).handleResult()
        }
    }

    /**
     * Same request shape as updateAvatar, with nickname in place of avatar.
     */
    fun updateNickname(nikeName: String, phone: String) {
        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("nickname", nikeName)
            jsonObject.addProperty("phone", phone)
            settingsService.updateUser(jsonObject.toRequestBody()).handleResult()

        }
    }

    fun logout(){
        launch {
            settingsService.deleteUser().handleResult()
        }
    }

    fun getVersionInfo() {
        launch(true) {
            when (val response = settingsService.getAndroidApkVersion()) {
                is ApiResult.Success -> {
                    response.body.data.let { versionInfo ->
                        appProcessInfoLiveData.value = versionInfo
                    }
                }
                is ApiResult.ApiError -> {
                    // Passes null rather than the response message.
                    handlingApiExceptions(response.code, null)
                }

                // Network, server and unknown failures are ignored silently here
                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }

        }
    }
}
